/*
 * Declares the typed binding for the item_provider_simple_string layout, which exposes no named
 * views and only a ProviderSimpleStringItem model. Its inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout, and its bind overloads in
 * ViewDataBinding.bind. setDbViewModel is left for the subclass.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.ui.itemdetails.ProviderSimpleStringItem;

public abstract class ItemProviderSimpleStringBinding extends ViewDataBinding {

    // Nullable, non-final fields
    protected ProviderSimpleStringItem mDbViewModel;

    /**
     * No view fields are passed up because the layout exposes none; only the observed-field count
     * is forwarded.
     */
    protected ItemProviderSimpleStringBinding(Object _bindingComponent, View _root, int _localFieldCount

    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemProviderSimpleStringBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the variant that takes a component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProviderSimpleStringBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((ItemProviderSimpleStringBinding) ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.item_provider_simple_string, root, attachToRoot, bindingComponent));
    }
    public static ItemProviderSimpleStringBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProviderSimpleStringBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached: null parent and attachToRoot false.
        return ((ItemProviderSimpleStringBinding) ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.item_provider_simple_string, null, false, bindingComponent));
    }
    public static ItemProviderSimpleStringBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProviderSimpleStringBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view; the cast assumes it came from
        // item_provider_simple_string.
        return (ItemProviderSimpleStringBinding)ViewDataBinding.bind(bindingComponent, view, org.galmero.physicianfinder.R.layout.item_provider_simple_string);
    }

    public abstract void setDbViewModel(ProviderSimpleStringItem DbViewModel) ;

    /**
     * Null until setDbViewModel has been called.
     */
    public ProviderSimpleStringItem getDbViewModel() {
        return mDbViewModel;
    }
}
