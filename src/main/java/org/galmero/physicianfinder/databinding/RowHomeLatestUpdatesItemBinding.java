/*
 * Declares the typed binding for the row_home_latest_updates_item layout. It exposes the dot
 * separator, the image view and the category and title text views, and holds an ArticleItem
 * variable whose setter is supplied by a subclass. Every static inflate and bind overload passes
 * the row_home_latest_updates_item layout id to ViewDataBinding.inflateInternal or bind. Overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RowHomeLatestUpdatesItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView homeItemADotSeparator;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView homeLatestUpdateImageView;
    @NonNull
    public final android.widget.TextView latestUpdateCategoryTextView;
    @NonNull
    public final android.widget.TextView latestUpdateTitleTextView;
    // variables
    @Bindable
    protected org.galmero.physicianfinder.data.model.ArticleItem mLatestUpdate;

    // bindable getters and setters
    public abstract void setLatestUpdate(@Nullable org.galmero.physicianfinder.data.model.ArticleItem LatestUpdate);
    @Nullable
    public org.galmero.physicianfinder.data.model.ArticleItem getLatestUpdate() {
        return mLatestUpdate;
    }

    /**
     * The four views arrive already cast from the subclass's slot array and are stored once; the
     * fields are final, so they are fixed for the binding's lifetime.
     */
    protected RowHomeLatestUpdatesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView homeItemADotSeparator
        , com.google.android.material.imageview.ShapeableImageView homeLatestUpdateImageView
        , android.widget.TextView latestUpdateCategoryTextView
        , android.widget.TextView latestUpdateTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeItemADotSeparator = homeItemADotSeparator;
        this.homeLatestUpdateImageView = homeLatestUpdateImageView;
        this.latestUpdateCategoryTextView = latestUpdateCategoryTextView;
        this.latestUpdateTitleTextView = latestUpdateTitleTextView;
    }


    @NonNull
    public static RowHomeLatestUpdatesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeLatestUpdatesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((RowHomeLatestUpdatesItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.row_home_latest_updates_item, root, attachToRoot, component));
    }
    @NonNull
    public static RowHomeLatestUpdatesItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeLatestUpdatesItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return ((RowHomeLatestUpdatesItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.row_home_latest_updates_item, null, false, component));
    }
    @NonNull
    public static RowHomeLatestUpdatesItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeLatestUpdatesItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RowHomeLatestUpdatesItemBinding)bind(component, view, org.galmero.physicianfinder.R.layout.row_home_latest_updates_item);
    }
}
