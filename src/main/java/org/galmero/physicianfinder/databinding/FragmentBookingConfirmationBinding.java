/*
 * Holds typed references to every view of the booking confirmation layout, plus the included
 * provider-distinction binding and the current BookingConfirmViewModel, so fragment code can reach
 * views without lookups. The static inflate and bind factories create an instance from
 * R.layout.fragment_booking_confirmation through ViewDataBinding. A concrete subclass supplies
 * setViewModel and all binding logic. The views are handed to the constructor already resolved, so
 * the fields are final and fixed for the life of the binding.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.booking.confirm.BookingConfirmViewModel;

public abstract class FragmentBookingConfirmationBinding extends ViewDataBinding {
  public final TextView bookConfirmAddCalendarLink;

  public final MaterialButton bookConfirmButton;

  public final View bookConfirmCalContainer;

  public final ImageView bookConfirmCalImage;

  public final TextView bookConfirmDate;

  public final TextView bookConfirmDetails;

  public final ConstraintLayout bookConfirmDetailsContainer;

  public final TextView bookConfirmHeader;

  public final ImageView bookConfirmImage;

  public final TextView bookConfirmLocationAddress;

  public final TextView bookConfirmLocationLink;

  public final TextView bookConfirmLocationName;

  public final View bookConfirmMarkerContainer;

  public final ImageView bookConfirmMarkerImage;

  public final ScrollView bookConfirmScrollContainer;

  public final TextView bookConfirmTime;

  public final TextView bookConfirmTimeArrival;

  public final View confirmationDivider;

  /**
   * Binding object of the included provider-distinction layout, not a View; the subclass drives
   * its setters and its pending work.
   */
  public final IncludeProviderDistinctionViewBinding detailsImg;

  public final MaterialCardView providerBookAgainContainer;

  public final TextView providerBookAgainLabel;

  public final TextView providerBookDiffLabel;

  public final MaterialCardView providerBookDifferentContainer;

  public final ImageView providerBookDifferentImg;

  public final TextView suggestedNextSteps;

  public final View verticalBarView;

  /**
   * Written by the subclass's setViewModel and read during each binding pass; null until a model
   * is set.
   */
  protected BookingConfirmViewModel mViewModel;

  /**
   * The subclass resolves all views first and passes them in this fixed order. _localFieldCount is
   * the number of observable fields the subclass tracks, which the superclass uses to size its
   * listener slots.
   */
  protected FragmentBookingConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookConfirmAddCalendarLink, MaterialButton bookConfirmButton, View bookConfirmCalContainer,
      ImageView bookConfirmCalImage, TextView bookConfirmDate, TextView bookConfirmDetails,
      ConstraintLayout bookConfirmDetailsContainer, TextView bookConfirmHeader, ImageView bookConfirmImage,
      TextView bookConfirmLocationAddress, TextView bookConfirmLocationLink, TextView bookConfirmLocationName,
      View bookConfirmMarkerContainer, ImageView bookConfirmMarkerImage, ScrollView bookConfirmScrollContainer,
      TextView bookConfirmTime, TextView bookConfirmTimeArrival, View confirmationDivider,
      IncludeProviderDistinctionViewBinding detailsImg, MaterialCardView providerBookAgainContainer,
      TextView providerBookAgainLabel, TextView providerBookDiffLabel,
      MaterialCardView providerBookDifferentContainer, ImageView providerBookDifferentImg, TextView suggestedNextSteps,
      View verticalBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookConfirmAddCalendarLink = bookConfirmAddCalendarLink;
    this.bookConfirmButton = bookConfirmButton;
    this.bookConfirmCalContainer = bookConfirmCalContainer;
    this.bookConfirmCalImage = bookConfirmCalImage;
    this.bookConfirmDate = bookConfirmDate;
    this.bookConfirmDetails = bookConfirmDetails;
    this.bookConfirmDetailsContainer = bookConfirmDetailsContainer;
    this.bookConfirmHeader = bookConfirmHeader;
    this.bookConfirmImage = bookConfirmImage;
    this.bookConfirmLocationAddress = bookConfirmLocationAddress;
    this.bookConfirmLocationLink = bookConfirmLocationLink;
    this.bookConfirmLocationName = bookConfirmLocationName;
    this.bookConfirmMarkerContainer = bookConfirmMarkerContainer;
    this.bookConfirmMarkerImage = bookConfirmMarkerImage;
    this.bookConfirmScrollContainer = bookConfirmScrollContainer;
    this.bookConfirmTime = bookConfirmTime;
    this.bookConfirmTimeArrival = bookConfirmTimeArrival;
    this.confirmationDivider = confirmationDivider;
    this.detailsImg = detailsImg;
    this.providerBookAgainContainer = providerBookAgainContainer;
    this.providerBookAgainLabel = providerBookAgainLabel;
    this.providerBookDiffLabel = providerBookDiffLabel;
    this.providerBookDifferentContainer = providerBookDifferentContainer;
    this.providerBookDifferentImg = providerBookDifferentImg;
    this.suggestedNextSteps = suggestedNextSteps;
    this.verticalBarView = verticalBarView;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(BookingConfirmViewModel viewModel);

  /**
   * Returns whatever was last passed to setViewModel, or null if none was.
   */
  public BookingConfirmViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  public static FragmentBookingConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingConfirmationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null as the parent means the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_booking_confirmation, null, false, component);
  }

  /**
   * Use this overload when a container is known, so layout params come from root; attachToRoot
   * decides whether the view is also added to it.
   */
  public static FragmentBookingConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_booking_confirmation, root, attachToRoot, component);
  }

  /**
   * Binds an already-inflated view instead of inflating one; the view must be the root of
   * fragment_booking_confirmation.
   */
  public static FragmentBookingConfirmationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingConfirmationBinding bind(View view, Object component) {
    // The returned ViewDataBinding is cast to this type, which holds only when the view's layout
    // is fragment_booking_confirmation.
    return (FragmentBookingConfirmationBinding)bind(component, view, R.layout.fragment_booking_confirmation);
  }
}
