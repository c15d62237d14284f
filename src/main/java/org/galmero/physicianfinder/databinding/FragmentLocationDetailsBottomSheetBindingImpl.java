/*
 * Binds the location details bottom sheet layout to a ProviderLocationDetailsViewModel. The
 * constructor locates 15 views, wires four click callbacks and marks everything dirty. Setters and
 * flow emissions set bits in mDirtyFlags, and executeBindings later takes those bits and pushes
 * the current LocationDetailsUI fields into text, visibility and the included hours binding.
 * Clicks come back through _internalCallbackOnClick, which reads the view model at click time and
 * calls the matching handler. The included hours binding is kept in step with this one for
 * invalidation, pending checks, lifecycle owner and execution.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI;
import org.galmero.physicianfinder.ui.itemdetails.ProviderLocationDetailsViewModel;

/**
 * Implements the click listener so the four ClickCallback instances can route clicks back here by
 * their source id.
 */
public class FragmentLocationDetailsBottomSheetBindingImpl extends FragmentLocationDetailsBottomSheetBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 15 bound views; the hours layout included inside view 1, the details
        // container, is placed at slot 11 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"include_location_hours_view"},
            new int[] {11},
            new int[] {org.galmero.physicianfinder.R.layout.include_location_hours_view});
        // Views 12 to 14 are found by their resource ids rather than by binding tags; they carry
        // no expressions and are only handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.divider1, 12);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.guideline_cta, 13);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.divider2, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the root and fills a 15-slot array, with slot 0 holding the root
     * ConstraintLayout, which the private constructor then casts slot by slot.
     */
    public FragmentLocationDetailsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLocationDetailsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 for the included hours binding and slot 1 for the
        // locationDetails flow, matching the cases in onFieldChange. The casts must follow the
        // same slot order as the array filled by mapBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (org.galmero.physicianfinder.databinding.IncludeLocationHoursViewBinding) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Bound views have their layout tags cleared once mapping has found them.
        this.dismissButton.setTag(null);
        this.favoriteIcon.setTag(null);
        this.locationCallCTA.setTag(null);
        this.locationCityState.setTag(null);
        this.locationDetailsContainer.setTag(null);
        this.locationDistance.setTag(null);
        this.locationGetDirectionsCTA.setTag(null);
        // Registers the included hours binding as a child of this one, which the hours-related
        // overrides below build on.
        setContainedBinding(this.locationHoursView);
        this.locationName.setTag(null);
        this.locationSecondaryName.setTag(null);
        this.locationStreetAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        mCallback42 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 4);
        mCallback40 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 2);
        mCallback41 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 3);
        // Sets the one-time flag 0x8 so the first executeBindings attaches listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        locationHoursView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationHoursView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setViewModel((ProviderLocationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProviderLocationDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        locationHoursView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationHoursView((org.galmero.physicianfinder.databinding.IncludeLocationHoursViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLocationDetails((MutableStateFlow<LocationDetailsUI>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets flag 0x1; that flag matches neither mask
     * in executeBindings, so on its own it leads only to executeBindingsOn for the hours binding.
     */
    private boolean onChangeLocationHoursView(org.galmero.physicianfinder.databinding.IncludeLocationHoursViewBinding LocationHoursView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called when the locationDetails flow emits; flag 0x2 lies within 0xe, so every text and
     * visibility bound from LocationDetailsUI is refreshed.
     */
    private boolean onChangeViewModelLocationDetails(MutableStateFlow<LocationDetailsUI> ViewModelLocationDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive while views are
        // being updated set fresh bits and get their own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableStateFlow<LocationDetailsUI> viewModelLocationDetails = null;
        java.lang.String viewModelLocationDetailsCityState = null;
        java.lang.String viewModelLocationDetailsLocationName = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.HoursInfoUI viewModelLocationDetailsHours = null;
        java.lang.String viewModelLocationDetailsPhone = null;
        java.lang.String viewModelLocationDetailsDirections = null;
        java.lang.String viewModelLocationDetailsStreetAddress = null;
        ProviderLocationDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelLocationDetailsDistancejavaLangObjectNull = null;
        java.lang.Double viewModelLocationDetailsDistance = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI viewModelLocationDetailsValue = null;

        // 0xe covers locationDetails, viewModel and invalidate-all; for example a new view model
        // gives 0x4 & 0xe = 0x4, so the values are read again. With a null view model, flow or
        // value every field stays null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationDetails
                    viewModelLocationDetails = viewModel.getLocationDetails();
                }
                // Points local field 1 at the current flow so its later emissions arrive in
                // onFieldChange with id 1; done on every pass so a new view model's flow replaces
                // the one watched before.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLocationDetails);


                if (viewModelLocationDetails != null) {
                    // read viewModel.locationDetails.getValue()
                    viewModelLocationDetailsValue = viewModelLocationDetails.getValue();
                }


                // A non-null distance such as 1.5 becomes the text "1.5" below; a null value or
                // null distance leaves the distance text null.
                if (viewModelLocationDetailsValue != null) {
                    // read viewModel.locationDetails.getValue().hours
                    viewModelLocationDetailsHours = viewModelLocationDetailsValue.getHours();
                    // read viewModel.locationDetails.getValue().cityState
                    viewModelLocationDetailsCityState = viewModelLocationDetailsValue.getCityState();
                    // read viewModel.locationDetails.getValue().phone
                    viewModelLocationDetailsPhone = viewModelLocationDetailsValue.getPhone();
                    // read viewModel.locationDetails.getValue().distance
                    viewModelLocationDetailsDistance = viewModelLocationDetailsValue.getDistance();
                    // read viewModel.locationDetails.getValue().directions
                    viewModelLocationDetailsDirections = viewModelLocationDetailsValue.getDirections();
                    // read viewModel.locationDetails.getValue().streetAddress
                    viewModelLocationDetailsStreetAddress = viewModelLocationDetailsValue.getStreetAddress();
                    // read viewModel.locationDetails.getValue().locationName
                    viewModelLocationDetailsLocationName = viewModelLocationDetailsValue.getLocationName();
                }


                // read (distance != null) ? (distance.toString()) : (null)
                viewModelLocationDetailsDistancejavaLangObjectNull = ((viewModelLocationDetailsDistance) != null) ? (viewModelLocationDetailsDistance.toString()) : (null);
        }
        // Runs only after invalidateAll, since nothing else sets 0x8, so listeners and the fixed
        // hours-view settings are applied once here.
        if ((dirtyFlags & 0x8L) != 0) {

            this.dismissButton.setOnClickListener(mCallback39);
            this.favoriteIcon.setOnClickListener(mCallback40);
            this.locationCallCTA.setOnClickListener(mCallback41);
            this.locationGetDirectionsCTA.setOnClickListener(mCallback42);
            this.locationHoursView.setEnableViewMoreLess(false);
            this.locationHoursView.setToggleHoursList(true);
        }
        // Same mask as the read block, so views are only touched in a pass where their values were
        // just read.
        if ((dirtyFlags & 0xeL) != 0) {

            // The call button's visibility follows the phone value and the get-directions button's
            // follows the street address, though neither button gets text from them.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.locationCallCTA, viewModelLocationDetailsPhone);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.locationCityState, viewModelLocationDetailsCityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationCityState, viewModelLocationDetailsCityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationDistance, viewModelLocationDetailsDistancejavaLangObjectNull);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.locationGetDirectionsCTA, viewModelLocationDetailsStreetAddress);
            this.locationHoursView.setHoursInfo(viewModelLocationDetailsHours);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.locationName, viewModelLocationDetailsLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationName, viewModelLocationDetailsLocationName);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.locationSecondaryName, viewModelLocationDetailsDirections);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationSecondaryName, viewModelLocationDetailsDirections);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.locationStreetAddress, viewModelLocationDetailsStreetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationStreetAddress, viewModelLocationDetailsStreetAddress);
        }
        // Runs the included hours binding's pending work on every pass, whatever flags this
        // binding had.
        executeBindingsOn(locationHoursView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // mViewModel is read at click time, so a click before a view model is set, or after it is
        // set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.onDismissClicked()
                ProviderLocationDetailsViewModel viewModel = mViewModel;
                if ((viewModel != null)) {
                    viewModel.onDismissClicked();
                }
                break;
            }
            case 4: {
                // viewModel.onGetDirectionsClicked()
                ProviderLocationDetailsViewModel viewModel = mViewModel;
                if ((viewModel != null)) {
                    viewModel.onGetDirectionsClicked();
                }
                break;
            }
            case 2: {
                // viewModel.onHeartClicked()
                ProviderLocationDetailsViewModel viewModel = mViewModel;
                if ((viewModel != null)) {
                    viewModel.onHeartClicked();
                }
                break;
            }
            case 3: {
                // viewModel.onCallLocationClicked()
                ProviderLocationDetailsViewModel viewModel = mViewModel;
                if ((viewModel != null)) {
                    viewModel.onCallLocationClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationHoursView
        flag 1 (0x2L): viewModel.locationDetails
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
