/*
 * Gives typed access to the views and bound variables of the fragment_provider_locations layout
 * for a location-details screen. A static inflate or bind call creates the instance, and the
 * constructor stores each view in a public final field. The four variables (feature flags,
 * FullStory modifiers, a temporary-closing string and the view model) are set through abstract
 * setters that a concrete subclass implements, and the getters read back the protected fields that
 * subclass fills. Callers inflate or bind first, then set the variables.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.buildconfig.FeatureFlags;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.itemdetails.provider.LocationDetailsViewModel;

/**
 * Abstract, so inflate and bind return a concrete subclass that supplies the setter bodies and the
 * layout's binding expressions.
 */
public abstract class FragmentProviderLocationsBinding extends ViewDataBinding {
    /**
     * Barriers and the Group are ConstraintLayout helpers that take part in layout without drawing
     * content of their own.
     */
    public final Barrier barrierLocation;

    public final Barrier barrierTimeslots;

    public final TextView callToBookMessage;

    public final TextView callToBookTitle;

    public final AppCompatButton carouselBackArrow;

    public final ConstraintLayout carouselContainer;

    public final AppCompatButton carouselForwardArrow;

    public final View divider;

    public final ImageView favoriteIcon;

    public final Group groupLocationViews;

    public final ImageView infoIcon;

    public final TextView locationCityState;

    public final TextView locationDistanceOpenUntil;

    public final FragmentContainerView locationMap;

    public final TextView locationName;

    public final TextView locationNumber;

    public final TextView locationStreetAddress;

    public final TextView locationTimeSlotTitle;

    public final RecyclerView locationTimeSlots;

    public final ComposeView newVsExistingToggle;

    public final ConstraintLayout noBookingAvailableView;

    public final TextView noLocationAvailable;

    public final NestedScrollView scrollView;

    public final ImageView virtualLocationImage;

    /**
     * Protected so the subclass's setters can write it. It stays null until setFeatureFlags runs,
     * and getFeatureFlags returns that null.
     */
    protected FeatureFlags mFeatureFlags;

    protected FullStoryModifiers mFullstoryTags;

    /**
     * Held as a plain String, with no parsing or validation in this class, and null until set.
     */
    protected String mTemporaryClosingUntil;

    protected LocationDetailsViewModel mViewModel;

    /**
     * Each view argument is copied into the field of the same name, so callers must pass the views
     * in the order of this parameter list.
     */
    protected FragmentProviderLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrierLocation, Barrier barrierTimeslots, TextView callToBookMessage, TextView callToBookTitle,
            AppCompatButton carouselBackArrow, ConstraintLayout carouselContainer,
            AppCompatButton carouselForwardArrow, View divider, ImageView favoriteIcon, Group groupLocationViews,
            ImageView infoIcon, TextView locationCityState, TextView locationDistanceOpenUntil,
            FragmentContainerView locationMap, TextView locationName, TextView locationNumber,
            TextView locationStreetAddress, TextView locationTimeSlotTitle, RecyclerView locationTimeSlots,
            ComposeView newVsExistingToggle, ConstraintLayout noBookingAvailableView, TextView noLocationAvailable,
            NestedScrollView scrollView, ImageView virtualLocationImage) {
        // The super call must come first in Java. It hands the binding component, root view and
        // local field count to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierLocation = barrierLocation;
        this.barrierTimeslots = barrierTimeslots;
        this.callToBookMessage = callToBookMessage;
        this.callToBookTitle = callToBookTitle;
        this.carouselBackArrow = carouselBackArrow;
        this.carouselContainer = carouselContainer;
        this.carouselForwardArrow = carouselForwardArrow;
        this.divider = divider;
        this.favoriteIcon = favoriteIcon;
        this.groupLocationViews = groupLocationViews;
        this.infoIcon = infoIcon;
        this.locationCityState = locationCityState;
        this.locationDistanceOpenUntil = locationDistanceOpenUntil;
        this.locationMap = locationMap;
        this.locationName = locationName;
        this.locationNumber = locationNumber;
        this.locationStreetAddress = locationStreetAddress;
        this.locationTimeSlotTitle = locationTimeSlotTitle;
        this.locationTimeSlots = locationTimeSlots;
        this.newVsExistingToggle = newVsExistingToggle;
        this.noBookingAvailableView = noBookingAvailableView;
        this.noLocationAvailable = noLocationAvailable;
        this.scrollView = scrollView;
        this.virtualLocationImage = virtualLocationImage;
    }

    /**
     * Getters return only what a setter stored, so reading a variable before setting it yields
     * null.
     */
    public abstract void setFeatureFlags(FeatureFlags featureFlags);

    public FeatureFlags getFeatureFlags() {
        return mFeatureFlags;
    }

    public abstract void setFullstoryTags(FullStoryModifiers fullstoryModifiers);

    public FullStoryModifiers getFullstoryTags() {
        return mFullstoryTags;
    }

    public abstract void setTemporaryClosingUntil(String temporaryClosingUntil);

    public String getTemporaryClosingUntil() {
        return mTemporaryClosingUntil;
    }

    public abstract void setViewModel(LocationDetailsViewModel locationDetailsViewModel);

    public LocationDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component set through DataBindingUtil. With attachToRoot true, the
     * inflated layout is added to root as well as returned.
     */
    public static FragmentProviderLocationsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProviderLocationsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Looks the layout up by its resource id. The result is assigned to this class's type
        // without an explicit cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provider_locations, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false for attachToRoot. The layout params declared on the layout's
     * root element therefore have no parent to resolve against, and the view is not attached
     * anywhere.
     */
    public static FragmentProviderLocationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProviderLocationsBinding inflate(LayoutInflater inflater, Object component) {
        // Same inflation path as the four-argument overload, with the parent fixed to null and
        // attaching turned off.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provider_locations, null, false, component);
    }

    /**
     * For a view hierarchy already inflated from this layout, for example a fragment's existing
     * root view, rather than inflating a new one.
     */
    public static FragmentProviderLocationsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProviderLocationsBinding bind(View view, Object component) {
        // ViewDataBinding.bind returns a general binding, so the result is cast to this class.
        return (FragmentProviderLocationsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_provider_locations);
    }
}
