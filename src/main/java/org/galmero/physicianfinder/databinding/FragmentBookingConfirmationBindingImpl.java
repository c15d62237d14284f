/*
 * Binds BookingConfirmViewModel state to the booking confirmation views and routes their clicks
 * back to the model. Each StateFlow the layout reads is registered as a numbered local field. When
 * one emits, onFieldChange sets that field's bit in mDirtyFlags, and the next executeBindings pass
 * snapshots and clears the flags, re-reads only the flows whose bits are set, and pushes the
 * values to the views. Bit 0x80 marks a new view model and 0x100 a full invalidation; both are in
 * every branch mask, so either one re-reads all flows. Clicks arrive through five ClickCallback
 * instances whose ids select the view model method in _internalCallbackOnClick.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.booking.BookingConfirmedUI;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.ui.booking.confirm.BookingConfirmViewModel;

public class FragmentBookingConfirmationBindingImpl extends FragmentBookingConfirmationBinding implements ClickCallback.ClickListener {

    /**
     * Describes the one included layout: slot 13 holds its container, and the
     * include_provider_distinction_view binding goes to slot 16 of the 27-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 17 to 26 so mapBindings can
     * still find them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Container of the included layout at slot 13; kept only so its tag can be cleared, since no
     * expression targets it.
     */
    private final ConstraintLayout mboundView13;
    /**
     * The numeric suffixes of these listener names differ from their callback ids, so go by the
     * ids given in the constructor.
     */
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback61;
    /**
     * Bit set of pending work: 0x1 to 0x40 are local fields 0 to 6, 0x80 is a new view model and
     * 0x100 a full invalidation. The constructor's invalidateAll replaces the initial -1 with
     * 0x100 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // 27 is the total number of slots; the highest index used is 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(13, new String[]{"include_provider_distinction_view"}, new int[]{16},
                new int[]{R.layout.include_provider_distinction_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_confirm_details_container, 17);
        sViewsWithIds.put(R.id.book_confirm_image, 18);
        sViewsWithIds.put(R.id.book_confirm_cal_container, 19);
        sViewsWithIds.put(R.id.book_confirm_cal_image, 20);
        sViewsWithIds.put(R.id.book_confirm_marker_container, 21);
        sViewsWithIds.put(R.id.book_confirm_marker_image, 22);
        sViewsWithIds.put(R.id.confirmation_divider, 23);
        sViewsWithIds.put(R.id.suggested_next_steps, 24);
        sViewsWithIds.put(R.id.provider_book_different_img, 25);
        sViewsWithIds.put(R.id.provider_book_diff_label, 26);
    }

    public FragmentBookingConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and returns an Object[27] in which each bound
        // view, id view and included binding sits at its slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentBookingConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching ids 0 to 6 in onFieldChange. The
        // casts pick slots by index, so the root ScrollView is slot 0 and the include binding is
        // slot 16.
        super(bindingComponent, root, 7,
                (TextView) bindings[7],
                (MaterialButton) bindings[11],
                (View) bindings[19],
                (ImageView) bindings[20],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[17],
                (TextView) bindings[1],
                (ImageView) bindings[18],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (View) bindings[21],
                (ImageView) bindings[22],
                (ScrollView) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (View) bindings[23],
                (IncludeProviderDistinctionViewBinding) bindings[16],
                (MaterialCardView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[26],
                (MaterialCardView) bindings[15],
                (ImageView) bindings[25],
                (TextView) bindings[24],
                (View) bindings[5]);
        // Clearing the tags removes the markers mapBindings used to locate the bound views.
        this.bookConfirmAddCalendarLink.setTag(null);
        this.bookConfirmButton.setTag(null);
        this.bookConfirmDate.setTag(null);
        this.bookConfirmDetails.setTag(null);
        this.bookConfirmHeader.setTag(null);
        this.bookConfirmLocationAddress.setTag(null);
        this.bookConfirmLocationLink.setTag(null);
        this.bookConfirmLocationName.setTag(null);
        this.bookConfirmScrollContainer.setTag(null);
        this.bookConfirmTime.setTag(null);
        this.bookConfirmTimeArrival.setTag(null);
        // Registers the included binding as a child of this one, so its work is tied to this
        // binding's rebinds.
        this.setContainedBinding(this.detailsImg);
        this.mboundView13 = (ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.providerBookAgainContainer.setTag(null);
        this.providerBookAgainLabel.setTag(null);
        this.providerBookDifferentContainer.setTag(null);
        this.verticalBarView.setTag(null);
        // Tags the root with this binding so it can later be retrieved from the view.
        this.setRootTag(root);
        // Each ClickCallback forwards to _internalCallbackOnClick with its id; ids 1 to 5 are the
        // cases matched there.
        this.mCallback59 = new ClickCallback(this, 1);
        this.mCallback62 = new ClickCallback(this, 4);
        this.mCallback63 = new ClickCallback(this, 5);
        this.mCallback60 = new ClickCallback(this, 2);
        this.mCallback61 = new ClickCallback(this, 3);
        // Called last so that the first pass binds every view and attaches the click listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing loses nothing, because 0x100 is in every branch mask and all
        // values are re-read anyway.
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        // The included binding is invalidated too, since the provider it shows is set during this
        // binding's pass.
        this.detailsImg.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit is set here, or if the included binding has pending work of its
            // own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.detailsImg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 63 is the only variable id this binding accepts, and it routes to setViewModel; any
        // other id returns false so the caller knows it was ignored.
        if (63 == variableId) {
            this.setViewModel((BookingConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BookingConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is in every branch mask, so a new model makes the next pass re-read all six
            // flows and re-register each one under its field id, replacing the old model's flows.
            this.mDirtyFlags |= 128;
        }
        // Notifies observers of this binding that its view model property changed, then schedules
        // the rebind.
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any flows it observes follow the same
        // lifecycle as this binding.
        this.detailsImg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its handler. The id is the one passed to
        // updateStateFlowRegistration in executeBindings, so 1 is the getAddressText flow and 4
        // the getSummaryText flow, whatever the handler names say. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBookWithSameProviderLabel((StateFlow<String>) object, fieldId);
            case 1:
                return onChangeViewModelLocationNameLabel((StateFlow<String>) object, fieldId);
            case 2:
                return onChangeViewModelBookingConfirmedLabel((StateFlow<String>) object, fieldId);
            case 3:
                return onChangeViewModelBookingModel((MutableStateFlow<BookingConfirmedUI>) object, fieldId);
            case 4:
                return onChangeViewModelLocationAddressLabel((StateFlow<String>) object, fieldId);
            case 5:
                return onChangeDetailsImg((IncludeProviderDistinctionViewBinding) object, fieldId);
            case 6:
                return onChangeViewModelProviderDistinctionHeader((StateFlow<PhysicianUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookWithSameProviderLabel(StateFlow<String> ViewModelBookWithSameProviderLabel, int fieldId) {
        // Only a whole-object change, BR._all, counts: it sets this field's bit and returns true
        // so a rebind is requested. Any other property id returns false and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationNameLabel(StateFlow<String> ViewModelLocationNameLabel, int fieldId) {
        // Same rule for local field 1, the getAddressText flow, whose bit 0x2 selects the
        // bookConfirmLocationName branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingConfirmedLabel(StateFlow<String> ViewModelBookingConfirmedLabel, int fieldId) {
        // Local field 2, the getStatusMessage flow; bit 0x4 refreshes bookConfirmDetails.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingModel(MutableStateFlow<BookingConfirmedUI> ViewModelBookingModel, int fieldId) {
        // Local field 3, the booking flow; bit 0x8 refreshes date, time, header, arrival text and
        // the three visibility settings.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationAddressLabel(StateFlow<String> ViewModelLocationAddressLabel, int fieldId) {
        // Local field 4, the getSummaryText flow; bit 0x10 refreshes bookConfirmLocationAddress.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsImg(IncludeProviderDistinctionViewBinding DetailsImg, int fieldId) {
        // Bit 0x20 is outside mask 0x1df, so it selects no branch in executeBindings; the pass it
        // leads to only ends by running the included binding's own bindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderDistinctionHeader(StateFlow<PhysicianUI> ViewModelProviderDistinctionHeader, int fieldId) {
        // Local field 6, the physician flow; bit 0x40 refreshes the provider given to the included
        // binding.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All locals start at null or false, and those are the values the views receive when the
        // model, a flow or its value is null.
        long dirtyFlags = 0;
        StateFlow<PhysicianUI> ViewModelProviderInfo = null;
        PhysicianUI ViewModelProviderDistinctionHeader = null;
        StateFlow<String> ViewModelProviderMessage = null;
        String viewModelLocationAddressLabelGet = null;
        String viewModelBookAgainLoadLabel = null;
        String viewModelBookingModelHeaderNameGet = null;
        boolean viewModelBookingModelLocationInfoVisibleGet = false;
        String viewModelBookingModelArrivalTimeGet = null;
        String viewModelAppointmentDateGet = null;
        String viewModelBookingModelTimeGet = null;
        String viewModelSummaryTextGet = null;
        StateFlow<String> ViewModelLocationAddressLabel = null;
        String viewModelTimeLabelGet = null;
        MutableStateFlow<BookingConfirmedUI> ViewModelBookingModel = null;
        BookingConfirmedUI viewModelBookingModelGetValue = null;
        String bookConfirmTimeArrivalText = null;
        String bookConfirmHeaderText = null;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a flow that emits during this pass
            // sets a fresh bit for the next pass, and that change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so every branch uses the same model even if setViewModel runs in the
        // meantime.
        BookingConfirmViewModel viewModel = this.mViewModel;

        // 0x1df is the union of all data branches: bits 0 to 4, 6, 7 and 8. For example, if only
        // the status flow emitted, the flags are 0x4; this test passes, but only the 0x184 branch
        // below runs.
        if ((dirtyFlags & 0x1dfL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        ViewModelProviderMessage = viewModel.getProviderMessage();
                    }
                    // Binds local field 0 to this flow in place of any earlier one; with no model,
                    // the null flow drops the previous registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelProviderMessage);

                if (ViewModelProviderMessage != null) {
                    viewModelBookAgainLoadLabel = ViewModelProviderMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // One local is reused for three flows in turn. Here it holds
                        // getAddressText, whose value goes to bookConfirmLocationName.
                        ViewModelLocationAddressLabel = viewModel.getAddressText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ViewModelLocationAddressLabel);

                if (ViewModelLocationAddressLabel != null) {
                    viewModelLocationAddressLabelGet = ViewModelLocationAddressLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // Now it holds the getStatusMessage flow, which feeds bookConfirmDetails.
                        ViewModelLocationAddressLabel = viewModel.getStatusMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ViewModelLocationAddressLabel);

                if (ViewModelLocationAddressLabel != null) {
                    viewModelTimeLabelGet = ViewModelLocationAddressLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        ViewModelBookingModel = viewModel.getBookingFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, ViewModelBookingModel);

                if (ViewModelBookingModel != null) {
                    viewModelBookingModelGetValue = ViewModelBookingModel.getValue();
                }
                // With no booking value, every field stays null and the location flag stays false,
                // so false reaches all three setVisible calls.
                if (viewModelBookingModelGetValue != null) {
                    viewModelBookingModelTimeGet = viewModelBookingModelGetValue.getAppointmentTime();
                    viewModelBookingModelHeaderNameGet = viewModelBookingModelGetValue.getPatientName();
                    viewModelBookingModelArrivalTimeGet = viewModelBookingModelGetValue.getArrivalTime();
                    viewModelAppointmentDateGet = (viewModelBookingModelGetValue.getAppointmentDate());
                    // The flag is negated: a booking with isVirtualCareLocation true gives false
                    // here. That value drives the location link, the arrival time and the vertical
                    // bar.
                    viewModelBookingModelLocationInfoVisibleGet = !viewModelBookingModelGetValue.isVirtualCareLocation();
                }
                // Both texts are formatted with their booking field as the format argument, even
                // when that field is null.
                bookConfirmTimeArrivalText = this.bookConfirmTimeArrival.getResources().getString(R.string.book_confirm_arrival_time, viewModelBookingModelArrivalTimeGet);
                bookConfirmHeaderText = this.bookConfirmHeader.getResources().getString(2132017288, viewModelBookingModelHeaderNameGet);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // Now it holds the getSummaryText flow, which feeds
                        // bookConfirmLocationAddress.
                        ViewModelLocationAddressLabel = viewModel.getSummaryText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, ViewModelLocationAddressLabel);

                if (ViewModelLocationAddressLabel != null) {
                    viewModelSummaryTextGet = ViewModelLocationAddressLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        ViewModelProviderInfo = viewModel.getPhysicianFlow();
                    }
                    // Registered under id 6, because id 5 belongs to the included binding in
                    // onFieldChange.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, ViewModelProviderInfo);

                if (ViewModelProviderInfo != null) {
                    ViewModelProviderDistinctionHeader = ViewModelProviderInfo.getValue();
                }
            }
        }
        // one-time setup after invalidateAll()
        if ((dirtyFlags & 0x100L) != 0) {
            // These settings depend on no model value, because each callback reads mViewModel at
            // click time. So they need no refresh when only the model changes.
            this.bookConfirmAddCalendarLink.setOnClickListener(this.mCallback59);
            this.bookConfirmButton.setOnClickListener(this.mCallback61);
            this.bookConfirmLocationLink.setOnClickListener(this.mCallback60);
            // Fixed values for the included binding: facet "Providers" and no lockup.
            this.detailsImg.setFacet("Providers");
            this.detailsImg.setShouldDisplayLockup(Boolean.FALSE);
            this.providerBookAgainContainer.setOnClickListener(this.mCallback62);
            this.providerBookDifferentContainer.setOnClickListener(this.mCallback63);
        }
        // Setters run after all reads. Each is guarded by the same mask as the read that produced
        // its value, so a value is pushed only when its source was dirty.
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookConfirmDate, viewModelAppointmentDateGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookConfirmHeader, bookConfirmHeaderText);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.bookConfirmLocationLink, viewModelBookingModelLocationInfoVisibleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookConfirmTime, viewModelBookingModelTimeGet);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.bookConfirmTimeArrival, viewModelBookingModelLocationInfoVisibleGet);
            // The arrival text and its visibility both come from the booking value, so they change
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookConfirmTimeArrival, bookConfirmTimeArrivalText);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.verticalBarView, viewModelBookingModelLocationInfoVisibleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookConfirmDetails, viewModelTimeLabelGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookConfirmLocationAddress, viewModelSummaryTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookConfirmLocationName, viewModelLocationAddressLabelGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // A null physician value, or no model at all, passes null to the included binding.
            this.detailsImg.setProvider(ViewModelProviderDistinctionHeader);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerBookAgainLabel, viewModelBookAgainLoadLabel);
        }
        // Runs the included binding's pending work now, so the provider set above shows in this
        // pass without waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(detailsImg);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids set in the constructor: 1 is the add-calendar link, 2 the location link, 3 the
        // confirm button, 4 the book-again card and 5 the book-different card. Each case does
        // nothing if no model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                BookingConfirmViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitShareEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BookingConfirmViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitContactEvent();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BookingConfirmViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDoneBooking();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                BookingConfirmViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The book-again card leads to navigateToTimeSelection, while requestBookAgain
                    // below belongs to the book-different card.
                    viewModel.navigateToTimeSelection();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                BookingConfirmViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestBookAgain();
                }
                break;
            }
        }
    }
}
