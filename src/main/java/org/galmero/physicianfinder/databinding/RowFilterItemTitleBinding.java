/*
 * Exposes the header TextView of the row_filter_item_title layout and offers static inflate and
 * bind entry points for it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.row_filter_item_title and casts the result
 * to this type. The field is final and set once in the constructor, from a view the subclass has
 * already found.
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
import org.galmero.physicianfinder.R;

public abstract class RowFilterItemTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView filterHeader;

    protected RowFilterItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView filterHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterHeader = filterHeader;
    }

    @NonNull
    public static RowFilterItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowFilterItemTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object dummy) {
        // A null parent with attachToParent false returns a detached tree, so the caller must add
        // the root to a container itself.
        return (RowFilterItemTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_filter_item_title, null, false, dummy);
    }
    @NonNull
    public static RowFilterItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowFilterItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @NonNull Object dummy) {
        return (RowFilterItemTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_filter_item_title
                , parent, attachToParent, dummy);
    }
    @NonNull
    public static RowFilterItemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowFilterItemTitleBinding bind(@NonNull View view, @NonNull Object dummy) {
        // The view must be the root of an inflated row_filter_item_title layout for this cast to
        // hold.
        return (RowFilterItemTitleBinding) bind(dummy, view, R.layout.row_filter_item_title);
    }
}
