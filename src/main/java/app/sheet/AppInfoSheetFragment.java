/*
 * Shows a bottom sheet with a horizontal list of apps for the file at filePath. When the view is
 * created, a BottomSheetViewModel is asked to load entries for that path. Each list it then
 * publishes through resultList replaces the AppAdapter's items. filePath is written to the saved
 * state and read back when the fragment is recreated.
 */
package app.sheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AppAdapter;
import app.databinding.ListBinding;
import app.model.AppInfo;
import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.dialog.bottomsheetapp.BottomSheetViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AppInfoSheetFragment extends BottomSheetDialogFragment implements AppAdapter.OpenAppListener {
    public BottomSheetViewModel viewModel;
    public AppAdapter adapter;
    public ListBinding binding;
    public final ArrayList<AppInfo> entries = new ArrayList<>();
    public String filePath;

    public AppInfoSheetFragment() {}

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so that the dialog the fragment creates later
        // uses this bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), 2131558462, null, false);
        viewModel = new ViewModelProvider(this).get(BottomSheetViewModel.class);
        adapter = new AppAdapter(requireContext(), this);
        // The first load uses whatever filePath holds at the moment the view is created.
        viewModel.loadFiles(requireContext(), filePath);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed;
        // notifyDataSetChanged redraws every row.
        viewModel.resultList.observe(getViewLifecycleOwner(), appInfoSheets -> {
            adapter.setItems((List<AppInfo>) appInfoSheets);
            adapter.notifyDataSetChanged();
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // On recreation, filePath is restored under the same key onSaveInstanceState writes, and
        // loading runs again with that path.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("path_file_app_info");
            viewModel.loadFiles(requireContext(), savedInstanceState.getString("path_file_app_info"));
        }
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path_file_app_info", filePath);
    }
}
