/*
 * Declares the view references and the view-model slot for the dev_options_fragment layout,
 * together with the static ways to inflate or bind it; subclasses supply setViewModel and do the
 * actual binding. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 * Those hand the layout id to ViewDataBinding.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.devoptions.DevOptionsViewModel;

public abstract class DevOptionsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View appInfoSectionDivider;
    @NonNull
    public final TextView appInfoSectionTitle;
    @NonNull
    public final TextView appVersionCodeTitle;
    @NonNull
    public final TextView appVersionCodeValue;
    @NonNull
    public final TextView appVersionNameTitle;
    @NonNull
    public final TextView appVersionNameValue;
    @NonNull
    public final TextView applicationIdTitle;
    @NonNull
    public final TextView applicationIdValue;
    @NonNull
    public final TextView buildIdentifierTitle;
    @NonNull
    public final TextView buildIdentifierValue;
    @NonNull
    public final TextView currentEnvironmentBaseUrlTitle;
    @NonNull
    public final TextView currentEnvironmentBaseUrlValue;
    @NonNull
    public final AutoCompleteTextView environmentSwitcher;
    @NonNull
    public final TextInputLayout environmentSwitcherInputLayout;
    @NonNull
    public final View extraFunctionalitySectionDivider;
    @NonNull
    public final MaterialButton forceCrashCta;
    @NonNull
    public final TextView miscellaneousSectionTitle;
    @NonNull
    public final FloatingActionButton restartFab;
    @NonNull
    public final Flow screenFlow;
    @NonNull
    public final TextView selectedEnvironmentInfoTitle;
    /**
     * Written only by the subclass in setViewModel; getViewModel returns it as is, and it is null
     * until one is set.
     */
    protected DevOptionsViewModel mViewModel;

    /**
     * Each view reference is assigned once here and never changes. _localFieldCount is the number
     * of observable slots the subclass registers and is passed straight through to
     * ViewDataBinding.
     */
    protected DevOptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View appInfoSectionDivider, TextView appInfoSectionTitle, TextView appVersionCodeTitle, TextView appVersionCodeValue, TextView appVersionNameTitle, TextView appVersionNameValue, TextView applicationIdTitle, TextView applicationIdValue, TextView buildIdentifierTitle, TextView buildIdentifierValue, TextView currentEnvironmentBaseUrlTitle, TextView currentEnvironmentBaseUrlValue, AutoCompleteTextView environmentSwitcher, TextInputLayout environmentSwitcherInputLayout, View extraFunctionalitySectionDivider, MaterialButton forceCrashCta, TextView miscellaneousSectionTitle, FloatingActionButton restartFab, Flow screenFlow, TextView selectedEnvironmentInfoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appInfoSectionDivider = appInfoSectionDivider;
        this.appInfoSectionTitle = appInfoSectionTitle;
        this.appVersionCodeTitle = appVersionCodeTitle;
        this.appVersionCodeValue = appVersionCodeValue;
        this.appVersionNameTitle = appVersionNameTitle;
        this.appVersionNameValue = appVersionNameValue;
        this.applicationIdTitle = applicationIdTitle;
        this.applicationIdValue = applicationIdValue;
        this.buildIdentifierTitle = buildIdentifierTitle;
        this.buildIdentifierValue = buildIdentifierValue;
        this.currentEnvironmentBaseUrlTitle = currentEnvironmentBaseUrlTitle;
        this.currentEnvironmentBaseUrlValue = currentEnvironmentBaseUrlValue;
        this.environmentSwitcher = environmentSwitcher;
        this.environmentSwitcherInputLayout = environmentSwitcherInputLayout;
        this.extraFunctionalitySectionDivider = extraFunctionalitySectionDivider;
        this.forceCrashCta = forceCrashCta;
        this.miscellaneousSectionTitle = miscellaneousSectionTitle;
        this.restartFab = restartFab;
        this.screenFlow = screenFlow;
        this.selectedEnvironmentInfoTitle = selectedEnvironmentInfoTitle;
    }

    @NonNull
    public static DevOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates against the given parent and attaches to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DevOptionsFragmentBinding>inflateInternal(inflater, R.layout.dev_options_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static DevOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DevOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned binding's root is not
        // attached to any view.
        return ViewDataBinding.<DevOptionsFragmentBinding>inflateInternal(inflater, R.layout.dev_options_fragment, null, false, component);
    }

    public static DevOptionsFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from dev_options_fragment; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DevOptionsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of dev_options_fragment, since the layout id
        // decides which binding class is created.
        return (DevOptionsFragmentBinding)ViewDataBinding.bind(component, view, R.layout.dev_options_fragment);
    }

    @Nullable
    public DevOptionsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass in DevOptionsFragmentBindingImpl stores the model, marks its flag and requests
     * a rebind.
     */
    public abstract void setViewModel(@Nullable DevOptionsViewModel viewModel);

}
