package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sollelor.fileminer.recovery.R;
import com.sollelor.fileminer.recovery.ui.custom.CircleAnimation;
import com.sollelor.fileminer.recovery.ui.custom.CircleChart;

/**
 * Scan screen (recover_fragment): type buttons, scan and recover buttons, the chart, the counts and the header.
 */
public abstract class RecoverBinding extends ViewDataBinding {

    @NonNull
    public final View audioButton;
    @NonNull
    public final View docButton;
    @NonNull
    public final View imageButton;
    @NonNull
    public final View otherButton;
    @NonNull
    public final TextView recoverButton;
    @NonNull
    public final TextView scanButton;
    @NonNull
    public final View videoButton;
    @NonNull
    public final CircleAnimation circleAnimation;
    @NonNull
    public final CircleChart circleChart;
    @NonNull
    public final IconLabelBinding layoutHeader;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView audioCountText;
    @NonNull
    public final TextView documentCountText;
    @NonNull
    public final TextView photoCountText;
    @NonNull
    public final TextView videoCountText;
    @NonNull
    public final TextView otherCountText;
    @NonNull
    public final View zipButton;
    /** The total under the chart (the view that follows it in the layout). */
    @NonNull
    public final TextView countText;
    /** The scan status line under the total. */
    @NonNull
    public final TextView statusText;
    /** The per-type count texts under the names the scan observer uses. */
    @NonNull
    public final TextView imageCount;
    @NonNull
    public final TextView videoCount;
    @NonNull
    public final TextView audioCount;
    @NonNull
    public final TextView documentCount;
    @NonNull
    public final TextView archiveCount;
    /** The included header. */
    @NonNull
    public final IconLabelBinding toolbar;

    /** Each type row holds its button and, three views on, its count: video, zip, doc, image, audio. */
    public RecoverBinding(Object bindingComponent, View root, View audioButton, View docButton, View imageButton, View videoButton, TextView recoverButton, TextView scanButton, View zipButton, CircleAnimation circleAnimation, CircleChart circleChart, IconLabelBinding layoutHeader, TextView progressText, TextView audioCountText, TextView documentCountText, TextView photoCountText, TextView videoCountText, TextView otherCountText, View otherButton) {
        // One observed local field per included layout.
        super(bindingComponent, root, 1);
        this.audioButton = audioButton;
        this.docButton = docButton;
        this.imageButton = imageButton;
        this.otherButton = otherButton;
        this.recoverButton = recoverButton;
        this.scanButton = scanButton;
        this.videoButton = videoButton;
        this.circleAnimation = circleAnimation;
        this.circleChart = circleChart;
        this.layoutHeader = layoutHeader;
        this.progressText = progressText;
        this.audioCountText = audioCountText;
        this.documentCountText = documentCountText;
        this.photoCountText = photoCountText;
        this.videoCountText = videoCountText;
        this.otherCountText = otherCountText;
        this.zipButton = zipButton;
        this.toolbar = layoutHeader;
        this.countText = root.findViewById(R.id.text_recover_fragment);
        this.statusText = root.findViewById(R.id.status_text);
        this.imageCount = photoCountText;
        this.videoCount = videoCountText;
        this.audioCount = audioCountText;
        this.documentCount = documentCountText;
        this.archiveCount = otherCountText;
    }
}
