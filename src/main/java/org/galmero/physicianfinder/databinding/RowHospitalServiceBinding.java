/*
 * Abstract binding for the row_hospital_service layout: it exposes the card image, description,
 * learn-more and title views and holds the LocationServiceItem variable. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id; the shorter overloads pass DataBindingUtil's default component. A subclass implements
 * setDbViewModel to store the item and schedule a rebind.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.location.LocationServiceItem;

public abstract class RowHospitalServiceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView serviceCardImage;
    @NonNull
    public final TextView serviceDescription;
    @NonNull
    public final TextView serviceLearnMoreCta;
    @NonNull
    public final TextView serviceTitle;
    /**
     * Read by the implementing class during executeBindings; it is written by the subclass's
     * setDbViewModel.
     */
    @Bindable
    protected LocationServiceItem mDbViewModel;

    /**
     * localFieldCount tells the base class how many observable slots the subclass watches.
     */
    protected RowHospitalServiceBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView serviceCardImage, TextView serviceDescription, TextView serviceLearnMoreCta, TextView serviceTitle) {
        super(bindingComponent, root, localFieldCount);
        this.serviceCardImage = serviceCardImage;
        this.serviceDescription = serviceDescription;
        this.serviceLearnMoreCta = serviceLearnMoreCta;
        this.serviceTitle = serviceTitle;
    }

    @NonNull
    public static RowHospitalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowHospitalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The parent supplies layout parameters, and attachToParent decides whether the inflated
        // root is added to it.
        return (RowHospitalServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_hospital_service, parent, attachToParent, component);
    }

    @NonNull
    public static RowHospitalServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowHospitalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches the root, so the caller must add the view
        // itself.
        return (RowHospitalServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_hospital_service, null, false, component);
    }

    public static RowHospitalServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowHospitalServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from row_hospital_service instead of inflating a
        // new one.
        return (RowHospitalServiceBinding) ViewDataBinding.bind(component, view, R.layout.row_hospital_service);
    }

    @Nullable
    public LocationServiceItem getDbViewModel() {
        return this.mDbViewModel;
    }

    /**
     * Implementations store the item and request a rebind; a null item is allowed.
     */
    public abstract void setDbViewModel(@Nullable LocationServiceItem dbViewModel);
}
