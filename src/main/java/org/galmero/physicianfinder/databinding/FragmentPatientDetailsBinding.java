/*
 * Declares the view fields of the fragment_patient_details layout, the two bound variables and the
 * static factories that build the binding. The bound variables are a PatientDetailsViewModel and a
 * DepartmentUI provider. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor only stores the views
 * it is given. setViewModel and setProvider are abstract, so a subclass decides how the values
 * reach mViewModel and mProvider for the getters to return.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI;
import org.galmero.physicianfinder.ui.booking.patientdetails.PatientDetailsViewModel;
import org.galmero.physicianfinder.ui.common.GalmeroEditText;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;

public abstract class FragmentPatientDetailsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCheckBox acceptance;
    @NonNull
    public final TextView acceptanceText;
    @NonNull
    public final MaterialTextView addMiddleName;
    @NonNull
    public final TextView appointmentDateTime;
    @NonNull
    public final ImageView calenderIcon;
    @NonNull
    public final TextView changeLocation;
    @NonNull
    public final GalmeroEditText dateOfBirthLayout;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider2;
    @NonNull
    public final GalmeroEditText emailAddressLayout;
    @NonNull
    public final GalmeroEditText firstNameLayout;
    @NonNull
    public final GalmeroEditText genderLayout;
    @NonNull
    public final GalmeroEditText insuranceCarrierLayout;
    @NonNull
    public final GalmeroEditText insurancePlanLayout;
    @NonNull
    public final GalmeroEditText lastNameLayout;
    @NonNull
    public final GalmeroLoadingView loadingOverlay;
    @NonNull
    public final TextView locationAddress;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final TextView locationName;
    @NonNull
    public final GalmeroEditText middleNameLayout;
    /**
     * A ConstraintLayout Barrier positions itself against the views it references and draws
     * nothing of its own.
     */
    @NonNull
    public final Barrier patientDetailsBarrier;
    @NonNull
    public final ConstraintLayout patientDetailsContainer;
    @NonNull
    public final GalmeroEditText phoneNumberLayout;
    /**
     * Holds an included layout's own binding rather than a view, so the header's views are reached
     * through that binding's fields.
     */
    @NonNull
    public final IncludeProviderDistinctionHeaderBinding providerHeader;
    @NonNull
    public final TextView requiredLabel;
    @NonNull
    public final MaterialButton review;
    @NonNull
    public final MaterialTextView secureBooking;
    @NonNull
    public final GalmeroEditText tellUsMoreLayout;
    @NonNull
    public final TextView updateTime;
    @NonNull
    public final MaterialCheckBox virtualAcknowledgment;
    @NonNull
    public final TextView virtualAcknowledgmentText;
    @NonNull
    public final TextView yourInfoLabel;
    @NonNull
    public final GalmeroEditText zipcodeLayout;
    /**
     * Null until a subclass assigns it in setViewModel; getViewModel returns whatever is stored,
     * including null.
     */
    @Nullable
    protected PatientDetailsViewModel mViewModel;
    /**
     * A second bound variable, independent of the view model. It is null until a subclass assigns
     * it in setProvider, and getProvider returns it as stored.
     */
    @Nullable
    protected DepartmentUI mProvider;

    /**
     * The parameters are positional. The subclass must pass each view in exactly this order, since
     * several neighbours share a type (many GalmeroEditText and TextView), and a swap would still
     * compile.
     */
    protected FragmentPatientDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCheckBox acceptance, TextView acceptanceText, MaterialTextView addMiddleName, TextView appointmentDateTime, ImageView calenderIcon, TextView changeLocation, GalmeroEditText dateOfBirthLayout, View divider2, GalmeroEditText emailAddressLayout, GalmeroEditText firstNameLayout, GalmeroEditText genderLayout, GalmeroEditText insuranceCarrierLayout, GalmeroEditText insurancePlanLayout, GalmeroEditText lastNameLayout, GalmeroLoadingView loadingOverlay, TextView locationAddress, ImageView locationIcon, TextView locationName, GalmeroEditText middleNameLayout, Barrier patientDetailsBarrier, ConstraintLayout patientDetailsContainer, GalmeroEditText phoneNumberLayout, IncludeProviderDistinctionHeaderBinding providerHeader, TextView requiredLabel, MaterialButton review, MaterialTextView secureBooking, GalmeroEditText tellUsMoreLayout, TextView updateTime, MaterialCheckBox virtualAcknowledgment, TextView virtualAcknowledgmentText, TextView yourInfoLabel, GalmeroEditText zipcodeLayout) {
        // _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots
        // the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptance = acceptance;
        this.acceptanceText = acceptanceText;
        this.addMiddleName = addMiddleName;
        this.appointmentDateTime = appointmentDateTime;
        this.calenderIcon = calenderIcon;
        this.changeLocation = changeLocation;
        this.dateOfBirthLayout = dateOfBirthLayout;
        this.divider2 = divider2;
        this.emailAddressLayout = emailAddressLayout;
        this.firstNameLayout = firstNameLayout;
        this.genderLayout = genderLayout;
        this.insuranceCarrierLayout = insuranceCarrierLayout;
        this.insurancePlanLayout = insurancePlanLayout;
        this.lastNameLayout = lastNameLayout;
        this.loadingOverlay = loadingOverlay;
        this.locationAddress = locationAddress;
        this.locationIcon = locationIcon;
        this.locationName = locationName;
        this.middleNameLayout = middleNameLayout;
        this.patientDetailsBarrier = patientDetailsBarrier;
        this.patientDetailsContainer = patientDetailsContainer;
        this.phoneNumberLayout = phoneNumberLayout;
        this.providerHeader = providerHeader;
        this.requiredLabel = requiredLabel;
        this.review = review;
        this.secureBooking = secureBooking;
        this.tellUsMoreLayout = tellUsMoreLayout;
        this.updateTime = updateTime;
        this.virtualAcknowledgment = virtualAcknowledgment;
        this.virtualAcknowledgmentText = virtualAcknowledgmentText;
        this.yourInfoLabel = yourInfoLabel;
        this.zipcodeLayout = zipcodeLayout;
    }
    public abstract void setViewModel(@Nullable PatientDetailsViewModel viewModel);

    @Nullable
    public PatientDetailsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setProvider(@Nullable DepartmentUI provider);

    @Nullable
    public DepartmentUI getProvider() {
        return mProvider;
    }

    /**
     * With attachToParent true, the inflated root is added to viewGroup. With false, viewGroup
     * only supplies layout parameters, as with LayoutInflater.
     */
    public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The component argument is passed through as given; the non-deprecated overloads always
        // pass the default component.
        return ViewDataBinding.<FragmentPatientDetailsBinding>inflateInternal(inflater, R.layout.fragment_patient_details, viewGroup, attachToParent, component);
    }
    @NonNull
    public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the root gets no layout parameters
        // from a container.
        return ViewDataBinding.<FragmentPatientDetailsBinding>inflateInternal(inflater, R.layout.fragment_patient_details, null, false, component);
    }

    /**
     * Use this for a view already inflated from fragment_patient_details; it resolves to the
     * deprecated overload with the default component.
     */
    public static FragmentPatientDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPatientDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this view and layout id, and the result is
        // cast to this type.
        return (FragmentPatientDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_patient_details);
    }
}
