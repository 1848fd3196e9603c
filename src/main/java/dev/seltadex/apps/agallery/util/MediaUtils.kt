/*
 * Helpers that act on a list of Media. One shows a progress bottom sheet for a delete, with one
 * item per media. The other sends the whole list through a share chooser under a single MIME
 * family.
 */
package dev.seltadex.apps.agallery.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import dev.seltadex.apps.agallery.R
import dev.seltadex.apps.agallery.data.Media
import dev.seltadex.apps.agallery.data.MediaHelper
import dev.seltadex.apps.agallery.progress.ProgressBottomSheet

object MediaUtils {
    @JvmStatic
    fun showMediaProgress(
        context: Context, list: List<Media>, manager: FragmentManager,
        listener: ProgressBottomSheet.Listener
    ) {
        val appContext: Context = context.applicationContext
        val progressItems: MutableList<Any> = ArrayList(list.size)
        for (media in list) {
            progressItems.add(MediaHelper.toProgressItem(appContext, media))
        }
        val builder: ProgressBottomSheet.Builder = ProgressBottomSheet.Builder(R.string.deleting)
        builder.setCancelable(false)
        builder.setItems(progressItems)
        builder.setListener(listener)
        // A null tag means the manager cannot find this sheet later by tag.
        builder.build().show(manager, null)
    }

    @JvmStatic
    fun shareMedia(context: Context, list: List<Media>) {
        // SEND_MULTIPLE lets one intent carry every URI in the EXTRA_STREAM list.
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
        val map = HashMap<String, Int?>()
        val uris: MutableList<Uri?> = ArrayList<Uri?>()
        for (media in list) {
            val mime_type = MimeTypeUtils.getPrimaryType(media.mimeType)
            var value = 0
            if (map.containsKey(mime_type)) {
                value = map[mime_type]!!
            }
            map.put(mime_type, value)
            uris.add(
                LegacyCompatFileProvider.getUri(
                    context,
                    media.path
                )
            )
        }
        val mime_types = map.keys
        // Mixed families, for example two images and a video, only bring up a warning; sharing
        // still goes ahead with a single type.
        if (mime_types.size > 1) {
            Toast.makeText(context, R.string.msg_mimetype_diff, Toast.LENGTH_SHORT).show()
        }
        // Uses the last collected primary type
        var mime_type: String? = null
        for (mime_type_temp in mime_types) {
            if (map[mime_type_temp]!! > -1) {
                mime_type = mime_type_temp
            }
        }
        intent.setType("$mime_type/*")
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris as ArrayList<out Parcelable>)
        // Assigning the flags replaces any others; the read grant lets the receiving app open the
        // content URIs.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        context.startActivity(
            Intent.createChooser(
                intent,
                context.getString(R.string.msg_include_chooser)
            )
        )
    }
}
