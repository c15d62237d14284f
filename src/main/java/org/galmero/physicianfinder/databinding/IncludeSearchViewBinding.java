/*
 * Declares the views and bound values of the include_search_view layout: a keyword SearchView, a
 * location SearchView and their ConstraintLayout container. Four Integer values feed
 * content-description setup, two for each SearchView. One String supplies the keyword view's
 * setFullstoryTag value. Each getter returns the last value given to the matching abstract setter.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * include_search_view layout id, using the default binding component unless one is passed.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;

public abstract class IncludeSearchViewBinding extends ViewDataBinding {

  @NonNull
  public final SearchView keywordSearchView;

  @NonNull
  public final SearchView locationSearchView;

  @NonNull
  public final ConstraintLayout searchViewLayout;

  /**
   * Paired with mStartLocationContentDescription for the location SearchView. Both are passed
   * together whenever either one changes.
   */
  @Bindable
  protected Integer mCloseLocationContentDescription;

  /**
   * Paired with mStartSearchContentDescription for the keyword SearchView. Both are passed
   * together whenever either one changes.
   */
  @Bindable
  protected Integer mCloseSearchContentDescription;

  @Bindable
  protected Integer mStartLocationContentDescription;

  /**
   * Passed unchanged as the keyword SearchView's setFullstoryTag value. The location view gets no
   * such value.
   */
  @Bindable
  protected String mSearchQueryFullstory;

  @Bindable
  protected Integer mStartSearchContentDescription;

  /**
   * The three views must be the matching views from the inflated layout, in this parameter order.
   */
  protected IncludeSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView keywordSearchView, SearchView locationSearchView,
      ConstraintLayout searchViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywordSearchView = keywordSearchView;
    this.locationSearchView = locationSearchView;
    this.searchViewLayout = searchViewLayout;
  }

  /**
   * Boxed so it can be null. The value is passed as-is to setContentDescriptions, so the binding
   * does no null check of its own.
   */
  public abstract void setCloseLocationContentDescription(
      @Nullable Integer CloseLocationContentDescription);

  @Nullable
  public Integer getCloseLocationContentDescription() {
    return mCloseLocationContentDescription;
  }

  public abstract void setCloseSearchContentDescription(
      @Nullable Integer CloseSearchContentDescription);

  @Nullable
  public Integer getCloseSearchContentDescription() {
    return mCloseSearchContentDescription;
  }

  public abstract void setStartLocationContentDescription(
      @Nullable Integer StartLocationContentDescription);

  @Nullable
  public Integer getStartLocationContentDescription() {
    return mStartLocationContentDescription;
  }

  public abstract void setSearchQueryFullstory(@Nullable String SearchQueryFullstory);

  @Nullable
  public String getSearchQueryFullstory() {
    return mSearchQueryFullstory;
  }

  public abstract void setStartSearchContentDescription(
      @Nullable Integer StartSearchContentDescription);

  @Nullable
  public Integer getStartSearchContentDescription() {
    return mStartSearchContentDescription;
  }

  /**
   * Uses the runtime's default component, so any component installed through
   * DataBindingUtil.setDefaultComponent takes part in the binding.
   */
  @NonNull
  public static IncludeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to add the returned root.
   */
  @NonNull
  public static IncludeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be a root of an inflated include_search_view layout, because the
   * binding is looked up for that layout id.
   */
  @NonNull
  public static IncludeSearchViewBinding bind(@NonNull View view) {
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
  public static IncludeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding still refers to
    // this layout's views.
    return ViewDataBinding.<IncludeSearchViewBinding>inflateInternal(inflater, R.layout.include_search_view, root, attachToRoot, component);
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
  public static IncludeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeSearchViewBinding>inflateInternal(inflater, R.layout.include_search_view, null, false, component);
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
  public static IncludeSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeSearchViewBinding)bind(component, view, R.layout.include_search_view);
  }
}
