/*
 * Shows a document file inside a ReaderContainer driven by a DocumentPresenter, with a header that
 * depends on the file extension. initData reads the path from the arguments, creates the presenter
 * with handleMessage as its message handler, opens the file and adds the container to the layout.
 * setupViews is posted so the presenter's view is added after that. Spreadsheet names get a
 * horizontal item list filled from the presenter, and other names get a page counter and seek bar
 * driven by onPageChanged. onDestroy disposes the presenter and releases each ReaderPage child.
 */
package com.sollelor.fileminer.recovery.ui.main.doc.readDoc;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollelor.fileminer.recovery.R;

import adapter.ReaderAdapter;

import app.databinding.ScrollableBinding;

import i18n.TranslationTable;

import java.io.File;
import java.util.Vector;

import listeners.PageChangeListener;

import pages.ReaderPage;

import viewer.DocumentPresenter;
import viewer.ZoomModel;

import views.ReaderContainer;

import docreader.ReaderCallback;
import docreader.ReaderClickListener;
import docreader.SeekBarListener;

public class ReadDocFragment
        extends HiltReadDocBase<ScrollableBinding, ReadDocViewModel>
        implements ZoomModel, View.OnClickListener, PageChangeListener {

    /**
     * Null before initData and after onDestroy; setupViews checks for this.
     */
    public DocumentPresenter presenter;
    public String filePath;
    public View divider;
    public ReaderContainer container;
    public static final int DEFAULT_FLAG = 0;
    public boolean sheetVisible;
    public ReaderAdapter excelAdapter;
    public final boolean hasAds = true;
    public String fileName = "";
    public boolean loaded = false;
    /**
     * True when the last onPageChanged call for a paged file saw more than one page.
     */
    public boolean multiPage = false;
    /**
     * Set in onDestroy so that releaseChildViews does nothing during and after teardown.
     */
    public boolean destroyed;
    public boolean resumed = false;


    /**
     * Handles numeric message codes from its caller, such as the presenter it is registered with,
     * and returns true when a message is consumed. Only the default branch can return false. Code
     * 20 releases child views, and code 536870913 is consumed with no action.
     */
    public final boolean handleMessage(int msg, Object obj) {
        if (msg == 20) {
            releaseChildViews();
        } else if (msg != 536870913) {
            switch (msg) {
                // The follow-up command is posted to the container, so it runs after this message
                // has returned.
                case 536870937:
                    presenter.controller.getGestureState().setMode(1);
                    container.post(() -> presenter.sendCommand(536870942, null));
                    break;
                case 536870938:
                    presenter.controller.getGestureState().setMode(0);
                    break;
                // obj must be a non-null Boolean: false resets the gesture mode to 0, and true
                // behaves like 536870937.
                case 536870939:
                    if (!(Boolean) obj) {
                        presenter.controller.getGestureState().setMode(0);
                        break;
                    }
                    presenter.controller.getGestureState().setMode(1);
                    container.post(() -> presenter.sendCommand(536870942, null));
                    break;
                // Also needs a non-null Boolean; true selects gesture mode 2 instead of 1 and
                // posts nothing.
                case 536870940:
                    if (!(Boolean) obj) {
                        presenter.controller.getGestureState().setMode(0);
                        break;
                    }
                    presenter.controller.getGestureState().setMode(2);
                    break;
                default:
                    // For 788529154 the message counts as consumed only when a finder exists and
                    // findNext succeeds; any other unknown code returns false. A finder exception
                    // is passed to the controller's error handler with false, and the message is
                    // still consumed.
                    if (msg != 788529152) {
                        try {
                            if (msg == 788529154 && presenter.getFinder() != null && presenter.getFinder().findNext()) {
                                break;
                            }
                            return false;
                        } catch (Exception e) {
                            presenter.controller.getErrorHandler().report(false, e);
                            break;
                        }
                    }
                    // Reached only for 788529152, whose obj must be a String; it is trimmed, so "
                    // " becomes "" and no search runs.
                    String text = ((String) obj).trim();
                    if (text.length() > 0 && presenter.getFinder() != null) {
                        presenter.getFinder().find(text);
                    }
                    break;
            }
        }


        return true;
    }

    public final String translate(String str) {
        return (String) TranslationTable.instance.entries.get(str);
    }

    /**
     * Runs from container.post, possibly after onDestroy has cleared presenter and container, so
     * the null check turns a late run into a no-op. It adds a one-pixel opaque gray divider across
     * the full width, then the presenter view below it.
     */
    public final void setupViews() {
        if (presenter == null || container == null) return;
        divider = new View(getContext());
        divider.setBackgroundColor(0xFF888888);
        container.addView(divider, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        container.addView(presenter.getView(),
                new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
        // init excel sheet adapter
        if (fileName.endsWith("xls") || fileName.endsWith("xlsx")
                || fileName.endsWith("xlt") || fileName.endsWith("xltx")
                || fileName.endsWith("xltm") || fileName.endsWith("xlsm")) {
            if (presenter != null && excelAdapter != null) {
                // The action value is cast unchecked to Vector<String>; a null result leaves the
                // adapter with the empty list from initData.
                Object ret = presenter.getActionValue(1073741826);
                if (ret != null) {
                    Vector<String> list = (Vector<String>) ret;
                    excelAdapter.items = list;
                    excelAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Once loaded is set by the first call, later requests to show the spinner return early, but
     * hiding still works. For example, true shows it, false hides it, and a second true does
     * nothing except hide the empty text.
     */
    public final void setLoadingVisible(boolean visible) {
        binding.emptyText.setVisibility(View.GONE);
        if (loaded && visible) return;
        loaded = true;


        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            binding.header.rootLayout.setVisibility(View.INVISIBLE);
        } else {
            // new Handler() binds to the calling thread's looper, so this must run on a looper
            // thread such as the main thread; the header reappears 100 ms later.
            new Handler().postDelayed(() -> binding.header.rootLayout.setVisibility(View.VISIBLE), 100);
        }
    }


    /**
     * Releases every ReaderPage child; skipped once container is null or destroyed is set.
     */
    public final void releaseChildViews() {
        if (container != null && !destroyed) {
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = container.getChildAt(i);
                if (child instanceof ReaderPage) {
                    ((ReaderPage) child).release();
                }
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public final void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onDestroy() {
        // The flag is set first so that releaseChildViews calls made during teardown are skipped.
        destroyed = true;
        if (presenter != null) {
            presenter.dispose();
            // Nulling the presenter makes a setupViews still queued on the container return early.
            presenter = null;
        }
        if (container != null) {
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = container.getChildAt(i);
                if (child instanceof ReaderPage) {
                    ((ReaderPage) child).release();
                }
            }
            container = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onResume() {
        super.onResume();
        // resumed is true between onResume and onPause.
        resumed = true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onPageChanged(final int page, final int total) {
        if (fileName.endsWith("doc") || fileName.endsWith("docx") || fileName.endsWith("ppt")
                || fileName.endsWith(".pps") || fileName.endsWith("pptx") || fileName.endsWith("txt")) {
            int cappedPageNum = page;
            int cappedPageCount = total;
            // A total of one page or fewer shows "1/1", and the capped values of 2 give max 1 with
            // progress 1, putting the thumb at the end.
            if (total <= 1) {
                binding.header.titleView.setText("1/1");
                binding.header.countView.setText("1/1");
                multiPage = false;
                cappedPageNum = 2;
                cappedPageCount = 2;
            } else {
                multiPage = true;
                binding.header.titleView.setText(page + "/" + total);
                binding.header.countView.setText(page + "/" + total);
            }
            binding.header.seekBar.setMax(cappedPageCount - 1);
            binding.header.seekBar.setProgress(cappedPageNum - 1);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_read_doc;
    }

    @Override
    public final Class<ReadDocViewModel> getViewModelClass() {
        return ReadDocViewModel.class;
    }

    @Override
    public final void initData(Bundle saveInstanceState) {

        // Without arguments, no presenter or container is created and only the header listeners
        // below are set.
        if (getArguments() != null) {
            filePath = getArguments().getString("data_file_details");
            // Needs the "data_file_details" string; new File throws NullPointerException on a null
            // path.
            fileName = new File(filePath).getName().toLowerCase();
            presenter = new DocumentPresenter(this, this::handleMessage);
            container = new ReaderContainer(getContext());
            // Deferred, so setupViews runs after openFile and after the container has been added
            // to the layout below.
            container.post(this::setupViews);

            presenter.callback = new ReaderCallback();
            presenter.openFile(filePath);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // -1 is opaque white as an ARGB int.
            container.setBackgroundColor(-1);
            binding.contentLayout.addView(container, params2);

            if (fileName.endsWith("xls") || fileName.endsWith("xlsx")
                    || fileName.endsWith("xlt") || fileName.endsWith("xltx")
                    || fileName.endsWith("xltm") || fileName.endsWith("xlsm")) {
                binding.header.recyclerView.setVisibility(View.VISIBLE);
                binding.header.groupView.setVisibility(View.GONE);
                Vector<String> list = new Vector<>();
                // The adapter starts with an empty Vector; setupViews fills it later from the
                // presenter.
                excelAdapter = new ReaderAdapter(list, getContext(), new ReaderAdapterListener(this));
                binding.header.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.header.recyclerView.setAdapter(excelAdapter);
            } else {
                binding.header.recyclerView.setVisibility(View.GONE);
                binding.header.groupView.setVisibility(View.VISIBLE);
            }
        }

        // Both listeners are set even when there were no arguments and presenter is null.
        binding.header.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        binding.icon.setOnClickListener(new ReaderClickListener(this));
        binding.header.overlayView.setVisibility(View.INVISIBLE);
    }


}
