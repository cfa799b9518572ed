/*
 * Listens to a list in the search dialog and hides the soft keyboard through the dialog's root
 * view when a drag begins; other scroll states are ignored.
 */
package app.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

public final class ScrollKeyboardHiderAlt extends RecyclerView.OnScrollListener {
    public final SearchDialog fragment;

    public ScrollKeyboardHiderAlt(SearchDialog fragment) {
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
