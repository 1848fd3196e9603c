/*
 * Base class for grid fragments that have an edit mode. Subclasses supply that mode's title, icon,
 * menu and click listener, and this class passes them to the host activity whenever the mode
 * changes. The host is captured in onAttach, and a back press leaves edit mode before anything
 * else handles it.
 */
package dev.seltadex.apps.agallery.fragments

import android.content.Context
import android.view.View

import dev.seltadex.apps.agallery.common.RecyclerFragment
import dev.seltadex.apps.agallery.items.ActionsListener

abstract class BaseMediaGridFragment : RecyclerFragment(), IFragment, ActionsListener {

    var editModeListener: EditModeListener? = null
        private set

    protected fun updateEditMode() {
        // The host activity must implement EditModeListener; otherwise onAttach leaves the
        // listener null and this line throws.
        editModeListener!!.onEditModeChanged(isEditMode(), getEditMenuRes(), getEditIconRes(), createEditClickListener(isEditMode()), getEditTitle())
        // Rebuilding the options menu lets it match the new mode.
        requireActivity().invalidateOptionsMenu()
    }

    protected fun exitEditMode() {
        clearSelection()
        updateEditMode()
    }

    fun handleBackPressed(): Boolean {
        // Returning true tells the caller that the back press was used up by leaving edit mode.
        if (isEditMode()) {
            exitEditMode()
            return true
        }
        return false
    }

    abstract fun getEditTitle(): String

    abstract fun getEditIconRes(): Int

    abstract fun createEditClickListener(isEditMode: Boolean): View.OnClickListener

    abstract fun getEditMenuRes(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditModeListener) {
            editModeListener = context
        }
    }
}
