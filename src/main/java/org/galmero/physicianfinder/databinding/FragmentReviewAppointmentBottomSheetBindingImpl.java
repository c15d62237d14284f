/*
 * Keeps the review-appointment bottom sheet in step with a ReviewAppointmentViewModel. Seven
 * StateFlows read from the view model are watched through numbered slots, and each change sets a
 * dirty bit. executeBindings later re-reads only the flows whose bits are set and pushes their
 * values into the text views, the provider image and the location card. Setting the view model
 * marks every flow dirty, so the next pass re-reads and re-registers all of them. Five
 * ClickCallback objects, each built with its own source id, send clicks from the dismiss button,
 * location card, appointment card, patient card and confirm button to one dispatcher that calls
 * the view model.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI;
import org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.booking.patientdetails.ReviewAppointmentViewModel;

/**
 * Binds the review-appointment bottom sheet to a ReviewAppointmentViewModel. Dirty bits: 0x1
 * patientInfo, 0x2 birthdateString, 0x4 hasMultipleLocations, 0x8 provider, 0x10 facetProvider,
 * 0x20 selectedDepartment, 0x40 timeSlotString, 0x80 viewModel, 0x100 full rebind.
 */
public class FragmentReviewAppointmentBottomSheetBindingImpl extends FragmentReviewAppointmentBottomSheetBinding implements ClickCallback.ClickListener {

    /**
     * No included layouts, so mapBindings gets null here and fills only plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to fixed slots 15 through 25 of the
     * bindings array. Slots 0 to 14 hold the root and the 14 views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_appointment_bs_done_image, 15);
        sViewsWithIds.put(R.id.patient_info_separator, 16);
        sViewsWithIds.put(R.id.patient_info_value, 17);
        sViewsWithIds.put(R.id.location_card_divider, 18);
        sViewsWithIds.put(R.id.location_card_image, 19);
        sViewsWithIds.put(R.id.location_card_image_container, 20);
        sViewsWithIds.put(R.id.location_card_image_icon, 21);
        sViewsWithIds.put(R.id.time_slot_card_container, 22);
        sViewsWithIds.put(R.id.time_slot_card_image, 23);
        sViewsWithIds.put(R.id.time_slot_card_strike_out, 24);
        sViewsWithIds.put(R.id.time_slot_card_value, 25);
    }

    /**
     * Pending-change bit set, guarded by synchronized(this) at every read and write. Setters and
     * onFieldChange may OR bits in from any thread, and executeBindings reads and clears the whole
     * set.
     */
    private long mDirtyFlags;
    /**
     * Root of the layout at slot 0; it is kept only to clear its tag.
     */
    private final ConstraintLayout mboundView0;
    /**
     * mCallback35 carries source id 2 and goes to locationCard. mCallback36 (id 3) goes to
     * appointmentCard, mCallback37 (id 4) to patientInfoCard, mCallback38 (id 5) to confirmButton
     * and mCallback34 (id 1) to dismissButton.
     */
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback34;

    /**
     * mapBindings walks the inflated tree once and returns a 26-entry array, indexes 0 to 25,
     * which the private constructor casts into the typed view fields.
     */
    public FragmentReviewAppointmentBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentReviewAppointmentBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable slots, matching slots 0 to 6 used by
        // updateStateFlowRegistration and onFieldChange.
        super(bindingComponent, root, 7
                , (ImageView) bindings[21]
                , (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[19]
                , (View) bindings[18]
                , (MaterialTextView) bindings[20]
                , (MaterialTextView) bindings[9]
                , (MaterialButton) bindings[14]
                , (AppCompatImageView) bindings[3]
                , (MaterialTextView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[17]
                , (View) bindings[16]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[12]
                , (MaterialTextView) bindings[13]
                , (ImageView) bindings[25]
                , (ConstraintLayout) bindings[10]
                , (AppCompatImageView) bindings[23]
                , (View) bindings[22]
                , (MaterialTextView) bindings[24]
                , (MaterialTextView) bindings[11]
                , (ShapeableImageView) bindings[1]
                , (AppCompatImageView) bindings[15]
                , (MaterialTextView) bindings[2]
                );
        // -1 marks every bit dirty, so hasPendingBindings is true from construction. invalidateAll
        // below then narrows the set to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tag each bound view carried in the inflated layout now that mapBindings has
        // located it.
        this.appointmentCard.setTag(null);
        this.appointmentTimeSlot.setTag(null);
        this.confirmButton.setTag(null);
        this.dismissButton.setTag(null);
        this.locationAddress.setTag(null);
        this.locationArrow.setTag(null);
        this.locationCard.setTag(null);
        this.locationName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.patientDOB.setTag(null);
        this.patientEmail.setTag(null);
        this.patientInfoCard.setTag(null);
        this.patientName.setTag(null);
        this.providerImage.setTag(null);
        this.providerName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new ClickCallback(this, 2);
        mCallback36 = new ClickCallback(this, 3);
        mCallback37 = new ClickCallback(this, 4);
        mCallback38 = new ClickCallback(this, 5);
        mCallback34 = new ClickCallback(this, 1);
        // Schedules the first bind; nothing is shown until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x100, so this one bit re-runs every block.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived mid-pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 63 is accepted. Any other id returns false so the caller learns the variable
        // does not belong to this layout.
        if (63 == variableId) {
            setViewModel((ReviewAppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReviewAppointmentViewModel ViewModel) {
        // The field is stored before the bit is set, so the pass triggered by requestRebind sees
        // the new view model. Because bit 0x80 is part of every read mask, all seven flows get
        // re-read and re-registered against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 63 that setVariable accepts, so listeners on this binding learn the
        // view model changed.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number a flow was registered under in executeBindings. For
        // example, slot 3 is viewModel.getProvider(), so a provider emission arrives here as case
        // 3. An unknown slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPatientInfo((MutableStateFlow<PatientInfoUI>) object, fieldId);
            case 1 :
                return onChangeViewModelBirthdateString((StateFlow<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasMultipleLocations((MutableStateFlow<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProvider((MutableStateFlow<ProviderUI>) object, fieldId);
            case 4 :
                return onChangeViewModelFacetProvider((MutableStateFlow<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedDepartment((MutableStateFlow<DepartmentUI>) object, fieldId);
            case 6 :
                return onChangeViewModelTimeSlotString((StateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPatientInfo(MutableStateFlow<PatientInfoUI> ViewModelPatientInfo, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; any other field id is ignored
        // and returns false. The six handlers below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdateString(StateFlow<String> ViewModelBirthdateString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMultipleLocations(MutableStateFlow<Boolean> ViewModelHasMultipleLocations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProvider(MutableStateFlow<ProviderUI> ViewModelProvider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacetProvider(MutableStateFlow<String> ViewModelFacetProvider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDepartment(MutableStateFlow<DepartmentUI> ViewModelSelectedDepartment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeSlotString(StateFlow<String> ViewModelTimeSlotString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside one lock. A flow that emits while this pass runs
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPatientInfoEmail = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBirthdateString = null;
        String viewModelBirthdateStringGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelHasMultipleLocations = null;
        java.lang.Boolean viewModelHasMultipleLocationsJavaLangObjectNull = null;
        boolean viewModelHasMultipleLocationsSafeUnbox = false;
        kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI> viewModelProvider = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI viewModelProviderJavaLangObjectNull = null;
        String viewModelProviderImagePath = null;
        String viewModelSelectedDepartmentName = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelFacetProvider = null;
        String viewModelFacetProviderGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelTimeSlotString = null;
        String viewModelTimeSlotStringGetValue = null;
        java.lang.String viewModelPatientInfoName = null;
        String viewModelProviderName = null;
        String viewModelSelectedDepartmentShortDisplayAddress = null;
        kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI> viewModelSelectedDepartment = null;
        org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI viewModelSelectedDepartmentJavaLangObjectNull = null;
        // A single read of mViewModel, so a concurrent setViewModel cannot mix two view models in
        // one pass.
        org.galmero.physicianfinder.ui.booking.patientdetails.ReviewAppointmentViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI> viewModelPatientInfo = null;
        org.galmero.physicianfinder.compose.uimodels.booking.PatientInfoUI patientInfoJavaLangObjectNull = null;

        // 0x181 is full rebind, new view model or patient flow change. Any of these re-reads the
        // patient flow.
        if ((dirtyFlags & 0x181L) != 0) {



                if (viewModel != null) {
                    // read viewModel.patientInfo
                    viewModelPatientInfo = viewModel.getPatient();
                }
                // Points slot 0 at the flow just read, or at null when there is no view model.
                // Later emissions from this flow reach onFieldChange as case 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPatientInfo);


                if (viewModelPatientInfo != null) {
                    // read viewModel.patientInfo.getValue()
                    patientInfoJavaLangObjectNull = viewModelPatientInfo.getValue();
                }


                // With no view model or a null patient value, email and name stay null, and both
                // text views are set to null below.
                if (patientInfoJavaLangObjectNull != null) {
                    // read viewModel.patientInfo.getValue().getEmail()
                    viewModelPatientInfoEmail = patientInfoJavaLangObjectNull.getEmail();
                    // read viewModel.patientInfo.getValue().getFullName()
                    viewModelPatientInfoName = patientInfoJavaLangObjectNull.getFullName();
                }
        }
        // 0x182 adds the birthdate-text flow at slot 1. That flow is read through
        // getPatientBirthText.
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewModel != null) {
                    // read viewModel.birthdateString
                    viewModelBirthdateString = viewModel.getPatientBirthText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBirthdateString);


                if (viewModelBirthdateString != null) {
                    // read viewModel.birthdateString.getValue()
                    viewModelBirthdateStringGetValue = viewModelBirthdateString.getValue();
                }
        }
        // 0x184 covers the multiple-locations flow at slot 2.
        if ((dirtyFlags & 0x184L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasMultipleLocations
                    viewModelHasMultipleLocations = viewModel.getMultipleLocations();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelHasMultipleLocations);


                if (viewModelHasMultipleLocations != null) {
                    // read viewModel.hasMultipleLocations.getValue()
                    viewModelHasMultipleLocationsJavaLangObjectNull = viewModelHasMultipleLocations.getValue();
                }
                // safeUnbox turns a missing or null Boolean into false. With no view model, the
                // arrow is hidden and the location card is not clickable.
                viewModelHasMultipleLocationsSafeUnbox = ViewDataBinding.safeUnbox(viewModelHasMultipleLocationsJavaLangObjectNull);
        }
        // 0x198 joins the provider (0x8) and title (0x10) slots in one block because the provider
        // image is loaded from both values.
        if ((dirtyFlags & 0x198L) != 0) {



                if (viewModel != null) {
                    // read viewModel.provider
                    viewModelProvider = viewModel.getProvider();
                    // read viewModel.facetProvider
                    viewModelFacetProvider = viewModel.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelProvider);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelFacetProvider);


                if (viewModelProvider != null) {
                    // read viewModel.provider.getValue()
                    viewModelProviderJavaLangObjectNull = viewModelProvider.getValue();
                }


                if (viewModelFacetProvider != null) {
                    // read viewModel.facetProvider.getValue()
                    viewModelFacetProviderGetValue = viewModelFacetProvider.getValue();
                }


                // Image path stays null when the provider value is null; the image loader still
                // receives the title.
                if (viewModelProviderJavaLangObjectNull != null) {
                    // read viewModel.provider.getValue().getImagePath()
                    viewModelProviderImagePath = viewModelProviderJavaLangObjectNull.getImagePath();
                }
        // The name is read only when 0x188 matches, not on a title-only change. Example: the title
        // flow emits, so the flags are 0x10. 0x10 & 0x198 is non-zero, so the image reloads, but
        // 0x10 & 0x188 is zero, so providerName keeps its text.
        if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelProviderJavaLangObjectNull != null) {
                        // read viewModel.provider.getValue().getName()
                        viewModelProviderName = viewModelProviderJavaLangObjectNull.getName();
                    }
        }

        }
        // 0x1a0 covers the selected-department flow at slot 5. One read feeds both the location
        // name and the short address.
        if ((dirtyFlags & 0x1a0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedDepartment
                    viewModelSelectedDepartment = viewModel.getSelectedDepartment();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelSelectedDepartment);


                if (viewModelSelectedDepartment != null) {
                    // read viewModel.selectedDepartment.getValue()
                    viewModelSelectedDepartmentJavaLangObjectNull = viewModelSelectedDepartment.getValue();
                }


                if (viewModelSelectedDepartmentJavaLangObjectNull != null) {
                    // read viewModel.selectedDepartment.getValue().getShortDisplayAddress()
                    viewModelSelectedDepartmentShortDisplayAddress = viewModelSelectedDepartmentJavaLangObjectNull.getShortDisplayAddress();
                    // read viewModel.selectedDepartment.getValue().getName()
                    viewModelSelectedDepartmentName = viewModelSelectedDepartmentJavaLangObjectNull.getName();
                }
        }
        // 0x1c0 covers the time-slot text flow at slot 6. It is read through getTimeslotText.
        if ((dirtyFlags & 0x1c0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.timeSlotString
                    viewModelTimeSlotString = viewModel.getTimeslotText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelTimeSlotString);


                if (viewModelTimeSlotString != null) {
                    // read viewModel.timeSlotString.getValue()
                    viewModelTimeSlotStringGetValue = viewModelTimeSlotString.getValue();
                }
        }
        // Listeners are attached only on a full rebind, since the callbacks never change and each
        // forwards to whatever mViewModel holds at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.appointmentCard.setOnClickListener(mCallback36);
            this.confirmButton.setOnClickListener(mCallback38);
            this.dismissButton.setOnClickListener(mCallback34);
            this.patientInfoCard.setOnClickListener(mCallback37);
        }
        // Writes happen only after all reads, and each write is gated by the same mask as the read
        // that produced its value.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appointmentTimeSlot, viewModelTimeSlotStringGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationAddress, viewModelSelectedDepartmentShortDisplayAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationName, viewModelSelectedDepartmentName);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewBindings.setVisible(this.locationArrow, viewModelHasMultipleLocationsSafeUnbox);
            // The card keeps mCallback35 either way, but whether it can be clicked follows the
            // flag. With a single location it is not clickable.
            ViewBindingAdapter.setOnClick(this.locationCard, this.mCallback35, viewModelHasMultipleLocationsSafeUnbox);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patientDOB, viewModelBirthdateStringGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patientEmail, viewModelPatientInfoEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patientName, viewModelPatientInfoName);
        }
        if ((dirtyFlags & 0x198L) != 0) {

            // Either a new image path or a new title passes both values to the loader again.
            ImageViewBindings.loadProviderImage(this.providerImage, viewModelProviderImagePath, viewModelFacetProviderGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerName, viewModelProviderName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.galmero.physicianfinder.ui.booking.patientdetails.ReviewAppointmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number each ClickCallback was built with in the constructor. A null view
        // model makes every case a no-op.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeLocation();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeDateAndTime();
                }
                break;
            }
            // Id 4 belongs to patientInfoCard, and it calls onDismiss just as the dismiss button
            // (id 1) does.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDismiss();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onConfirm();
                }
                break;
            }
        }
    }
}
