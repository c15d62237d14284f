/*
 * Gives typed access to the location "about" layout. It holds description, appointment,
 * conditions, services and visitation sections inside a NestedScrollView, and nested bindings for
 * the hours and map includes. The visitation description is a ComposeView. The conditions and
 * services lists are RecyclerViews. Four sections each pair a "view more" TextView with an overlay
 * View. The layout has two variables, fullstoryTags and an ItemLocationViewModel, which the
 * concrete subclass stores through the abstract setters. The static factories pass
 * R.layout.fragment_location_about to ViewDataBinding.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.itemdetails.location.ItemLocationViewModel;

public abstract class FragmentLocationAboutBinding extends ViewDataBinding {
  public final TextView aboutDescription;

  public final TextView aboutTitle;

  public final TextView appointmentTitle;

  public final TextView appointmentsCancellations;

  /**
   * The adapter and layout manager are not set here; whoever holds the binding must attach them
   * before items appear.
   */
  public final RecyclerView conditionsList;

  public final TextView conditionsTitle;

  /**
   * Both include bindings expose the views of their own layouts. The hours binding type is also
   * used by the location details bottom sheet.
   */
  public final IncludeLocationHoursViewBinding locationHoursView;

  public final IncludeLocationMapViewBinding locationMapView;

  public final TextView locationsCurrentStatus;

  public final NestedScrollView scrollView;

  public final TextView serviceContent;

  public final TextView serviceTitle;

  public final RecyclerView servicesWeOfferList;

  public final TextView servicesWeOfferTitle;

  /**
   * First of four text and overlay pairs (conditions, description, services, visitor). Each
   * TextView has a plain View field beside it.
   */
  public final TextView viewMoreConditions;

  public final View viewMoreConditionsOverlay;

  public final TextView viewMoreDesc;

  public final View viewMoreDescOverlay;

  public final TextView viewMoreServices;

  public final View viewMoreServicesOverlay;

  public final TextView viewMoreVisitor;

  public final View viewMoreVisitorOverlay;

  /**
   * A ComposeView shows nothing until content is set on it, so the visitation text depends on the
   * caller supplying Compose content.
   */
  public final ComposeView visitationDescription;

  public final TextView visitationTitle;

  protected FullStoryModifiers mFullstoryTags;

  protected ItemLocationViewModel mViewModel;

  /**
   * Takes 24 views in this exact order from the subclass. Most are TextViews or plain Views, so a
   * misordered argument would compile and silently bind the wrong view.
   */
  protected FragmentLocationAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutDescription, TextView aboutTitle, TextView appointmentTitle,
      TextView appointmentsCancellations, RecyclerView conditionsList, TextView conditionsTitle,
      IncludeLocationHoursViewBinding locationHoursView,
      IncludeLocationMapViewBinding locationMapView, TextView locationsCurrentStatus,
      NestedScrollView scrollView, TextView serviceContent, TextView serviceTitle,
      RecyclerView servicesWeOfferList, TextView servicesWeOfferTitle, TextView viewMoreConditions,
      View viewMoreConditionsOverlay, TextView viewMoreDesc, View viewMoreDescOverlay,
      TextView viewMoreServices, View viewMoreServicesOverlay, TextView viewMoreVisitor,
      View viewMoreVisitorOverlay, ComposeView visitationDescription, TextView visitationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDescription = aboutDescription;
    this.aboutTitle = aboutTitle;
    this.appointmentTitle = appointmentTitle;
    this.appointmentsCancellations = appointmentsCancellations;
    this.conditionsList = conditionsList;
    this.conditionsTitle = conditionsTitle;
    this.locationHoursView = locationHoursView;
    this.locationMapView = locationMapView;
    this.locationsCurrentStatus = locationsCurrentStatus;
    this.scrollView = scrollView;
    this.serviceContent = serviceContent;
    this.serviceTitle = serviceTitle;
    this.servicesWeOfferList = servicesWeOfferList;
    this.servicesWeOfferTitle = servicesWeOfferTitle;
    this.viewMoreConditions = viewMoreConditions;
    this.viewMoreConditionsOverlay = viewMoreConditionsOverlay;
    this.viewMoreDesc = viewMoreDesc;
    this.viewMoreDescOverlay = viewMoreDescOverlay;
    this.viewMoreServices = viewMoreServices;
    this.viewMoreServicesOverlay = viewMoreServicesOverlay;
    this.viewMoreVisitor = viewMoreVisitor;
    this.viewMoreVisitorOverlay = viewMoreVisitorOverlay;
    this.visitationDescription = visitationDescription;
    this.visitationTitle = visitationTitle;
  }

  /**
   * Implemented by the subclass; getFullstoryTags returns the stored value, or null before the
   * first call.
   */
  public abstract void setFullstoryTags(FullStoryModifiers fullstoryTags);

  public FullStoryModifiers getFullstoryTags() {
    return mFullstoryTags;
  }

  /**
   * Implemented by the subclass and backed by mViewModel, which is null until set.
   */
  public abstract void setViewModel(ItemLocationViewModel viewModel);

  public ItemLocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. The cast in the two-argument overload assumes root came from the
   * location about layout.
   */
  public static FragmentLocationAboutBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLocationAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationAboutBinding bind(View root, Object component) {
    return (FragmentLocationAboutBinding) ViewDataBinding.bind(component, root, R.layout.fragment_location_about);
  }

  @Deprecated
  public static FragmentLocationAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_about, root, attachToParent, component);
  }

  /**
   * Inflates with no parent and does not attach the root.
   */
  public static FragmentLocationAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationAboutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentLocationAboutBinding>inflateInternal(inflater, R.layout.fragment_location_about, null, false, component);
  }
}
