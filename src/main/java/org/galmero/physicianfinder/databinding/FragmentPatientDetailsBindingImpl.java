/*
 * Binds the patient-details booking form to a PatientDetailsViewModel. It reads the view model's
 * StateFlows into text fields, dropdowns, checkboxes and labels, and writes user edits back into
 * those flows. Each observed flow has a local field id from 0 to 23, and a change to flow n sets
 * bit 1<<n in mDirtyFlags. Bit 0x2000000 marks a new view model and bit 0x4000000 a full refresh.
 * executeBindings takes and clears those bits under the instance lock, refreshes only the views
 * they select, then binds the included provider header. Clicks and the date-of-birth dropdown go
 * through numbered callbacks that call whichever view model is set when they fire.
 */
package org.galmero.physicianfinder.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI;
import org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI;
import org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.generated.callback.InvokeCallback;
import org.galmero.physicianfinder.ui.bindingadapters.MaterialButtonBindings;
import org.galmero.physicianfinder.ui.bindingadapters.TextViewBindings;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings;
import org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel;
import org.galmero.physicianfinder.ui.common.GalmeroValidation;

/**
 * Implements both callback listener interfaces so the ClickCallback and InvokeCallback objects
 * built in the constructor can hand each event back here, tagged with the source id they were
 * created with.
 */
public class FragmentPatientDetailsBindingImpl extends FragmentPatientDetailsBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener, org.galmero.physicianfinder.generated.callback.InvokeCallback.InvokeCallbackListener {

    /**
     * Describes the one included layout: binding slot 1, the patient details container, hosts
     * include_provider_distinction_header, and that layout's binding object is stored in slot 25.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have ids but take part in no expression. They still need slots so
     * mapBindings places them in the bindings array for the superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count, the same number the public constructor passes to
        // mapBindings; slots 0 to 32 cover every view this binding knows about.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"include_provider_distinction_header"},
            new int[] {25},
            new int[] {org.galmero.physicianfinder.R.layout.include_provider_distinction_header});
        // Slots 26 to 32 come after every bound slot, so these id-only views never collide with a
        // view that receives values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.constraint_phone, 26);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.checkbox_image, 27);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.line_bottom, 28);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.virtual_care_heading, 29);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.location_header, 30);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.date_of_birth_barrier, 31);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.review_barrier, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Click listener with source id 3, dispatched to onAddMiddleNameClicked. Like the other
     * callback fields it is final, so the same object is reused on every full refresh.
     */
    private final View.OnClickListener mCallback16;
    /**
     * Click listener with source id 1, attached to changeLocation and dispatched to
     * onChangeLocationClicked.
     */
    private final View.OnClickListener mCallback14;
    /**
     * A Kotlin Function0 rather than a click listener, because the date-of-birth dropdown takes a
     * no-argument callback; it reaches _internalCallbackInvoke with source id 4.
     */
    private final Function0 mCallback17;
    /**
     * Click listener with source id 5 for the review button, dispatched to onReviewClicked.
     */
    private final View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view hierarchy and returns a 33-entry array indexed by slot,
     * which the private constructor then unpacks into typed fields.
     */
    public FragmentPatientDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on its slot holding that exact view type. If a view moves to another slot
     * without the cast following, construction fails with ClassCastException.
     */
    private FragmentPatientDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of local observable fields, ids 0 to 23: the ids onFieldChange
        // dispatches on and executeBindings registers flows under.
        super(bindingComponent, root, 24
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[14]
            , (android.view.View) bindings[28]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[11]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[7]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[15]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[16]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[17]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[9]
            , (org.galmero.physicianfinder.ui.common.GalmeroLoadingView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[12]
            , (org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBinding) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (org.galmero.physicianfinder.ui.common.GalmeroEditText) bindings[13]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it, leaving
        // the tag free once binding is set up.
        this.acceptance.setTag(null);
        this.acceptanceText.setTag(null);
        this.addMiddleName.setTag(null);
        this.appointmentDateTime.setTag(null);
        this.changeLocation.setTag(null);
        this.dateOfBirthLayout.setTag(null);
        this.emailAddressLayout.setTag(null);
        this.firstNameLayout.setTag(null);
        this.genderLayout.setTag(null);
        this.insuranceCarrierLayout.setTag(null);
        this.insurancePlanLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.loadingOverlay.setTag(null);
        this.locationAddress.setTag(null);
        this.locationName.setTag(null);
        // Slot 0, the root ConstraintLayout, has no superclass field, so it is kept here so its
        // tag can be cleared too.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.middleNameLayout.setTag(null);
        this.patientDetailsContainer.setTag(null);
        this.phoneNumberLayout.setTag(null);
        // Slot 25 holds a binding, not a view, so instead of clearing a tag it is registered as
        // contained by this binding.
        setContainedBinding(this.providerHeader);
        this.review.setTag(null);
        this.tellUsMoreLayout.setTag(null);
        this.updateTime.setTag(null);
        this.virtualAcknowledgment.setTag(null);
        this.virtualAcknowledgmentText.setTag(null);
        this.zipcodeLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new ClickCallback(this, 2);
        // Source ids 1, 2, 3 and 5 must match the case labels in _internalCallbackOnClick: 2 is
        // updateTime and 3 is addMiddleName. Changing a number here without changing the switch
        // routes a click to the wrong view-model method.
        mCallback16 = new ClickCallback(this, 3);
        mCallback14 = new ClickCallback(this, 1);
        // InvokeCallback with id 4 supplies the Function0 given to the date-of-birth dropdown in
        // the one-time setup of executeBindings.
        mCallback17 = new InvokeCallback(this, 4);
        mCallback18 = new ClickCallback(this, 5);
        // Runs last, after every view and callback field is set, so the first scheduled pass can
        // attach all of them.
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit, by assignment rather than OR. Nothing is lost, because every
     * update block in executeBindings also tests 0x4000000. The included header is invalidated as
     * well, so both refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        providerHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set, checked under the same lock the writers use, or
     * if the included header has pending work of its own.
     */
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

    /**
     * Routes a variable by its numeric id to the matching setter. Any other id returns false so
     * the caller knows it was not accepted. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setProvider((org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI) variable);
        }
        else if (63 == variableId) {
            setViewModel((org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProvider(@Nullable org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI Provider) {
        this.mProvider = Provider;
    }
    /**
     * Setting the view model sets bit 0x2000000, which every view-model mask in executeBindings
     * includes. The next pass re-reads every flow and moves observation over to the new view
     * model's flows.
     */
    @Override
    public void setViewModel(@Nullable org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Tells observers of this binding that variable 63 changed before the rebind is scheduled.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included header, so its bindings run under the same lifecycle
     * owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        providerHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field reports a change. The local field id picks the handler, and
     * each id is the one given to updateStateFlowRegistration in executeBindings; id 15 belongs to
     * the included header. Unknown ids return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelZip((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCarrierPlansEnabledViaState((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowingMiddleName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsVirtualCareChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelDob((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCarrierIndexSelected((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelLastName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelFirstName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelPlanIndexSelected((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelInsuranceCarriers((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI>>) object, fieldId);
            case 14 :
                return onChangeViewModelCarrierPlansEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeProviderHeader((org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBinding) object, fieldId);
            case 16 :
                return onChangeViewModelReason((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelHasMultipleLocations((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsAcceptanceChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelInsurancePlans((kotlinx.coroutines.flow.MutableStateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI>>) object, fieldId);
            case 20 :
                return onChangeViewModelMiddleName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelProviderDistinctionHeader((kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI>) object, fieldId);
            case 22 :
                return onChangeViewModelSelectedDepartment((kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI>) object, fieldId);
            case 23 :
                return onChangeViewModelGenderIndexSelected((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0: marks bit 0x1, which selects only the loading overlay update. Only BR._all, the id
     * a StateFlow change reports, marks anything; returning true asks the caller to schedule a
     * rebind.
     */
    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1: bit 0x2 re-reads the zip flow and rewrites zipcodeLayout's input text.
     */
    private boolean onChangeViewModelZip(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelZip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2: bit 0x4 re-reads buttonEnabled and updates the review button's enabled flag.
     */
    private boolean onChangeViewModelButtonEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3: bit 0x8 selects the email read and emailAddressLayout's text update.
     */
    private boolean onChangeViewModelEmail(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4: bit 0x10 selects the phone read and phoneNumberLayout's text update.
     */
    private boolean onChangeViewModelPhone(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5: bit 0x20 is part of the 0x6004020 mask. A via-state change re-runs the
     * carrier-plans block, which re-reads both booleans and recomputes whether insurancePlanLayout
     * is enabled.
     */
    private boolean onChangeViewModelCarrierPlansEnabledViaState(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelCarrierPlansEnabledViaState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6: bit 0x40 drives the visibility of both the add-middle-name button and the middle
     * name field.
     */
    private boolean onChangeViewModelIsShowingMiddleName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsShowingMiddleName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7: bit 0x80 updates the checked state of virtualAcknowledgment.
     */
    private boolean onChangeViewModelIsVirtualCareChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsVirtualCareChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8: bit 0x100 rewrites the date of birth dropdown text.
     */
    private boolean onChangeViewModelDob(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelDob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9: bit 0x200 is in both the carrier block mask 0x6002200 and the tag-index mask
     * 0x6000200. An index change refreshes both the stored index and the carrier dropdown items.
     */
    private boolean onChangeViewModelCarrierIndexSelected(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelCarrierIndexSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10: bit 0x400 selects the last name text update.
     */
    private boolean onChangeViewModelLastName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11: bit 0x800 selects the first name text update.
     */
    private boolean onChangeViewModelFirstName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12: bit 0x1000 refreshes the plan tag index and the plan dropdown items. It does not
     * refresh the empty check, whose mask 0x6080000 leaves this bit out.
     */
    private boolean onChangeViewModelPlanIndexSelected(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelPlanIndexSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 13: bit 0x2000 re-reads the carrier list. The list and the index are read together, so
     * the dropdown items are set with the current index even when only the list changed.
     */
    private boolean onChangeViewModelInsuranceCarriers(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI>> ViewModelInsuranceCarriers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14: bit 0x4000 recomputes the plan dropdown's enabled state through the 0x6004020
     * mask.
     */
    private boolean onChangeViewModelCarrierPlansEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCarrierPlansEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15: bit 0x8000 is the only field bit outside the 0x6ff7fff mask. A change reported by
     * the included header skips every read here and only reaches executeBindingsOn at the end of
     * the pass.
     */
    private boolean onChangeProviderHeader(org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBinding ProviderHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 16: bit 0x10000 rewrites the plain text of tellUsMoreLayout.
     */
    private boolean onChangeViewModelReason(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17: bit 0x20000 shows or hides the change-location link.
     */
    private boolean onChangeViewModelHasMultipleLocations(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelHasMultipleLocations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 18: bit 0x40000 updates the acceptance checkbox.
     */
    private boolean onChangeViewModelIsAcceptanceChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsAcceptanceChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 19: bit 0x80000 re-reads the plan list and reaches both the empty check and the
     * dropdown items. The plan tag index, masked by 0x6001000, is left as it is.
     */
    private boolean onChangeViewModelInsurancePlans(kotlinx.coroutines.flow.MutableStateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.booking.InsurancePlanUI>> ViewModelInsurancePlans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 20: bit 0x100000 selects the middle name text update.
     */
    private boolean onChangeViewModelMiddleName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMiddleName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 21: bit 0x200000 passes the new PhysicianUI to the included header's model.
     */
    private boolean onChangeViewModelProviderDistinctionHeader(kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI> ViewModelProviderDistinctionHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 22: bit 0x400000 re-reads the selected department and refreshes the location name, the
     * address, the address visibility and both virtual care views.
     */
    private boolean onChangeViewModelSelectedDepartment(kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI> ViewModelSelectedDepartment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 23: bit 0x800000 refreshes the gender tag index and the gender dropdown strings.
     */
    private boolean onChangeViewModelGenderIndexSelected(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelGenderIndexSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It first reads every value whose bit is dirty into locals, then
     * writes each view whose mask matches. Bits 0x2000000 and 0x4000000 sit in nearly every mask,
     * so either one makes the pass touch every view; a single field bit touches only its own
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block below works against the same view model even if
        // setViewModel runs meanwhile.
        PatientDetailsViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model is null: null text and
        // lists, false flags and index 0.
        SpannableString viewModelUpdateTimeText = null;
        int viewModelCarrierIndexSelectedInt = 0;
        String viewModelSelectedDepartmentName = null;
        boolean viewModelButtonEnabledValue = false;
        boolean viewModelIsLoadingValue = false;
        String viewModelZipGetValue = null;
        String viewModelDobGetValue = null;
        String viewModelAppointmentDateTime = null;
        boolean viewModelIsVirtualCareCheckedValue = false;
        int locationAddressVisibility = 0;
        boolean viewModelIsShowingMiddleNameValue = false;
        String viewModelLastNameGetValue = null;
        String viewModelFirstNameGetValue = null;
        boolean viewModelInsurancePlansEmpty = false;
        boolean viewModelHasMultipleLocationsValue = false;
        boolean viewModelIsAcceptanceCheckedValue = false;
        String viewModelMiddleNameGetValue = null;
        String viewModelSelectedDepartmentAddress = null;
        List<String> viewModelGenderOptions = null;
        Integer viewModelCarrierIndexSelectedGetValue = null;
        List<InsuranceCarrierUI> viewModelInsuranceCarriersGetValue = null;
        boolean viewModelCarrierPlansEnabledValue = false;
        List<InsurancePlanUI> viewModelInsurancePlansGetValue = null;
        Integer viewModelPlanIndexSelectedGetValue = null;
        Integer viewModelGenderIndexSelectedGetValue = null;
        String viewModelEmailGetValue = null;
        SpannableString viewModelAcceptanceText = null;
        SpannableString viewModelChangeLocationText = null;
        String viewModelPhoneGetValue = null;
        String viewModelReasonGetValue = null;
        PhysicianUI viewModelProviderDistinctionHeaderGetValue = null;
        int viewModelPlanIndexSelectedInt = 0;
        int viewModelGenderIndexSelectedInt = 0;
        boolean viewModelSelectedDepartmentIsVirtualCareLocation = false;

        // 0x6ff7fff covers field bits 0 to 23 except 0x8000, plus the view model and full-refresh
        // bits. The one-time listener setup further down is tested on its own.
        if ((dirtyFlags & 0x6ff7fffL) != 0) {
            // Gender options come from a plain getter and are read only here. They are refreshed
            // only when the gender index changes, the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x6800000L) != 0) {
                MutableStateFlow<Integer> viewModelGenderIndexSelected = null;
                if (viewModel != null) {
                    viewModelGenderOptions = viewModel.getGenderOptions();
                    viewModelGenderIndexSelected = viewModel.getGenderIndexSelected();
                }
                // Swaps the flow observed under field id 23 for this one, or stops observing when
                // it is null. A later emission comes back through onFieldChange with that id.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 23, viewModelGenderIndexSelected);
                if (viewModelGenderIndexSelected != null) {
                    viewModelGenderIndexSelectedGetValue = viewModelGenderIndexSelected.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing index becomes 0 for the tag
                // index. The boxed value, which may be null, still goes to setDropDownStrings.
                viewModelGenderIndexSelectedInt = safeUnbox(viewModelGenderIndexSelectedGetValue);
            }
            if ((dirtyFlags & 0x6000001L) != 0) {
                MutableStateFlow<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading);
                // A null flow and a null value both become false through safeUnbox, which leaves
                // the loading overlay hidden.
                viewModelIsLoadingValue = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x6000002L) != 0) {
                MutableStateFlow<String> viewModelZip = null;
                if (viewModel != null) {
                    viewModelZip = viewModel.getZip();
                }
                // Registering even a null flow matters, because it drops observation of the
                // previous view model's zip flow after a swap.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelZip);
                if (viewModelZip != null) {
                    viewModelZipGetValue = viewModelZip.getValue();
                }
            }
            // buttonEnabled is a read-only StateFlow, so it has no inverse listener and the button
            // never writes it back.
            if ((dirtyFlags & 0x6000004L) != 0) {
                StateFlow<Boolean> viewModelButtonEnabled = null;
                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelButtonEnabled);
                viewModelButtonEnabledValue = safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
            }
            // Email follows the text-field pattern: register the flow, then read its value,
            // leaving null when the flow is missing.
            if ((dirtyFlags & 0x6000008L) != 0) {
                MutableStateFlow<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            // These four values come from plain getters, not flows, so nothing observes them. They
            // are re-read only on a new view model or a full refresh, and with a null view model
            // their null defaults are written.
            if ((dirtyFlags & 0x6000000L) != 0 && viewModel != null) {
                viewModelAcceptanceText = viewModel.getAcceptanceText();
                viewModelUpdateTimeText = viewModel.getUpdateTimeText();
                viewModelAppointmentDateTime = viewModel.getAppointmentDateTime();
                viewModelChangeLocationText = viewModel.getChangeLocationText();
            }
            // Phone uses the same register-then-read pattern; a null flow leaves the text null.
            if ((dirtyFlags & 0x6000010L) != 0) {
                MutableStateFlow<String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            // The one boolean read here later drives two views in opposite directions.
            if ((dirtyFlags & 0x6000040L) != 0) {
                MutableStateFlow<Boolean> viewModelIsShowingMiddleName = null;
                if (viewModel != null) {
                    viewModelIsShowingMiddleName = viewModel.isShowingMiddleName();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelIsShowingMiddleName);
                viewModelIsShowingMiddleNameValue = safeUnbox(viewModelIsShowingMiddleName != null ? viewModelIsShowingMiddleName.getValue() : null);
            }
            // The checked value read here is written to virtualAcknowledgment. That checkbox's
            // inverse listener writes user changes back into this same flow.
            if ((dirtyFlags & 0x6000080L) != 0) {
                MutableStateFlow<Boolean> viewModelIsVirtualCareChecked = null;
                if (viewModel != null) {
                    viewModelIsVirtualCareChecked = viewModel.isVirtualCareChecked();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelIsVirtualCareChecked);
                viewModelIsVirtualCareCheckedValue = safeUnbox(viewModelIsVirtualCareChecked != null ? viewModelIsVirtualCareChecked.getValue() : null);
            }
            // The date of birth is shown as dropdown text and changed only through the dropdown
            // callback, so it has no inverse listener.
            if ((dirtyFlags & 0x6000100L) != 0) {
                MutableStateFlow<String> viewModelDob = null;
                if (viewModel != null) {
                    viewModelDob = viewModel.getDob();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelDob);
                if (viewModelDob != null) {
                    viewModelDobGetValue = viewModelDob.getValue();
                }
            }
            // Runs when the carrier index or the carrier list changes, because setDropDownItems
            // needs both. For example, a list-only change (0x2000) still reads the current index.
            if ((dirtyFlags & 0x6002200L) != 0) {
                MutableStateFlow<Integer> viewModelCarrierIndexSelected = null;
                MutableStateFlow<List<InsuranceCarrierUI>> viewModelInsuranceCarriers = null;
                if (viewModel != null) {
                    viewModelCarrierIndexSelected = viewModel.getCarrierIndexSelected();
                    viewModelInsuranceCarriers = viewModel.getInsuranceCarriers();
                }
                // Both flows are registered on every run of this block, so neither observation is
                // lost when only one of them changed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelCarrierIndexSelected);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelInsuranceCarriers);
                if (viewModelCarrierIndexSelected != null) {
                    viewModelCarrierIndexSelectedGetValue = viewModelCarrierIndexSelected.getValue();
                }
                if (viewModelInsuranceCarriers != null) {
                    viewModelInsuranceCarriersGetValue = viewModelInsuranceCarriers.getValue();
                }
                // The unboxed index is needed only for setTagIndex, whose mask 0x6000200 leaves
                // out the list bit, so the unboxing is skipped for a list-only change.
                if ((dirtyFlags & 0x6000200L) != 0) {
                    viewModelCarrierIndexSelectedInt = safeUnbox(viewModelCarrierIndexSelectedGetValue);
                }
            }
            // Last name: a null view model or flow leaves the text null.
            if ((dirtyFlags & 0x6000400L) != 0) {
                MutableStateFlow<String> viewModelLastName = null;
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
            }
            // First name follows the same pattern under field id 11.
            if ((dirtyFlags & 0x6000800L) != 0) {
                MutableStateFlow<String> viewModelFirstName = null;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
            }
            // Mirrors the carrier block: index bit 0x1000 and list bit 0x80000 both trigger it,
            // because setDropDownItems needs the list and the index together.
            if ((dirtyFlags & 0x6081000L) != 0) {
                MutableStateFlow<Integer> viewModelPlanIndexSelected = null;
                MutableStateFlow<List<InsurancePlanUI>> viewModelInsurancePlans = null;
                if (viewModel != null) {
                    viewModelPlanIndexSelected = viewModel.getPlanIndexSelected();
                    viewModelInsurancePlans = viewModel.getInsurancePlans();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelPlanIndexSelected);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, viewModelInsurancePlans);
                if (viewModelPlanIndexSelected != null) {
                    viewModelPlanIndexSelectedGetValue = viewModelPlanIndexSelected.getValue();
                }
                if (viewModelInsurancePlans != null) {
                    viewModelInsurancePlansGetValue = viewModelInsurancePlans.getValue();
                }
                // Unboxed for setTagIndex only when the index itself changed or on a full-scope
                // pass.
                if ((dirtyFlags & 0x6001000L) != 0) {
                    viewModelPlanIndexSelectedInt = safeUnbox(viewModelPlanIndexSelectedGetValue);
                }
                if ((dirtyFlags & 0x6080000L) != 0) {
                    // A null list counts as empty: null gives size 0, so the flag is true, exactly
                    // as for a list of size 0. A list of 3 plans gives false.
                    viewModelInsurancePlansEmpty = (viewModelInsurancePlansGetValue != null ? viewModelInsurancePlansGetValue.size() : 0) == 0;
                }
            }
            // Triggered by either boolean flow, 0x4000 or 0x20, because the plan dropdown's
            // enabled state depends on both.
            if ((dirtyFlags & 0x6004020L) != 0) {
                StateFlow<Boolean> viewModelCarrierPlansEnabled = null;
                if (viewModel != null) {
                    viewModelCarrierPlansEnabled = viewModel.getCarrierPlansEnabled();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelCarrierPlansEnabled);
                viewModelCarrierPlansEnabledValue = safeUnbox(viewModelCarrierPlansEnabled != null ? viewModelCarrierPlansEnabled.getValue() : null);
                // Records which branch of the enabled expression is live: 0x40000000 when the
                // plain flag is true, 0x20000000 when the via-state flag must be consulted.
                dirtyFlags |= viewModelCarrierPlansEnabledValue ? 0x40000000L : 0x20000000L;
            }
            // The reason text goes to tellUsMoreLayout as plain text rather than input text.
            if ((dirtyFlags & 0x6010000L) != 0) {
                MutableStateFlow<String> viewModelReason = null;
                if (viewModel != null) {
                    viewModelReason = viewModel.getReason();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, viewModelReason);
                if (viewModelReason != null) {
                    viewModelReasonGetValue = viewModelReason.getValue();
                }
            }
            // Decides whether the change-location link is shown; a null flow or value hides it.
            if ((dirtyFlags & 0x6020000L) != 0) {
                MutableStateFlow<Boolean> viewModelHasMultipleLocations = null;
                if (viewModel != null) {
                    viewModelHasMultipleLocations = viewModel.getHasMultipleLocations();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, viewModelHasMultipleLocations);
                viewModelHasMultipleLocationsValue = safeUnbox(viewModelHasMultipleLocations != null ? viewModelHasMultipleLocations.getValue() : null);
            }
            // Acceptance follows the boolean pattern: null becomes false through safeUnbox.
            if ((dirtyFlags & 0x6040000L) != 0) {
                MutableStateFlow<Boolean> viewModelIsAcceptanceChecked = null;
                if (viewModel != null) {
                    viewModelIsAcceptanceChecked = viewModel.isAcceptanceChecked();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, viewModelIsAcceptanceChecked);
                viewModelIsAcceptanceCheckedValue = safeUnbox(viewModelIsAcceptanceChecked != null ? viewModelIsAcceptanceChecked.getValue() : null);
            }
            // Middle name text is read under field id 20, independent of whether the field is
            // visible.
            if ((dirtyFlags & 0x6100000L) != 0) {
                MutableStateFlow<String> viewModelMiddleName = null;
                if (viewModel != null) {
                    viewModelMiddleName = viewModel.getMiddleName();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 20, viewModelMiddleName);
                if (viewModelMiddleName != null) {
                    viewModelMiddleNameGetValue = viewModelMiddleName.getValue();
                }
            }
            // The PhysicianUI value, possibly null, is handed to the included header later in the
            // pass.
            if ((dirtyFlags & 0x6200000L) != 0) {
                StateFlow<PhysicianUI> viewModelProviderDistinctionHeader = null;
                if (viewModel != null) {
                    viewModelProviderDistinctionHeader = viewModel.getProviderDistinctionHeader();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, viewModelProviderDistinctionHeader);
                if (viewModelProviderDistinctionHeader != null) {
                    viewModelProviderDistinctionHeaderGetValue = viewModelProviderDistinctionHeader.getValue();
                }
            }
            // Name, address and the virtual-care flag all come from one DepartmentUI value. A null
            // department leaves name and address null and the flag false.
            if ((dirtyFlags & 0x6400000L) != 0) {
                MutableStateFlow<DepartmentUI> viewModelSelectedDepartment = null;
                if (viewModel != null) {
                    viewModelSelectedDepartment = viewModel.getSelectedDepartment();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 22, viewModelSelectedDepartment);
                DepartmentUI viewModelSelectedDepartmentGetValue = null;
                if (viewModelSelectedDepartment != null) {
                    viewModelSelectedDepartmentGetValue = viewModelSelectedDepartment.getValue();
                }
                if (viewModelSelectedDepartmentGetValue != null) {
                    viewModelSelectedDepartmentName = viewModelSelectedDepartmentGetValue.getName();
                    viewModelSelectedDepartmentAddress = viewModelSelectedDepartmentGetValue.displayAddress();
                    viewModelSelectedDepartmentIsVirtualCareLocation = viewModelSelectedDepartmentGetValue.isVirtualCareLocation();
                }
                // An address counts as present only when it is non-null and at least one character
                // long. Null and an empty string both give length 0.
                boolean viewModelSelectedDepartmentHasAddress = (viewModelSelectedDepartmentAddress != null ? viewModelSelectedDepartmentAddress.length() : 0) > 0;
                // Marks which visibility branch applied, in bits outside every field mask.
                dirtyFlags |= viewModelSelectedDepartmentHasAddress ? 0x10000000L : 0x8000000L;
                // Example: a 10-character address gives VISIBLE; null or empty gives GONE, which
                // also removes the view from the layout.
                locationAddressVisibility = viewModelSelectedDepartmentHasAddress ? View.VISIBLE : View.GONE;
            }
        }
        // the state-derived flag is only read while the plain flag is off
        boolean viewModelCarrierPlansEnabledViaStateValue = false;
        // Bit 0x20000000 is set only by the carrier-plans block above, and only when the plain
        // flag was false. This flow is therefore registered and read only in that case.
        if ((dirtyFlags & 0x20000000L) != 0) {
            MutableStateFlow<Boolean> viewModelCarrierPlansEnabledViaState = null;
            if (viewModel != null) {
                viewModelCarrierPlansEnabledViaState = viewModel.getCarrierPlansEnabledViaState();
            }
            // Field id 5 is registered here, outside the main block. Its handler bit 0x20 reaches
            // this code only through the carrier-plans block.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelCarrierPlansEnabledViaState);
            viewModelCarrierPlansEnabledViaStateValue = safeUnbox(viewModelCarrierPlansEnabledViaState != null ? viewModelCarrierPlansEnabledViaState.getValue() : null);
        }
        // Uses the same mask as the carrier-plans block, so the enabled state is written exactly
        // when it was recomputed.
        boolean carrierPlansChanged = (dirtyFlags & 0x6004020L) != 0;
        boolean insurancePlanLayoutEnabled = false;
        if (carrierPlansChanged) {
            // Example: plain true gives enabled without reading the via-state flag; plain false
            // with via-state true gives enabled; both false gives disabled.
            insurancePlanLayoutEnabled = viewModelCarrierPlansEnabledValue ? true : viewModelCarrierPlansEnabledViaStateValue;
        }
        // The adapter calls setChecked only when the state differs, so a value that came from the
        // checkbox itself does not fire its listener again.
        if ((dirtyFlags & 0x6040000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.acceptance, viewModelIsAcceptanceCheckedValue);
        }
        // Runs only on a full refresh, never on a view-model change alone. The listeners and
        // callbacks read mViewModel when they fire, so they need no rebinding when the view model
        // is replaced.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // No plain listener is installed; the inverse listener copies every checked change
            // into isAcceptanceChecked.
            CompoundButtonBindingAdapter.setListeners(this.acceptance, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.acceptanceandroidCheckedAttrChanged);
            // Makes the spans in acceptanceText clickable; the SpannableString itself is set in a
            // later step.
            TextViewBindings.setClickableText(this.acceptanceText, true);
            this.addMiddleName.setOnClickListener(mCallback16);
            this.changeLocation.setOnClickListener(mCallback14);
            // The date of birth field gets the Function0 for dropdown clicks and a general
            // validation rule. It has no text listener, because its value is set only from the
            // view model side.
            GalmeroEditTextBindings.setDropDownClickListener(this.dateOfBirthLayout, mCallback17);
            this.dateOfBirthLayout.setValidation(GalmeroValidation.GENERAL);
            // Each text field gets a listener that writes back to its flow and a validation type
            // matched to its content: EMAIL here, NAME for the name fields, PHONE and ZIPCODE
            // below.
            GalmeroEditTextBindings.setInputTextChangeListener(this.emailAddressLayout, emailAddressLayoutcustomTextAttrChanged);
            this.emailAddressLayout.setValidation(GalmeroValidation.EMAIL);
            GalmeroEditTextBindings.setInputTextChangeListener(this.firstNameLayout, firstNameLayoutcustomTextAttrChanged);
            this.firstNameLayout.setValidation(GalmeroValidation.NAME);
            // Dropdowns report a selected index rather than text, and their inverse listeners read
            // it back with getTagIndex.
            GalmeroEditTextBindings.setSelectedIndexListener(this.genderLayout, genderLayoutonSelectedIndexChangedAttrChanged);
            this.genderLayout.setValidation(GalmeroValidation.GENERAL);
            GalmeroEditTextBindings.setSelectedIndexListener(this.insuranceCarrierLayout, insuranceCarrierLayoutonSelectedIndexChangedAttrChanged);
            this.insuranceCarrierLayout.setValidation(GalmeroValidation.GENERAL);
            GalmeroEditTextBindings.setSelectedIndexListener(this.insurancePlanLayout, insurancePlanLayoutonSelectedIndexChangedAttrChanged);
            this.insurancePlanLayout.setValidation(GalmeroValidation.GENERAL);
            GalmeroEditTextBindings.setInputTextChangeListener(this.lastNameLayout, lastNameLayoutcustomTextAttrChanged);
            this.lastNameLayout.setValidation(GalmeroValidation.NAME);
            GalmeroEditTextBindings.setInputTextChangeListener(this.middleNameLayout, middleNameLayoutcustomTextAttrChanged);
            this.middleNameLayout.setValidation(GalmeroValidation.NAME);
            GalmeroEditTextBindings.setInputTextChangeListener(this.phoneNumberLayout, phoneNumberLayoutcustomTextAttrChanged);
            this.phoneNumberLayout.setValidation(GalmeroValidation.PHONE);
            // The included header is told not to show its return option, once, with Boolean.FALSE.
            this.providerHeader.setShouldShowReturnOption(Boolean.FALSE);
            // Review and update-time clicks go through the source-id callbacks, which look up the
            // view model when clicked.
            this.review.setOnClickListener(mCallback18);
            // The reason field uses a multi-line text listener, paired with getPlainText in its
            // inverse listener.
            GalmeroEditTextBindings.setTextChangeListener(this.tellUsMoreLayout, tellUsMoreLayoutmultiLineTextAttrChanged);
            this.updateTime.setOnClickListener(mCallback15);
            // The virtual care checkbox is wired like acceptance: no plain listener, only the
            // inverse one.
            CompoundButtonBindingAdapter.setListeners(this.virtualAcknowledgment, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.virtualAcknowledgmentandroidCheckedAttrChanged);
            GalmeroEditTextBindings.setInputTextChangeListener(this.zipcodeLayout, zipcodeLayoutcustomTextAttrChanged);
            this.zipcodeLayout.setValidation(GalmeroValidation.ZIPCODE);
        }
        // The four plain-getter texts share one mask and are written together; with no view model
        // they are all set to null.
        if ((dirtyFlags & 0x6000000L) != 0) {
            TextViewBindingAdapter.setText(this.acceptanceText, viewModelAcceptanceText);
            TextViewBindingAdapter.setText(this.appointmentDateTime, viewModelAppointmentDateTime);
            TextViewBindingAdapter.setText(this.changeLocation, viewModelChangeLocationText);
            TextViewBindingAdapter.setText(this.updateTime, viewModelUpdateTimeText);
        }
        // The same boolean goes to setHidden on the button and setShown on the field, so the field
        // and its add button switch in one step.
        if ((dirtyFlags & 0x6000040L) != 0) {
            ViewBindings.setGone(this.addMiddleName, viewModelIsShowingMiddleNameValue);
            ViewBindings.setVisible(this.middleNameLayout, viewModelIsShowingMiddleNameValue);
        }
        // The change-location link appears only while hasMultipleLocations is true.
        if ((dirtyFlags & 0x6020000L) != 0) {
            ViewBindings.setVisible(this.changeLocation, viewModelHasMultipleLocationsValue);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {
            GalmeroEditTextBindings.setDropDownText(this.dateOfBirthLayout, viewModelDobGetValue);
        }
        // Each text field is written only when its own bit or a full-scope bit is set, so typing
        // in one field never rewrites another.
        if ((dirtyFlags & 0x6000008L) != 0) {
            GalmeroEditTextBindings.setInputText(this.emailAddressLayout, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            GalmeroEditTextBindings.setInputText(this.firstNameLayout, viewModelFirstNameGetValue);
        }
        // The gender dropdown gets the unboxed index for its tag, and the boxed index, possibly
        // null, together with the options list.
        if ((dirtyFlags & 0x6800000L) != 0) {
            GalmeroEditTextBindings.setTagIndex(this.genderLayout, viewModelGenderIndexSelectedInt);
            GalmeroEditTextBindings.setDropDownStrings(this.genderLayout, viewModelGenderOptions, viewModelGenderIndexSelectedGetValue);
        }
        // The tag index is written only when the index changed, so a list-only change keeps the
        // stored index.
        if ((dirtyFlags & 0x6000200L) != 0) {
            GalmeroEditTextBindings.setTagIndex(this.insuranceCarrierLayout, viewModelCarrierIndexSelectedInt);
        }
        // Items are rewritten on either a list or an index change, always paired with the current
        // index.
        if ((dirtyFlags & 0x6002200L) != 0) {
            GalmeroEditTextBindings.setDropDownItems(this.insuranceCarrierLayout, viewModelInsuranceCarriersGetValue, viewModelCarrierIndexSelectedGetValue);
        }
        // Written only when the enabled state was recomputed in this pass.
        if (carrierPlansChanged) {
            GalmeroEditTextBindings.setEnabledState(this.insurancePlanLayout, insurancePlanLayoutEnabled);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            GalmeroEditTextBindings.setTagIndex(this.insurancePlanLayout, viewModelPlanIndexSelectedInt);
        }
        // Passes the empty flag computed above; it runs ahead of the plan items update in the same
        // pass.
        if ((dirtyFlags & 0x6080000L) != 0) {
            GalmeroEditTextBindings.clearDropDownIfEmpty(this.insurancePlanLayout, viewModelInsurancePlansEmpty);
        }
        if ((dirtyFlags & 0x6081000L) != 0) {
            GalmeroEditTextBindings.setDropDownItems(this.insurancePlanLayout, viewModelInsurancePlansGetValue, viewModelPlanIndexSelectedGetValue);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            GalmeroEditTextBindings.setInputText(this.lastNameLayout, viewModelLastNameGetValue);
        }
        // The overlay is shown only while isLoading is true; a null view model leaves it hidden.
        if ((dirtyFlags & 0x6000001L) != 0) {
            ViewBindings.setVisible(this.loadingOverlay, viewModelIsLoadingValue);
        }
        // The address text and its visibility are set together, so a missing address is also
        // hidden.
        if ((dirtyFlags & 0x6400000L) != 0) {
            TextViewBindingAdapter.setText(this.locationAddress, viewModelSelectedDepartmentAddress);
            this.locationAddress.setVisibility(locationAddressVisibility);
            TextViewBindingAdapter.setText(this.locationName, viewModelSelectedDepartmentName);
            // Both virtual care views follow the department's flag, so the acknowledgment checkbox
            // and its text appear and disappear together.
            ViewBindings.setVisible(this.virtualAcknowledgment, viewModelSelectedDepartmentIsVirtualCareLocation);
            ViewBindings.setVisible(this.virtualAcknowledgmentText, viewModelSelectedDepartmentIsVirtualCareLocation);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            GalmeroEditTextBindings.setInputText(this.middleNameLayout, viewModelMiddleNameGetValue);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            GalmeroEditTextBindings.setInputText(this.phoneNumberLayout, viewModelPhoneGetValue);
        }
        // Passes the PhysicianUI into the included header, which binds it during its own pass.
        if ((dirtyFlags & 0x6200000L) != 0) {
            this.providerHeader.setModel(viewModelProviderDistinctionHeaderGetValue);
        }
        // The review button's enabled flag, false whenever the flow or the view model is null.
        if ((dirtyFlags & 0x6000004L) != 0) {
            MaterialButtonBindings.setEnabledFlag(this.review, viewModelButtonEnabledValue);
        }
        // Reason text is written as plain text, the counterpart of getPlainText in the reason
        // inverse listener.
        if ((dirtyFlags & 0x6010000L) != 0) {
            GalmeroEditTextBindings.setPlainText(this.tellUsMoreLayout, viewModelReasonGetValue);
        }
        // Checked state of the virtual care checkbox, with the same equal-state skip as
        // acceptance.
        if ((dirtyFlags & 0x6000080L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.virtualAcknowledgment, viewModelIsVirtualCareCheckedValue);
        }
        // Zip text, written only for its own bit or a full-scope pass.
        if ((dirtyFlags & 0x6000002L) != 0) {
            GalmeroEditTextBindings.setInputText(this.zipcodeLayout, viewModelZipGetValue);
        }
        // Runs the included header's pending bindings inside this pass. When only the header's bit
        // 0x8000 was dirty, this is the only step taken.
        executeBindingsOn(providerHeader);
    }
    // callback impls
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // viewModel
        org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
        // viewModel.onDateOfBirthClicked()
        if (viewModel != null) {
            // Only one invoke callback exists, id 4, so sourceId is not checked. With a null view
            // model the dropdown click does nothing and null is returned for the Unit result.
            viewModel.onDateOfBirthClicked();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given when each ClickCallback was built. The view model is
        // read at click time, so clicks before setViewModel, or after it is set to null, are
        // ignored.
        switch(sourceId) {
            // Source id 2: the update-time text.
            case 2: {
                // viewModel
                org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUpdateTimeClicked();
                }
                break;
            }
            // Source id 5: the review button.
            case 5: {
                // viewModel
                org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReviewClicked();
                }
                break;
            }
            // Source id 1: the change-location link.
            case 1: {
                // viewModel
                org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeLocationClicked();
                }
                break;
            }
            // Source id 3: the add-middle-name button.
            case 3: {
                // viewModel
                org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddMiddleNameClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener acceptanceandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox's state into isAcceptanceChecked. After a user toggle, the flow
        // emits, and the rebind that follows finds the box already in that state, so setChecked is
        // skipped.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isAcceptanceChecked
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsAcceptanceChecked = null;
            // acceptance.isChecked()
            boolean acceptanceIsChecked = false;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;


            // The widget is read before the view model check, so the value is taken even when
            // nothing can receive it.
            acceptanceIsChecked = acceptance.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.isAcceptanceChecked = acceptanceIsChecked
                viewModelIsAcceptanceChecked = viewModel.isAcceptanceChecked();
                if (viewModelIsAcceptanceChecked != null) {
                    viewModelIsAcceptanceChecked.setValue((boolean) acceptanceIsChecked);
                }
            }
        }
    };
    /**
     * Writes the email field's current input text into the view model's email flow; nothing is
     * stored when the view model or its flow is null.
     */
    private androidx.databinding.InverseBindingListener emailAddressLayoutcustomTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // GalmeroEditTextBindings.getInputText(emailAddressLayout)
            java.lang.String emailAddressLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextEmailAddressLayoutCallbackArg_0 = null;
            // viewModel != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = null;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;


            emailAddressLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextEmailAddressLayoutCallbackArg_0 = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getInputText(emailAddressLayout);
            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            // MutableStateFlow ignores a value equal to the current one, so text rewritten from
            // the flow does not come back as a new emission.
            if (viewModelEmailJavaLangObjectNull) {
                // viewModel.email = the layout's input text
                viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue((java.lang.String) emailAddressLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextEmailAddressLayoutCallbackArg_0);
                }
            }
        }
    };
    /**
     * First name uses the same round trip as email: the text is read through getInputText and
     * written into firstName.
     */
    private androidx.databinding.InverseBindingListener firstNameLayoutcustomTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.firstName
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelFirstName = null;
            // GalmeroEditTextBindings.getInputText(firstNameLayout)
            java.lang.String firstNameLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextFirstNameLayoutCallbackArg_0 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;


            firstNameLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextFirstNameLayoutCallbackArg_0 = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getInputText(firstNameLayout);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.firstName = the layout's input text
                viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    viewModelFirstName.setValue((java.lang.String) firstNameLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextFirstNameLayoutCallbackArg_0);
                }
            }
        }
    };
    /**
     * Reads the dropdown's selected index with getTagIndex, the counterpart of setTagIndex in
     * executeBindings, and stores it in genderIndexSelected.
     */
    private androidx.databinding.InverseBindingListener genderLayoutonSelectedIndexChangedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.genderIndexSelected
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelGenderIndexSelected = null;
            // GalmeroEditTextBindings.getTagIndex(genderLayout)
            int androidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetTagIndexGenderLayout = 0;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;


            androidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetTagIndexGenderLayout = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getTagIndex(genderLayout);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.genderIndexSelected = the layout's selected index
                viewModelGenderIndexSelected = viewModel.getGenderIndexSelected();
                if (viewModelGenderIndexSelected != null) {
                    // The int is boxed into an Integer for the flow. A selection equal to the
                    // current value leaves the flow unchanged and triggers no rebind.
                    viewModelGenderIndexSelected.setValue((int) androidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetTagIndexGenderLayout);
                }
            }
        }
    };
    /**
     * Stores the carrier selection; the resulting emission sets bit 0x200, which refreshes the
     * carrier tag index and items.
     */
    private androidx.databinding.InverseBindingListener insuranceCarrierLayoutonSelectedIndexChangedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.carrierIndexSelected
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelCarrierIndexSelected = null;
            // GalmeroEditTextBindings.getTagIndex(insuranceCarrierLayout)
            int androidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetTagIndexInsuranceCarrierLayout = 0;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;


            androidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetTagIndexInsuranceCarrierLayout = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getTagIndex(insuranceCarrierLayout);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.carrierIndexSelected = the layout's selected index
                viewModelCarrierIndexSelected = viewModel.getCarrierIndexSelected();
                if (viewModelCarrierIndexSelected != null) {
                    viewModelCarrierIndexSelected.setValue((int) androidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetTagIndexInsuranceCarrierLayout);
                }
            }
        }
    };
    /**
     * Stores the plan selection; the resulting emission sets bit 0x1000, which refreshes the plan
     * tag index and items.
     */
    private androidx.databinding.InverseBindingListener insurancePlanLayoutonSelectedIndexChangedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelPlanIndexSelectedJavaLangObjectNull = false;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
            // GalmeroEditTextBindings.getTagIndex(insurancePlanLayout)
            int androidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetTagIndexInsurancePlanLayout = 0;
            // viewModel.planIndexSelected
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelPlanIndexSelected = null;


            androidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetTagIndexInsurancePlanLayout = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getTagIndex(insurancePlanLayout);
            // mViewModel is read again here, so the value checked is the one current when the
            // listener runs.
            viewModel = mViewModel;
            viewModelPlanIndexSelectedJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPlanIndexSelectedJavaLangObjectNull) {
                // viewModel.planIndexSelected = the layout's selected index
                viewModelPlanIndexSelected = viewModel.getPlanIndexSelected();
                if (viewModelPlanIndexSelected != null) {
                    viewModelPlanIndexSelected.setValue((int) androidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetTagIndexInsurancePlanLayout);
                }
            }
        }
    };
    /**
     * Last name goes into lastName through getInputText, with the same null checks as the other
     * text fields.
     */
    private androidx.databinding.InverseBindingListener lastNameLayoutcustomTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel.lastName
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelLastName = null;
            // GalmeroEditTextBindings.getInputText(lastNameLayout)
            java.lang.String lastNameLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextLastNameLayoutCallbackArg_0 = null;


            lastNameLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextLastNameLayoutCallbackArg_0 = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getInputText(lastNameLayout);
            viewModel = mViewModel;
            viewModelLastNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLastNameJavaLangObjectNull) {
                // viewModel.lastName = the layout's input text
                viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.setValue((java.lang.String) lastNameLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextLastNameLayoutCallbackArg_0);
                }
            }
        }
    };
    /**
     * Middle name text goes into middleName. Whether the field is shown, driven by
     * isShowingMiddleName, plays no part in this write.
     */
    private androidx.databinding.InverseBindingListener middleNameLayoutcustomTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelMiddleNameJavaLangObjectNull = false;
            // GalmeroEditTextBindings.getInputText(middleNameLayout)
            java.lang.String middleNameLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextMiddleNameLayoutCallbackArg_0 = null;
            // viewModel.middleName
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMiddleName = null;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;


            middleNameLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextMiddleNameLayoutCallbackArg_0 = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getInputText(middleNameLayout);
            viewModel = mViewModel;
            viewModelMiddleNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMiddleNameJavaLangObjectNull) {
                // viewModel.middleName = the layout's input text
                viewModelMiddleName = viewModel.getMiddleName();
                if (viewModelMiddleName != null) {
                    viewModelMiddleName.setValue((java.lang.String) middleNameLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextMiddleNameLayoutCallbackArg_0);
                }
            }
        }
    };
    /**
     * Phone text goes into the phone flow; a null view model or flow drops the value.
     */
    private androidx.databinding.InverseBindingListener phoneNumberLayoutcustomTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.phone
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPhone = null;
            // GalmeroEditTextBindings.getInputText(phoneNumberLayout)
            java.lang.String phoneNumberLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextPhoneNumberLayoutCallbackArg_0 = null;
            // viewModel != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;


            phoneNumberLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextPhoneNumberLayoutCallbackArg_0 = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getInputText(phoneNumberLayout);
            viewModelPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneJavaLangObjectNull) {
                // viewModel.phone = the layout's input text
                viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue((java.lang.String) phoneNumberLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextPhoneNumberLayoutCallbackArg_0);
                }
            }
        }
    };
    /**
     * Uses getPlainText, the counterpart of setPlainText in executeBindings, and stores the result
     * in reason.
     */
    private androidx.databinding.InverseBindingListener tellUsMoreLayoutmultiLineTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // GalmeroEditTextBindings.getPlainText(tellUsMoreLayout)
            java.lang.String tellUsMoreLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetPlainTextTellUsMoreLayoutCallbackArg_0 = null;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelReasonJavaLangObjectNull = false;
            // viewModel.reason
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelReason = null;


            tellUsMoreLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetPlainTextTellUsMoreLayoutCallbackArg_0 = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getPlainText(tellUsMoreLayout);
            viewModel = mViewModel;
            viewModelReasonJavaLangObjectNull = (viewModel) != (null);
            if (viewModelReasonJavaLangObjectNull) {
                // viewModel.reason = the layout's plain text
                viewModelReason = viewModel.getReason();
                if (viewModelReason != null) {
                    viewModelReason.setValue((java.lang.String) tellUsMoreLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetPlainTextTellUsMoreLayoutCallbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the virtual care checkbox's state into isVirtualCareChecked, mirroring the acceptance
     * listener.
     */
    private androidx.databinding.InverseBindingListener virtualAcknowledgmentandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // virtualAcknowledgment.isChecked()
            boolean virtualAcknowledgmentIsChecked = false;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
            // viewModel.isVirtualCareChecked
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsVirtualCareChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            virtualAcknowledgmentIsChecked = virtualAcknowledgment.isChecked();
            viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.isVirtualCareChecked = virtualAcknowledgmentIsChecked
                viewModelIsVirtualCareChecked = viewModel.isVirtualCareChecked();
                if (viewModelIsVirtualCareChecked != null) {
                    viewModelIsVirtualCareChecked.setValue((boolean) virtualAcknowledgmentIsChecked);
                }
            }
        }
    };
    /**
     * Zip text goes into the zip flow; its emission sets bit 0x2, which rewrites only
     * zipcodeLayout.
     */
    private androidx.databinding.InverseBindingListener zipcodeLayoutcustomTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelZipJavaLangObjectNull = false;
            // viewModel.zip
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelZip = null;
            // viewModel
            org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel viewModel = mViewModel;
            // GalmeroEditTextBindings.getInputText(zipcodeLayout)
            java.lang.String zipcodeLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextZipcodeLayoutCallbackArg_0 = null;


            zipcodeLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextZipcodeLayoutCallbackArg_0 = org.galmero.physicianfinder.ui.bindingadapters.GalmeroEditTextBindings.getInputText(zipcodeLayout);
            viewModel = mViewModel;
            viewModelZipJavaLangObjectNull = (viewModel) != (null);
            if (viewModelZipJavaLangObjectNull) {
                // viewModel.zip = the layout's input text
                viewModelZip = viewModel.getZip();
                if (viewModelZip != null) {
                    viewModelZip.setValue((java.lang.String) zipcodeLayoutJavaLangObjectNotNullAndroidxDatabindingAdaptersGalmeroEditTextBindingAdapterGetInputTextZipcodeLayoutCallbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
