/*
 * Abstract binding for the row_list_item_dropdown layout: it exposes a divider view and the item
 * text view and holds a UiModel variable. Every static inflate and bind overload ends in
 * ViewDataBinding with that layout id, and the shorter overloads pass DataBindingUtil's default
 * component. A subclass implements setItem to store the model and schedule a rebind.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.UiModel;

public abstract class RowListItemDropdownBinding extends ViewDataBinding {

    @NonNull
    public final View dropdownDivider;
    @NonNull
    public final TextView dropdownItem;
    /**
     * Read by the implementing class during executeBindings and written through setItem.
     */
    @Bindable
    protected UiModel mItem;

    /**
     * localFieldCount tells the base class how many observable slots the subclass watches.
     */
    protected RowListItemDropdownBinding(Object bindingComponent, View root, int localFieldCount, View dropdownDivider, TextView dropdownItem) {
        super(bindingComponent, root, localFieldCount);
        this.dropdownDivider = dropdownDivider;
        this.dropdownItem = dropdownItem;
    }

    @NonNull
    public static RowListItemDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowListItemDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent decides whether the inflated row is added to parent or only uses its
        // layout parameters.
        return (RowListItemDropdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_list_item_dropdown, parent, attachToParent, component);
    }

    @NonNull
    public static RowListItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowListItemDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root itself.
        return (RowListItemDropdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_list_item_dropdown, null, false, component);
    }

    public static RowListItemDropdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowListItemDropdownBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from row_list_item_dropdown.
        return (RowListItemDropdownBinding) ViewDataBinding.bind(component, view, R.layout.row_list_item_dropdown);
    }

    @Nullable
    public UiModel getItem() {
        return this.mItem;
    }

    /**
     * Implementations store the model and request a rebind; a null model is allowed.
     */
    public abstract void setItem(@Nullable UiModel item);
}
