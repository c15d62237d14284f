/*
 * Declares the views and variables of the include_provider_distinction_header layout. The views
 * are text views for name, specialty and affiliate label, a back image, a lockup image, a divider,
 * the content container and one nested distinction-view binding. Five variables live in protected
 * fields: the PhysicianUI model, two click listeners, fullstoryTags and a Boolean for the return
 * option. The subclass's setters store these values and the getters here return them. Static
 * inflate and bind methods return the concrete binding for this layout.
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
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;

public abstract class IncludeProviderDistinctionHeaderBinding extends ViewDataBinding {
  /**
   * This TextView receives the distinction's affiliate label as text, and its visibility goes
   * through setVisibleIfPresent with that label.
   */
  @NonNull
  public final TextView affiliateLayout;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout content;

  /**
   * The nested distinction-view binding, placed inside content, has its own variables, which the
   * subclass sets.
   */
  @NonNull
  public final IncludeProviderDistinctionViewBinding detailsImg;

  @NonNull
  public final ImageView distinctionLockup;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView specialty;

  protected PhysicianUI mModel;

  /**
   * The listener the subclass attaches to backImg as its click handler.
   */
  protected View.OnClickListener mOnReturnClick;

  protected FullStoryModifiers mFullstoryTags;

  /**
   * The listener the subclass forwards to the nested detailsImg binding.
   */
  protected View.OnClickListener mOnStarClick;

  /**
   * A nullable Boolean that the subclass passes straight to the visibility helper for backImg, so
   * null can reach that helper.
   */
  protected Boolean mShouldShowReturnOption;

  protected IncludeProviderDistinctionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView affiliateLayout, ImageView backImg,
      ConstraintLayout content, IncludeProviderDistinctionViewBinding detailsImg,
      ImageView distinctionLockup, View divider, TextView name, TextView specialty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.affiliateLayout = affiliateLayout;
    this.backImg = backImg;
    this.content = content;
    this.detailsImg = detailsImg;
    this.distinctionLockup = distinctionLockup;
    this.divider = divider;
    this.name = name;
    this.specialty = specialty;
  }

  public abstract void setModel(@Nullable PhysicianUI model);

  @Nullable
  public PhysicianUI getModel() {
    return mModel;
  }

  /**
   * Each setter is implemented by the subclass, which stores the value in the matching protected
   * field read by the getter.
   */
  public abstract void setOnReturnClick(@Nullable View.OnClickListener onReturnClick);

  @Nullable
  public View.OnClickListener getOnReturnClick() {
    return mOnReturnClick;
  }

  public abstract void setFullstoryTags(@Nullable FullStoryModifiers fullstoryTags);

  @Nullable
  public FullStoryModifiers getFullstoryTags() {
    return mFullstoryTags;
  }

  public abstract void setOnStarClick(@Nullable View.OnClickListener onStarClick);

  @Nullable
  public View.OnClickListener getOnStarClick() {
    return mOnStarClick;
  }

  public abstract void setShouldShowReturnOption(@Nullable Boolean shouldShowReturnOption);

  @Nullable
  public Boolean getShouldShowReturnOption() {
    return mShouldShowReturnOption;
  }

  @NonNull
  public static IncludeProviderDistinctionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the header is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProviderDistinctionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_provider_distinction_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProviderDistinctionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProviderDistinctionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_provider_distinction_header, null, false, component);
  }

  public static IncludeProviderDistinctionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProviderDistinctionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated include_provider_distinction_header layout.
    return (IncludeProviderDistinctionHeaderBinding)bind(component, view, R.layout.include_provider_distinction_header);
  }
}
