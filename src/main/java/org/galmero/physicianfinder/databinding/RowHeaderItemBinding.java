/*
 * Exposes the suggested-searches header TextView of the row_header_item layout and supplies static
 * inflate and bind entry points. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.row_header_item and cast the result. The
 * root layout gets no field here; the subclass holds it.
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

public abstract class RowHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView suggestedSearchesHeader;

    protected RowHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView suggestedSearchesHeader
    ) {
        // _localFieldCount is how many observable fields the subclass tracks;
        // RowHeaderItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestedSearchesHeader = suggestedSearchesHeader;
    }

    @NonNull
    public static RowHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object dummy) {
        // Inflates without a parent, so layout params from a container are not applied and the
        // root is not attached.
        return (RowHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_header_item, null, false, dummy);
    }
    @NonNull
    public static RowHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @NonNull Object dummy) {
        return (RowHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_header_item
                , parent, attachToParent, dummy);
    }
    @NonNull
    public static RowHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHeaderItemBinding bind(@NonNull View view, @NonNull Object dummy) {
        // The view must be the root of an inflated row_header_item layout.
        return (RowHeaderItemBinding) bind(dummy, view, R.layout.row_header_item);
    }
}
