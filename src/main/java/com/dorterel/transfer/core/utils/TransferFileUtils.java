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

import ro.u_2;

/** Transfer files and zip file related utilities. */
public final class TransferFileUtils {

    public final Context context;
    public final TransferDateFormatter dateFormatter;

    /** Copies the file to an output stream, then flushes and closes both streams. */
    public static void copyFileTo(File file, OutputStream outputStream) throws IOException {
        FileInputStream inputStream = new FileInputStream(file);
        try {
            byte[] bArr = new byte[8192];
            for (int read = inputStream.read(bArr); read >= 0; read = inputStream.read(bArr)) {
                outputStream.write(bArr, 0, read);
            }
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } catch (Throwable th2) {
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                throw th2;
            }
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    public static File resolveDestination(
            String recommendedFilename, File destinationFolder, List files) {
        ko.a_2.q("recommendedFilename", recommendedFilename);
        ko.a_2.q("destinationFolder", destinationFolder);
        return resolveFile(
                destinationFolder.getAbsolutePath(),
                files.size() == 1
                        ? ((TransferFileUIModel) files.get(0)).getFileItem().getName()
                        : recommendedFilename);
    }

    /** Resolves a relative path in the folder, creating its parent folders if needed. */
    public static File resolveFile(String str, String str2) {
        File file;
        if (pr.p_2.w0(str2, "/", false)) {
            int lastSlash = pr.p_2.L0(str2, "/", 6);
            String substring = str2.substring(0, lastSlash);
            ko.a_2.p("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
            File file2 = new File(str, substring);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            String substring2 = str2.substring(lastSlash);
            ko.a_2.p("this as java.lang.String).substring(startIndex)", substring2);
            file = new File(file2, substring2);
        } else {
            file = new File(str, str2);
        }
        return file;
    }

    public static List mapDestinations(File file, ArrayList arrayList) {
        ko.a_2.q("destinationFolder", file);
        ko.a_2.q("fileModels", arrayList);
        return or.l_2.S1(
                or.l_2.J1(
                        or.l_2.I1(u_2.F1(arrayList), TransferFilter.FILTER),
                        new c9.a_2(file, 1)));
    }

    /** Extracts the zip file into its own folder, then deletes the zip file. */
    public static void unzip(File file) throws IOException {
        ZipFile zipFile = new ZipFile(file);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry) entries.nextElement();
            if (!zipEntry.isDirectory()) {
                String parent = file.getParent();
                String name = zipEntry.getName();
                ko.a_2.p("zipEntryName", name);
                String baseDir = new File(parent == null ? "" : parent).getCanonicalPath();
                String basePrefix =
                        baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
                String entryPath = new File(baseDir, name).getCanonicalPath();
                if (!entryPath.startsWith(basePrefix)) {
                    throw new IOException("Zip entry is outside of the target folder: " + name);
                }
                File resolveFile = resolveFile(parent, name);
                FileOutputStream fileOutputStream = new FileOutputStream(resolveFile);
                InputStream zipContentStream = zipFile.getInputStream(zipEntry);
                BufferedInputStream bufferedInputStream =
                        new BufferedInputStream(zipContentStream, 23552);
                byte[] buffer = new byte[23552];
                for (int read = 0;
                        read != -1;
                        read = bufferedInputStream.read(buffer, 0, buffer.length)) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.close();
            }
        }
        file.delete();
    }

    /** Returns a folder for a certain transfer. If the folder does not exist, it is created. */
    public final File transferFolder(String str) {
        ko.a_2.q("transferId", str);
        File file = new File(this.context.getFilesDir(), "transfer_".concat(str));
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public TransferFileUtils(Application application, TransferDateFormatter transferDateFormatter) {
        this.context = application;
        this.dateFormatter = transferDateFormatter;
    }
}
