/*
 * Abstract binding for the row_typeahead_header_item layout. It exposes the header text view and
 * holds the TypeAheadMatchingItem for the row. The static inflate and bind overloads pass that
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library creates
 * the concrete subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.data.model.typeaheadsearchmode2.TypeAheadMatchingItem;

public abstract class RowTypeaheadHeaderItemBinding extends ViewDataBinding {

    public final TextView typeaheadHeader;

    /**
     * Written by the concrete subclass; getItem returns it as last set, which may be null before
     * any set.
     */
    protected TypeAheadMatchingItem mItem;

    protected RowTypeaheadHeaderItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView typeaheadHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeaheadHeader = typeaheadHeader;
    }

    /**
     * Abstract here, so the concrete binding class decides how the item updates typeaheadHeader.
     */
    public abstract void setItem(TypeAheadMatchingItem item);

    public TypeAheadMatchingItem getItem() {
        return mItem;
    }

    public static RowTypeaheadHeaderItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RowTypeaheadHeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowTypeaheadHeaderItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, the view is not added to root; root then serves only for
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_typeahead_header_item, root, attachToRoot, component);
    }

    @Deprecated
    public static RowTypeaheadHeaderItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // Uses a null parent, so no container's layout parameters are applied at inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_typeahead_header_item, null, false, component);
    }

    public static RowTypeaheadHeaderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowTypeaheadHeaderItemBinding bind(View view,
            Object component) {
        // The cast assumes the view was inflated from row_typeahead_header_item.
        return (RowTypeaheadHeaderItemBinding)ViewDataBinding.bind(component, view, R.layout.row_typeahead_header_item);
    }
}
