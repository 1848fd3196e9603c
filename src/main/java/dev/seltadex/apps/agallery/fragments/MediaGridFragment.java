/*
 * Loads every image and video under the external storage root in the background, shows them
 * through a MediaAdapter and treats a non-empty selection as edit mode. Selection changes reach
 * updateEditMode, and the edit getters give the title, icon, listener and menu for the current
 * state. Deleting runs through a progress sheet, and when it ends the fragment leaves edit mode
 * and reloads the list. The host must be a BaseActivity that also implements MediaClickListener,
 * since it is cast to both.
 */
package dev.seltadex.apps.agallery.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.adapters.MediaAdapter;
import dev.seltadex.apps.agallery.common.BaseActivity;
import dev.seltadex.apps.agallery.data.Album;
import dev.seltadex.apps.agallery.data.Media;
import dev.seltadex.apps.agallery.data.MediaHelper;
import dev.seltadex.apps.agallery.interfaces.MediaClickListener;
import dev.seltadex.apps.agallery.progress.ProgressBottomSheet;
import dev.seltadex.apps.agallery.util.MediaUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The images and videos of the shared storage, in a grid. A long press selects and enters edit
 * mode, where taps toggle items and the menu shares or deletes them.
 */
public class MediaGridFragment extends BaseMediaGridFragment implements ProgressBottomSheet.Listener {

    private static final int SPAN_COUNT = 3;

    /**
     * The root of shared storage, so the grid walks all of it, subfolders included.
     */
    private final Album album = new Album(Environment.getExternalStorageDirectory().getPath());
    /**
     * Each load replaces this list, and the adapter holds the same list.
     */
    private ArrayList<Media> media = new ArrayList<>();
    /**
     * Null until the first load finishes; each load makes a new one, so selections are not kept
     * across loads.
     */
    private MediaAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        super.onViewCreated(view, savedInstanceState);
        loadMedia();
    }

    /**
     * Lists the album off the main thread; the progress shows until the adapter is set.
     */
    private void loadMedia() {
        // Three cells fill the screen width: 1080 pixels give 360 pixel cells.
        int cellSize = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
        ((BaseActivity) requireActivity()).addDisposable(Single.fromCallable(() -> MediaHelper.getMedia(album))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    media = loaded;
                    adapter = new MediaAdapter(media, this, cellSize);
                    setListAdapter(adapter);
                }));
    }

    @Override
    public void onListItemClick(View view, int position, long id) {
        if (isEditMode()) {
            adapter.toggleSelection(position);
        } else {
            ((MediaClickListener) requireActivity()).onMediaClick(album, media, position);
        }
    }

    @Override
    public void onListItemLongClick(View view, int position, long id) {
        // A long press always toggles, so on a selected item it deselects; the first selection
        // turns edit mode on through onSelectionChanged.
        adapter.toggleSelection(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            MediaUtils.shareMedia(requireContext(), adapter.getSelected());
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            // This fragment is the sheet's listener, so onProgressFinished follows the deletions.
            MediaUtils.showMediaProgress(requireContext(), adapter.getSelected(), getParentFragmentManager(), this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressFinished() {
        exitEditMode();
        // Reloading drops the deleted files and resets the selection with a new adapter.
        loadMedia();
    }

    @Override
    public boolean isEditMode() {
        // Edit mode has no flag of its own: it lasts exactly while at least one item is selected.
        return adapter != null && adapter.getSelectedCount() > 0;
    }

    @Override
    public void clearSelection() {
        adapter.clearSelection();
    }

    @Override
    public String getEditTitle() {
        // With two items selected the title is the selected_count string filled with 2.
        return isEditMode() ? getString(R.string.selected_count, adapter.getSelectedCount())
                : getString(R.string.app_name);
    }

    @Override
    public int getEditIconRes() {
        return R.drawable.ic_arrow_back;
    }

    @Override
    public View.OnClickListener createEditClickListener(boolean isEditMode) {
        // Whatever the mode, the back arrow calls exitEditMode.
        return view -> exitEditMode();
    }

    @Override
    public int getEditMenuRes() {
        return isEditMode() ? R.menu.menu_edit : R.menu.menu_main;
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        updateEditMode();
    }

    @Override
    public void onActionPerformed(int total, int position) {
    }

    @Override
    public void onActionSelected(int total) {
    }
}
