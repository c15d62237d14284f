/*
 * Provides typed access to the fragment_provider_reviews layout. Each view the layout exposes gets
 * one final field, and the class carries three bindable variables: a lifecycle owner, a tag set
 * and a ProviderViewModel. Their setters are abstract, so a subclass decides how each change
 * reaches the views. The static inflate and bind methods either inflate the layout or wrap an
 * existing root, and all of them point at the same layout resource.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.common.GalmeroRatingBar;
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderViewModel;

public abstract class FragmentProviderReviewsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the subclass's arguments. The field
   * order and the constructor argument order must agree, or a field will hold the wrong view.
   */
  public final TextView noReviews;

  public final GalmeroRatingBar overallRatings;

  /**
   * Typed as a plain View, so only View methods are available on the card without a cast.
   */
  public final View overallRatingsCard;

  public final TextView overallRatingsLabel;

  public final TextView ratingsScore;

  public final TextView reviewCount;

  public final ImageView reviewInfoIcon;

  public final TextView reviewsHeader;

  public final RecyclerView reviewsRv;

  public final NestedScrollView scrollView;

  /**
   * The bindable variables are protected so the subclass setters can write them directly. The
   * getters below only read them back, and each returns null until its setter runs.
   */
  @Bindable
  protected LifecycleOwner mFragmentLifecycleOwner;

  @Bindable
  protected FullStoryModifiers mFullstoryTags;

  @Bindable
  protected ProviderViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and it
   * is passed through unchanged.
   */
  protected FragmentProviderReviewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noReviews, GalmeroRatingBar overallRatings,
      View overallRatingsCard, TextView overallRatingsLabel, TextView ratingsScore,
      TextView reviewCount, ImageView reviewInfoIcon, TextView reviewsHeader, RecyclerView reviewsRv,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noReviews = noReviews;
    this.overallRatings = overallRatings;
    this.overallRatingsCard = overallRatingsCard;
    this.overallRatingsLabel = overallRatingsLabel;
    this.ratingsScore = ratingsScore;
    this.reviewCount = reviewCount;
    this.reviewInfoIcon = reviewInfoIcon;
    this.reviewsHeader = reviewsHeader;
    this.reviewsRv = reviewsRv;
    this.scrollView = scrollView;
  }

  public abstract void setFragmentLifecycleOwner(@Nullable LifecycleOwner fragmentLifecycleOwner);

  @Nullable
  public LifecycleOwner getFragmentLifecycleOwner() {
    return mFragmentLifecycleOwner;
  }

  public abstract void setFullstoryTags(@Nullable FullStoryModifiers fullstoryTags);

  @Nullable
  public FullStoryModifiers getFullstoryTags() {
    return mFullstoryTags;
  }

  public abstract void setViewModel(@Nullable ProviderViewModel viewModel);

  @Nullable
  public ProviderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params,
   * and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentProviderReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProviderReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProviderReviewsBinding>inflateInternal(inflater, R.layout.fragment_provider_reviews, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentProviderReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProviderReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProviderReviewsBinding>inflateInternal(inflater, R.layout.fragment_provider_reviews, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from fragment_provider_reviews. The overload
   * below casts the result to this type.
   */
  public static FragmentProviderReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProviderReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProviderReviewsBinding)bind(component, view, R.layout.fragment_provider_reviews);
  }
}
