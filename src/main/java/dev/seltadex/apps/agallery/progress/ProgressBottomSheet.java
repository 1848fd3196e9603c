/*
 * A bottom sheet that runs a list of Completables in order, one at a time on the io scheduler,
 * with results handled on the main thread. Each ended item, failed or not, raises done and the
 * donut, then starts the next; a failure adds an ErrorCause row. finish calls the listener and
 * turns the button into Done, and the finished flag keeps that to once, whether the list ends or
 * the user cancels. Builder sets the title, items, listener and cancelability.
 */
package dev.seltadex.apps.agallery.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dev.seltadex.apps.agallery.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its items one after another off the main thread, advancing the donut, and lists a row for
 * each item that fails. The listener hears once, when the last item ends or on cancel.
 */
public class ProgressBottomSheet extends BottomSheetDialogFragment {

    public interface Listener {
        void onProgressFinished();
    }

    @BindView(R.id.headerLayout)
    ViewGroup headerLayout;
    @BindView(R.id.progressbar)
    DonutProgress progressBar;
    @BindView(R.id.rvErrors)
    RecyclerView rvErrors;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btnDoneCancel)
    AppCompatButton btnDoneCancel;

    private int titleRes;
    /**
     * Every element must be a Completable, since runNext casts it.
     */
    private List<?> items;
    private Listener listener;
    private final List<ErrorCause> errors = new ArrayList<>();
    private ErrorCauseAdapter errorAdapter;
    private Unbinder unbinder;
    /**
     * The subscription of the item now running, disposed on cancel or when the view goes.
     */
    private Disposable running;
    /**
     * Count of ended items, which is also the index of the next one to run.
     */
    private int done = 0;
    /**
     * Set by the first finish, so the listener is called at most once.
     */
    private boolean finished = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        txtTitle.setText(titleRes);
        errorAdapter = new ErrorCauseAdapter(getContext(), errors);
        rvErrors.setLayoutManager(new LinearLayoutManager(getContext()));
        rvErrors.setAdapter(errorAdapter);
        // An empty list ends right here: done equals the size 0, so finish runs at once.
        runNext();
    }

    /**
     * The next item starts only once the last one is reported on the main thread, so a cancel in
     * between stops all that is left.
     */
    private void runNext() {
        if (done == items.size()) {
            finish();
            return;
        }
        running = ((Completable) items.get(done))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemDone, error -> {
                    // A failed item gets an error row and then counts as done like a success, so
                    // the run goes on and the donut still reaches 100.
                    errors.add(ErrorCause.fromThrowable(error));
                    errorAdapter.notifyItemInserted(errors.size() - 1);
                    onItemDone();
                });
    }

    private void onItemDone() {
        // With three items the donut goes 33, 66, 100, since the integer division rounds down.
        done++;
        // The donut shows its progress as a percentage.
        progressBar.setProgress(100 * done / items.size());
        runNext();
    }

    private void finish() {
        if (!finished) {
            finished = true;
            // The button now reads Done, and the same click handler dismisses the sheet.
            btnDoneCancel.setText(R.string.done);
            listener.onProgressFinished();
        }
    }

    /**
     * Done or cancel: stops what is left and closes the sheet.
     */
    @OnClick(R.id.btnDoneCancel)
    void cancel() {
        if (running != null) {
            running.dispose();
        }
        // On a cancel mid-run the listener still hears, once, and the items not yet started never
        // run.
        finish();
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a late result from reaching views that are unbound just below.
        if (running != null) {
            running.dispose();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    public static class Builder {
        private final int titleRes;
        /**
         * Defaults to true; false stops back presses and outside taps from closing the sheet.
         */
        private boolean cancelable = true;
        private List<?> items = new ArrayList<>();
        private Listener listener;

        public Builder(int titleRes) {
            this.titleRes = titleRes;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each item is a Completable, run in the list's order.
         */
        public Builder setItems(List<?> items) {
            this.items = items;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public ProgressBottomSheet build() {
            ProgressBottomSheet sheet = new ProgressBottomSheet();
            sheet.titleRes = titleRes;
            sheet.items = items;
            sheet.listener = listener;
            sheet.setCancelable(cancelable);
            return sheet;
        }
    }
}
