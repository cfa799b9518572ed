/*
 * Shows sheet names as a row of tabs, styling the row at selectedPosition as the selected one and
 * giving each row a click listener that carries this adapter and the row's position. The list and
 * the selection are public fields read at every bind, so a caller that changes items or
 * selectedPosition must notify the adapter before the rows redraw.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.main.doc.readDoc.ReaderAdapterListener;

import java.util.Vector;

import app.databinding.TitleDividerBinding;

/**
 * The sheet tabs of a spreadsheet in ReadDocFragment: one tab per sheet name, the selected one in
 * bold with its underline shown. A tap goes through PageClickListener to the host's presenter.
 */
public final class ReaderAdapter extends RecyclerView.Adapter<ReaderAdapter.SheetViewHolder> {
    public Vector<String> items;
    public final Context context;
    public final ReaderAdapterListener host;
    /**
     * Starts at 0, so the first sheet shows as selected before any tap; nothing in this class
     * changes it.
     */
    public int selectedPosition = 0;

    public ReaderAdapter(Vector<String> items, Context context, ReaderAdapterListener host) {
        this.items = items;
        this.context = context;
        this.host = host;
    }

    @NonNull
    @Override
    public SheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TitleDividerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_sheet_excel, parent, false);
        return new SheetViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SheetViewHolder holder, int position) {
        // Only one position can match, so exactly one tab is bold with its underline visible;
        // INVISIBLE rather than GONE keeps the underline's space, so every tab keeps the same
        // height.
        boolean selected = position == selectedPosition;
        holder.binding.titleText.setText(items.get(position));
        holder.binding.titleText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.binding.divider.setVisibility(selected ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        // A fresh listener is made on each bind because a recycled holder moves to other
        // positions, and the listener keeps the position it was bound with.
        holder.binding.getRoot().setOnClickListener(new PageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class SheetViewHolder extends RecyclerView.ViewHolder {
        public final TitleDividerBinding binding;

        public SheetViewHolder(TitleDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
