/*
 * Abstract side of the activity_main binding. It holds the three views the layout names and the
 * bindable view model, while ActivityMainBindingImpl does the binding work. The static inflate and
 * bind methods pass R.layout.activity_main to ViewDataBinding, which returns the concrete binding
 * for that layout.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.MainActivityViewModel;

/**
 * Binding for activity_main: the toolbar include, the navigation host and the bottom navigation bar, with one
 * variable, viewModel, that is handed on to the toolbar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView mainBottomNavView;

    @NonNull
    public final FragmentContainerView navHostContainer;

    /**
     * The included toolbar layout's binding, not a View. Its own views are reached through it.
     */
    @NonNull
    public final ViewToolbarBinding viewToolbar;

    /**
     * Written by the subclass's setViewModel and returned by getViewModel. It stays null until
     * set.
     */
    @Bindable
    protected MainActivityViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks.
     * ActivityMainBindingImpl passes one, for the toolbar include.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView mainBottomNavView, FragmentContainerView navHostContainer,
            ViewToolbarBinding viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainBottomNavView = mainBottomNavView;
        this.navHostContainer = navHostContainer;
        this.viewToolbar = viewToolbar;
    }

    /**
     * Abstract so the implementation can mark the binding dirty and pass the model on to the
     * toolbar binding.
     */
    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the component set as DataBindingUtil's default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot have their LayoutInflater meaning: with attachToRoot false,
        // the caller must add the returned root to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout_ attributes on the layout's root are not resolved against any
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_main; the layout id tells ViewDataBinding
        // which binding class to build.
        return (ActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
    }
}
