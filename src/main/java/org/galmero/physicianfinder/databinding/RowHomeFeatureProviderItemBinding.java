/*
 * Exposes the views of the row_home_feature_provider_item layout, a nested binding ratingsLayout,
 * and three bindable values. These are a FeaturedProvider and two no-argument Kotlin callbacks,
 * bookAppointmentOnClick and providerOnClick. The setters are abstract, so the subclass decides
 * how a new value reaches the views; each getter returns its protected field, which is null until
 * set. Static inflate and bind overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). They forward to deprecated versions that call the library
 * with this layout id and cast the result.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.data.model.FeaturedProvider;

public abstract class RowHomeFeatureProviderItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bookAppointmentCta;
    @NonNull
    public final TextView bookAppointmentLabel;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView featureNameTextView;
    @NonNull
    public final TextView featureSecondaryTextView;
    @NonNull
    public final ImageView featureTileBadge;
    @NonNull
    public final ShapeableImageView featureTileImage;
    @NonNull
    public final ConstraintLayout featuredTileContainer;
    @NonNull
    public final TextView ratingsCount;
    /**
     * A binding object rather than a view: the included layout's own views are reached through its
     * fields.
     */
    @NonNull
    public final IncludeRatingsBadgeCountBinding ratingsLayout;
    /**
     * A ConstraintLayout Guideline positions other views and draws nothing.
     */
    @NonNull
    public final Guideline thirdRightGuideline;
    /**
     * Function0<Unit> is a Kotlin lambda with no parameters; Java code calls invoke() and gets
     * Unit back.
     */
    @Bindable
    protected Function0<Unit> mBookAppointmentOnClick;
    @Bindable
    protected FeaturedProvider mFeaturedProvider;
    @Bindable
    protected Function0<Unit> mProviderOnClick;

    /**
     * Ten views plus ratingsLayout arrive already found by the subclass, and each final field is
     * assigned once.
     */
    protected RowHomeFeatureProviderItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bookAppointmentCta, TextView bookAppointmentLabel,
            View divider, TextView featureNameTextView, TextView featureSecondaryTextView,
            ImageView featureTileBadge, ShapeableImageView featureTileImage,
            ConstraintLayout featuredTileContainer, TextView ratingsCount,
            IncludeRatingsBadgeCountBinding ratingsLayout, Guideline thirdRightGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookAppointmentCta = bookAppointmentCta;
        this.bookAppointmentLabel = bookAppointmentLabel;
        this.divider = divider;
        this.featureNameTextView = featureNameTextView;
        this.featureSecondaryTextView = featureSecondaryTextView;
        this.featureTileBadge = featureTileBadge;
        this.featureTileImage = featureTileImage;
        this.featuredTileContainer = featuredTileContainer;
        this.ratingsCount = ratingsCount;
        this.ratingsLayout = ratingsLayout;
        this.thirdRightGuideline = thirdRightGuideline;
    }

    /**
     * Abstract so the subclass chooses whether storing a callback also schedules a rebind.
     */
    public abstract void setBookAppointmentOnClick(@Nullable Function0<Unit> bookAppointmentOnClick);

    @Nullable
    public Function0<Unit> getBookAppointmentOnClick() {
        return mBookAppointmentOnClick;
    }

    /**
     * The argument may be null, which clears the provider.
     */
    public abstract void setFeaturedProvider(@Nullable FeaturedProvider featuredProvider);

    @Nullable
    public FeaturedProvider getFeaturedProvider() {
        return mFeaturedProvider;
    }

    /**
     * Same contract as the other setters: the getter returns whatever was last stored, or null.
     */
    public abstract void setProviderOnClick(@Nullable Function0<Unit> providerOnClick);

    @Nullable
    public Function0<Unit> getProviderOnClick() {
        return mProviderOnClick;
    }

    @NonNull
    public static RowHomeFeatureProviderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeFeatureProviderItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull Object dummy) {
        // No parent and attachToParent false give a detached tree that the caller must add to a
        // container.
        return (RowHomeFeatureProviderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_home_feature_provider_item, null, false, dummy);
    }
    @NonNull
    public static RowHomeFeatureProviderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeFeatureProviderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @NonNull Object dummy) {
        return (RowHomeFeatureProviderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_home_feature_provider_item
                , parent, attachToParent, dummy);
    }
    @NonNull
    public static RowHomeFeatureProviderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHomeFeatureProviderItemBinding bind(@NonNull View view, @NonNull Object dummy) {
        // The view must be the root of an inflated row_home_feature_provider_item layout.
        return (RowHomeFeatureProviderItemBinding) bind(dummy, view, R.layout.row_home_feature_provider_item);
    }
}
