package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.applovin.impl.mediation.debugger.ui.listeners.DispatchingClickListener;
import com.sollelor.fileminer.recovery.App;
import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.main.MainViewModel;
import com.sollelor.fileminer.recovery.ui.main.media_vault.MediaVaultFragment;

import java.util.ArrayList;
import java.util.List;

import adapter.MediaGridAdapter;
import adapter.ResultAdapter;
import app.databinding.SearchListBaseBinding;
import app.filequery.TransferToDirCoroutine;
import app.model.AlbumEntry;
import app.model.FileItem;
import app.util.AppUtils;
import callback.SelectionCallback;

/**
 * Full-screen picker of the media vault: lists the files offered for one type (mode 0 photos and
 * 1 videos in a three-column grid, 2 audio, 3 documents and 4 other files in a two-column list),
 * filters them by name, and moves the selected ones into the vault. Shown in MediaVaultFragment's
 * child manager; the lists arrive through updateMediaResults and updateFileResults.
 */
public class SearchDialog extends DialogFragment implements SelectionCallback {
    public SearchListBaseBinding binding;
    public int mode;
    public MediaGridAdapter gridAdapter;
    public ResultAdapter resultAdapter;
    public ActionListener listener;

    /**
     * Told about the picker by its screen; declares nothing yet.
     */
    public interface ActionListener {
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_image, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(titleFor(mode));
        binding.countText.setText("0");
        binding.noteText.setText(R.string.empty_there_are_no);
        binding.noteText.setVisibility(View.INVISIBLE);
        binding.loadingBar.setVisibility(View.VISIBLE);
        if (mode == 0 || mode == 1) {
            gridAdapter = new MediaGridAdapter(this, requireActivity());
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
            layoutManager.setSpanSizeLookup(new GridSpanLookup(this));
            binding.itemList.setLayoutManager(layoutManager);
            binding.itemList.setAdapter(gridAdapter);
            binding.itemList.addOnScrollListener(new ScrollKeyboardHider(this));
            binding.itemList.setVisibility(View.VISIBLE);
            binding.secondList.setVisibility(View.GONE);
        } else {
            resultAdapter = new ResultAdapter(this, requireActivity());
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
            layoutManager.setSpanSizeLookup(new ListSpanLookup(this));
            binding.secondList.setLayoutManager(layoutManager);
            binding.secondList.setAdapter(resultAdapter);
            binding.secondList.addOnScrollListener(new ScrollKeyboardHiderAlt(this));
            binding.secondList.setVisibility(View.VISIBLE);
            binding.itemList.setVisibility(View.GONE);
        }
        binding.searchBox.setOnQueryTextListener(new SearchQueryListener(this));
        binding.logoImage.setOnClickListener(new DispatchingClickListener(this, 6));
        binding.actionImage.setOnClickListener(v -> moveSelectedIntoVault());
        loadResults();
    }

    /**
     * Asks for the device files offered for this type, as MediaVaultFragment does when it reopens the
     * picker; they come back through the screen's observers to updateMediaResults / updateFileResults.
     */
    private void loadResults() {
        if (!(getParentFragment() instanceof MediaVaultFragment)) {
            return;
        }
        MediaVaultFragment fragment = (MediaVaultFragment) getParentFragment();
        MainViewModel viewModel = fragment.activityViewModel;
        switch (mode) {
            case 0:
                viewModel.loadAllFiles(fragment.getMActivity());
                break;
            case 1:
                viewModel.loadDeletedFiles(fragment.getMActivity());
                break;
            case 2:
                viewModel.loadRecentFiles(fragment.getMActivity());
                break;
            default:
                // Documents and archives: the reopen path's loadPhotos for archives posts photo
                // albums, which no picker list takes, so both use the device listing.
                viewModel.loadFilesFromStorage(fragment.getMActivity());
        }
    }

    private int titleFor(int type) {
        switch (type) {
            case 1:
                return R.string.vault_deleted_files;
            case 2:
                return R.string.vault_recent_files;
            case 3:
                return R.string.vault_from_storage;
            case 4:
                return R.string.vault_photos_from_gallery;
            default:
                return R.string.vault_all_files;
        }
    }

    /** Shows the results of this picker's type; ignored before the view exists. */
    public void updateMediaResults(List<AlbumEntry> results) {
        if (binding == null) {
            return;
        }
        List<AlbumEntry> entries = ofType(results);
        if (gridAdapter != null) {
            gridAdapter.setItems(entries);
        } else {
            resultAdapter.setItems(entries);
        }
        showResults(entries.isEmpty());
    }

    /** The same as updateMediaResults: each picker list shows the results of its own type. */
    public void updateFileResults(List<AlbumEntry> results) {
        updateMediaResults(results);
    }

    /** The entries of this picker's type (mode 0 images, 1 videos, 2 audio, 3 documents, 4 archives). */
    private List<AlbumEntry> ofType(List<AlbumEntry> results) {
        String[] types = {"FILE_IMAGE", "FILE_VIDEO", "FILE_AUDIO", "FILE_DOC", "FILE_ZIPS"};
        List<AlbumEntry> entries = new ArrayList<>();
        if (results != null) {
            for (AlbumEntry entry : results) {
                if (mode >= 0 && mode < types.length && types[mode].equals(entry.file.typeFile)) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    private void showResults(boolean empty) {
        binding.loadingBar.setVisibility(View.GONE);
        setEmptyStateVisibility(this, empty ? View.VISIBLE : View.INVISIBLE);
        binding.countText.setText(String.valueOf(selectedPaths().size()));
    }

    /** The note shown when nothing matches. */
    public static void setEmptyStateVisibility(SearchDialog fragment, int visibility) {
        if (fragment.binding != null) {
            fragment.binding.noteText.setVisibility(visibility);
        }
    }

    private ArrayList<String> selectedPaths() {
        if (gridAdapter != null) {
            return gridAdapter.selectedPaths;
        }
        if (resultAdapter != null) {
            return resultAdapter.selectedPaths;
        }
        return new ArrayList<>();
    }

    /**
     * Copies the selected files into the vault on a background thread (TransferToDirCoroutine
     * deletes the sources and reloads the vault list of this type), then closes the picker.
     */
    private void moveSelectedIntoVault() {
        ArrayList<String> paths = new ArrayList<>(selectedPaths());
        if (paths.isEmpty()) {
            AppUtils.showToast(requireContext(), getString(R.string.no_file_selected));
            return;
        }
        if (!(getParentFragment() instanceof MediaVaultFragment)) {
            return;
        }
        MainViewModel viewModel = ((MediaVaultFragment) getParentFragment()).activityViewModel;
        android.content.Context context = requireContext().getApplicationContext();
        int type = mode;
        // The flag stops a running transfer; it is cleared before a new one starts.
        App.Companion.setTransferToVaultStopped(false);
        new Thread(() -> new TransferToDirCoroutine(viewModel, paths, context, type).run()).start();
        dismiss();
    }

    /** The picker's adapters keep selectionMode off, so a tap toggles the selection and never opens a file. */
    @Override
    public void onFileClicked(FileItem fileItem) {
    }

    @Override
    public void onItemSelected() {
        binding.countText.setText(String.valueOf(selectedPaths().size()));
    }

    @Override
    public void onItemDeselected() {
        binding.countText.setText(String.valueOf(selectedPaths().size()));
    }

    @Override
    public void onAllSelectionChanged(boolean allSelected) {
        binding.countText.setText(String.valueOf(selectedPaths().size()));
    }
}
