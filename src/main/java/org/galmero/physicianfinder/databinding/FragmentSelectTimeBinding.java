/*
 * Declares the typed view fields and two bindable variables, a feature-flags object and a
 * SelectTimeViewModel, for the fragment_select_time layout, along with the static entry points
 * that inflate or bind that layout. Each factory funnels into ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_select_time and casts the result to this type, so callers
 * never deal with a concrete subclass. Both setters are abstract, leaving it to a subclass to
 * record the value and schedule a rebind; the getters just return the stored fields.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.buildconfig.FeatureFlags;
import org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;

public abstract class FragmentSelectTimeBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrierGraphic;
    @NonNull
    public final TextView bookingHeader;
    @NonNull
    public final View divider;
    @NonNull
    public final Group groupTimeSlotViews;
    @NonNull
    public final RecyclerView locationsList;
    @NonNull
    public final ComposeView newVsExistingToggle;
    @NonNull
    public final TextView nextThreeDays;
    @NonNull
    public final TextView noAvailableTimeSlots;
    @NonNull
    public final IncludeProviderDistinctionHeaderBinding providerHeader;
    @NonNull
    public final LinearLayout recyclerLayout;
    @NonNull
    public final FragmentContainerView schedulingMap;
    @NonNull
    public final AppCompatButton timeSlotBackArrow;
    @NonNull
    public final AppCompatButton timeSlotForwardArrow;
    @NonNull
    public final GalmeroLoadingView timeSlotLoadingSpinner;
    @NonNull
    public final RecyclerView timeSlotRv1;
    @NonNull
    public final RecyclerView timeSlotRv2;
    @NonNull
    public final RecyclerView timeSlotRv3;
    @NonNull
    public final ImageView virtualLocationImage;
    @Bindable
    protected FeatureFlags mFeatureFlags;
    @Bindable
    protected SelectTimeViewModel mViewModel;

    /**
     * _localFieldCount sizes the slots the superclass keeps for observed fields; each view
     * argument is stored as passed, in a fixed order that the caller must match.
     */
    protected FragmentSelectTimeBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Barrier barrierGraphic,
            TextView bookingHeader,
            View divider,
            Group groupTimeSlotViews,
            RecyclerView locationsList,
            ComposeView newVsExistingToggle,
            TextView nextThreeDays,
            TextView noAvailableTimeSlots,
            IncludeProviderDistinctionHeaderBinding providerHeader,
            LinearLayout recyclerLayout,
            FragmentContainerView schedulingMap,
            AppCompatButton timeSlotBackArrow,
            AppCompatButton timeSlotForwardArrow,
            GalmeroLoadingView timeSlotLoadingSpinner,
            RecyclerView timeSlotRv1,
            RecyclerView timeSlotRv2,
            RecyclerView timeSlotRv3,
            ImageView virtualLocationImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierGraphic = barrierGraphic;
        this.bookingHeader = bookingHeader;
        this.divider = divider;
        this.groupTimeSlotViews = groupTimeSlotViews;
        this.locationsList = locationsList;
        this.newVsExistingToggle = newVsExistingToggle;
        this.nextThreeDays = nextThreeDays;
        this.noAvailableTimeSlots = noAvailableTimeSlots;
        this.providerHeader = providerHeader;
        this.recyclerLayout = recyclerLayout;
        this.schedulingMap = schedulingMap;
        this.timeSlotBackArrow = timeSlotBackArrow;
        this.timeSlotForwardArrow = timeSlotForwardArrow;
        this.timeSlotLoadingSpinner = timeSlotLoadingSpinner;
        this.timeSlotRv1 = timeSlotRv1;
        this.timeSlotRv2 = timeSlotRv2;
        this.timeSlotRv3 = timeSlotRv3;
        this.virtualLocationImage = virtualLocationImage;
    }

    /**
     * Uses the default binding component; the view passed in is expected to be the root of the
     * fragment_select_time layout, since that layout id is what the delegate receives.
     */
    public static FragmentSelectTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent decides whether the inflated root is added to root; when it is false, root
     * only supplies layout parameters.
     */
    public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view is inflated without a parent's layout parameters
        // and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component in place of the default one; the cast relies
     * on the fragment_select_time layout id to produce this binding type.
     */
    @Deprecated
    public static FragmentSelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSelectTimeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_select_time);
    }

    @Deprecated
    public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (FragmentSelectTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_time, root, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, matching the parent-less overload above.
        return (FragmentSelectTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_time, null, false, component);
    }

    /**
     * Gets the feature flags.
     *
     * @return The feature flags.
     */
    public FeatureFlags getFeatureFlags() {
        return mFeatureFlags;
    }

    /**
     * Abstract so that a subclass decides how storing new flags marks the binding for rebind.
     */
    public abstract void setFeatureFlags(@Nullable FeatureFlags FeatureFlags);

    /**
     * Gets the viewModel.
     *
     * @return The viewModel.
     */
    public SelectTimeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same contract as the flags setter; a null view model is accepted.
     */
    public abstract void setViewModel(@Nullable SelectTimeViewModel ViewModel);
}
