/*
 * Binds the booking screen's time-selection views to a SelectTimeViewModel. mDirtyFlags holds one
 * bit per observed value, one for the view model itself and one for a full refresh, and
 * executeBindings reads and applies only the flagged values. Each StateFlow read in
 * executeBindings is registered under a local field id. When a flow emits, onFieldChange turns
 * that id into its dirty bit and a rebind follows. Clicks on the day arrows and the
 * next-three-days button, and the patient-type toggle, come back through numbered ClickCallback
 * and InvokeCallback objects into _internalCallbackOnClick and _internalCallbackInvoke, which
 * forward them to the view model. The included provider header binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this binding.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

/**
 * Implements both callback listener interfaces so one object receives every click and invoke
 * event; each callback carries the source id it was built with, and the listener methods switch on
 * that id.
 */
public class FragmentSelectTimeBindingImpl extends FragmentSelectTimeBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener, org.galmero.physicianfinder.generated.callback.InvokeCallback.InvokeCallbackListener {

    /**
     * Describes the one included layout: view slot 1, the ConstraintLayout, holds the provider
     * header include, whose binding object ends up in slot 17 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions; mapBindings stores the booking header in slot
     * 18 and the barrier in slot 19 so they can be passed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Invoke callback with source id 1; it is handed to the new-versus-existing toggle and ends in
     * togglePatientType via _internalCallbackInvoke.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback49;
    /**
     * Click callback with source id 2, attached to the back arrow in the full-refresh block of
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Click callback with source id 3, attached to the next-three-days view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Click callback with source id 4, attached to the forward arrow.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Pending-work bit set, one bit per entry in the flag mapping at the end of the class; every
     * read and write happens inside synchronized(this) because flow emissions can report changes
     * while a bind runs. The starting value -1L sets every bit, but the constructor's
     * invalidateAll replaces it with 0x20000 before any bind.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root scroll view from slot 0; like mboundView1 it has no bound expression and is held
     * only so its tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    static {
        // 20 is the slot count, indices 0 through 19, and must match the count given to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"include_provider_distinction_header"},
            new int[] {17},
            new int[] {org.galmero.physicianfinder.R.layout.include_provider_distinction_header});
        sViewsWithIds = new SparseIntArray();
        // Neither id takes part in executeBindings; the entries only let mapBindings place these
        // views in their slots.
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.booking_header, 18);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.barrier_graphic, 19);
    }


    /**
     * mapBindings walks the inflated view tree once and returns an array indexed by slot, which
     * the private constructor unpacks into typed fields.
     */
    public FragmentSelectTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSelectTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local field ids, 0 through 14, that this binding can observe, the
        // same ids onFieldChange switches on; each cast must match the view type in its slot or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 15
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (org.galmero.physicianfinder.ui.common.GalmeroLoadingView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view, leaving
        // the tag free once the view is held in a field.
        this.divider.setTag(null);
        this.groupTimeSlotViews.setTag(null);
        this.locationsList.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newVsExistingToggle.setTag(null);
        this.nextThreeDays.setTag(null);
        this.noAvailableTimeSlots.setTag(null);
        // Links the included header binding to this one so it is treated as part of this binding
        // rather than as a separate one.
        setContainedBinding(this.providerHeader);
        this.recyclerLayout.setTag(null);
        this.schedulingMap.setTag(null);
        this.timeSlotBackArrow.setTag(null);
        this.timeSlotForwardArrow.setTag(null);
        this.timeSlotLoadingSpinner.setTag(null);
        this.timeSlotRv1.setTag(null);
        this.timeSlotRv2.setTag(null);
        this.timeSlotRv3.setTag(null);
        this.virtualLocationImage.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        this.mCallback50 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 2);
        // The ids given to the callbacks here must stay in step with the case labels in
        // _internalCallbackOnClick; 2, 3 and 4 are clicks, 1 is the single invoke callback.
        this.mCallback51 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 3);
        this.mCallback49 = new org.galmero.physicianfinder.generated.callback.InvokeCallback(this, 1);
        this.mCallback52 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 4);
        // Marks everything dirty and schedules the first executeBindings, which attaches the
        // listeners and writes every view's initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        providerHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (providerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setFeatureFlags((org.galmero.physicianfinder.buildconfig.FeatureFlags) variable);
        }
        else if (63 == variableId) {
            setViewModel((org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureFlags(@Nullable org.galmero.physicianfinder.buildconfig.FeatureFlags FeatureFlags) {
        this.mFeatureFlags = FeatureFlags;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        providerHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Uses 63, the same id setVariable maps to the view model, so anything observing this
        // binding hears about the swap.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScheduleForwardEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayMapContainer((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeProviderHeader((org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayedDays((kotlinx.coroutines.flow.StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI>>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEstablishedPatient((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLocationsList((kotlinx.coroutines.flow.StateFlow<java.util.List<org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindableItem>>) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayedLocations((kotlinx.coroutines.flow.StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI>>) object, fieldId);
            case 7 :
                return onChangeViewModelHasAdditionalDaysAvailable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsCombinedLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelDaysVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelScheduleBackEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelSelectedTimeSlot((kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI>) object, fieldId);
            case 12 :
                return onChangeViewModelProviderDistinctionHeader((kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI>) object, fieldId);
            case 13 :
                return onChangeViewModelSelectedDepartment((kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI>) object, fieldId);
            case 14 :
                return onChangeViewModelDisplayVirtualCareGraphic((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change reported when the flow emits; only then is the bit set.
     * Every handler below follows this shape and differs only in its bit, which equals 1 shifted
     * left by its local id, for example id 10 sets 0x400.
     */
    private boolean onChangeViewModelScheduleForwardEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelScheduleForwardEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMapContainer(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelDisplayMapContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is the only handler bit outside the 0x37ffb mask in executeBindings, so a header
     * change marks this binding pending without re-reading any view-model value.
     */
    private boolean onChangeProviderHeader(org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBinding ProviderHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayedDays(kotlinx.coroutines.flow.StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI>> ViewModelDisplayedDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEstablishedPatient(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsEstablishedPatient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationsList(kotlinx.coroutines.flow.StateFlow<java.util.List<org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindableItem>> ViewModelLocationsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayedLocations(kotlinx.coroutines.flow.StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI>> ViewModelDisplayedLocations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAdditionalDaysAvailable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelHasAdditionalDaysAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCombinedLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsCombinedLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDaysVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelDaysVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleBackEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelScheduleBackEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTimeSlot(kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI> ViewModelSelectedTimeSlot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderDistinctionHeader(kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI> ViewModelProviderDistinctionHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDepartment(kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI> ViewModelSelectedDepartment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayVirtualCareGraphic(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelDisplayVirtualCareGraphic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock; a change reported while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for every value: when the view model or one of its flows is null, booleans stay
        // false and objects stay null, and these defaults are still written to the views in the
        // second phase.
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelScheduleForwardEnabled = null;
        boolean viewModelScheduleForwardEnabled_ = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelDisplayMapContainer = null;
        boolean viewModelDisplayMapContainer_ = false;
        kotlinx.coroutines.flow.StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI>> viewModelDisplayedDays = null;
        java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI> viewModelDisplayedDaysGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsEstablishedPatient = null;
        boolean viewModelIsEstablishedPatient_ = false;
        kotlinx.coroutines.flow.StateFlow<java.util.List<org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindableItem>> viewModelLocationsList = null;
        java.util.List<org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindableItem> viewModelLocationsListGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI>> viewModelDisplayedLocations = null;
        java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI> viewModelDisplayedLocationsGetValue = null;
        boolean viewModelDisplayedLocationsNotEmpty = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelHasAdditionalDaysAvailable = null;
        boolean viewModelHasAdditionalDaysAvailable_ = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsCombinedLoading = null;
        boolean viewModelIsCombinedLoading_ = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelDaysVisible = null;
        boolean viewModelDaysVisible_ = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelScheduleBackEnabled = null;
        boolean viewModelScheduleBackEnabled_ = false;
        kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI> viewModelProviderDistinctionHeader = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI viewModelProviderDistinctionHeaderGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI> viewModelSelectedTimeSlot = null;
        org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI viewModelSelectedTimeSlotGetValue = null;
        java.time.LocalDateTime viewModelSelectedTimeSlotGetValueGetTime = null;
        kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI> viewModelSelectedDepartment = null;
        org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI viewModelSelectedDepartmentGetValue = null;
        org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI viewModelDisplayedDaysGetValue0 = null;
        org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI viewModelDisplayedDaysGetValue1 = null;
        org.galmero.physicianfinder.compose.uimodels.booking.ScheduleDayUI viewModelDisplayedDaysGetValue2 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelDisplayVirtualCareGraphic = null;
        boolean viewModelDisplayVirtualCareGraphic_ = false;
        // Read once into a local so a concurrent setViewModel cannot swap the model partway
        // through this pass.
        org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel viewModel = mViewModel;

        // 0x37ffb covers the view-model bit 0x10000, the full-refresh bit 0x20000 and every flow
        // bit from 0 to 14 except the header's 0x4.
        if ((dirtyFlags & 0x37ffbL) != 0) {

                // Each block's mask is its own flow bit plus 0x10000 and 0x20000, so it runs when
                // that flow emitted, when a new model was set, or on a full refresh. Example: a
                // scheduleBackEnabled emission sets 0x400; 0x400 & 0x30001 is zero so this block
                // is skipped, while 0x400 & 0x30400 is non-zero, so only the back-arrow block
                // reads and applies.
                if ((dirtyFlags & 0x30001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.scheduleForwardEnabled
                            viewModelScheduleForwardEnabled = viewModel.getScheduleForwardEnabled();
                        }
                        // Registers under local id 0 even when the flow is null, which replaces
                        // any observer left on an earlier model's flow so that model no longer
                        // triggers rebinds here.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelScheduleForwardEnabled);
                        // safeUnbox turns a null value, or the null from a missing flow, into
                        // false, so without a model the forward arrow ends up disabled.
                        viewModelScheduleForwardEnabled_ = safeUnbox(viewModelScheduleForwardEnabled != null ? viewModelScheduleForwardEnabled.getValue() : null);
                }

                if ((dirtyFlags & 0x30002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.displayMapContainer
                            viewModelDisplayMapContainer = viewModel.getDisplayMapContainer();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDisplayMapContainer);
                        viewModelDisplayMapContainer_ = safeUnbox(viewModelDisplayMapContainer != null ? viewModelDisplayMapContainer.getValue() : null);
                }

                if ((dirtyFlags & 0x30008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.displayedDays
                            viewModelDisplayedDays = viewModel.getDisplayedDays();
                        }
                        // Local id 3 is the one onFieldChange routes to
                        // onChangeViewModelDisplayedDays, which sets 0x8 for this block.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelDisplayedDays);

                        if (viewModelDisplayedDays != null) {
                            viewModelDisplayedDaysGetValue = viewModelDisplayedDays.getValue();
                        }

                        // getFromList returns null for an index past the end of the list; example:
                        // a two-day list fills the first two columns and leaves the third column's
                        // day null.
                        if (viewModelDisplayedDaysGetValue != null) {
                            // the first three displayed days, one per time slot column
                            viewModelDisplayedDaysGetValue0 = getFromList(viewModelDisplayedDaysGetValue, 0);
                            viewModelDisplayedDaysGetValue1 = getFromList(viewModelDisplayedDaysGetValue, 1);
                            viewModelDisplayedDaysGetValue2 = getFromList(viewModelDisplayedDaysGetValue, 2);
                        }
                }

                if ((dirtyFlags & 0x30010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEstablishedPatient
                            viewModelIsEstablishedPatient = viewModel.isEstablishedPatient();
                        }
                        // Registered under id 4, matching case 4 of onFieldChange; a null value
                        // unboxes to false.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelIsEstablishedPatient);
                        viewModelIsEstablishedPatient_ = safeUnbox(viewModelIsEstablishedPatient != null ? viewModelIsEstablishedPatient.getValue() : null);
                }

                if ((dirtyFlags & 0x30020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.locationsList
                            viewModelLocationsList = viewModel.getLocationsList();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelLocationsList);

                        // The list is kept as is, possibly null, and handed with the view model to
                        // showLastLocationNeedingAction in the second phase.
                        if (viewModelLocationsList != null) {
                            viewModelLocationsListGetValue = viewModelLocationsList.getValue();
                        }
                }

                if ((dirtyFlags & 0x30040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.displayedLocations
                            viewModelDisplayedLocations = viewModel.getDisplayedLocations();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelDisplayedLocations);

                        // A null flow or a null list both count as size 0, so the locations list
                        // is hidden; a one-element list gives 1 > 0 and shows it.
                        if (viewModelDisplayedLocations != null) {
                            viewModelDisplayedLocationsGetValue = viewModelDisplayedLocations.getValue();
                        }

                        // read viewModel.displayedLocations.size() > 0
                        viewModelDisplayedLocationsNotEmpty = (viewModelDisplayedLocationsGetValue != null ? viewModelDisplayedLocationsGetValue.size() : 0) > 0;
                }

                if ((dirtyFlags & 0x30080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasAdditionalDaysAvailable
                            viewModelHasAdditionalDaysAvailable = viewModel.getHasAdditionalDaysAvailable();
                        }
                        // Drives the visibility of the time-slot group in the second phase.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelHasAdditionalDaysAvailable);
                        viewModelHasAdditionalDaysAvailable_ = safeUnbox(viewModelHasAdditionalDaysAvailable != null ? viewModelHasAdditionalDaysAvailable.getValue() : null);
                }

                if ((dirtyFlags & 0x30100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCombinedLoading
                            viewModelIsCombinedLoading = viewModel.isCombinedLoading();
                        }
                        // Drives the loading spinner's visibility; false when the flow or its
                        // value is null.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelIsCombinedLoading);
                        viewModelIsCombinedLoading_ = safeUnbox(viewModelIsCombinedLoading != null ? viewModelIsCombinedLoading.getValue() : null);
                }

                if ((dirtyFlags & 0x30200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.daysVisible
                            viewModelDaysVisible = viewModel.getDaysVisible();
                        }
                        // Drives the visibility of the layout that holds the three day columns.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelDaysVisible);
                        viewModelDaysVisible_ = safeUnbox(viewModelDaysVisible != null ? viewModelDaysVisible.getValue() : null);
                }

                if ((dirtyFlags & 0x30400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.scheduleBackEnabled
                            viewModelScheduleBackEnabled = viewModel.getScheduleBackEnabled();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelScheduleBackEnabled);
                        viewModelScheduleBackEnabled_ = safeUnbox(viewModelScheduleBackEnabled != null ? viewModelScheduleBackEnabled.getValue() : null);
                }

                if ((dirtyFlags & 0x30800L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selectedTimeSlot
                            viewModelSelectedTimeSlot = viewModel.getSelectedTimeSlot();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelSelectedTimeSlot);

                        // With no flow or no selected slot the time stays null, and null is then
                        // passed to all three columns.
                        if (viewModelSelectedTimeSlot != null) {
                            viewModelSelectedTimeSlotGetValue = viewModelSelectedTimeSlot.getValue();
                        }

                        if (viewModelSelectedTimeSlotGetValue != null) {
                            // read viewModel.selectedTimeSlot.getTime()
                            viewModelSelectedTimeSlotGetValueGetTime = viewModelSelectedTimeSlotGetValue.getDateTime();
                        }
                }

                if ((dirtyFlags & 0x31000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.providerDistinctionHeader
                            viewModelProviderDistinctionHeader = viewModel.getProviderDistinctionHeader();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelProviderDistinctionHeader);

                        // The header model may be null here; it is passed to setModel unchanged.
                        if (viewModelProviderDistinctionHeader != null) {
                            viewModelProviderDistinctionHeaderGetValue = viewModelProviderDistinctionHeader.getValue();
                        }
                }

                if ((dirtyFlags & 0x32000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedDepartment
                            viewModelSelectedDepartment = viewModel.getSelectedDepartment();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelSelectedDepartment);

                        // The selected department, possibly null, feeds the map marker in the
                        // second phase.
                        if (viewModelSelectedDepartment != null) {
                            viewModelSelectedDepartmentGetValue = viewModelSelectedDepartment.getValue();
                        }
                }
                if ((dirtyFlags & 0x34000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.displayVirtualCareGraphic
                            viewModelDisplayVirtualCareGraphic = viewModel.getDisplayVirtualCareGraphic();
                        }
                        // Registered under id 14 and unboxed to false when absent; drives the
                        // virtual-care image visibility.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelDisplayVirtualCareGraphic);
                        viewModelDisplayVirtualCareGraphic_ = safeUnbox(viewModelDisplayVirtualCareGraphic != null ? viewModelDisplayVirtualCareGraphic.getValue() : null);
                }
        }
        // Runs only on a full refresh, never on a model swap or a flow emission: it attaches the
        // three click listeners, hides the header's return option, and sets divider and toggle
        // visibility from the flag's isActive(). The listeners need not be reattached on a model
        // swap because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x20000L) != 0) {
            org.galmero.physicianfinder.buildconfig.FeatureFlags bookingNewVsEstablished = org.galmero.physicianfinder.buildconfig.FeatureFlags.BookingNewVsEstablished;

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.divider, bookingNewVsEstablished.isActive());
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.newVsExistingToggle, bookingNewVsEstablished.isActive());
            this.nextThreeDays.setOnClickListener(mCallback51);
            this.providerHeader.setShouldShowReturnOption(false);
            this.timeSlotBackArrow.setOnClickListener(mCallback50);
            this.timeSlotForwardArrow.setOnClickListener(mCallback52);
        }
        // Second phase: values gathered above are written with the same masks, so a view is
        // touched only when its source bit, the view-model bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x30080L) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.groupTimeSlotViews, viewModelHasAdditionalDaysAvailable_);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.locationsList, viewModelDisplayedLocationsNotEmpty);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // Gets the raw list plus the view model; this runs after the visibility write above
            // whenever both masks match.
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.showLastLocationNeedingAction(this.locationsList, viewModelLocationsListGetValue, viewModel);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // Passes the invoke callback so the toggle's action reaches togglePatientType through
            // _internalCallbackInvoke; the final argument is passed as null.
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setNewVsExistingComposeView(this.newVsExistingToggle, viewModelIsEstablishedPatient_, mCallback49, null);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // The empty-state view is driven from the whole list, independent of the three
            // per-column days.
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.setEmptyVisibility(this.noAvailableTimeSlots, viewModelDisplayedDaysGetValue);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindScheduleDays(this.timeSlotRv1, viewModelDisplayedDaysGetValue0);
            // Each column is bound twice with the same day; the second call gives it the same
            // day label and items again.
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindScheduleDays(this.timeSlotRv1, viewModelDisplayedDaysGetValue0);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindScheduleDays(this.timeSlotRv2, viewModelDisplayedDaysGetValue1);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindScheduleDays(this.timeSlotRv2, viewModelDisplayedDaysGetValue1);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindScheduleDays(this.timeSlotRv3, viewModelDisplayedDaysGetValue2);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindScheduleDays(this.timeSlotRv3, viewModelDisplayedDaysGetValue2);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // Feeds the include; its own bindings run when executeBindingsOn is called at the end
            // of this pass.
            this.providerHeader.setModel(viewModelProviderDistinctionHeaderGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // Visibility of the column layout follows daysVisible, false without a model.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.recyclerLayout, viewModelDaysVisible_);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // The map container's visibility and its marker come from separate flows with separate
            // bits, so one can change without the other.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.schedulingMap, viewModelDisplayMapContainer_);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // The selected department is passed as is, possibly null, and the third argument is
            // null.
            org.galmero.physicianfinder.ui.util.MapMarkersKt.bindMapMarker(this.schedulingMap, viewModelSelectedDepartmentGetValue, null);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // Enabled state of each arrow follows its own flow; a click on a disabled arrow is not
            // delivered by the view, so the callbacks below see clicks only when enabled.
            this.timeSlotBackArrow.setEnabled(viewModelScheduleBackEnabled_);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            this.timeSlotForwardArrow.setEnabled(viewModelScheduleForwardEnabled_);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // The spinner is shown while the combined loading flow is true.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.timeSlotLoadingSpinner, viewModelIsCombinedLoading_);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // All three columns receive the same selected time, possibly null, so the column whose
            // day contains it can mark it.
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.setSelectedDateTime(this.timeSlotRv1, viewModelSelectedTimeSlotGetValueGetTime);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.setSelectedDateTime(this.timeSlotRv2, viewModelSelectedTimeSlotGetValueGetTime);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.setSelectedDateTime(this.timeSlotRv3, viewModelSelectedTimeSlotGetValueGetTime);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // Shows the virtual-care image only when that flow holds true.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.virtualLocationImage, viewModelDisplayVirtualCareGraphic_);
        }
        // Runs the header's pending bindings last, after setModel above, so the header reflects
        // the model set in this same pass.
        executeBindingsOn(this.providerHeader);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the id given in the constructor: 2 is the back arrow, 4 the forward arrow, 3
        // the next-three-days view. Any other id does nothing, and the clicked view argument is
        // not used.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Clicks that arrive while no view model is set are dropped without effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Moves the shown days back; the resulting flow emissions mark the affected
                    // bits and trigger a rebind.
                    viewModel.selectPreviousDay();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Moves the shown days forward, the counterpart of case 2.
                    viewModel.selectNextDay();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Forwards the next-three-days click to the view model.
                    viewModel.emitSelectedDates();
                }
                break;
            }
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.togglePatientType();
        }
        return null;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.scheduleForwardEnabled
        flag 1 (0x2L): viewModel.displayMapContainer
        flag 2 (0x4L): providerHeader
        flag 3 (0x8L): viewModel.displayedDays
        flag 4 (0x10L): viewModel.isEstablishedPatient
        flag 5 (0x20L): viewModel.locationsList
        flag 6 (0x40L): viewModel.displayedLocations
        flag 7 (0x80L): viewModel.hasAdditionalDaysAvailable
        flag 8 (0x100L): viewModel.isCombinedLoading
        flag 9 (0x200L): viewModel.daysVisible
        flag 10 (0x400L): viewModel.scheduleBackEnabled
        flag 11 (0x800L): viewModel.selectedTimeSlot
        flag 12 (0x1000L): viewModel.providerDistinctionHeader
        flag 13 (0x2000L): viewModel.selectedDepartment
        flag 14 (0x4000L): viewModel.displayVirtualCareGraphic
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
