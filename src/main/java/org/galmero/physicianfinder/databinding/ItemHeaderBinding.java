/*
 * Ties the item_header layout to a HeaderViewModel kept in mDbViewModel. The inflate and bind
 * overloads create the binding from an inflater or from an existing view, always by the layout's
 * resource id. The concrete subclass implements setDbViewModel to store the model and schedule the
 * header's refresh. getDbViewModel returns whatever value was stored last.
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
import org.galmero.physicianfinder.ui.HeaderViewModel;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    @Bindable
    protected HeaderViewModel mDbViewModel;

    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil, or null if there is none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters, and attachToRoot chooses whether the view is also
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Produces a detached view with no parent layout parameters applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_header, null, false, component);
    }

    public static ItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_header, or the cast fails.
        return (ItemHeaderBinding)ViewDataBinding.bind(component, view, R.layout.item_header);
    }

    /**
     * The subclass stores the model and requests the rebind that shows the header text.
     */
    public abstract void setDbViewModel(@Nullable HeaderViewModel dbViewModel);

    @Nullable
    public HeaderViewModel getDbViewModel() {
        return mDbViewModel;
    }
}
