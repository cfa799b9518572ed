package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;

/**
 * Home screen (home_fragment): the tab pager, its tabs and the native ad slot.
 */
public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TemplateView adTemplate;

    public HomeBinding(Object bindingComponent, View root, ViewPager2 viewPager, TabLayout tabLayout, TemplateView adTemplate) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.adTemplate = adTemplate;
    }
}
