/*
 * Exposes the views and bound values of the include_provider_distinction_view layout as typed
 * fields and provides the ways to create a binding for it. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The runtime
 * returns the concrete subclass it maps to that layout. The protected m-fields hold the last
 * values given to the abstract setters, and the getters only read them back. When the views
 * refresh is decided by the subclass's setters and its binding pass. The seven view fields are
 * assigned once in the constructor.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;

/**
 * Callers set values through the abstract setters, or through setVariable on the subclass. Views
 * change on the next binding pass, not inside the setter call.
 */
public abstract class IncludeProviderDistinctionViewBinding extends ViewDataBinding {

  /**
   * Its visibility depends on two things at once: whether the provider's distinction has a
   * non-empty lockup URL, and shouldDisplayLockup.
   */
  @NonNull
  public final ImageView distinctionLockup;

  @NonNull
  public final ConstraintLayout featuredTileContainer;

  @NonNull
  public final Guideline horizontalGuideline;

  /**
   * Reloaded from the provider photo URL together with mFacet, so a change to either one reloads
   * it.
   */
  @NonNull
  public final ShapeableImageView providerImage;

  /**
   * Visible only through setVisibleIfNotEmpty with the distinction star icon URL; its click
   * listener is mOnStarClick.
   */
  @NonNull
  public final ImageView starImage;

  @NonNull
  public final ImageView swooshImage;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Passed with the provider photo URL to loadProviderImage; providerImage is the only view it
   * affects.
   */
  @Bindable
  protected String mFacet;

  @Bindable
  protected FullStoryModifiers mFullstoryTags;

  @Bindable
  protected View.OnClickListener mOnStarClick;

  @Bindable
  protected PhysicianUI mProvider;

  /**
   * Boxed so it can be null. A null value is unboxed to false when lockup visibility is computed,
   * so the lockup stays hidden.
   */
  @Bindable
  protected Boolean mShouldDisplayLockup;

  /**
   * Each view argument must be the matching view from the inflated layout, in this parameter
   * order. _localFieldCount is the number of observable fields the subclass tracks, which is 0 for
   * this layout.
   */
  protected IncludeProviderDistinctionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView distinctionLockup, ConstraintLayout featuredTileContainer,
      Guideline horizontalGuideline, ShapeableImageView providerImage, ImageView starImage,
      ImageView swooshImage, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distinctionLockup = distinctionLockup;
    this.featuredTileContainer = featuredTileContainer;
    this.horizontalGuideline = horizontalGuideline;
    this.providerImage = providerImage;
    this.starImage = starImage;
    this.swooshImage = swooshImage;
    this.verticalGuideline = verticalGuideline;
  }

  public abstract void setFacet(@Nullable String facet);

  @Nullable
  public String getFacet() {
    return mFacet;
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

  /**
   * The provider supplies the photo URL and the distinction whose lockup, star icon and swoosh
   * URLs are read during binding. A null provider leaves all of them null.
   */
  public abstract void setProvider(@Nullable PhysicianUI provider);

  @Nullable
  public PhysicianUI getProvider() {
    return mProvider;
  }

  public abstract void setShouldDisplayLockup(@Nullable Boolean shouldDisplayLockup);

  @Nullable
  public Boolean getShouldDisplayLockup() {
    return mShouldDisplayLockup;
  }

  /**
   * Uses the runtime's default component, so any component installed through
   * DataBindingUtil.setDefaultComponent takes part in the binding.
   */
  @NonNull
  public static IncludeProviderDistinctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the new root is returned unattached for the
   * caller to add.
   */
  @NonNull
  public static IncludeProviderDistinctionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated include_provider_distinction_view layout,
   * because the binding is looked up for that layout id.
   */
  @NonNull
  public static IncludeProviderDistinctionViewBinding bind(@NonNull View view) {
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
  public static IncludeProviderDistinctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, but the binding still refers to
    // this layout's own root view.
    return ViewDataBinding.<IncludeProviderDistinctionViewBinding>inflateInternal(inflater, R.layout.include_provider_distinction_view, root, attachToRoot, component);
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
  public static IncludeProviderDistinctionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeProviderDistinctionViewBinding>inflateInternal(inflater, R.layout.include_provider_distinction_view, null, false, component);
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
  public static IncludeProviderDistinctionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeProviderDistinctionViewBinding)bind(component, view, R.layout.include_provider_distinction_view);
  }
}
