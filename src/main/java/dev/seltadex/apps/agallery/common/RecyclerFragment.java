/*
 * Fragment base that hosts a RecyclerView together with a progress container, list container,
 * title and status text, and switches between showing the progress indicator and the list.
 * ensureList binds these views lazily from the fragment's layout, applies the layout manager,
 * animator and any adapter stored earlier, and routes taps and long presses to the overridable
 * onListItemClick and onListItemLongClick. The progress indicator shows until an adapter arrives,
 * and setListAdapter then reveals the list. onDestroyView cancels the pending focus post and drops
 * view references, so the next view is bound afresh.
 */
package dev.seltadex.apps.agallery.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.fragments.BaseFragment;

public class RecyclerFragment extends BaseFragment {
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the fragment. It is used only to post focusRunnable.
     */
    private final Handler handler = new Handler();

    /**
     * Removed in onDestroyView before recyclerView is nulled, so a pending run never meets a null field.
     */
    private final Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            recyclerView.focusableViewAvailable(recyclerView);
        }
    };
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemAnimator itemAnimator;
    /**
     * An adapter given before the view exists waits here until ensureList installs it. Once
     * attached, the field still holds the current adapter, which lets setListAdapter tell a first
     * adapter from a later one.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private RecyclerView recyclerView;
    private View listContainer;
    private View progressContainer;
    /**
     * True while the list container is the visible one. setListShown returns early when asked for
     * the state it already has.
     */
    private boolean listShown;
    private TextView titleView;
    private TextView statusView;
    private CharSequence title;

    private String statusText;

    /**
     * Watches touches without consuming them and feeds them to a GestureDetector, which reports
     * taps and long presses on the child under the finger.
     */
    public static class RecyclerItemClickListener
            implements RecyclerView.OnItemTouchListener {

        private final OnItemClickListener listener;

        public static interface OnItemClickListener {
            public void onItemClick(View view, int position);

            public void onItemLongClick(View view, int position);
        }

        final ExtendedGestureListener gestureListener;
        final GestureDetector gestureDetector;

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            this.listener = listener;
            gestureListener = new ExtendedGestureListener();
            gestureDetector = new GestureDetector(context, gestureListener);
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
            // A touch on empty space between or beyond children finds no child and never reaches
            // the detector, so no click is reported for it.
            View childView = view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            if ( childView != null && listener != null) {
                // The child and its adapter position are recorded before each event reaches the
                // detector, so callbacks report the child under the latest event. The position can
                // be RecyclerView.NO_POSITION (-1) for a child with no adapter position.
                gestureListener.setPressed(childView, view.getChildAdapterPosition(childView));
                gestureDetector.onTouchEvent(motionEvent);
            }
            // Returning false leaves the gesture with the RecyclerView, so scrolling still works.
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) { }

        private class ExtendedGestureListener extends GestureDetector.SimpleOnGestureListener{

            private View pressedView;

            private int pressedPosition;

            public void setPressed(View pressedView, int pressedPosition) {
                this.pressedView = pressedView;
                this.pressedPosition = pressedPosition;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onItemLongClick(pressedView, pressedPosition);
            }

            @Override
            public boolean onSingleTapUp( MotionEvent e) {
                listener.onItemClick(pressedView, pressedPosition);
                // True tells the detector the tap was handled.
                return true;
            }
        }
    }

    /**
     * Adapts positions to the fragment's hooks, passing the item view's id, which is View.NO_ID
     * (-1) when the view has none.
     */
    private final RecyclerItemClickListener.OnItemClickListener itemClickListener =
            new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onListItemClick(view, position, view.getId());
                }

                @Override
                public void onItemLongClick(View view, int position) {
                    onListItemLongClick(view, position, view.getId());
                }
            };

    public RecyclerFragment() {
    }

    /**
     * Binds views only once. Returns early when recyclerView is already set or getView() yields null, so
     * it can be called before the view exists.
     */
    private void ensureList() {
        if (recyclerView != null) {
            return;
        }
        View root = getView();
        if (root == null) {
            return;
        }
        titleView = root.findViewById(R.id.internalEmpty);
        progressContainer = root.findViewById(R.id.progressContainer);
        statusView = root.findViewById(R.id.status_text);
        listContainer = root.findViewById(R.id.listContainer);
        View rawListView = root.findViewById(R.id.recyclerview);
        // instanceof fails both for null and for a view of another type; the inner test only
        // chooses the message.
        if (!(rawListView instanceof RecyclerView)) {
            if (rawListView == null) {
                throw new RuntimeException(
                        "Your content must have a ListView whose id attribute is " +
                                "'R.id.recyclerview'");
            }
            throw new RuntimeException(
                    "Content has view with id attribute 'android.R.id.list' "
                            + "that is not a ListView class");
        }
        recyclerView = (RecyclerView) rawListView;
        titleView.setText(title);
        // Starts as shown so that the setListShown(false, false) below really switches to progress
        // instead of returning early.
        listShown = true;
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), itemClickListener));
        if (adapter != null) {
            // The stored adapter is cleared first, so setListAdapter sees hadAdapter as false and
            // just attaches it. listShown is already true, so the list is not toggled.
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.adapter;
            this.adapter = null;
            setListAdapter(adapter);
        } else {
            // We are starting without an adapter, so assume we won't
            // have our data right away and start with the progress indicator.
            if (progressContainer != null) {
                setListShown(false, false);
            }
        }
        // Posted rather than run directly, so focus is requested only after this setup has
        // returned.
        handler.post(focusRunnable);
    }

    /**
     * Hook for subclasses that does nothing by default. Here id is the item view's id, not an
     * adapter item id.
     */
    public void onListItemClick(View view, int position, long id) { }

    public void onListItemLongClick(View view, int position, long id) { }

    /**
     * Before the list is bound the adapter is only stored for ensureList. Once bound, it is
     * attached, and the first adapter after progress was shown reveals the list, animated only
     * when the view is attached to a window (its window token is non-null).
     */
    public void setListAdapter(RecyclerView.Adapter adapter) {
        boolean hadAdapter = (this.adapter != null);
        this.adapter = adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            if (!listShown && !hadAdapter) {
                setListShown(true, getView().getWindowToken() != null);
            }
        }
    }

    /**
     * Calls ensureList first so it works before views are bound, and does nothing if the layout
     * has no progress container. When animating, the progress fades out while the list fades in,
     * or the reverse. Otherwise any running animation is cleared so an earlier fade cannot linger.
     */
    private void setListShown(boolean shown, boolean animate) {
        ensureList();
        if (progressContainer == null) {
            return;
        }
        if (listShown == shown) {
            return;
        }
        listShown = shown;
        if (shown) {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(getContext(),
                        android.R.anim.fade_out));
                listContainer.startAnimation(AnimationUtils.loadAnimation(getContext(),
                        android.R.anim.fade_in));
            } else {
                progressContainer.clearAnimation();
                listContainer.clearAnimation();
            }
            // GONE rather than INVISIBLE, so the hidden container takes no layout space.
            progressContainer.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
        } else {
            // Hiding the list also blanks the title view.
            if (titleView != null) {
                titleView.setText("");
            }
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(getContext(),
                        android.R.anim.fade_in));
                listContainer.startAnimation(AnimationUtils.loadAnimation(getContext(),
                        android.R.anim.fade_out));
            } else {
                progressContainer.clearAnimation();
                listContainer.clearAnimation();
            }
            progressContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the layout has no status view.
     */
    private void setStatusText(CharSequence text) {
        ensureList();
        if (statusView == null) {
            return;
        }
        statusView.setText(text);
    }

    /**
     * Refreshes the status view from statusText before toggling with animation.
     */
    public void setListShownAnimated(boolean shown) {
        setStatusText(statusText);
        setListShown(shown, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds as soon as the view exists, so views and any stored adapter are in place before
        // the fragment is shown.
        ensureList();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(focusRunnable);
        recyclerView = null;
        listShown = false;
        listContainer = null;
        progressContainer = null;
        titleView = null;
        // The layout manager is dropped as well, since a LayoutManager belongs to one
        // RecyclerView. The adapter and itemAnimator are kept and applied again when ensureList
        // binds the next view.
        layoutManager = null;
        super.onDestroyView();
    }

}
