/*
 * Exposes five views of the row_home_feature_list layout, together with a bindable
 * FeaturedProviders value: a container, a loading view, a RecyclerView and two titles. The setter
 * is abstract, so the subclass decides what storing the value triggers, while the getter returns
 * the protected field directly. The inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). They forward to deprecated versions that call the library
 * with R.layout.row_home_feature_list and cast the result.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.data.model.FeaturedProviders;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;

public abstract class RowHomeFeatureListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout featuredContainer;
    @NonNull
    public final GalmeroLoadingView featuredProvidesProgress;
    @NonNull
    public final RecyclerView featuredRecycler;
    @NonNull
    public final TextView featuredTitleTextView;
    @NonNull
    public final TextView noFeaturedTitleTextView;
    @Bindable
    protected FeaturedProviders mFeatureProviders;

    /**
     * The five views arrive already found and cast by the subclass, and each final field is
     * assigned once here.
     */
    protected RowHomeFeatureListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout featuredContainer, GalmeroLoadingView featuredProvidesProgress
        , RecyclerView featuredRecycler, TextView featuredTitleTextView
        , TextView noFeaturedTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featuredContainer = featuredContainer;
        this.featuredProvidesProgress = featuredProvidesProgress;
        this.featuredRecycler = featuredRecycler;
        this.featuredTitleTextView = featuredTitleTextView;
        this.noFeaturedTitleTextView = noFeaturedTitleTextView;
    }

    /**
     * Implementations decide whether storing the value also triggers a rebind.
     */
    public abstract void setFeatureProviders(@Nullable FeaturedProviders featureProviders);

    @Nullable
    public FeaturedProviders getFeatureProviders() {
        return mFeatureProviders;
    }

    @NonNull
    public static RowHomeFeatureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeFeatureListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull Object dummy) {
        // A null parent and attachToParent false yield a detached tree that the caller must place
        // itself.
        return (RowHomeFeatureListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_home_feature_list, null, false, dummy);
    }
    @NonNull
    public static RowHomeFeatureListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeFeatureListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @NonNull Object dummy) {
        return (RowHomeFeatureListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_home_feature_list
                , parent, attachToParent, dummy);
    }
    @NonNull
    public static RowHomeFeatureListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeFeatureListBinding bind(@NonNull View view, @NonNull Object dummy) {
        // The view must be the root of an inflated row_home_feature_list layout.
        return (RowHomeFeatureListBinding) bind(dummy, view, R.layout.row_home_feature_list);
    }
}
