/*
 * Declares the binding type for the advanced map search screen. Its public fields give direct
 * access to the map container, loading view, bottom-sheet area, search-area button and two
 * included layouts, which are exposed as nested bindings rather than views. It also carries two
 * variables, a SearchViewModel and a FullStoryModifiers value, whose setters are left to the
 * subclass. The static inflate and bind methods produce an instance for the
 * fragment_advanced_map_search layout, either from a fresh inflation or from an existing view.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;
import org.galmero.physicianfinder.ui.search.mapsearch.SearchViewModel;

public abstract class FragmentAdvancedMapSearchBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView advancedSearchMap;

  @NonNull
  public final GalmeroLoadingView advancedSearchProgressBar;

  /**
   * A nested binding for an included layout, not a View. Its own views and variables are reached
   * through this object.
   */
  @NonNull
  public final BottomSheetMapRecyclerBinding bottomSheetInclude;

  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final MaterialButton searchArea;

  /**
   * Nested binding for the included search view. The subclass pushes fixed strings and
   * content-description resources into it.
   */
  @NonNull
  public final IncludeSearchViewBinding searchViewInclude;

  @NonNull
  public final FrameLayout searchViewIncludeLayout;

  /**
   * Returned by getViewModel. Stays null until setViewModel is called.
   */
  protected SearchViewModel mViewModel;

  /**
   * Stored by setFullstoryTags and returned by getFullstoryTags. No binding step in the subclass
   * reads it.
   */
  protected FullStoryModifiers mFullstoryTags;

  protected FragmentAdvancedMapSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView advancedSearchMap,
      GalmeroLoadingView advancedSearchProgressBar, BottomSheetMapRecyclerBinding bottomSheetInclude,
      CoordinatorLayout bottomSheetLayout, MaterialButton searchArea,
      IncludeSearchViewBinding searchViewInclude, FrameLayout searchViewIncludeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedSearchMap = advancedSearchMap;
    this.advancedSearchProgressBar = advancedSearchProgressBar;
    this.bottomSheetInclude = bottomSheetInclude;
    this.bottomSheetLayout = bottomSheetLayout;
    this.searchArea = searchArea;
    this.searchViewInclude = searchViewInclude;
    this.searchViewIncludeLayout = searchViewIncludeLayout;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFullstoryTags(@Nullable FullStoryModifiers fullstoryTags);

  @Nullable
  public FullStoryModifiers getFullstoryTags() {
    return mFullstoryTags;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static FragmentAdvancedMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentAdvancedMapSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_advanced_map_search, root, attachToRoot, component));
  }

  /**
   * Inflates detached, with no parent view group.
   */
  @NonNull
  public static FragmentAdvancedMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentAdvancedMapSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_advanced_map_search, null, false, component));
  }

  /**
   * Wraps a view already inflated from fragment_advanced_map_search. The cast in the overload
   * below assumes the view belongs to that layout.
   */
  public static FragmentAdvancedMapSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvancedMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return ((FragmentAdvancedMapSearchBinding)bind(component, view, R.layout.fragment_advanced_map_search));
  }
}
