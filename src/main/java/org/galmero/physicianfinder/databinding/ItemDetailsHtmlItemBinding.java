/*
 * Ties the item_details_html_item layout to an HtmlItem held in mDbViewModel. The inflate and bind
 * overloads create the binding from a LayoutInflater or from an existing view, and every one of
 * them goes through the layout's resource id. setDbViewModel is left to the concrete subclass,
 * which stores the item and schedules the view update. getDbViewModel returns whatever was stored
 * last, which may be null.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.location.HtmlItem;

public abstract class ItemDetailsHtmlItemBinding extends ViewDataBinding {

    @Bindable
    protected HtmlItem mDbViewModel;

    protected ItemDetailsHtmlItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDetailsHtmlItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's global component, or null if none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailsHtmlItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; either way root
        // supplies the layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_details_html_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailsHtmlItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailsHtmlItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_details_html_item, null, false, component);
    }

    public static ItemDetailsHtmlItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemDetailsHtmlItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for an already-inflated view. The view must be the root of
        // item_details_html_item for the cast to succeed.
        return (ItemDetailsHtmlItemBinding)ViewDataBinding.bind(component, view, R.layout.item_details_html_item);
    }

    /**
     * Implementations store the item and request a rebind, so the text appears in a later binding
     * pass.
     */
    public abstract void setDbViewModel(@Nullable HtmlItem dbViewModel);

    @Nullable
    public HtmlItem getDbViewModel() {
        return mDbViewModel;
    }
}
