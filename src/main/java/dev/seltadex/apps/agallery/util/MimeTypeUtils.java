/*
 * Maps a file path to a mime type by its extension, and a mime type to its part before the slash.
 */
package dev.seltadex.apps.agallery.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class MimeTypeUtils {

    /**
     * The mime type that the file's extension stands for, or null for an unknown extension.
     */
    public static String getMimeType(String path) {
        // "/a/B.JPG" gives "jpg". With no dot, lastIndexOf gives -1, so the whole lowercased path
        // is looked up.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * "image/png" gives "image". Null gives null.
     */
    public static String getPrimaryType(String mimeType) {
        return mimeType == null ? null : mimeType.split("/")[0];
    }
}
