package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;

/**
 * Holds the views of include_ratings_badge_count. It has one bindable string, the score shown in
 * ratingsTextView.
 */
public abstract class IncludeRatingsBadgeCountBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout ratingsBadgeView;

  @NonNull
  public final ImageView ratingsStar;

  @NonNull
  public final TextView ratingsTextView;

  @Bindable
  protected String mRatingsScore;

  /**
   * The order is container, star, text. The concrete binding fills them from slots 0, 2 and 1, so
   * keep the two in step.
   */
  protected IncludeRatingsBadgeCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ratingsBadgeView, ImageView ratingsStar,
      TextView ratingsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingsBadgeView = ratingsBadgeView;
    this.ratingsStar = ratingsStar;
    this.ratingsTextView = ratingsTextView;
  }

  /**
   * A null or empty score hides the whole badge in the concrete binding.
   */
  public abstract void setRatingsScore(@Nullable String ratingsScore);

  @Nullable
  public String getRatingsScore() {
    return mRatingsScore;
  }

  @NonNull
  public static IncludeRatingsBadgeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last installed with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRatingsBadgeCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeRatingsBadgeCountBinding bind(@NonNull View view) {
    // The view must be this layout's root for the cast in bind(View, Object) to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil.setDefaultComponent to avoid a compile-time dependency on
   * DataBindingComponent.
   * @deprecated Use {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)} and
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static IncludeRatingsBadgeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRatingsBadgeCountBinding>inflateInternal(inflater, R.layout.include_ratings_badge_count, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil.setDefaultComponent to avoid a compile-time dependency on
   * DataBindingComponent.
   * @deprecated Use {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)} and
   * {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static IncludeRatingsBadgeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeRatingsBadgeCountBinding>inflateInternal(inflater, R.layout.include_ratings_badge_count, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBindingUtil.setDefaultComponent to avoid a compile-time dependency on
   * DataBindingComponent.
   * @deprecated Use {@link DataBindingUtil#setDefaultComponent(DataBindingComponent)} and
   * {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static IncludeRatingsBadgeCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeRatingsBadgeCountBinding)bind(component, view, R.layout.include_ratings_badge_count);
  }
}
