/*
 * Gives typed access to the item-details pager layout. Its views include header and toolbar views,
 * a TabLayout with a ViewPager2, primary and secondary action buttons, a loading view, and a
 * nested binding for the provider distinction header. It also declares five layout variables: view
 * model, search result, constants, profile type and fullstoryTags. Each variable sits in a
 * protected field that the concrete subclass writes through the abstract setters and that the
 * getters return unchanged. Static bind and inflate overloads pass
 * R.layout.fragment_item_details_pager to ViewDataBinding to build that subclass, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.data.model.AppConstants;
import org.galmero.physicianfinder.data.model.ProfileType;
import org.galmero.physicianfinder.data.model.SearchHeaderResult;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;
import org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel;

public abstract class FragmentItemDetailsPagerBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing; it is a position other views in the layout can
   * constrain against.
   */
  public final Barrier barrierProfile;

  public final ShapeableImageView detailsImage;

  public final TextView detailsTitleHeader;

  public final View dragHandleBottom;

  public final View dragHandleTop;

  public final ImageView expandedHeaderBackground;

  public final ConstraintLayout headerWrapper;

  public final FrameLayout insetContainer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the location
   * header elements can be shown or hidden together through this one field.
   */
  public final Group locationHeaderGroupElements;

  public final TextView locationName;

  public final ImageView locationToolbarBack;

  public final MotionLayout motionContainer;

  public final ViewPager2 pager;

  public final TextView phoneNumberTextView;

  public final Button primaryCta;

  public final GalmeroLoadingView progressBar;

  /**
   * A binding for an included layout rather than a single view; the views inside that include are
   * reached through its own fields.
   */
  public final IncludeProviderDistinctionHeaderBinding providerHeader;

  public final ConstraintLayout providerHeaderWrapper;

  public final TextView providerName;

  public final TextView providerSpecialty;

  public final Button secondaryCta;

  public final TextView subtitleTextView;

  public final TabLayout tabLayout;

  public final ImageView toolbarBackArrow;

  public final ShapeableImageView toolbarImg;

  public final ConstraintLayout toolbarLayout;

  public final TextView virtualBookingAvailable;

  public final ImageView galmeroBadgeLogo;

  /**
   * The five layout variables below are null until their setters run. Reading one through its
   * getter before then yields null.
   */
  protected ItemDetailsPagerViewModel mViewModel;

  protected SearchHeaderResult mSearchResult;

  protected AppConstants mConstants;

  protected ProfileType mProfileType;

  protected FullStoryModifiers mFullstoryTags;

  /**
   * Receives every view already resolved by the subclass, in this exact order. Many parameters
   * share a type (TextView, ImageView, ConstraintLayout, Button, ShapeableImageView), so swapping
   * two would still compile but wire the wrong views.
   */
  protected FragmentItemDetailsPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierProfile, ShapeableImageView detailsImage,
      TextView detailsTitleHeader, View dragHandleBottom, View dragHandleTop,
      ImageView expandedHeaderBackground, ConstraintLayout headerWrapper,
      FrameLayout insetContainer, Group locationHeaderGroupElements, TextView locationName,
      ImageView locationToolbarBack, MotionLayout motionContainer, ViewPager2 pager,
      TextView phoneNumberTextView, Button primaryCta, GalmeroLoadingView progressBar,
      IncludeProviderDistinctionHeaderBinding providerHeader,
      ConstraintLayout providerHeaderWrapper, TextView providerName, TextView providerSpecialty,
      Button secondaryCta, TextView subtitleTextView, TabLayout tabLayout,
      ImageView toolbarBackArrow, ShapeableImageView toolbarImg, ConstraintLayout toolbarLayout,
      TextView virtualBookingAvailable, ImageView galmeroBadgeLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierProfile = barrierProfile;
    this.detailsImage = detailsImage;
    this.detailsTitleHeader = detailsTitleHeader;
    this.dragHandleBottom = dragHandleBottom;
    this.dragHandleTop = dragHandleTop;
    this.expandedHeaderBackground = expandedHeaderBackground;
    this.headerWrapper = headerWrapper;
    this.insetContainer = insetContainer;
    this.locationHeaderGroupElements = locationHeaderGroupElements;
    this.locationName = locationName;
    this.locationToolbarBack = locationToolbarBack;
    this.motionContainer = motionContainer;
    this.pager = pager;
    this.phoneNumberTextView = phoneNumberTextView;
    this.primaryCta = primaryCta;
    this.progressBar = progressBar;
    this.providerHeader = providerHeader;
    this.providerHeaderWrapper = providerHeaderWrapper;
    this.providerName = providerName;
    this.providerSpecialty = providerSpecialty;
    this.secondaryCta = secondaryCta;
    this.subtitleTextView = subtitleTextView;
    this.tabLayout = tabLayout;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarImg = toolbarImg;
    this.toolbarLayout = toolbarLayout;
    this.virtualBookingAvailable = virtualBookingAvailable;
    this.galmeroBadgeLogo = galmeroBadgeLogo;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mViewModel for getViewModel to
   * return.
   */
  public abstract void setViewModel(ItemDetailsPagerViewModel viewModel);

  public ItemDetailsPagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like the view model setter, implemented by the subclass and backed by mSearchResult.
   */
  public abstract void setSearchResult(SearchHeaderResult searchResult);

  public SearchHeaderResult getSearchResult() {
    return mSearchResult;
  }

  /**
   * Backs mConstants. The constants object is passed in as a layout variable rather than read
   * statically in this class.
   */
  public abstract void setConstants(AppConstants constants);

  public AppConstants getConstants() {
    return mConstants;
  }

  public abstract void setProfileType(ProfileType profileType);

  public ProfileType getProfileType() {
    return mProfileType;
  }

  /**
   * Implemented by the subclass and backed by mFullstoryTags, which getFullstoryTags returns.
   */
  public abstract void setFullstoryTags(FullStoryModifiers fullstoryTags);

  public FullStoryModifiers getFullstoryTags() {
    return mFullstoryTags;
  }

  /**
   * Uses the default component. The cast in the two-argument overload assumes root came from the
   * item-details pager layout.
   */
  public static FragmentItemDetailsPagerBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentItemDetailsPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemDetailsPagerBinding bind(View root, Object component) {
    return (FragmentItemDetailsPagerBinding) ViewDataBinding.bind(component, root, R.layout.fragment_item_details_pager);
  }

  @Deprecated
  public static FragmentItemDetailsPagerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_details_pager, root, attachToParent, component);
  }

  /**
   * Inflates with a null parent and attachToParent false, so the root is detached and has no
   * container layout params.
   */
  public static FragmentItemDetailsPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemDetailsPagerBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentItemDetailsPagerBinding>inflateInternal(inflater, R.layout.fragment_item_details_pager, null, false, component);
  }
}
