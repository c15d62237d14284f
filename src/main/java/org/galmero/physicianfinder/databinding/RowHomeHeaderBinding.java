/*
 * Declares the typed binding for the row_home_header layout. It exposes the title and secondary
 * text views and holds a BaseUIModel header variable, whose setter is supplied by a subclass.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * row_home_header layout id. Overloads that take no component use DataBindingUtil's default
 * component.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RowHomeHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView secondaryTextView;
    @NonNull
    public final android.widget.TextView titleTextView;
    // variables
    @Bindable
    protected org.galmero.physicianfinder.data.model.BaseUIModel mHomeHeader;

    // bindable getters and setters
    public abstract void setHomeHeader(@Nullable org.galmero.physicianfinder.data.model.BaseUIModel HomeHeader);
    @Nullable
    public org.galmero.physicianfinder.data.model.BaseUIModel getHomeHeader() {
        return mHomeHeader;
    }

    /**
     * _localFieldCount is the number of observable fields the subclass watches; it is passed
     * unchanged to the base class.
     */
    protected RowHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView secondaryTextView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryTextView = secondaryTextView;
        this.titleTextView = titleTextView;
    }


    @NonNull
    public static RowHomeHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((RowHomeHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.row_home_header, root, attachToRoot, component));
    }
    @NonNull
    public static RowHomeHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // parameters until the caller adds it somewhere.
        return ((RowHomeHeaderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.row_home_header, null, false, component));
    }
    @NonNull
    public static RowHomeHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeHeaderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RowHomeHeaderBinding)bind(component, view, org.galmero.physicianfinder.R.layout.row_home_header);
    }
}
