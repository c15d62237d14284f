/*
 * Binds an ItemLocationViewModel to the location "about" screen: description, appointments,
 * service type, services, conditions and visitation sections, plus two included layouts for the
 * map and the opening hours. Data moves one way: setViewModel or a StateFlow emission sets a bit
 * in mDirtyFlags (through onFieldChange), a rebind is requested, and executeBindings snapshots the
 * bits, re-reads only the flows whose bits are set, re-registers them by slot and pushes the
 * values into views and includes. Clicks on the four view-more overlays and the map's directions
 * action come back through numbered callbacks into view-model methods. mDirtyFlags is the shared
 * state, and every read or write of it is guarded by synchronized(this).
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.HoursInfoUI;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.InformationDataUI;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils;
import org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel;

/**
 * Owns one view model reference and the dirty-bit set. It acts as its own listener for the click
 * and invoke callbacks that it creates for the overlays and the map, telling them apart by source
 * id.
 */
public class FragmentLocationAboutBindingImpl extends FragmentLocationAboutBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener, org.galmero.physicianfinder.generated.callback.InvokeCallback.InvokeCallbackListener {

    /**
     * Describes the two included layouts that sit under binding index 1, so that mapBindings can
     * create their bindings at indices 23 and 24.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no extra views are looked up by id outside the tagged ones.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Container at binding index 1 that hosts both included layouts.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Click listeners for the four view-more overlays. Each one wraps this object with a source id
     * from 2 to 5, and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * Directions action handed to the map include. Its id 1 routes it to _internalCallbackInvoke.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Reused wrapper around the current view model for the hours show/hide action. It is created
     * on first use and re-pointed whenever the view model changes or a full rebind runs.
     */
    private FragmentLocationAboutBindingImpl.Function0Impl onViewMoreLessHours;
    /**
     * Pending work as bits: 0x1 to 0x200000 follow local field ids 0 to 21 (bit = 1 shifted left
     * by the id), 0x800000 marks a new view model and 0x1000000 a full rebind. Starts with every
     * bit set; the constructor's invalidateAll replaces that with the full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    static {
        // 25 slots: indices 0 to 22 are views of this layout, and 23 and 24 are the map and hours
        // includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sViewsWithIds = null;
        // Index 1 is the parent of both includes. The layout names, target indices and layout
        // resources line up by position, so the map include is index 23 and the hours include is
        // index 24.
        sIncludes.setIncludes(1, new String[] {"include_location_map_view", "include_location_hours_view"}, new int[] {23, 24}, new int[] {org.galmero.physicianfinder.R.layout.include_location_map_view, org.galmero.physicianfinder.R.layout.include_location_hours_view});
    }

    public FragmentLocationAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 25-entry array indexed as in the
        // static block. The private constructor then casts each entry to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentLocationAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable slots, matching local field ids 0 to 21 in onFieldChange
        // and updateStateFlowRegistration. Each cast index must match the position the layout
        // gives that view, or the wrong view lands in a field.
        super(bindingComponent, root, 22
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (org.galmero.physicianfinder.databinding.IncludeLocationHoursViewBinding) bindings[24]
            , (org.galmero.physicianfinder.databinding.IncludeLocationMapViewBinding) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing these tags removes the markers that mapBindings used to find the views, leaving
        // each view's tag free.
        this.aboutDescription.setTag(null);
        this.aboutTitle.setTag(null);
        this.appointmentTitle.setTag(null);
        this.appointmentsCancellations.setTag(null);
        this.conditionsList.setTag(null);
        this.conditionsTitle.setTag(null);
        // Links each include to this binding, so a rebind the include asks for goes through this
        // binding's cycle.
        setContainedBinding(this.locationHoursView);
        setContainedBinding(this.locationMapView);
        this.locationsCurrentStatus.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        this.serviceContent.setTag(null);
        this.serviceTitle.setTag(null);
        this.servicesWeOfferList.setTag(null);
        this.servicesWeOfferTitle.setTag(null);
        this.viewMoreConditions.setTag(null);
        this.viewMoreConditionsOverlay.setTag(null);
        this.viewMoreDesc.setTag(null);
        this.viewMoreDescOverlay.setTag(null);
        this.viewMoreServices.setTag(null);
        this.viewMoreServicesOverlay.setTag(null);
        this.viewMoreVisitor.setTag(null);
        this.viewMoreVisitorOverlay.setTag(null);
        this.visitationDescription.setTag(null);
        this.visitationTitle.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback55 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 2);
        // Source ids: 2 is the description overlay, 3 the visitor overlay, 4 the services overlay
        // and 5 the conditions overlay; id 1 below is the map directions action. The id alone
        // picks which view-model method the shared callback methods call.
        mCallback56 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 3);
        mCallback54 = new org.galmero.physicianfinder.generated.callback.InvokeCallback(this, 1);
        mCallback57 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 4);
        mCallback58 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 5);
        // Runs after the listeners exist, because the full bind it schedules is where they get
        // attached to the overlays and the map include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: every mask tested in executeBindings contains 0x1000000, so the
        // full-rebind bit alone makes each block run and other bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        // The includes are invalidated as well, so their own bindings run in full when
        // executeBindingsOn reaches them.
        locationMapView.invalidateAll();
        locationHoursView.invalidateAll();
        // Asks for executeBindings to run rather than running it here, so several invalidations
        // close together can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first. Each include then reports its
        // own pending work, so a change inside the map or hours layout alone still counts as
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationMapView.hasPendingBindings()) {
            return true;
        }
        if (locationHoursView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 63 select the two variables this layout declares. Any other id returns false,
        // so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (2 == variableId) {
            setFullstoryTags((org.galmero.physicianfinder.compose.util.FullStoryModifiers) variable);
        }
        else if (63 == variableId) {
            setViewModel((org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullstoryTags(@Nullable org.galmero.physicianfinder.compose.util.FullStoryModifiers FullstoryTags) {
        this.mFullstoryTags = FullstoryTags;
    }
    @Override
    public void setViewModel(@Nullable org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel ViewModel) {
        // The new-view-model bit 0x800000 is part of every mask that reads the view model. Each
        // flow is therefore fetched again from the new instance and re-registered in its slot,
        // which replaces the flow observed from the previous instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        // 63 is the id that setVariable maps to this variable. Notifying it lets observers of this
        // binding's properties see the swap.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down so the included bindings observe their own data with the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        locationMapView.setLifecycleOwner(lifecycleOwner);
        locationHoursView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateStateFlowRegistration; 3
        // and 20 are the includes. Returning true asks the base class to schedule a rebind, and
        // false leaves the bindings untouched.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings with the flow from
                // getShowVisitorSection.
                return onChangeViewModelShowVisitorInformation((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowDescriptionExpandedText((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowConditionsExpandedText((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLocationMapView((org.galmero.physicianfinder.databinding.IncludeLocationMapViewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowExpandableHoursView((StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLocationDetailsUI((StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI>) object, fieldId);
            case 6 :
                return onChangeViewModelLocationUI((StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI>) object, fieldId);
            case 7 :
                return onChangeViewModelServicesViewMoreText((StateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowVisitationExpandedText((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelAppointmentData((StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.InformationDataUI>) object, fieldId);
            case 10 :
                return onChangeViewModelShowServicesWeOffer((StateFlow<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelServicesWeOfferData((StateFlow<java.util.List<java.lang.String>>) object, fieldId);
            case 12 :
                return onChangeViewModelShowConditionsWeTreat((StateFlow<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelConditionsViewMoreText((StateFlow<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelVisitationData((StateFlow<java.util.List<java.lang.String>>) object, fieldId);
            case 15 :
                return onChangeViewModelServiceTypeData((StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.InformationDataUI>) object, fieldId);
            case 16 :
                return onChangeViewModelShowVisitorViewMoreViewLess((StateFlow<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelShowServicesExpandedText((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelConditionsData((StateFlow<java.util.List<java.lang.String>>) object, fieldId);
            case 19 :
                return onChangeViewModelLocationType((MutableStateFlow<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeLocationHoursView((org.galmero.physicianfinder.databinding.IncludeLocationHoursViewBinding) object, fieldId);
            case 21 :
                return onChangeViewModelShowHoursExpandedText((MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed value itself changed, and only then is bit 0x1 set. Each
     * handler below follows this pattern with its slot's bit, 1 shifted left by the slot number;
     * for example, slot 7 sets 0x80.
     */
    private boolean onChangeViewModelShowVisitorInformation(StateFlow<java.lang.Boolean> ViewModelShowVisitorInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDescriptionExpandedText(MutableStateFlow<java.lang.Boolean> ViewModelShowDescriptionExpandedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the flow from getShowDetails, the expand state that executeBindings applies to
     * the conditions list and its label.
     */
    private boolean onChangeViewModelShowConditionsExpandedText(MutableStateFlow<java.lang.Boolean> ViewModelShowConditionsExpandedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the map include. Its bit 0x8 is outside the 0x1affff7 mask, so on its own it
     * re-reads no view-model flow.
     */
    private boolean onChangeLocationMapView(org.galmero.physicianfinder.databinding.IncludeLocationMapViewBinding LocationMapView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getPracticeFieldsVisible, which decides the hours include's visibility and the
     * status view's toggle state.
     */
    private boolean onChangeViewModelShowExpandableHoursView(StateFlow<java.lang.Boolean> ViewModelShowExpandableHoursView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getLocationDetails, from which the hours, the closing-until text and the map
     * details are all taken.
     */
    private boolean onChangeViewModelLocationDetailsUI(StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI> ViewModelLocationDetailsUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationUI(StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDataUI> ViewModelLocationUI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServicesViewMoreText(StateFlow<java.lang.String> ViewModelServicesViewMoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the flow from getShowConditions, which executeBindings uses as the visitation
     * text's expand state.
     */
    private boolean onChangeViewModelShowVisitationExpandedText(MutableStateFlow<java.lang.Boolean> ViewModelShowVisitationExpandedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds getAppointmentsInfo, whose trimmed content fills the appointments text.
     */
    private boolean onChangeViewModelAppointmentData(StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.InformationDataUI> ViewModelAppointmentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowServicesWeOffer(StateFlow<java.lang.Boolean> ViewModelShowServicesWeOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServicesWeOfferData(StateFlow<java.util.List<java.lang.String>> ViewModelServicesWeOfferData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds getShowConditionsSection, which shows or hides the conditions title and list
     * together.
     */
    private boolean onChangeViewModelShowConditionsWeTreat(StateFlow<java.lang.Boolean> ViewModelShowConditionsWeTreat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConditionsViewMoreText(StateFlow<java.lang.String> ViewModelConditionsViewMoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisitationData(StateFlow<java.util.List<java.lang.String>> ViewModelVisitationData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds getServiceTypeInfo, whose content fills the service text or falls back to a
     * resource string.
     */
    private boolean onChangeViewModelServiceTypeData(StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.InformationDataUI> ViewModelServiceTypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVisitorViewMoreViewLess(StateFlow<java.lang.Boolean> ViewModelShowVisitorViewMoreViewLess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 holds getShowHospitalization, which executeBindings uses as the services list's
     * expand state and for its view-more label.
     */
    private boolean onChangeViewModelShowServicesExpandedText(MutableStateFlow<java.lang.Boolean> ViewModelShowServicesExpandedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConditionsData(StateFlow<java.util.List<java.lang.String>> ViewModelConditionsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 holds getStatusMessage, the value formatted into every view tag and handed to both
     * includes as their location type.
     */
    private boolean onChangeViewModelLocationType(MutableStateFlow<java.lang.String> ViewModelLocationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 is the hours include. Like bit 0x8, its bit 0x100000 is outside the 0x1affff7 mask.
     */
    private boolean onChangeLocationHoursView(org.galmero.physicianfinder.databinding.IncludeLocationHoursViewBinding LocationHoursView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 holds getShowServices, passed to the hours include as its toggle state.
     */
    private boolean onChangeViewModelShowHoursExpandedText(MutableStateFlow<java.lang.Boolean> ViewModelShowHoursExpandedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemLocationViewModel viewModel = mViewModel;
        // These defaults reach a view only under the same mask, or a narrower one, as the block
        // that recomputes them. A view whose source did not change is never overwritten with a
        // default.
        boolean viewModelShowVisitorInformationGetValue = false;
        boolean viewModelShowDescriptionExpandedTextGetValue = false;
        Boolean viewModelShowConditionsExpandedTextGetValue = null;
        boolean viewModelShowConditionsExpandedTextUnboxed = false;
        boolean viewModelShowExpandableHoursViewGetValue = false;
        LocationDetailsUI viewModelLocationDetailsUIGetValue = null;
        String locationDetailsTemporaryClosingUntil = null;
        HoursInfoUI locationDetailsHours = null;
        String viewModelLocationUIGetValueDescription = null;
        String viewModelServicesViewMoreTextGetValue = null;
        boolean viewModelShowVisitationExpandedTextGetValue = false;
        boolean viewModelShowVisitationCollapsed = false;
        List<String> viewModelVisitationDataGetValue = null;
        String appointmentsInfoGetValueInformationContentTrim = null;
        StateFlow<Boolean> viewModelShowServicesWeOffer = null;
        Boolean viewModelShowServicesWeOfferGetValue = null;
        boolean viewModelShowServicesWeOfferUnboxed = false;
        List<String> viewModelServicesWeOfferDataGetValue = null;
        boolean servicesWeOfferDataAboveLimit = false;
        Function0Impl viewModelOnViewMoreLessHours = null;
        boolean viewModelShowConditionsSectionGetValue = false;
        String viewModelConditionsViewMoreTextGetValue = null;
        String viewModelServiceTypeDataGetValueInformationContent = null;
        boolean viewModelShowVisitorSectionExtraGetValue = false;
        Boolean viewModelShowHospitalizationGetValue = null;
        boolean viewModelShowHospitalizationUnboxed = false;
        List<String> viewModelConditionsDataGetValue = null;
        boolean conditionsDataAboveLimit = false;
        String viewModelLocationTypeGetValue = null;
        Boolean viewModelShowServicesGetValue = null;

        // 0x1affff7 covers the view-model slot bits, the new-view-model bit and the full-rebind
        // bit, but not 0x8 or 0x100000. Changes reported only by the includes therefore skip every
        // flow read here.
        if ((dirtyFlags & 0x1affff7L) != 0) {
            // Each block runs when its own bit, 0x800000 or 0x1000000 is set. It fetches the flow,
            // re-registers it in its slot so later emissions reach onFieldChange, and reads its
            // current value.
            if ((dirtyFlags & 0x1800001L) != 0) {
                StateFlow<Boolean> viewModelShowVisitorInformation = null;
                if (viewModel != null) {
                    viewModelShowVisitorInformation = viewModel.getShowVisitorSection();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelShowVisitorInformation);
                // safeUnbox turns a missing flow or a null value into false, so a null view model
                // yields false instead of a failed unboxing.
                viewModelShowVisitorInformationGetValue = ViewDataBinding.safeUnbox(viewModelShowVisitorInformation != null ? viewModelShowVisitorInformation.getValue() : null);
            }
            if ((dirtyFlags & 0x1800002L) != 0) {
                MutableStateFlow<Boolean> viewModelShowDescriptionExpandedText = null;
                if (viewModel != null) {
                    viewModelShowDescriptionExpandedText = viewModel.getShowInfoSection();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShowDescriptionExpandedText);
                viewModelShowDescriptionExpandedTextGetValue = ViewDataBinding.safeUnbox(viewModelShowDescriptionExpandedText != null ? viewModelShowDescriptionExpandedText.getValue() : null);
            }
            // Read when the conditions expand state (0x4), the conditions header (0x2000) or the
            // conditions items (0x40000) changed, because both the list and its label use the
            // value. Only the label needs the unboxed form, hence the narrower 0x1802004.
            if ((dirtyFlags & 0x1842004L) != 0) {
                MutableStateFlow<Boolean> viewModelShowConditionsExpandedText = null;
                if (viewModel != null) {
                    viewModelShowConditionsExpandedText = viewModel.getShowDetails();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelShowConditionsExpandedText);
                if (viewModelShowConditionsExpandedText != null) {
                    viewModelShowConditionsExpandedTextGetValue = viewModelShowConditionsExpandedText.getValue();
                }
                if ((dirtyFlags & 0x1802004L) != 0) {
                    viewModelShowConditionsExpandedTextUnboxed = ViewDataBinding.safeUnbox(viewModelShowConditionsExpandedTextGetValue);
                }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                StateFlow<Boolean> viewModelShowExpandableHoursView = null;
                if (viewModel != null) {
                    viewModelShowExpandableHoursView = viewModel.getPracticeFieldsVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelShowExpandableHoursView);
                viewModelShowExpandableHoursViewGetValue = ViewDataBinding.safeUnbox(viewModelShowExpandableHoursView != null ? viewModelShowExpandableHoursView.getValue() : null);
            }
            // When the details value is null, the closing-until text and the hours stay null and
            // are passed to the hours include that way.
            if ((dirtyFlags & 0x1800020L) != 0) {
                StateFlow<LocationDetailsUI> viewModelLocationDetailsUI = null;
                if (viewModel != null) {
                    viewModelLocationDetailsUI = viewModel.getLocationDetails();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelLocationDetailsUI);
                if (viewModelLocationDetailsUI != null) {
                    viewModelLocationDetailsUIGetValue = viewModelLocationDetailsUI.getValue();
                }
                // Both pieces are pulled out once here so the appliers below do not touch the
                // details object again.
                if (viewModelLocationDetailsUIGetValue != null) {
                    locationDetailsTemporaryClosingUntil = viewModelLocationDetailsUIGetValue.getTemporaryClosingUntil();
                    locationDetailsHours = viewModelLocationDetailsUIGetValue.getHours();
                }
            }
            // Only the description string of the location data is used, and it stays null when the
            // value is null.
            if ((dirtyFlags & 0x1800040L) != 0) {
                StateFlow<LocationDataUI> viewModelLocationUI = null;
                if (viewModel != null) {
                    viewModelLocationUI = viewModel.getLocationData();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelLocationUI);
                LocationDataUI viewModelLocationUIGetValue = null;
                if (viewModelLocationUI != null) {
                    viewModelLocationUIGetValue = viewModelLocationUI.getValue();
                }
                if (viewModelLocationUIGetValue != null) {
                    viewModelLocationUIGetValueDescription = viewModelLocationUIGetValue.getDescription();
                }
            }
            // Also re-read when 0x20000 is set, because the services label applier under 0x1820080
            // takes this header together with the getShowHospitalization value.
            if ((dirtyFlags & 0x1820080L) != 0) {
                StateFlow<String> viewModelServicesViewMoreText = null;
                if (viewModel != null) {
                    viewModelServicesViewMoreText = viewModel.getServicesHeader();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelServicesViewMoreText);
                if (viewModelServicesViewMoreText != null) {
                    viewModelServicesViewMoreTextGetValue = viewModelServicesViewMoreText.getValue();
                }
            }
            // The visitation expand flag (0x100) and the visitation items (0x4000) share one mask.
            // A change to either re-reads both, because the single HTML view below takes both.
            if ((dirtyFlags & 0x1804100L) != 0) {
                MutableStateFlow<Boolean> viewModelShowVisitationExpandedText = null;
                StateFlow<List<String>> viewModelVisitationData = null;
                if (viewModel != null) {
                    viewModelShowVisitationExpandedText = viewModel.getShowConditions();
                    viewModelVisitationData = viewModel.getVisitorInfoItems();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelShowVisitationExpandedText);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelVisitationData);
                Boolean viewModelShowVisitationExpandedTextValue = viewModelShowVisitationExpandedText != null ? viewModelShowVisitationExpandedText.getValue() : null;
                if (viewModelVisitationData != null) {
                    viewModelVisitationDataGetValue = viewModelVisitationData.getValue();
                }
                viewModelShowVisitationExpandedTextGetValue = ViewDataBinding.safeUnbox(viewModelShowVisitationExpandedTextValue);
                // The HTML view takes a collapsed flag, the inverse of the expanded value. A null
                // or false expanded value gives collapsed = true.
                viewModelShowVisitationCollapsed = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelShowVisitationExpandedTextGetValue));
            }
            // The content is trimmed before display. A null info value or null content leaves the
            // trimmed string null, and setTextOrDefault then gets the resource fallback.
            if ((dirtyFlags & 0x1800200L) != 0) {
                StateFlow<InformationDataUI> viewModelAppointmentsInfo = null;
                if (viewModel != null) {
                    viewModelAppointmentsInfo = viewModel.getAppointmentsInfo();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelAppointmentsInfo);
                InformationDataUI viewModelAppointmentsInfoGetValue = null;
                if (viewModelAppointmentsInfo != null) {
                    viewModelAppointmentsInfoGetValue = viewModelAppointmentsInfo.getValue();
                }
                String viewModelAppointmentsInfoGetValueInformationContent = null;
                if (viewModelAppointmentsInfoGetValue != null) {
                    viewModelAppointmentsInfoGetValueInformationContent = viewModelAppointmentsInfoGetValue.getInformationContent();
                }
                if (viewModelAppointmentsInfoGetValueInformationContent != null) {
                    appointmentsInfoGetValueInformationContentTrim = viewModelAppointmentsInfoGetValueInformationContent.trim();
                }
            }
            // The flow variable is declared outside this block so that the more-than-four-items
            // branch further down can fall back to it.
            if ((dirtyFlags & 0x1800400L) != 0) {
                if (viewModel != null) {
                    viewModelShowServicesWeOffer = viewModel.getShowServicesSection();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelShowServicesWeOffer);
                if (viewModelShowServicesWeOffer != null) {
                    viewModelShowServicesWeOfferGetValue = viewModelShowServicesWeOffer.getValue();
                }
                viewModelShowServicesWeOfferUnboxed = ViewDataBinding.safeUnbox(viewModelShowServicesWeOfferGetValue);
            }
            // 0x20000 is in this mask because the services list applier under 0x1820800 needs the
            // items whenever the expand state changes.
            if ((dirtyFlags & 0x1820c00L) != 0) {
                StateFlow<List<String>> viewModelServicesWeOfferData = null;
                if (viewModel != null) {
                    viewModelServicesWeOfferData = viewModel.getServicesItems();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelServicesWeOfferData);
                if (viewModelServicesWeOfferData != null) {
                    viewModelServicesWeOfferDataGetValue = viewModelServicesWeOfferData.getValue();
                }
                // Limit check: 6 items gives 6 > 4 and sets the local bit 0x4000000, so
                // getShowServicesSection is read again below. 4 items gives 4 > 4, which is false,
                // and sets 0x2000000 instead. Both bits exist only in this local copy and never
                // reach mDirtyFlags.
                if ((dirtyFlags & 0x1800c00L) != 0) {
                    int len = 0;
                    if (viewModelServicesWeOfferDataGetValue != null) {
                        len = viewModelServicesWeOfferDataGetValue.size();
                    }
                    servicesWeOfferDataAboveLimit = len > 4;
                    // the "view more" visibility depends on showServicesWeOffer only when the list is long
                    if (servicesWeOfferDataAboveLimit) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // The hours wrapper is refreshed only for a new view model or a full rebind, and only
            // when a view model exists. Otherwise the local stays null and the hours include
            // receives a null action.
            if ((dirtyFlags & 0x1800000L) != 0 && viewModel != null) {
                if (onViewMoreLessHours == null) {
                    onViewMoreLessHours = new FragmentLocationAboutBindingImpl.Function0Impl();
                }
                viewModelOnViewMoreLessHours = onViewMoreLessHours.setValue(viewModel);
            }
            // Drives both conditions title and list visibility through one value.
            if ((dirtyFlags & 0x1801000L) != 0) {
                StateFlow<Boolean> viewModelShowConditionsSection = null;
                if (viewModel != null) {
                    viewModelShowConditionsSection = viewModel.getShowConditionsSection();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelShowConditionsSection);
                viewModelShowConditionsSectionGetValue = ViewDataBinding.safeUnbox(viewModelShowConditionsSection != null ? viewModelShowConditionsSection.getValue() : null);
            }
            // Same mask as the conditions label applier, so the header text and the unboxed expand
            // state are always fresh together.
            if ((dirtyFlags & 0x1802004L) != 0) {
                StateFlow<String> viewModelConditionsViewMoreText = null;
                if (viewModel != null) {
                    viewModelConditionsViewMoreText = viewModel.getConditionsHeader();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelConditionsViewMoreText);
                if (viewModelConditionsViewMoreText != null) {
                    viewModelConditionsViewMoreTextGetValue = viewModelConditionsViewMoreText.getValue();
                }
            }
            // Only the information content is used, and it stays null when the flow or its value
            // is null.
            if ((dirtyFlags & 0x1808000L) != 0) {
                StateFlow<InformationDataUI> viewModelServiceTypeData = null;
                if (viewModel != null) {
                    viewModelServiceTypeData = viewModel.getServiceTypeInfo();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, viewModelServiceTypeData);
                InformationDataUI viewModelServiceTypeDataGetValue = null;
                if (viewModelServiceTypeData != null) {
                    viewModelServiceTypeDataGetValue = viewModelServiceTypeData.getValue();
                }
                if (viewModelServiceTypeDataGetValue != null) {
                    viewModelServiceTypeDataGetValueInformationContent = viewModelServiceTypeDataGetValue.getInformationContent();
                }
            }
            // Controls only whether the visitor view-more control is visible.
            if ((dirtyFlags & 0x1810000L) != 0) {
                StateFlow<Boolean> viewModelShowVisitorSectionExtra = null;
                if (viewModel != null) {
                    viewModelShowVisitorSectionExtra = viewModel.getShowVisitorSectionExtra();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, viewModelShowVisitorSectionExtra);
                viewModelShowVisitorSectionExtraGetValue = ViewDataBinding.safeUnbox(viewModelShowVisitorSectionExtra != null ? viewModelShowVisitorSectionExtra.getValue() : null);
            }
            // The services expand state is read when its own bit, the services items bit 0x800 or
            // the services header bit 0x80 is set. This matches the list applier (0x1820800) and
            // the label applier (0x1820080), and only the label needs the unboxed value.
            if ((dirtyFlags & 0x1820880L) != 0) {
                MutableStateFlow<Boolean> viewModelShowHospitalization = null;
                if (viewModel != null) {
                    viewModelShowHospitalization = viewModel.getShowHospitalization();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, viewModelShowHospitalization);
                if (viewModelShowHospitalization != null) {
                    viewModelShowHospitalizationGetValue = viewModelShowHospitalization.getValue();
                }
                if ((dirtyFlags & 0x1820080L) != 0) {
                    viewModelShowHospitalizationUnboxed = ViewDataBinding.safeUnbox(viewModelShowHospitalizationGetValue);
                }
            }
            // Conditions items are also re-read when the expand state 0x4 changes, because
            // setTruncatedList takes both values. The size check runs only when the items
            // themselves (0x40000), the view model or a full rebind changed.
            if ((dirtyFlags & 0x1840004L) != 0) {
                StateFlow<List<String>> viewModelConditionsData = null;
                if (viewModel != null) {
                    viewModelConditionsData = viewModel.getConditionItems();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, viewModelConditionsData);
                if (viewModelConditionsData != null) {
                    viewModelConditionsDataGetValue = viewModelConditionsData.getValue();
                }
                if ((dirtyFlags & 0x1840000L) != 0) {
                    int len1 = 0;
                    if (viewModelConditionsDataGetValue != null) {
                        len1 = viewModelConditionsDataGetValue.size();
                    }
                    // Same limit as the 4 passed to setTruncatedList below: five or more
                    // conditions show the view-more control, and four or fewer hide it; null
                    // counts as zero items.
                    conditionsDataAboveLimit = len1 > 4;
                }
            }
            // A single value that fills the %s of every tag template and is also each include's
            // location type.
            if ((dirtyFlags & 0x1880000L) != 0) {
                MutableStateFlow<String> viewModelLocationType = null;
                if (viewModel != null) {
                    viewModelLocationType = viewModel.getStatusMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, viewModelLocationType);
                if (viewModelLocationType != null) {
                    viewModelLocationTypeGetValue = viewModelLocationType.getValue();
                }
            }
            // Kept boxed and passed unchanged to the hours include.
            if ((dirtyFlags & 0x1a00000L) != 0) {
                MutableStateFlow<Boolean> viewModelShowServices = null;
                if (viewModel != null) {
                    viewModelShowServices = viewModel.getShowServices();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, viewModelShowServices);
                if (viewModelShowServices != null) {
                    viewModelShowServicesGetValue = viewModelShowServices.getValue();
                }
            }
        }
        // Reached only when the services list has more than 4 items. It fetches
        // getShowServicesSection again and re-registers slot 10, so that value decides the
        // view-more visibility; with no view model it falls back to the flow and value from the
        // block above.
        if ((dirtyFlags & 0x4000000L) != 0) {
            StateFlow<Boolean> viewModelShowServicesWeOfferCurrent = viewModel != null ? viewModel.getShowServicesSection() : viewModelShowServicesWeOffer;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelShowServicesWeOfferCurrent);
            viewModelShowServicesWeOfferUnboxed = ViewDataBinding.safeUnbox(viewModelShowServicesWeOfferCurrent != null ? viewModelShowServicesWeOfferCurrent.getValue() : viewModelShowServicesWeOfferGetValue);
        }
        // True when the services items, the showServicesSection flow, the view model or a full
        // rebind changed. For example, flags 0x800 with 6 items make showViewMoreServices equal
        // the showServicesSection value, and with 3 items it is false.
        boolean servicesWeOfferChanged = (dirtyFlags & 0x1800c00L) != 0;
        boolean showViewMoreServices = false;
        if (servicesWeOfferChanged) {
            showViewMoreServices = servicesWeOfferDataAboveLimit ? viewModelShowServicesWeOfferUnboxed : false;
        }
        // The description text and its expand handling use separate masks, so a text change alone
        // leaves the expand state as it is.
        if ((dirtyFlags & 0x1800040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutDescription, viewModelLocationUIGetValueDescription);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            // Both calls take the same expand value so the text and the view-more label stay in
            // step. 7 is passed along with the CTA view that setMaxLinesWithViewMoreCta manages.
            ItemDetailsDataBindingUtils.setMaxLinesWithViewMoreCta(this.aboutDescription, viewModelShowDescriptionExpandedTextGetValue, this.viewMoreDesc, 7);
            ItemDetailsDataBindingUtils.setViewMoreLessText(this.viewMoreDesc, viewModelShowDescriptionExpandedTextGetValue, null, null);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
            // Every template contains %s, filled from the status-message value. A change to that
            // value re-tags thirteen views and updates both includes' location type.
            ViewBindings.setFullstoryTag(this.aboutDescription, viewModelLocationTypeGetValue, "#%sAboutUs_copy");
            ViewBindings.setFullstoryTag(this.aboutTitle, viewModelLocationTypeGetValue, "#%sAboutUs");
            ViewBindings.setFullstoryTag(this.appointmentTitle, viewModelLocationTypeGetValue, "#%sApptCancellation");
            ViewBindings.setFullstoryTag(this.appointmentsCancellations, viewModelLocationTypeGetValue, "#%sApptCancellation_copy");
            ViewBindings.setFullstoryTag(this.conditionsList, viewModelLocationTypeGetValue, "#%sConditions_copy");
            ViewBindings.setFullstoryTag(this.conditionsTitle, viewModelLocationTypeGetValue, "#%sConditions");
            this.locationHoursView.setLocationType(viewModelLocationTypeGetValue);
            this.locationMapView.setLocationType(viewModelLocationTypeGetValue);
            ViewBindings.setFullstoryTag(this.locationsCurrentStatus, viewModelLocationTypeGetValue, "#%sHours");
            ViewBindings.setFullstoryTag(this.serviceContent, viewModelLocationTypeGetValue, "#%sServiceType_copy");
            ViewBindings.setFullstoryTag(this.serviceTitle, viewModelLocationTypeGetValue, "#%sServiceType");
            ViewBindings.setFullstoryTag(this.servicesWeOfferList, viewModelLocationTypeGetValue, "#%sServices_copy");
            ViewBindings.setFullstoryTag(this.servicesWeOfferTitle, viewModelLocationTypeGetValue, "#%sServices");
            ViewBindings.setFullstoryTag(this.visitationDescription, viewModelLocationTypeGetValue, "#%sVisitInfo_copy");
            ViewBindings.setFullstoryTag(this.visitationTitle, viewModelLocationTypeGetValue, "#%sVisitInfo");
        }
        if ((dirtyFlags & 0x1800200L) != 0) {
            // Passes the trimmed content with a string resource as the default, looked up from the
            // view's own resources on each pass.
            ItemDetailsDataBindingUtils.setTextOrDefault(this.appointmentsCancellations, appointmentsInfoGetValueInformationContentTrim, this.appointmentsCancellations.getResources().getString(2132017429));
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            // Title and list share one visibility, so the section appears or disappears as a unit.
            ViewBindings.setVisible(this.conditionsList, viewModelShowConditionsSectionGetValue);
            ViewBindings.setVisible(this.conditionsTitle, viewModelShowConditionsSectionGetValue);
        }
        if ((dirtyFlags & 0x1840004L) != 0) {
            // The 4 here must stay equal to the > 4 threshold that decides the conditions
            // view-more visibility, so truncation and the control agree.
            ItemDetailsDataBindingUtils.setTruncatedList(this.conditionsList, viewModelConditionsDataGetValue, viewModelShowConditionsExpandedTextGetValue, 4);
        }
        // Only invalidateAll sets 0x1000000, so these constants and the click listeners are
        // attached on a full rebind and not on every change.
        if ((dirtyFlags & 0x1000000L) != 0) {
            this.locationHoursView.setEnableViewMoreLess(true);
            this.locationHoursView.setHoursFsTag("#%sHours");
            this.locationHoursView.setShowDetailedOpenStatus(true);
            // The map's directions action calls back through id 1 into _internalCallbackInvoke.
            this.locationMapView.setDirectionsOnClick(mCallback54);
            this.locationMapView.setGetDirectionsFsTag("#%sGetDirections_cta");
            // Overlay ids: conditions 5, description 2, services 4, visitor 3.
            // _internalCallbackOnClick maps each id to the view-model method it calls.
            this.viewMoreConditionsOverlay.setOnClickListener(mCallback58);
            this.viewMoreDescOverlay.setOnClickListener(mCallback55);
            this.viewMoreServicesOverlay.setOnClickListener(mCallback57);
            this.viewMoreVisitorOverlay.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            // Hours and closing-until are both null when the details value is null. The map
            // receives the whole details object.
            this.locationHoursView.setHoursInfo(locationDetailsHours);
            this.locationHoursView.setTemporaryClosingUntil(locationDetailsTemporaryClosingUntil);
            this.locationMapView.setLocationDetails(viewModelLocationDetailsUIGetValue);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            // Null when no view model is set, through the guard where the wrapper is refreshed.
            this.locationHoursView.setShowHoursOnClick(viewModelOnViewMoreLessHours);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
            // Uses the boxed value so a null reaches the hours include unchanged.
            this.locationHoursView.setToggleHoursList(viewModelShowServicesGetValue);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            // One flag shows or hides the hours include and also sets the status view's toggle
            // state, so both follow getPracticeFieldsVisible.
            ViewBindings.setVisible(this.locationHoursView.getRoot(), viewModelShowExpandableHoursViewGetValue);
            ViewBindings.bindHoursToggleState(this.locationsCurrentStatus, viewModelShowExpandableHoursViewGetValue);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            // Same fallback pattern as the appointments text, with a different string resource.
            ItemDetailsDataBindingUtils.setTextOrDefault(this.serviceContent, viewModelServiceTypeDataGetValueInformationContent, this.serviceContent.getResources().getString(2132018193));
        }
        if ((dirtyFlags & 0x1800400L) != 0) {
            // The list and title follow showServicesSection directly, whatever the list length.
            ViewBindings.setVisible(this.servicesWeOfferList, viewModelShowServicesWeOfferUnboxed);
            ViewBindings.setVisible(this.servicesWeOfferTitle, viewModelShowServicesWeOfferUnboxed);
        }
        if ((dirtyFlags & 0x1820800L) != 0) {
            // The services list is cut to 4 items, with the boxed getShowHospitalization value as
            // its expand flag.
            ItemDetailsDataBindingUtils.setTruncatedList(this.servicesWeOfferList, viewModelServicesWeOfferDataGetValue, viewModelShowHospitalizationGetValue, 4);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
            // Uses the length check computed when the conditions items last changed.
            ViewBindings.setVisible(this.viewMoreConditions, conditionsDataAboveLimit);
        }
        if ((dirtyFlags & 0x1802004L) != 0) {
            // The label takes the conditions header text and the getShowDetails expand state.
            ItemDetailsDataBindingUtils.setViewMoreLessText(this.viewMoreConditions, viewModelShowConditionsExpandedTextUnboxed, viewModelConditionsViewMoreTextGetValue, null);
        }
        if (servicesWeOfferChanged) {
            // Applies the visibility worked out from the list length and showServicesSection.
            ViewBindings.setVisible(this.viewMoreServices, showViewMoreServices);
        }
        if ((dirtyFlags & 0x1820080L) != 0) {
            // The label takes the services header text and the getShowHospitalization expand
            // state.
            ItemDetailsDataBindingUtils.setViewMoreLessText(this.viewMoreServices, viewModelShowHospitalizationUnboxed, viewModelServicesViewMoreTextGetValue, null);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            // Visibility comes from getShowVisitorSectionExtra, separate from the visitation
            // section's own visibility.
            ViewBindings.setVisible(this.viewMoreVisitor, viewModelShowVisitorSectionExtraGetValue);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            // Takes the expanded form of the getShowConditions value, while the HTML view below
            // takes its inverse.
            ItemDetailsDataBindingUtils.setViewMoreLessText(this.viewMoreVisitor, viewModelShowVisitationExpandedTextGetValue, null, null);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            // Title and description share one visibility from getShowVisitorSection.
            ViewBindings.setVisible(this.visitationDescription, viewModelShowVisitorInformationGetValue);
            ViewBindings.setVisible(this.visitationTitle, viewModelShowVisitorInformationGetValue);
        }
        if ((dirtyFlags & 0x1804100L) != 0) {
            // Takes the visitation items and the collapsed flag computed from the same pass.
            ItemDetailsDataBindingUtils.setExpandableHtmlComposeView(this.visitationDescription, viewModelVisitationDataGetValue, viewModelShowVisitationCollapsed);
        }
        // Runs the includes' bindings now, so the values pushed into them above take effect in
        // this same pass.
        ViewDataBinding.executeBindingsOn(locationMapView);
        ViewDataBinding.executeBindingsOn(locationHoursView);
    }

    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel viewModel = mViewModel;



        // sourceId is not checked, because id 1 is the only invoke callback created. With no view
        // model the directions action does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openNavigation();
        }
        return null;
    }
    /**
     * Each click reads mViewModel once and calls the method chosen by source id. Clicks with no
     * view model are ignored, and an id with no case leaves the switch with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Description overlay (id 2). The description's expand state is read from
                    // getShowInfoSection.
                    viewModel.toggleInfoSection();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Visitor overlay (id 3). executeBindings reads the visitation expand state
                    // from getShowConditions.
                    viewModel.toggleConditions();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Conditions overlay (id 5). The conditions list's expand state is read from
                    // getShowDetails.
                    viewModel.toggleDetails();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Services overlay (id 4). The services list's expand state is read from
                    // getShowHospitalization.
                    viewModel.toggleHospitalization();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model that the hours action targets. It is replaced on each refresh instead of
         * allocating a new wrapper.
         */
        private org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel value;
        /**
         * Returns null instead of this when given null, so the hours include gets no action rather
         * than one bound to a missing view model.
         */
        public Function0Impl setValue(org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Called when the hours include fires its show-hours action. executeBindings passes
            // getShowServices to that include as its toggle state.
            value.toggleServices();
            return null;
        }
    }
}
