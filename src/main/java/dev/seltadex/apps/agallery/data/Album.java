/*
 * A folder path wrapped as an album, which MediaHelper reads when it lists media.
 */
package dev.seltadex.apps.agallery.data;

/**
 * A folder whose images and videos, its subfolders' included, are shown together.
 */
public class Album {
    private final String path;

    public Album(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
