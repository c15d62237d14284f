/*
 * Abstract binding for one recommended-search tile (row_home_recommended_search_item): it exposes
 * the tile container, its image and its title, plus the RecommendedSearch variable. Static inflate
 * and bind methods tie the class to that layout id, while the subclass implements
 * setRecommendedSearch and the copy from model to views.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.home.RecommendedSearch;

public abstract class RowHomeRecommendedSearchItemBinding extends ViewDataBinding {

  public final ImageView recommendedSearchImage;

  public final TextView recommendedSearchTitle;

  public final ConstraintLayout recommendedTile;

  /**
   * Model last given to setRecommendedSearch; null until one is set, and getRecommendedSearch
   * returns it unchanged.
   */
  protected RecommendedSearch mRecommendedSearch;

  /**
   * Receives views the subclass has already located: the image, the title, then the tile container
   * that is the layout root.
   */
  protected RowHomeRecommendedSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView recommendedSearchImage, TextView recommendedSearchTitle,
      ConstraintLayout recommendedTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendedSearchImage = recommendedSearchImage;
    this.recommendedSearchTitle = recommendedSearchTitle;
    this.recommendedTile = recommendedTile;
  }

  public abstract void setRecommendedSearch(RecommendedSearch recommendedSearch);

  public RecommendedSearch getRecommendedSearch() {
    return mRecommendedSearch;
  }

  /**
   * Inflates under root with the default component; the row is attached only when attachToRoot is
   * true.
   */
  public static RowHomeRecommendedSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view itself.
   */
  public static RowHomeRecommendedSearchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeRecommendedSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_home_recommended_search_item, root, attachToRoot, component);
  }

  @Deprecated
  public static RowHomeRecommendedSearchItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_home_recommended_search_item, null, false, component);
  }

  /**
   * For a view already inflated from row_home_recommended_search_item; the two-argument form casts
   * the result to this type.
   */
  public static RowHomeRecommendedSearchItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeRecommendedSearchItemBinding bind(View view,
      Object component) {
    return (RowHomeRecommendedSearchItemBinding)bind(component, view, R.layout.row_home_recommended_search_item);
  }
}
