/*
 * Pairs a media file's path with its mime type and derives its display name from the path.
 */
package dev.seltadex.apps.agallery.data;

import java.io.File;
import java.io.Serializable;

/**
 * One image or video file. Serializable so an intent can hand it to the viewer.
 */
public class Media implements Serializable {
    private final String path;
    private final String mimeType;

    public Media(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        // The last path segment: "/DCIM/a.jpg" gives "a.jpg".
        return new File(path).getName();
    }
}
