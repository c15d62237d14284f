/*
 * Declares the typed binding for the item_physician layout. It holds the included provider-card
 * binding and the ProviderItem model, and offers static inflate and bind entry points. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the item_physician layout, and
 * each bind overload in ViewDataBinding.bind. ItemPhysicianBindingImpl supplies setDbViewModel and
 * the binding logic.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.ui.itemdetails.location.ProviderItem;

public abstract class ItemPhysicianBinding extends ViewDataBinding {

    // Nullable, final fields
        public final IncludeProviderCardContentBinding providerDetailsLayout;

    // Nullable, non-final fields
    protected ProviderItem mDbViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The included binding
     * is stored exactly as given, with no null check.
     */
    protected ItemPhysicianBinding(Object _bindingComponent, View _root, int _localFieldCount,

            IncludeProviderCardContentBinding providerDetailsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.providerDetailsLayout = providerDetailsLayout;
    }

    public static ItemPhysicianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; the overload that takes a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPhysicianBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((ItemPhysicianBinding) ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.item_physician, root, attachToRoot, bindingComponent));
    }
    public static ItemPhysicianBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is inflated detached (null root, attachToRoot false), so the
        // caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPhysicianBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ((ItemPhysicianBinding) ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.item_physician, null, false, bindingComponent));
    }
    public static ItemPhysicianBinding bind(View view) {
        // Wraps a view already inflated from item_physician instead of inflating a new one; the
        // cast assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPhysicianBinding bind(View view, Object bindingComponent) {
        return (ItemPhysicianBinding)ViewDataBinding.bind(bindingComponent, view, org.galmero.physicianfinder.R.layout.item_physician);
    }

    public abstract void setDbViewModel(ProviderItem DbViewModel) ;

    /**
     * Returns the last item passed to setDbViewModel, or null before the first call.
     */
    public ProviderItem getDbViewModel() {
        return mDbViewModel;
    }
}
