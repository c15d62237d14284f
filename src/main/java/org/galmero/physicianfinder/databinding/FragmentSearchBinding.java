/*
 * Declares the typed view fields and the two bindable variables for the search screen layout, and
 * offers static inflate and bind helpers that all resolve to R.layout.fragment_search. The
 * concrete subclass returned by the framework supplies the setters and the binding logic.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;
import org.galmero.physicianfinder.ui.search.SearchViewModel;

/**
 * Abstract, so every binding obtained through inflate or bind is the concrete subclass that
 * implements both setters.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

  @NonNull
  public final TextView advancedFacet;

  @NonNull
  public final RecyclerView facetButtonRecycler;

  @NonNull
  public final LinearLayout facetButtonsLayout;

  @NonNull
  public final RecyclerView globalSearchRecycler;

  @NonNull
  public final LinearLayout searchLandingLayout;

  @NonNull
  public final ConstraintLayout searchMainLayout;

  /**
   * Binding for the included search-view layout, held as its own binding object rather than as a
   * plain view.
   */
  @NonNull
  public final IncludeSearchViewBinding searchViewInclude;

  @NonNull
  public final LinearLayoutCompat searchViewIncludeLayout;

  @NonNull
  public final ConstraintLayout searchViewLayout;

  @NonNull
  public final GalmeroLoadingView stateLoadingProgressBar;

  /**
   * Set only through setFullstoryTags in the subclass; the getter below just returns the field.
   */
  @Bindable
  protected FullStoryModifiers mFullstoryTags;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes the subclass's observable
   * slots. The views come in already resolved and are stored as final fields.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advancedFacet, RecyclerView facetButtonRecycler, LinearLayout facetButtonsLayout,
      RecyclerView globalSearchRecycler, LinearLayout searchLandingLayout,
      ConstraintLayout searchMainLayout, IncludeSearchViewBinding searchViewInclude,
      LinearLayoutCompat searchViewIncludeLayout, ConstraintLayout searchViewLayout,
      GalmeroLoadingView stateLoadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedFacet = advancedFacet;
    this.facetButtonRecycler = facetButtonRecycler;
    this.facetButtonsLayout = facetButtonsLayout;
    this.globalSearchRecycler = globalSearchRecycler;
    this.searchLandingLayout = searchLandingLayout;
    this.searchMainLayout = searchMainLayout;
    this.searchViewInclude = searchViewInclude;
    this.searchViewIncludeLayout = searchViewIncludeLayout;
    this.searchViewLayout = searchViewLayout;
    this.stateLoadingProgressBar = stateLoadingProgressBar;
  }

  /**
   * Implemented by the concrete subclass, which stores the value and schedules a rebind.
   */
  public abstract void setFullstoryTags(@Nullable FullStoryModifiers fullstoryTags);

  @Nullable
  public FullStoryModifiers getFullstoryTags() {
    return mFullstoryTags;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_search into the given parent and returns the
    // binding typed as this class.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id on the given view; the result
    // is cast to this type.
    return (FragmentSearchBinding)ViewDataBinding.bind(component, view, R.layout.fragment_search);
  }
}
