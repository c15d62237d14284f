/*
 * Base binding for R.layout.view_toolbar. It exposes thirteen views from that layout as final
 * fields and two bindable variables, a FullStoryModifiers and a MainActivityViewModel. Subclasses
 * implement the variable setters, and the getters here return the stored fields. The static
 * inflate and bind overloads supply DataBindingUtil's default component when none is given, and
 * all of them use the same layout id.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.MainActivityViewModel;

public abstract class ViewToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView accountBackArrow;
    @NonNull
    public final android.widget.TextView accountCancel;
    @NonNull
    public final android.widget.TextView accountEditOrSave;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout accountToolbarLayout;
    @NonNull
    public final android.widget.TextView accountToolbarTitle;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView backArrow;
    @NonNull
    public final android.widget.ImageView settingsMenu;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View toolbarBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    @NonNull
    public final android.widget.ImageView galmeroLogo;
    // variables
    @Bindable
    protected FullStoryModifiers mFullstoryTags;
    /**
     * Held here so getViewModel can return it; writes go through a subclass's setViewModel.
     */
    @Bindable
    protected MainActivityViewModel mViewModel;

    /**
     * A subclass must pass the views in exactly this parameter order. Each view is stored in the
     * final field of the same name, so the references stay fixed for the life of the binding.
     */
    protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView accountBackArrow
        , android.widget.TextView accountCancel
        , android.widget.TextView accountEditOrSave
        , androidx.constraintlayout.widget.ConstraintLayout accountToolbarLayout
        , android.widget.TextView accountToolbarTitle
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.ImageView backArrow
        , android.widget.ImageView settingsMenu
        , androidx.appcompat.widget.Toolbar toolbar
        , android.view.View toolbarBackground
        , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
        , android.widget.TextView toolbarTitle
        , android.widget.ImageView galmeroLogo
        ) {
        // ViewDataBinding records the component, root and local field count before the view fields
        // are filled in.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountBackArrow = accountBackArrow;
        this.accountCancel = accountCancel;
        this.accountEditOrSave = accountEditOrSave;
        this.accountToolbarLayout = accountToolbarLayout;
        this.accountToolbarTitle = accountToolbarTitle;
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.settingsMenu = settingsMenu;
        this.toolbar = toolbar;
        this.toolbarBackground = toolbarBackground;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.galmeroLogo = galmeroLogo;
    }
    /**
     * The subclass decides whether storing the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

    @Nullable
    public MainActivityViewModel getViewModel() {
        // Returns null until setViewModel stores a model.
        return mViewModel;
    }
    public abstract void setFullstoryTags(@Nullable FullStoryModifiers fullstoryTags);

    @Nullable
    public FullStoryModifiers getFullstoryTags() {
        // Returns null until setFullstoryTags stores a value.
        return mFullstoryTags;
    }

    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
    }
    public static ViewToolbarBinding bind(@NonNull View view) {
        // Binds to an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on R.layout.view_toolbar resolving to a ViewToolbarBinding.
        return (ViewToolbarBinding) bind(component, view, R.layout.view_toolbar);
    }

}
