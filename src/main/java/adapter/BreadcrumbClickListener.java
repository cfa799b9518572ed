package adapter;

import android.view.View;

import java.io.File;

import app.util.AppUtils;

/**
 * Reports the full path of the clicked breadcrumb segment to the adapter's listener.
 */
public final class BreadcrumbClickListener implements View.OnClickListener {

    public final BreadcrumbAdapter adapter;
    public final int position;


    public BreadcrumbClickListener(BreadcrumbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isRapidClick()) {
            // Segment 0 is the home label, so the path is rebuilt from segment 1 up to the clicked one
            StringBuilder newPath = new StringBuilder(adapter.rootPath);
            // Position 0 skips the loop, so tapping Home reports rootPath unchanged.
            for (int i = 1; i <= position; i++) {
                newPath.append(File.separator).append(adapter.segments.get(i));
            }
            adapter.listener.onPathSelected(position,newPath.toString() );
        }
    }
}
