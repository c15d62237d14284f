/*
 * Gives typed access to the three views of the include_virtual_visits_badge layout: a
 * ConstraintLayout root, a star ImageView and a TextView. The static inflate and bind methods
 * build an instance either by inflating the layout or from a view that is already inflated. Each
 * path ends in a ViewDataBinding call keyed by R.layout.include_virtual_visits_badge, so changing
 * that id changes which layout every overload produces. The layout declares no bound variables, so
 * callers only read the public view fields.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;

public abstract class IncludeVirtualVisitsBadgeBinding extends ViewDataBinding {

    /**
     * Root of the layout; the concrete subclass passes slot 0 of its mapped view array here.
     */
    @NonNull
    public final ConstraintLayout ratingsBadgeView;

    @NonNull
    public final ImageView ratingsStar;

    @NonNull
    public final TextView virtualTextView;

    /**
     * The concrete subclass locates the three views and hands them in. The local field count it
     * passes is zero because the layout observes no fields.
     */
    protected IncludeVirtualVisitsBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout ratingsBadgeView, ImageView ratingsStar, TextView virtualTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingsBadgeView = ratingsBadgeView;
        this.ratingsStar = ratingsStar;
        this.virtualTextView = virtualTextView;
    }

    @NonNull
    public static IncludeVirtualVisitsBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeVirtualVisitsBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
        // parameters, and the new view is not added to that root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_virtual_visits_badge, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeVirtualVisitsBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeVirtualVisitsBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's layout parameters from XML are not applied until the caller
        // adds the view to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_virtual_visits_badge, null, false, component);
    }

    public static IncludeVirtualVisitsBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static IncludeVirtualVisitsBadgeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view is the root of this layout, because
        // ViewDataBinding.bind picks the binding class from the layout id given.
        return (IncludeVirtualVisitsBadgeBinding)ViewDataBinding.bind(component, view, R.layout.include_virtual_visits_badge);
    }
}
