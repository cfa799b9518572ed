package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Splash screen (activity_splash): the loading animation and the bar shown while the ad loads.
 */
public abstract class AnimationBaseBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar adContainer;

    public AnimationBaseBinding(Object bindingComponent, View root, LottieAnimationView animationView, ProgressBar adContainer) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.animationView = animationView;
        this.adContainer = adContainer;
    }
}
