/*
 * Single-choice list of LanguageItem names. The row at selectedPosition shows its icon and every
 * other row hides it; the last row hides its divider. Each row gets a SelectionClickListener built
 * from this adapter, the position and the item. OptionListener declares no methods here; it only
 * carries the listener object into the adapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardLayoutBinding;
import app.model.LanguageItem;

import com.sollelor.fileminer.recovery.R;

import java.util.ArrayList;
import java.util.List;

public final class OptionListAdapter extends RecyclerView.Adapter {
    public List<LanguageItem> items = new ArrayList<>();
    public final OptionListener listener;
    /**
     * Defaults to 0, so the first row shows as chosen until the field is changed.
     */
    public int selectedPosition;


    public interface OptionListener {

    }

    public OptionListAdapter(OptionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        LanguageItem currentItem = items.get(position);
        viewHolder.binding.label.setText(currentItem.name);
        // Compared with the bind-time position. A change to selectedPosition shows only after the
        // affected rows are bound again.
        if (position == selectedPosition) {
            viewHolder.binding.icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.icon.setVisibility(View.GONE);
        }
        // Rows that are not last show the divider again, which matters when a recycled view last
        // held the final row.
        if (position == items.size() - 1){
            viewHolder.binding.divider.setVisibility(View.GONE);
        }else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);

        }
        SelectionClickListener listener = new SelectionClickListener(this, position, currentItem);
        viewHolder.binding.getRoot().setOnClickListener(listener);
        // A second last-row check using the holder's absolute position. It can only hide the
        // divider, never show it.
        if (viewHolder.getAbsoluteAdapterPosition() == items.size() - 1 ){
            viewHolder.binding.divider.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_language, parent, false);
        return new OptionViewHolder(binding);
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final CardLayoutBinding binding;

        public OptionViewHolder(@NonNull CardLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
