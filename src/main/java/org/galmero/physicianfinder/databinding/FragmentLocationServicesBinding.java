/*
 * Abstract binding for the fragment_location_services layout that holds the noProviders TextView,
 * the teamList RecyclerView and an ItemDetailsLocationViewModel variable, plus static inflate and
 * bind factories. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads. Those overloads give the layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and FragmentLocationServicesBindingImpl supplies setViewModel.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.location.ItemDetailsLocationViewModel;

public abstract class FragmentLocationServicesBinding extends ViewDataBinding {

    @NonNull
    public final TextView noProviders;
    @NonNull
    public final RecyclerView teamList;
    @Nullable
    protected ItemDetailsLocationViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots the
     * subclass may register; the Impl passes 1.
     */
    protected FragmentLocationServicesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noProviders, RecyclerView teamList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noProviders = noProviders;
        this.teamList = teamList;
    }
    public abstract void setViewModel(@Nullable ItemDetailsLocationViewModel viewModel);

    @Nullable
    public ItemDetailsLocationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToParent true, the inflated root is added to viewGroup. With false, viewGroup
     * only supplies layout parameters, as with LayoutInflater.
     */
    public static FragmentLocationServicesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocationServicesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentLocationServicesBinding>inflateInternal(inflater, R.layout.fragment_location_services, viewGroup, attachToParent, component);
    }
    @NonNull
    public static FragmentLocationServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocationServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the root gets no layout parameters
        // from a container.
        return ViewDataBinding.<FragmentLocationServicesBinding>inflateInternal(inflater, R.layout.fragment_location_services, null, false, component);
    }

    public static FragmentLocationServicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLocationServicesBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for a view already inflated from fragment_location_services and casts
        // it to this type.
        return (FragmentLocationServicesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_location_services);
    }
}
