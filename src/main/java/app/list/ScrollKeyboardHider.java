/*
 * Hides the search dialog's soft keyboard, using its root view, as soon as the user starts
 * dragging the list; settling and idle states leave the keyboard as it is.
 */
package app.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

public final class ScrollKeyboardHider extends RecyclerView.OnScrollListener {
    public final SearchDialog fragment;

    public ScrollKeyboardHider(SearchDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                     int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            View root = fragment.binding.getRoot();
            AppUtils.hideKeyboardIfShowing(fragment.requireContext(), root);
        }
    }
}
