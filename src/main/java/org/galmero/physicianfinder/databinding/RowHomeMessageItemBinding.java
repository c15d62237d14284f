/*
 * Declares the typed binding for the row_home_message_item layout. It exposes the messageBody text
 * view and holds a nullable Integer message variable, whose setter is supplied by a subclass.
 * Every static inflate and bind overload passes the row_home_message_item layout id to
 * ViewDataBinding.inflateInternal or bind. Overloads without a component use DataBindingUtil's
 * default component.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RowHomeMessageItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView messageBody;
    // variables
    @Bindable
    protected java.lang.Integer mMessage;

    // bindable getters and setters
    public abstract void setMessage(@Nullable java.lang.Integer Message);
    @Nullable
    public java.lang.Integer getMessage() {
        return mMessage;
    }

    /**
     * messageBody is fixed at construction; the subclass passes it from its slot array.
     */
    protected RowHomeMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView messageBody
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageBody = messageBody;
    }


    @NonNull
    public static RowHomeMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((RowHomeMessageItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.row_home_message_item, root, attachToRoot, component));
    }
    @NonNull
    public static RowHomeMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeMessageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return ((RowHomeMessageItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.row_home_message_item, null, false, component));
    }
    @NonNull
    public static RowHomeMessageItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeMessageItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RowHomeMessageItemBinding)bind(component, view, org.galmero.physicianfinder.R.layout.row_home_message_item);
    }
}
