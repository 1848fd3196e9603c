/*
 * A FileProvider subclass whose getUri turns a path into a content URI under the package name plus
 * ".provider".
 */
package dev.seltadex.apps.agallery.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands files in shared storage to other apps as content URIs.
 */
public class LegacyCompatFileProvider extends FileProvider {

    public static Uri getUri(Context context, String path) {
        // getUriForFile fails unless that authority and the file's folder match how the provider
        // is declared.
        return getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }
}
