package com.dorterel.transfer.core.utils;

import android.webkit.MimeTypeMap;

import com.dorterel.transfer.core.models.FileContentType;

import e0.e1_2;

import java.util.List;
import java.util.Locale;

import ro.u_2;

public abstract class FileTypeResolver {

    public static final List allContentTypes;
    public static final MimeType audioType;
    public static final MimeType docType;
    public static final MimeType imageType;
    public static final MimeType pdfType;
    public static final MimeType textType;
    public static final MimeType videoType;

    static {
        imageType =
                new MimeType(
                        "image",
                        e1_2.G0(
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
                        e1_2.G0(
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
        audioType =
                new MimeType(
                        "audio",
                        e1_2.G0(new String[] {"mpeg", "ogg", "wav", "x-wav", "aac", "mp3"}));
        pdfType = new MimeType("application", e1_2.F0("pdf"));
        docType = new MimeType("application", e1_2.F0("doc"));
        textType = new MimeType("text", e1_2.F0("plain"));
        allContentTypes =
                e1_2.G0(
                        new FileContentType[] {
                            FileContentType.IMAGE,
                            FileContentType.VIDEO,
                            FileContentType.AUDIO,
                            FileContentType.TEXT
                        });
    }

    /** Maps a full mime type to its content type. */
    public static FileContentType resolveType(String str) {
        return u_2.G1(imageType.toFullMimeTypes(), str)
                ? FileContentType.IMAGE
                : u_2.G1(videoType.toFullMimeTypes(), str)
                        ? FileContentType.VIDEO
                        : u_2.G1(audioType.toFullMimeTypes(), str)
                                ? FileContentType.AUDIO
                                : u_2.G1(pdfType.toFullMimeTypes(), str)
                                        ? FileContentType.PDF
                                        : u_2.G1(docType.toFullMimeTypes(), str)
                                                ? FileContentType.DOCUMENT
                                                : u_2.G1(textType.toFullMimeTypes(), str)
                                                        ? FileContentType.TEXT
                                                        : FileContentType.UNKNOWN;
    }

    public static FileContentType resolveFileType(String str) {
        return resolveType(str == null ? null : mimeTypeFromFileName(str));
    }

    /** Looks up the mime type of the file name's lower-cased extension. */
    public static String mimeTypeFromFileName(String str) {
        ko.a_2.q("fileName", str);
        String substring = str.substring(pr.p_2.L0(str, ".", 6) + 1);
        ko.a_2.p("this as java.lang.String).substring(startIndex)", substring);
        Locale locale = Locale.getDefault();
        ko.a_2.p("getDefault()", locale);
        String lowerCase = substring.toLowerCase(locale);
        ko.a_2.p("this as java.lang.String).toLowerCase(locale)", lowerCase);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase);
    }
}
