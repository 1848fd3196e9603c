/*
 * Lists an album's media by walking its folder tree, keeping the files whose extension maps to an
 * image or video type, then sorts them by name. It also wraps deleting one media as a Completable,
 * the kind of item ProgressBottomSheet runs.
 */
package dev.seltadex.apps.agallery.data;

import android.content.Context;
import android.media.MediaScannerConnection;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.progress.ErrorCause;
import dev.seltadex.apps.agallery.progress.ProgressException;
import dev.seltadex.apps.agallery.util.MimeTypeUtils;
import dev.seltadex.apps.agallery.util.NumericComparator;

import io.reactivex.Completable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MediaHelper {

    /**
     * The album's images and videos, its subfolders included, in natural order of their names.
     */
    public static ArrayList<Media> getMedia(Album album) {
        ArrayList<Media> media = new ArrayList<>();
        addMedia(new File(album.getPath()), media);
        Collections.sort(media, (m1, m2) -> NumericComparator.compareNames(m1.getName(), m2.getName()));
        return media;
    }

    private static void addMedia(File folder, ArrayList<Media> media) {
        File[] files = folder.listFiles();
        // listFiles gives null for an unreadable folder or one that is not a directory, and such a
        // folder is skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Recursion makes every nested folder part of the album.
                addMedia(file, media);
                continue;
            }
            String mimeType = MimeTypeUtils.getMimeType(file.getPath());
            String primaryType = MimeTypeUtils.getPrimaryType(mimeType);
            // An unknown extension gives a null mime type and a null primary type, so the file is
            // left out.
            if ("image".equals(primaryType) || "video".equals(primaryType)) {
                media.add(new Media(file.getPath(), mimeType));
            }
        }
    }

    /**
     * Deletes the media's file and tells the media store. A file that can't be deleted fails with
     * a ProgressException whose cause names it.
     */
    public static Completable toProgressItem(Context context, Media media) {
        // Nothing is deleted until the Completable is subscribed.
        return Completable.fromAction(() -> {
            if (!new File(media.getPath()).delete()) {
                ErrorCause errorCause = new ErrorCause(context.getString(R.string.delete_failed));
                errorCause.addCause(media.getPath());
                throw new ProgressException(errorCause);
            }
            // Runs only after a successful delete, so the media store learns the file is gone.
            MediaScannerConnection.scanFile(context, new String[]{media.getPath()}, null, null);
        });
    }
}
