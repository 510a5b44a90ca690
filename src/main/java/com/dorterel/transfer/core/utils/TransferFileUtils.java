/*
 * Handles transfer files on disk. It copies files into streams, picks destination paths, lists
 * which selected files still need saving, extracts zip archives and creates a folder for each
 * transfer under the app's files directory. resolveFile is the shared path step:
 * resolveDestination, mapDestinations and unzip all go through it, and it creates missing parent
 * folders as it resolves.
 */
package com.dorterel.transfer.core.utils;

import android.app.Application;
import android.content.Context;

import com.dorterel.transfer.core.models.transfercontent.TransferFileUIModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/** Transfer files and zip file related utilities. */
public final class TransferFileUtils {

    public final Context context;
    public final TransferDateFormatter dateFormatter;

    /** Copies the file to an output stream, then flushes and closes both streams. */
    public static void copyFileTo(File file, OutputStream outputStream) throws IOException {
        // Both streams are closed whether copying succeeds or fails, so the caller gives up the
        // output stream. A failure is printed and rethrown after closing.
        FileInputStream inputStream = new FileInputStream(file);
        try {
            byte[] bArr = new byte[8192];
            // read returns -1 at end of stream; a 0-byte read writes nothing and the loop goes on.
            for (int read = inputStream.read(bArr); read >= 0; read = inputStream.read(bArr)) {
                outputStream.write(bArr, 0, read);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            throw th;
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    public final void copy(File file, OutputStream outputStream) throws IOException {
        copyFileTo(file, outputStream);
    }

    public static File resolveDestination(
            String recommendedFilename, File destinationFolder, List files) {
        Intrinsics.checkNotNullParameter(recommendedFilename, "recommendedFilename");
        Intrinsics.checkNotNullParameter(destinationFolder, "destinationFolder");
        // With exactly one file, that file's own name is used, including any subfolders. With zero
        // or several files, the recommended name is used.
        return resolveFile(
                destinationFolder.getAbsolutePath(),
                files.size() == 1
                        ? ((TransferFileUIModel) files.get(0)).getFileItem().getName()
                        : recommendedFilename);
    }

    /** Resolves a relative path in the folder, creating its parent folders if needed. */
    public static File resolveFile(String str, String str2) {
        File file;
        // For "a/b/c.txt" under base, the parent is base/a/b, created if missing. The child is
        // "/c.txt", which File joins onto that parent as base/a/b/c.txt.
        if (StringsKt.contains(str2, "/", false)) {
            int lastSlash = str2.lastIndexOf("/");
            String substring = str2.substring(0, lastSlash);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            File file2 = new File(str, substring);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            String substring2 = str2.substring(lastSlash);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
            file = new File(file2, substring2);
        } else {
            file = new File(str, str2);
        }
        return file;
    }

    /**
     * Each selected model is checked through resolveFile, so this check creates any missing
     * subfolders named in a file's path even though it only tests for existence. The input order
     * is kept.
     */
    public static List mapDestinations(File file, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(file, "destinationFolder");
        Intrinsics.checkNotNullParameter(arrayList, "fileModels");
        // The selected files that are not in the destination folder yet.
        return SequencesKt.toList(
                SequencesKt.filter(
                        SequencesKt.filter(CollectionsKt.asSequence(arrayList), model -> ((TransferFileUIModel) model).isSelected()),
                        model -> !resolveFile(file.getAbsolutePath(), ((TransferFileUIModel) model).getFileItem().getName()).exists()));
    }

    /** Extracts the zip file into its own folder, then deletes the zip file. */
    public void unzip(File file) throws IOException {
        ZipFile zipFile = new ZipFile(file);
        try {
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
            // Directory entries write nothing; their folders appear through resolveFile when a
            // file inside them is extracted.
            if (!zipEntry.isDirectory()) {
                String parent = file.getParent();
                String name = zipEntry.getName();
                Intrinsics.checkNotNullExpressionValue(name, "zipEntryName");
                // Both sides are canonicalized, which resolves ".." and links, and the base gets a
                // trailing separator. So an entry like "../x", or one that points into a sibling
                // folder whose name merely starts with the base name, fails the check.
                String baseDir = new File(parent == null ? "" : parent).getCanonicalPath();
                String basePrefix =
                        baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
                String entryPath = new File(baseDir, name).getCanonicalPath();
                if (!entryPath.startsWith(basePrefix)) {
                    // This aborts the whole extraction. Files already written stay, and the zip is
                    // not deleted because the exception skips the final delete.
                    throw new IOException("Zip entry is outside of the target folder: " + name);
                }
                File resolveFile = resolveFile(parent, name);
                FileOutputStream fileOutputStream = new FileOutputStream(resolveFile);
                try {
                InputStream zipContentStream = zipFile.getInputStream(zipEntry);
                BufferedInputStream bufferedInputStream =
                        new BufferedInputStream(zipContentStream, 23552);
                byte[] buffer = new byte[23552];
                // read starts at 0, so the first pass writes nothing before the first real read.
                // The loop ends when read returns -1.
                for (int read = 0;
                        read != -1;
                        read = bufferedInputStream.read(buffer, 0, buffer.length)) {
                    fileOutputStream.write(buffer, 0, read);
                }
                } finally {
                    fileOutputStream.close();
                }
            }
        }
        } finally {
            zipFile.close();
        }
        // Reached only after every entry was extracted and the archive was closed; the delete
        // result is not checked.
        file.delete();
    }

    /** Returns a folder for a certain transfer. If the folder does not exist, it is created. */
    public final File transferFolder(String str) {
        Intrinsics.checkNotNullParameter(str, "transferId");
        File file = new File(this.context.getFilesDir(), "transfer_".concat(str));
        if (!file.exists()) {
            // mkdir creates only the last level, directly under the files directory. The File is
            // returned whether or not creation succeeded.
            file.mkdir();
        }
        return file;
    }

    public TransferFileUtils(Application application, TransferDateFormatter transferDateFormatter) {
        this.context = application;
        this.dateFormatter = transferDateFormatter;
    }
}
