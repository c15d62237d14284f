/*
 * Declares the typed binding for the item_location_details_hour layout. It exposes two TextViews,
 * one for the hours and one for the week day, and holds a LocationDetailsHoursItem in
 * mDbViewModel. The inflate overloads create the layout and binding together, and bind wraps an
 * already-inflated root; each uses the layout's resource id. The concrete subclass supplies the
 * two views through the constructor and implements setDbViewModel, which decides how the item's
 * values reach those views.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.LocationDetailsHoursItem;

public abstract class ItemLocationDetailsHourBinding extends ViewDataBinding {

    @Bindable
    protected LocationDetailsHoursItem mDbViewModel;

    @NonNull
    public final TextView hoursTextView;

    @NonNull
    public final TextView weekDayTextView;

    /**
     * The concrete subclass passes in the two views it has already located, so callers can use the
     * public fields directly.
     */
    protected ItemLocationDetailsHourBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView hoursTextView, TextView weekDayTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hoursTextView = hoursTextView;
        this.weekDayTextView = weekDayTextView;
    }

    @NonNull
    public static ItemLocationDetailsHourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, or null when none is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationDetailsHourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only lends layout parameters and does not receive the
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_location_details_hour, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLocationDetailsHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLocationDetailsHourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and leaves the view detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_location_details_hour, null, false, component);
    }

    public static ItemLocationDetailsHourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemLocationDetailsHourBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of item_location_details_hour for the cast to hold.
        return (ItemLocationDetailsHourBinding)ViewDataBinding.bind(component, view, R.layout.item_location_details_hour);
    }

    /**
     * Left to the subclass, which stores the item and schedules the views' refresh.
     */
    public abstract void setDbViewModel(@Nullable LocationDetailsHoursItem dbViewModel);

    @Nullable
    public LocationDetailsHoursItem getDbViewModel() {
        return mDbViewModel;
    }
}
