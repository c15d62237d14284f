/*
 * Base type for the typeahead suggestion row. It holds the row's single TextView and a
 * FullStoryModifiers variable, and offers static factories that inflate or bind
 * R.layout.row_typeahead_item. The overloads without a component argument pass DataBindingUtil's
 * default component to the matching overload, which calls inflateInternal or bind with this layout
 * id.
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
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;

public abstract class RowTypeaheadItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView typeaheadItem;
    // variables
    @Bindable
    protected FullStoryModifiers mFullstoryTags;

    /**
     * _localFieldCount is the number of observable fields the binding watches.
     * RowTypeaheadItemBindingImpl passes 0.
     */
    protected RowTypeaheadItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView typeaheadItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeaheadItem = typeaheadItem;
    }
    /**
     * RowTypeaheadItemBindingImpl only stores the value, so setting it does not trigger a rebind.
     */
    public abstract void setFullstoryTags(@Nullable FullStoryModifiers fullstoryTags);

    @Nullable
    public FullStoryModifiers getFullstoryTags() {
        // Returns null until setFullstoryTags stores a value.
        return mFullstoryTags;
    }

    @NonNull
    public static RowTypeaheadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowTypeaheadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root. root may be null, in which
        // case the view is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_typeahead_item, root, attachToRoot, component);
    }
    @NonNull
    public static RowTypeaheadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowTypeaheadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the view to a parent
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_typeahead_item, null, false, component);
    }
    public static RowTypeaheadItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowTypeaheadItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on this layout id resolving to a RowTypeaheadItemBinding.
        return (RowTypeaheadItemBinding) bind(component, view, R.layout.row_typeahead_item);
    }

}
