/*
 * Base for dialog fragments that build their view through data binding. A subclass names the
 * layout in getLayoutResId, and the resulting binding is stored in a public field. initViews runs
 * from onViewCreated, after the binding exists, so subclasses can use binding there.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingFragment<B extends ViewDataBinding> extends DialogBaseFragment {

    public B binding;
    public abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false, so the root is not added to container here; the fragment
        // framework adds the returned view.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(savedInstanceState);
    }

    public abstract void initViews(Bundle savedInstanceState);
}
