/*
 * Declares the binding type for the include_location_map_view layout: three view references, four
 * variables with getters, and static factories that inflate or bind that layout through
 * ViewDataBinding. The setters are abstract, so the concrete binding decides how a new value
 * reaches the views, while the getters return the protected fields that it writes.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI;

public abstract class IncludeLocationMapViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView locationGetDirectionsCTA;
    @NonNull
    public final FragmentContainerView locationMap;
    @NonNull
    public final ConstraintLayout locationsHoursView;
    /**
     * The concrete binding's setters write these fields, and executeBindings reads them.
     */
    @androidx.annotation.Nullable
    protected Function0<Unit> mDirectionsOnClick;
    @androidx.annotation.Nullable
    protected String mGetDirectionsFsTag;
    @androidx.annotation.Nullable
    protected LocationDetailsUI mLocationDetails;
    @androidx.annotation.Nullable
    protected String mLocationType;

    /**
     * Subclasses pass views already found in the inflated layout. _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    protected IncludeLocationMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount , TextView locationGetDirectionsCTA, FragmentContainerView locationMap, ConstraintLayout locationsHoursView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationGetDirectionsCTA = locationGetDirectionsCTA;
        this.locationMap = locationMap;
        this.locationsHoursView = locationsHoursView;
    }

    @Deprecated
    @NonNull
    public static IncludeLocationMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal resolves the binding for R.layout.include_location_map_view through the
        // given component; the result is cast to this type.
        return (IncludeLocationMapViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_location_map_view, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeLocationMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeLocationMapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated view is not attached and gets no layout
        // params from a parent.
        return (IncludeLocationMapViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_location_map_view, null, false, component);
    }

    @Deprecated
    public static IncludeLocationMapViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against include_location_map_view instead of inflating a
        // new one.
        return (IncludeLocationMapViewBinding) ViewDataBinding.bind(component, view, R.layout.include_location_map_view);
    }

    @NonNull
    public static IncludeLocationMapViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeLocationMapViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each abstract setter is paired with a getter that returns the stored field as-is.
     */
    public abstract void setDirectionsOnClick(@Nullable Function0<Unit> DirectionsOnClick);

    @androidx.annotation.Nullable
    public Function0<Unit> getDirectionsOnClick() {
        return mDirectionsOnClick;
    }

    public abstract void setGetDirectionsFsTag(@Nullable String GetDirectionsFsTag);

    @androidx.annotation.Nullable
    public String getGetDirectionsFsTag() {
        return mGetDirectionsFsTag;
    }

    public abstract void setLocationDetails(@Nullable LocationDetailsUI LocationDetails);

    @androidx.annotation.Nullable
    public LocationDetailsUI getLocationDetails() {
        return mLocationDetails;
    }

    public abstract void setLocationType(@Nullable String LocationType);

    @androidx.annotation.Nullable
    public String getLocationType() {
        return mLocationType;
    }

}
