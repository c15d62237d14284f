/*
 * Ties the item_details_section_list_item layout to an ItemDetailsSectionListItem kept in
 * mDbViewModel. Callers create the binding with inflate, with or without a parent, or attach it to
 * an inflated view with bind, and all of these resolve through the layout's resource id. The
 * concrete subclass implements setDbViewModel to store the item and queue a view refresh.
 * getDbViewModel returns the last stored value, which is null until one is set.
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
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsSectionListItem;

public abstract class ItemDetailsSectionListItemBinding extends ViewDataBinding {

    @Bindable
    protected ItemDetailsSectionListItem mDbViewModel;

    protected ItemDetailsSectionListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDetailsSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailsSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given but attachToRoot is false, root only shapes the layout parameters and
        // does not receive the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_details_section_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailsSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailsSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached and with no parent, so the caller must add the view to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_details_section_list_item, null, false, component);
    }

    public static ItemDetailsSectionListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemDetailsSectionListItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Fails at the cast if the view is not the root of item_details_section_list_item.
        return (ItemDetailsSectionListItemBinding)ViewDataBinding.bind(component, view, R.layout.item_details_section_list_item);
    }

    /**
     * The subclass stores the item here and schedules the rebind that shows its text.
     */
    public abstract void setDbViewModel(@Nullable ItemDetailsSectionListItem dbViewModel);

    @Nullable
    public ItemDetailsSectionListItem getDbViewModel() {
        return mDbViewModel;
    }
}
