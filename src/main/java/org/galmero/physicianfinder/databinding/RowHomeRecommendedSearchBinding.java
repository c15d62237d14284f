/*
 * Abstract binding for the row_home_recommended_search layout, exposing its grid view and a
 * RecommendedSearches variable. The static inflate and bind methods create or wrap the row for
 * that layout id, and a subclass decides what setRecommendedSearches does with the value.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.home.RecommendedSearches;
import org.galmero.physicianfinder.ui.common.GalmeroGridView;

public abstract class RowHomeRecommendedSearchBinding extends ViewDataBinding {

  /**
   * Exposed directly; the subclass's executeBindings writes nothing to it.
   */
  public final GalmeroGridView recommendedSearchGrid;

  /**
   * Holds whatever setRecommendedSearches last stored; null until then.
   */
  protected RecommendedSearches mRecommendedSearches;

  protected RowHomeRecommendedSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GalmeroGridView recommendedSearchGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendedSearchGrid = recommendedSearchGrid;
  }

  public abstract void setRecommendedSearches(RecommendedSearches recommendedSearches);

  public RecommendedSearches getRecommendedSearches() {
    return mRecommendedSearches;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new row is added to root.
   */
  public static RowHomeRecommendedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent the row is inflated detached, ready to be added later.
   */
  public static RowHomeRecommendedSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeRecommendedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_home_recommended_search, root, attachToRoot, component);
  }

  @Deprecated
  public static RowHomeRecommendedSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_home_recommended_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_home_recommended_search; the cast in the two-argument
   * overload relies on that.
   */
  public static RowHomeRecommendedSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeRecommendedSearchBinding bind(View view, Object component) {
    return (RowHomeRecommendedSearchBinding)bind(component, view, R.layout.row_home_recommended_search);
  }
}
