/*
 * Abstract holder for a video preview layout: two image views, two PlayerViews, a progress bar and
 * two texts, which the constructor stores in final fields. The static inflate methods build the
 * whole binding from the fragment_preview_video layout through DataBindingUtil, which picks the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.sollelor.fileminer.recovery.R;

public abstract class PlayerLayoutBinding extends ViewDataBinding {

    public static final int defaultIndex;
    static {
        defaultIndex=0;
    }
    @NonNull
    public final ImageView artwork;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final PlayerView secondaryPlayerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    public PlayerLayoutBinding(Object bindingComponent, View root, ImageView thumbnail, ImageView artwork, PlayerView playerView, PlayerView secondaryPlayerView, ProgressBar progressBar, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, defaultIndex);
        this.artwork = artwork;
        this.playerView = playerView;
        this.secondaryPlayerView = secondaryPlayerView;
        this.progressBar = progressBar;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preview_video, root, attachToRoot);
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_preview_video, null, false);
    }
}
