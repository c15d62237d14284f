/*
 * Gives typed access to the location details bottom-sheet layout. Its views include a dismiss
 * button, a favorite icon, name, secondary name, address, city/state and distance text, call and
 * directions text, two dividers, and the shared location hours include. A single variable, a
 * ProviderLocationDetailsViewModel, is stored by the concrete subclass through setViewModel and
 * returned by getViewModel. Static bind and inflate overloads pass
 * R.layout.fragment_location_details_bottom_sheet to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default one.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.ProviderLocationDetailsViewModel;

public abstract class FragmentLocationDetailsBottomSheetBinding extends ViewDataBinding {
  public final AppCompatImageView dismissButton;

  public final View divider1;

  public final View divider2;

  public final ImageView favoriteIcon;

  /**
   * A ConstraintLayout Guideline is an invisible helper that other views align to; it draws
   * nothing itself.
   */
  public final Guideline guidelineCTA;

  public final TextView locationCallCTA;

  public final TextView locationCityState;

  public final ConstraintLayout locationDetailsContainer;

  public final TextView locationDistance;

  public final TextView locationGetDirectionsCTA;

  /**
   * Same include binding type as the hours view in the location about layout, so both screens
   * render hours through one shared layout.
   */
  public final IncludeLocationHoursViewBinding locationHoursView;

  public final TextView locationName;

  public final TextView locationSecondaryName;

  public final TextView locationStreetAddress;

  /**
   * Null until the subclass's setViewModel runs.
   */
  protected ProviderLocationDetailsViewModel mViewModel;

  /**
   * Views arrive already resolved, in this exact order. Eight parameters are TextViews and three
   * are plain Views, so a swap would compile but wire the wrong view.
   */
  protected FragmentLocationDetailsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dismissButton, View divider1, View divider2,
      ImageView favoriteIcon, Guideline guidelineCTA, TextView locationCallCTA,
      TextView locationCityState, ConstraintLayout locationDetailsContainer,
      TextView locationDistance, TextView locationGetDirectionsCTA,
      IncludeLocationHoursViewBinding locationHoursView, TextView locationName,
      TextView locationSecondaryName, TextView locationStreetAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.favoriteIcon = favoriteIcon;
    this.guidelineCTA = guidelineCTA;
    this.locationCallCTA = locationCallCTA;
    this.locationCityState = locationCityState;
    this.locationDetailsContainer = locationDetailsContainer;
    this.locationDistance = locationDistance;
    this.locationGetDirectionsCTA = locationGetDirectionsCTA;
    this.locationHoursView = locationHoursView;
    this.locationName = locationName;
    this.locationSecondaryName = locationSecondaryName;
    this.locationStreetAddress = locationStreetAddress;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mViewModel.
   */
  public abstract void setViewModel(ProviderLocationDetailsViewModel viewModel);

  public ProviderLocationDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. The cast in the two-argument overload assumes root was inflated
   * from the bottom-sheet layout.
   */
  public static FragmentLocationDetailsBottomSheetBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLocationDetailsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationDetailsBottomSheetBinding bind(View root, Object component) {
    return (FragmentLocationDetailsBottomSheetBinding) ViewDataBinding.bind(component, root, R.layout.fragment_location_details_bottom_sheet);
  }

  @Deprecated
  public static FragmentLocationDetailsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_details_bottom_sheet, root, attachToParent, component);
  }

  /**
   * Inflates with a null parent and attachToParent false, so the returned root is not yet in any
   * container.
   */
  public static FragmentLocationDetailsBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationDetailsBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLocationDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_location_details_bottom_sheet, null, false, component);
  }
}
