/*
 * Abstract binding for the row_suggested_search_button layout. It exposes the row's layout, title
 * and arrow icon and declares no data variables. The static inflate and bind overloads pass that
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library creates
 * the concrete subclass. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;

public abstract class RowSuggestedSearchButtonBinding extends ViewDataBinding {

    public final ImageView arrowIcon;
    /**
     * The row's ConstraintLayout, which RowSuggestedSearchButtonBindingImpl takes from slot 0, the
     * root.
     */
    public final ConstraintLayout suggestedSearchRowLayout;
    public final TextView suggestedSearchTitle;

    /**
     * There is no variable field, so callers fill the title and icon directly through these public
     * views.
     */
    protected RowSuggestedSearchButtonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView arrowIcon, ConstraintLayout suggestedSearchRowLayout,
            TextView suggestedSearchTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.suggestedSearchRowLayout = suggestedSearchRowLayout;
        this.suggestedSearchTitle = suggestedSearchTitle;
    }

    public static RowSuggestedSearchButtonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RowSuggestedSearchButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowSuggestedSearchButtonBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, the view is not added to root; root only gives layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_suggested_search_button, root, attachToRoot, component);
    }

    @Deprecated
    public static RowSuggestedSearchButtonBinding inflate(LayoutInflater inflater,
            Object component) {
        // Uses a null parent, so the row has no parent layout parameters until it is added to one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_suggested_search_button, null, false, component);
    }

    public static RowSuggestedSearchButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowSuggestedSearchButtonBinding bind(View view,
            Object component) {
        // The cast assumes the view came from row_suggested_search_button.
        return (RowSuggestedSearchButtonBinding)ViewDataBinding.bind(component, view, R.layout.row_suggested_search_button);
    }
}
