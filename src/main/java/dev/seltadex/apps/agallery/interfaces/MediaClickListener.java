/*
 * Callback for a tap on a media item, given its album, the list of media and the tapped index.
 */
package dev.seltadex.apps.agallery.interfaces;

import dev.seltadex.apps.agallery.data.Album;
import dev.seltadex.apps.agallery.data.Media;

import java.util.ArrayList;

public interface MediaClickListener {

    void onMediaClick(Album album, ArrayList<Media> photos, int position);
}
