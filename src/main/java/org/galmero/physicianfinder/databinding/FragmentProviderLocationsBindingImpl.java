/*
 * Binds a location-details view model and a closing-until string to the provider-locations screen,
 * which shows one selected location at a time with a carousel, name and address, a map or virtual
 * image, an hours summary, time slots and a patient-type toggle. Thirteen state flows on the view
 * model are observed under local ids 0 to 12, and each emission sets one bit in mDirtyFlags. The
 * two setters and invalidateAll set three higher bits. executeBindings takes and clears those
 * bits, re-reads only the flows whose bits are set, and pushes the results into the views. Clicks
 * and the toggle's callback return through two dispatch methods that forward to whatever view
 * model is current, doing nothing while it is null.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.buildconfig.FeatureFlags;
import org.galmero.physicianfinder.compose.uimodels.booking.NextTimeSlotUI;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.generated.callback.InvokeCallback;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.domainmodels.HoursMappersKt;
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils;
import org.galmero.physicianfinder.ui.itemdetails.provider.AvailabilityListKt;
import org.galmero.physicianfinder.ui.itemdetails.provider.LocationDetailsViewModel;
import org.galmero.physicianfinder.ui.util.MapMarkersKt;

/**
 * Implements both listener interfaces itself, so the five callbacks built in the constructor all
 * dispatch back into this object, told apart only by the source id each was created with.
 */
public class FragmentProviderLocationsBindingImpl extends FragmentProviderLocationsBinding implements ClickCallback.ClickListener, InvokeCallback.InvokeCallbackListener {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no expressions but are still exposed as fields are found by resource id and
     * placed into binding slots 20 to 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor and never reassigned. They read mViewModel only when fired, so
     * replacing the view model needs no new listeners.
     */
    @NonNull
    private final View.OnClickListener mCallback23;
    @NonNull
    private final View.OnClickListener mCallback24;
    @NonNull
    private final View.OnClickListener mCallback21;
    @NonNull
    private final View.OnClickListener mCallback20;
    /**
     * Passed to the patient-type toggle. Its dispatch target, _internalCallbackInvoke, ignores the
     * source id because this is the only invoke callback.
     */
    @NonNull
    private final Function0 mCallback22;
    /**
     * Bit layout: 0x1 to 0x1000 are the thirteen observed flows (bit = 1 << local id), 0x8000 is
     * temporaryClosingUntil, 0x10000 is the view model, and 0x20000 means rebind everything. Every
     * read and write takes the lock on this.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 20 to 23 must match the indices that the private constructor casts to the two
        // barriers and the two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_barrier_high, 20);
        sViewsWithIds.put(R.id.arrow_barrier_low, 21);
        sViewsWithIds.put(R.id.title_see_also, 22);
        sViewsWithIds.put(R.id.grouped_departments_text, 23);
    }

    public FragmentProviderLocationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 must equal the length of the array the private constructor indexes, slots 0 through
        // 23. sViewsWithIds supplies the last four slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentProviderLocationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 13 is the number of observable slots the base class keeps, matching local ids 0 to 12 in
        // executeBindings and onFieldChange. Each cast relies on the slot order from mapBindings,
        // so moving an argument would pair a field with the wrong view.
        super(bindingComponent, root, 13, (Barrier) bindings[20], (Barrier) bindings[21], (TextView) bindings[23], (TextView) bindings[22], (AppCompatButton) bindings[17], (ConstraintLayout) bindings[16], (AppCompatButton) bindings[19], (View) bindings[14], (ImageView) bindings[6], (Group) bindings[2], (ImageView) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (FragmentContainerView) bindings[3], (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[8], (TextView) bindings[12], (RecyclerView) bindings[13], (ComposeView) bindings[11], (ConstraintLayout) bindings[15], (TextView) bindings[1], (NestedScrollView) bindings[0], (ImageView) bindings[4]);
        // Starts with every bit set; invalidateAll below then replaces this with the single
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is reset to null once the view has been located, so it no longer
        // holds the value used to find it.
        this.carouselBackArrow.setTag(null);
        this.carouselContainer.setTag(null);
        this.carouselForwardArrow.setTag(null);
        this.divider.setTag(null);
        this.favoriteIcon.setTag(null);
        this.groupLocationViews.setTag(null);
        this.infoIcon.setTag(null);
        this.locationCityState.setTag(null);
        this.locationDistanceOpenUntil.setTag(null);
        this.locationMap.setTag(null);
        this.locationName.setTag(null);
        this.locationNumber.setTag(null);
        this.locationStreetAddress.setTag(null);
        this.locationTimeSlotTitle.setTag(null);
        this.locationTimeSlots.setTag(null);
        this.newVsExistingToggle.setTag(null);
        this.noBookingAvailableView.setTag(null);
        this.noLocationAvailable.setTag(null);
        this.scrollView.setTag(null);
        this.virtualLocationImage.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Source ids: 4 is the back arrow, 5 the forward arrow, 2 the info icon, 1 the favourite
        // icon, and 3 the toggle's invoke callback. The click ones are attached on the full-rebind
        // pass in executeBindings.
        mCallback23 = new ClickCallback(this, 4);
        mCallback24 = new ClickCallback(this, 5);
        mCallback21 = new ClickCallback(this, 2);
        mCallback20 = new ClickCallback(this, 1);
        mCallback22 = new InvokeCallback(this, 3);
        // Schedules the first binding pass with every view included.
        invalidateAll();
    }

    /**
     * Assigns 0x20000 rather than OR-ing it in. Every mask in executeBindings contains that bit,
     * so it alone refreshes all views and makes any earlier bits redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * True between any setter or flow change and the next executeBindings, which clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock before any view work. A change that arrives
        // during the pass then sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both inputs are read once into locals, so the whole pass uses one view model and one
        // string even if a setter runs in the meantime.
        String temporaryClosingUntil = mTemporaryClosingUntil;
        LocationDetailsViewModel viewModel = mViewModel;
        // the hours summary depends on both the displayed location and temporaryClosingUntil
        boolean hoursSummaryDirty = (dirtyFlags & 0x38008L) != 0L;
        // When a value's bits are clear it stays null or false. The matching view update below is
        // skipped by the same mask, so those defaults never reach a view.
        String carouselText;
        boolean hasEnabledMyChartScheduling;
        boolean displayLocationInfoIcon;
        LocationDetailsUI displayedLocation;
        String displayedCityState;
        String displayedLocationName;
        String displayedStreetAddress;
        boolean noDisplayedLocation;
        boolean hasDisplayedLocation;
        String hoursSummary;
        boolean toggleDisplayedMap;
        boolean toggleCallToOfficeMessage;
        boolean displayedLocationVirtual;
        boolean showNewVsEstablishedView;
        boolean locationsForwardEnabled;
        boolean hasMultipleLocations;
        boolean locationsBackEnabled;
        List displayedTimeSlots;
        boolean isEstablishedPatient;

        // 0x39fff covers the thirteen flow bits, the closing string, the view model and the
        // full-rebind bit. When none of them is set, nothing is read.
        if ((dirtyFlags & 0x39fffL) != 0L) {
            // Every block uses this mask pattern: the flow's own bit, plus 0x10000 for a replaced
            // view model, plus 0x20000 for a full rebind. A new view model therefore re-reads and
            // re-registers every flow.
            if ((dirtyFlags & 0x30001L) != 0L) {
                StateFlow<String> viewModelCarouselText = null;
                if (viewModel != null) {
                    // read viewModel.carouselText
                    viewModelCarouselText = viewModel.getLocationCountLabel();
                }
                // Registers this binding on the flow under local id 0, so later emissions reach
                // onFieldChange case 0. With a null view model the slot gets null and the label
                // falls back to null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCarouselText);
                carouselText = viewModelCarouselText != null ? viewModelCarouselText.getValue() : null;
            } else {
                carouselText = null;
            }

            if ((dirtyFlags & 0x30002L) != 0L) {
                MutableStateFlow<Boolean> viewModelHasEnabledMyChartScheduling = null;
                if (viewModel != null) {
                    // read viewModel.hasEnabledMyChartScheduling
                    viewModelHasEnabledMyChartScheduling = viewModel.getVirtualCareFlag();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHasEnabledMyChartScheduling);
                // safeUnbox turns a null Boolean, from a missing view model or a null flow value,
                // into false.
                hasEnabledMyChartScheduling = ViewDataBinding.safeUnbox(viewModelHasEnabledMyChartScheduling != null ? viewModelHasEnabledMyChartScheduling.getValue() : null);
            } else {
                hasEnabledMyChartScheduling = false;
            }

            if ((dirtyFlags & 0x30004L) != 0L) {
                MutableStateFlow<Boolean> viewModelDisplayLocationInfoIcon = null;
                if (viewModel != null) {
                    // read viewModel.displayLocationInfoIcon
                    viewModelDisplayLocationInfoIcon = viewModel.getBookableState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDisplayLocationInfoIcon);
                displayLocationInfoIcon = ViewDataBinding.safeUnbox(viewModelDisplayLocationInfoIcon != null ? viewModelDisplayLocationInfoIcon.getValue() : null);
            } else {
                displayLocationInfoIcon = false;
            }

            // Example: setting only the closing string gives dirty = 0x8000. This block still runs
            // to rebuild the hours text, but 0x30008 is clear, so name, address and flags keep
            // their defaults and their views are left untouched below.
            if (hoursSummaryDirty) {
                MutableStateFlow<LocationDetailsUI> viewModelDisplayedLocation = null;
                if (viewModel != null) {
                    // read viewModel.displayedLocation
                    viewModelDisplayedLocation = viewModel.getSelectedLocation();
                }
                // Slot 3 is registered again even on a closing-string-only pass, and the location
                // is read fresh from the flow each time.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelDisplayedLocation);
                displayedLocation = viewModelDisplayedLocation != null ? viewModelDisplayedLocation.getValue() : null;

                // Narrower than the enclosing test: address fields and the two presence flags are
                // derived only when the location itself, the view model, or a full rebind is
                // dirty.
                if ((dirtyFlags & 0x30008L) != 0L) {
                    if (displayedLocation != null) {
                        displayedCityState = displayedLocation.getCityState();
                        displayedLocationName = displayedLocation.getLocationName();
                        displayedStreetAddress = displayedLocation.getStreetAddress();
                    } else {
                        displayedCityState = null;
                        displayedLocationName = null;
                        displayedStreetAddress = null;
                    }
                    // Exactly one of these two flags is true here, so the location views group and
                    // the no-location message are shown one at a time.
                    noDisplayedLocation = displayedLocation == null;
                    hasDisplayedLocation = displayedLocation != null;
                } else {
                    displayedCityState = null;
                    displayedLocationName = null;
                    displayedStreetAddress = null;
                    noDisplayedLocation = false;
                    hasDisplayedLocation = false;
                }

                // read HoursMappersKt.formatHoursSummary(viewModel.displayedLocation.getValue().getHours(), true, true, temporaryClosingUntil)
                hoursSummary = HoursMappersKt.formatHoursSummary(displayedLocation != null ? displayedLocation.getHours() : null, true, true, temporaryClosingUntil);
            } else {
                hoursSummary = null;
                displayedLocation = null;
                displayedCityState = null;
                displayedLocationName = null;
                displayedStreetAddress = null;
                noDisplayedLocation = false;
                hasDisplayedLocation = false;
            }

            if ((dirtyFlags & 0x30010L) != 0L) {
                StateFlow<Boolean> viewModelToggleDisplayedMap = null;
                if (viewModel != null) {
                    // read viewModel.toggleDisplayedMap
                    viewModelToggleDisplayedMap = viewModel.isPreviousEnabled();
                }
                // Slot 4 holds the flow from isPreviousEnabled, and its value later sets the map's
                // visibility.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelToggleDisplayedMap);
                toggleDisplayedMap = ViewDataBinding.safeUnbox(viewModelToggleDisplayedMap != null ? viewModelToggleDisplayedMap.getValue() : null);
            } else {
                toggleDisplayedMap = false;
            }

            if ((dirtyFlags & 0x30020L) != 0L) {
                StateFlow<Boolean> viewModelToggleCallToOfficeMessage = null;
                if (viewModel != null) {
                    // read viewModel.toggleCallToOfficeMessage
                    viewModelToggleCallToOfficeMessage = viewModel.isNextEnabled();
                }
                // Slot 5 holds the flow from isNextEnabled, and its value later sets the
                // no-booking view's visibility.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelToggleCallToOfficeMessage);
                toggleCallToOfficeMessage = ViewDataBinding.safeUnbox(viewModelToggleCallToOfficeMessage != null ? viewModelToggleCallToOfficeMessage.getValue() : null);
            } else {
                toggleCallToOfficeMessage = false;
            }

            if ((dirtyFlags & 0x30040L) != 0L) {
                MutableStateFlow<Boolean> viewModelDisplayedLocationVirtual = null;
                if (viewModel != null) {
                    // read viewModel.displayedLocationVirtual
                    viewModelDisplayedLocationVirtual = viewModel.getVirtualCareState();
                }
                // Slot 6 holds the flow from getVirtualCareState, and one value drives three views
                // below.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelDisplayedLocationVirtual);
                displayedLocationVirtual = ViewDataBinding.safeUnbox(viewModelDisplayedLocationVirtual != null ? viewModelDisplayedLocationVirtual.getValue() : null);
            } else {
                displayedLocationVirtual = false;
            }

            if ((dirtyFlags & 0x30080L) != 0L) {
                StateFlow<Boolean> viewModelShowNewVsEstablishedView = null;
                if (viewModel != null) {
                    // read viewModel.showNewVsEstablishedView
                    viewModelShowNewVsEstablishedView = viewModel.isDepartmentsEmpty();
                }
                // Slot 7 holds the flow from isDepartmentsEmpty, and its value sets the toggle
                // view's visibility.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelShowNewVsEstablishedView);
                showNewVsEstablishedView = ViewDataBinding.safeUnbox(viewModelShowNewVsEstablishedView != null ? viewModelShowNewVsEstablishedView.getValue() : null);
            } else {
                showNewVsEstablishedView = false;
            }

            if ((dirtyFlags & 0x30100L) != 0L) {
                StateFlow<Boolean> viewModelLocationsForwardEnabled = null;
                if (viewModel != null) {
                    // read viewModel.locationsForwardEnabled
                    viewModelLocationsForwardEnabled = viewModel.isTimeSlotsEmpty();
                }
                // Slot 8 holds the flow from isTimeSlotsEmpty, and its value sets whether the
                // forward arrow is enabled.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelLocationsForwardEnabled);
                locationsForwardEnabled = ViewDataBinding.safeUnbox(viewModelLocationsForwardEnabled != null ? viewModelLocationsForwardEnabled.getValue() : null);
            } else {
                locationsForwardEnabled = false;
            }

            if ((dirtyFlags & 0x30200L) != 0L) {
                MutableStateFlow<List<LocationDetailsUI>> viewModelPhysicianLocations = null;
                if (viewModel != null) {
                    // read viewModel.physicianLocations
                    viewModelPhysicianLocations = viewModel.getLocations();
                }
                // Only the list's size is used here; the list itself is not bound to any view.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelPhysicianLocations);
                List<LocationDetailsUI> physicianLocations = viewModelPhysicianLocations != null ? viewModelPhysicianLocations.getValue() : null;
                // A null list counts as size 0. Example: one location gives 1 > 1, which is false,
                // and hides the carousel; three locations give true.
                int physicianLocationsSize = physicianLocations != null ? physicianLocations.size() : 0;
                // read !(viewModel.physicianLocations.getValue().size() <= 1)
                hasMultipleLocations = physicianLocationsSize > 1;
            } else {
                hasMultipleLocations = false;
            }

            if ((dirtyFlags & 0x30400L) != 0L) {
                StateFlow<Boolean> viewModelLocationsBackEnabled = null;
                if (viewModel != null) {
                    // read viewModel.locationsBackEnabled
                    viewModelLocationsBackEnabled = viewModel.getHasFirstLocation();
                }
                // Slot 10 holds the flow from getHasFirstLocation, and its value sets whether the
                // back arrow is enabled.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelLocationsBackEnabled);
                locationsBackEnabled = ViewDataBinding.safeUnbox(viewModelLocationsBackEnabled != null ? viewModelLocationsBackEnabled.getValue() : null);
            } else {
                locationsBackEnabled = false;
            }

            if ((dirtyFlags & 0x30800L) != 0L) {
                MutableStateFlow<List<NextTimeSlotUI>> viewModelDisplayedTimeSlots = null;
                if (viewModel != null) {
                    // read viewModel.displayedTimeSlots
                    viewModelDisplayedTimeSlots = viewModel.getNextTimeSlots();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelDisplayedTimeSlots);
                // The list is passed as is, possibly null, to the visibility and list-setup calls
                // below.
                displayedTimeSlots = viewModelDisplayedTimeSlots != null ? viewModelDisplayedTimeSlots.getValue() : null;
            } else {
                displayedTimeSlots = null;
            }

            if ((dirtyFlags & 0x31000L) != 0L) {
                MutableStateFlow<Boolean> viewModelIsEstablishedPatient = null;
                if (viewModel != null) {
                    // read viewModel.isEstablishedPatient
                    viewModelIsEstablishedPatient = viewModel.getEstablishedState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelIsEstablishedPatient);
                // Slot 12 decides the state handed to the toggle, separately from its visibility
                // in slot 7.
                isEstablishedPatient = ViewDataBinding.safeUnbox(viewModelIsEstablishedPatient != null ? viewModelIsEstablishedPatient.getValue() : null);
            } else {
                isEstablishedPatient = false;
            }
        } else {
            // Nothing relevant is dirty. These defaults only satisfy Java's definite-assignment
            // rule, because every view update below is guarded by a mask that is also clear.
            displayedStreetAddress = null;
            displayedLocation = null;
            locationsForwardEnabled = false;
            hasDisplayedLocation = false;
            displayedCityState = null;
            locationsBackEnabled = false;
            hasEnabledMyChartScheduling = false;
            noDisplayedLocation = false;
            displayLocationInfoIcon = false;
            displayedLocationVirtual = false;
            displayedLocationName = null;
            hasMultipleLocations = false;
            displayedTimeSlots = null;
            carouselText = null;
            toggleDisplayedMap = false;
            hoursSummary = null;
            showNewVsEstablishedView = false;
            isEstablishedPatient = false;
            toggleCallToOfficeMessage = false;
        }

        // View updates follow. Each is guarded by the same mask that computed its value, so only
        // views whose inputs changed are touched.
        if ((dirtyFlags & 0x30400L) != 0) {
            this.carouselBackArrow.setEnabled(locationsBackEnabled);
        }
        // Runs only on a full rebind. Listeners and fixed tag strings never change, so a
        // setViewModel pass (0x10000) does not reattach them.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.carouselBackArrow.setOnClickListener(mCallback23);
            this.carouselForwardArrow.setOnClickListener(mCallback24);
            this.favoriteIcon.setOnClickListener(mCallback20);
            this.infoIcon.setOnClickListener(mCallback21);
            // Attaches fixed tag strings to views; the map and the virtual location image share
            // "#mapView".
            ViewBindings.setFullstoryTag(this.locationMap, null, "#mapView");
            ViewBindings.setFullstoryTag(this.locationName, null, "#VisitType");
            ViewBindings.setFullstoryTag(this.locationTimeSlots, null, "#appointmentTimes");
            ViewBindings.setFullstoryTag(this.newVsExistingToggle, null, "#newVEstablished");
            ViewBindings.setFullstoryTag(this.virtualLocationImage, null, "#mapView");
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            // The carousel container is visible only when the view model lists more than one
            // location.
            ViewBindings.setVisible(this.carouselContainer, hasMultipleLocations);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.carouselForwardArrow.setEnabled(locationsForwardEnabled);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            ViewBindings.setVisible(this.divider, hasEnabledMyChartScheduling);
        }
        // Group visibility, city/state, marker, name, street address and the no-location message
        // all update together from one displayed location. The marker call is given null when
        // there is no location.
        if ((dirtyFlags & 0x30008L) != 0) {
            ViewBindings.setVisible(this.groupLocationViews, hasDisplayedLocation);
            TextViewBindingAdapter.setText(this.locationCityState, displayedCityState);
            MapMarkersKt.bindMapMarker(this.locationMap, displayedLocation, null);
            TextViewBindingAdapter.setText(this.locationName, displayedLocationName);
            TextViewBindingAdapter.setText(this.locationStreetAddress, displayedStreetAddress);
            ViewBindings.setVisible(this.noLocationAvailable, noDisplayedLocation);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            ViewBindings.setVisible(this.infoIcon, displayLocationInfoIcon);
        }
        // City/state, the hours line and the virtual image share one visibility value.
        if ((dirtyFlags & 0x30040L) != 0) {
            ViewBindings.setVisible(this.locationCityState, displayedLocationVirtual);
            ViewBindings.setVisible(this.locationDistanceOpenUntil, displayedLocationVirtual);
            ViewBindings.setVisible(this.virtualLocationImage, displayedLocationVirtual);
        }
        // The hours line's text and its visibility use different masks, so a closing-string change
        // alters the text without touching visibility.
        if (hoursSummaryDirty) {
            TextViewBindingAdapter.setText(this.locationDistanceOpenUntil, hoursSummary);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            ViewBindings.setVisible(this.locationMap, toggleDisplayedMap);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            TextViewBindingAdapter.setText(this.locationNumber, carouselText);
        }
        // Title and slot list get the same visibility call, so they appear or hide together; then
        // the list is filled with the slots.
        if ((dirtyFlags & 0x30800L) != 0) {
            ViewBindings.setVisibleIfNotEmpty(this.locationTimeSlotTitle, displayedTimeSlots);
            ViewBindings.setVisibleIfNotEmpty(this.locationTimeSlots, displayedTimeSlots);
            AvailabilityListKt.setupAvailabilityList(this.locationTimeSlots, displayedTimeSlots);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            ViewBindings.setVisible(this.newVsExistingToggle, showNewVsEstablishedView);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // Gives the toggle the established-patient value, the invoke callback and a fixed tag
            // string. Its visibility is set separately above.
            ItemDetailsDataBindingUtils.setNewVsExistingComposeView(this.newVsExistingToggle, isEstablishedPatient, mCallback22, "#newVEstablished_toggle");
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            ViewBindings.setVisible(this.noBookingAvailableView, toggleCallToOfficeMessage);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LocationDetailsViewModel viewModel = mViewModel;

        // Source ids come from the constructor's ClickCallback calls. An id with no case, or a
        // null view model, makes the click a no-op.
        switch(sourceId) {
            // Back arrow.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showPreviousLocation()
                    viewModel.showPreviousLocation();
                }
                break;
            }
            // Forward arrow.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showNextLocation()
                    viewModel.showNextLocation();
                }
                break;
            }
            // Info icon.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.loadLocationPhoto()
                    viewModel.loadLocationPhoto();
                }
                break;
            }
            // Favourite icon.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onHeartClicked()
                    viewModel.onHeartClicked();
                }
                break;
            }
        }
    }

    @Override
    public final Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        LocationDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is never examined, since id 3 is the only invoke callback. A null view model
        // makes the call a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.requestPatientTypeRefresh()
            viewModel.requestPatientTypeRefresh();
        }
        return null;
    }

    @Override
    public void setTemporaryClosingUntil(@Nullable   java.lang.String temporaryClosingUntil) {
        // Stores the value first, then sets 0x8000 so the next pass rebuilds only the hours text.
        // notifyPropertyChanged(59) uses the same id that setVariable maps to this setter.
        this.mTemporaryClosingUntil = temporaryClosingUntil;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setFullstoryTags(@Nullable   FullStoryModifiers fullstoryTags) {
        this.mFullstoryTags = fullstoryTags;
    }

    @Override
    public void setFeatureFlags(@Nullable   org.galmero.physicianfinder.buildconfig.FeatureFlags featureFlags) {
        this.mFeatureFlags = featureFlags;
    }

    @Override
    public void setViewModel(@Nullable   org.galmero.physicianfinder.ui.itemdetails.provider.LocationDetailsViewModel viewModel) {
        // Bit 0x10000 is in every flow mask, so the next pass re-reads all thirteen flows from the
        // new view model and re-registers each slot on it. With null, every slot is registered
        // with null and each value falls back to null or false.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable   java.lang.Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 2, 24, 59 and 63 go to their setters through an unchecked cast,
        // which throws ClassCastException for a wrong type. Any other id changes nothing and
        // returns false.
        if (2 == variableId) {
            setFullstoryTags((FullStoryModifiers) variable);
        }
        else if (24 == variableId) {
            setFeatureFlags((org.galmero.physicianfinder.buildconfig.FeatureFlags) variable);
        }
        else if (59 == variableId) {
            setTemporaryClosingUntil((java.lang.String) variable);
        }
        else if (63 == variableId) {
            setViewModel((org.galmero.physicianfinder.ui.itemdetails.provider.LocationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable   java.lang.Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration in executeBindings, and
        // each case sets that slot's bit. An unknown slot returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarouselText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasEnabledMyChartScheduling((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayLocationInfoIcon((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDisplayedLocation((kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI>) object, fieldId);
            case 4 :
                return onChangeViewModelToggleDisplayedMap((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelToggleCallToOfficeMessage((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayedLocationVirtual((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowNewVsEstablishedView((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelLocationsForwardEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelPhysicianLocations((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI>>) object, fieldId);
            case 10 :
                return onChangeViewModelLocationsBackEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelDisplayedTimeSlots((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.NextTimeSlotUI>>) object, fieldId);
            case 12 :
                return onChangeViewModelIsEstablishedPatient((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarouselText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCarouselText, int fieldId) {
        // Only BR._all is treated as a change; any other field id returns false. Setting 0x1 makes
        // the next pass re-read only slot 0 and update the location number text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasEnabledMyChartScheduling(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelHasEnabledMyChartScheduling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayLocationInfoIcon(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelDisplayLocationInfoIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayedLocation(kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI> ViewModelDisplayedLocation, int fieldId) {
        // Bit 0x8 also lies inside the hours mask 0x38008, so a new location refreshes the hours
        // text as well as name, address and marker.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggleDisplayedMap(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelToggleDisplayedMap, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggleCallToOfficeMessage(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelToggleCallToOfficeMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayedLocationVirtual(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelDisplayedLocationVirtual, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNewVsEstablishedView(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShowNewVsEstablishedView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationsForwardEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLocationsForwardEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhysicianLocations(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI>> ViewModelPhysicianLocations, int fieldId) {
        // Bit 0x200 affects only the carousel container's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationsBackEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLocationsBackEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayedTimeSlots(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.NextTimeSlotUI>> ViewModelDisplayedTimeSlots, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEstablishedPatient(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsEstablishedPatient, int fieldId) {
        // Bit 0x1000 rebinds the toggle's state and callback, not its visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
}
