/*
 * Classifies files by mime type. A file name's extension is looked up through Android's
 * MimeTypeMap, and the resulting full type is matched against fixed MimeType groups that the
 * static block builds once. resolveFileType chains mimeTypeFromFileName into resolveType.
 * resolveType expands each group into strings like "image/png", tests them in a fixed order and
 * falls back to UNKNOWN. All state is static and set during class loading.
 */
package com.dorterel.transfer.core.utils;

import android.webkit.MimeTypeMap;

import com.dorterel.transfer.core.models.FileContentType;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileTypeResolver {

    /**
     * Holds only IMAGE, VIDEO, AUDIO and TEXT; PDF, DOCUMENT and UNKNOWN are not in it.
     */
    public static final List allContentTypes;
    public static final MimeType audioType;
    public static final MimeType docType;
    public static final MimeType imageType;
    public static final MimeType pdfType;
    public static final MimeType textType;
    public static final MimeType videoType;

    static {
        // Subtypes are matched as exact strings after being joined to the type, so any image
        // subtype missing from this list resolves to UNKNOWN, not IMAGE.
        imageType =
                new MimeType(
                        "image",
                        CollectionsKt.listOf(
                                new String[] {
                                    "png",
                                    "jpeg",
                                    "x-adobe-dng",
                                    "jpg",
                                    "gif",
                                    "svg",
                                    "svg+xml",
                                    "heic",
                                    "heif",
                                    "webp",
                                    "x-fuji-raf",
                                    "x-sony-arw",
                                    "x-nikon-nef",
                                    "x-canon-cr2"
                                }));
        videoType =
                new MimeType(
                        "video",
                        CollectionsKt.listOf(
                                new String[] {
                                    "quicktime",
                                    "avi",
                                    "3gpp",
                                    "mp4",
                                    "mpeg",
                                    "mpg",
                                    "mp2p",
                                    "x-matroska"
                                }));
        // "mpeg" appears in both the video and audio lists, but joined to different types the two
        // stay distinct: "video/mpeg" is VIDEO and "audio/mpeg" is AUDIO.
        audioType =
                new MimeType(
                        "audio",
                        CollectionsKt.listOf(new String[] {"mpeg", "ogg", "wav", "x-wav", "aac", "mp3"}));
        // pdf and doc share the "application" type, so only the exact subtype separates PDF from
        // DOCUMENT.
        pdfType = new MimeType("application", CollectionsKt.listOf("pdf"));
        docType = new MimeType("application", CollectionsKt.listOf("doc"));
        textType = new MimeType("text", CollectionsKt.listOf("plain"));
        allContentTypes =
                CollectionsKt.listOf(
                        new FileContentType[] {
                            FileContentType.IMAGE,
                            FileContentType.VIDEO,
                            FileContentType.AUDIO,
                            FileContentType.TEXT
                        });
    }

    /** Maps a full mime type to its content type. */
    public static FileContentType resolveType(String str) {
        // Each check rebuilds that group's full-type list, so one call builds up to six lists. A
        // null or unmatched string fails all six tests and yields UNKNOWN, and matching is
        // case-sensitive, so "IMAGE/PNG" is UNKNOWN.
        return CollectionsKt.contains(imageType.toFullMimeTypes(), str)
                ? FileContentType.IMAGE
                : CollectionsKt.contains(videoType.toFullMimeTypes(), str)
                        ? FileContentType.VIDEO
                        : CollectionsKt.contains(audioType.toFullMimeTypes(), str)
                                ? FileContentType.AUDIO
                                : CollectionsKt.contains(pdfType.toFullMimeTypes(), str)
                                        ? FileContentType.PDF
                                        : CollectionsKt.contains(docType.toFullMimeTypes(), str)
                                                ? FileContentType.DOCUMENT
                                                : CollectionsKt.contains(textType.toFullMimeTypes(), str)
                                                        ? FileContentType.TEXT
                                                        : FileContentType.UNKNOWN;
    }

    /**
     * A null file name skips the lookup and gives UNKNOWN. An extension that MimeTypeMap doesn't
     * know yields a null mime type, which also ends as UNKNOWN.
     */
    public static FileContentType resolveFileType(String str) {
        return resolveType(str == null ? null : mimeTypeFromFileName(str));
    }

    /** Looks up the mime type of the file name's lower-cased extension. */
    public static String mimeTypeFromFileName(String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        // With no dot, lastIndexOf gives -1 and the start becomes 0, so the whole name is treated
        // as the extension. "Photo.JPG" gives "JPG" and then "jpg" after lower-casing, while
        // "archive." gives an empty extension.
        String substring = str.substring(str.lastIndexOf(".") + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = substring.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase);
    }
}
