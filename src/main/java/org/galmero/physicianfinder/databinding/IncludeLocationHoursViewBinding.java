/*
 * Declares the binding for the location hours block: a RecyclerView of hours, status text views, a
 * view-more description and an overlay, aligned against a Barrier. Eleven variables feed it: hours
 * data, location type, status and closing text, view-more and view-less labels, flags for
 * collapsible status, detailed status and view more/less, a hours-list toggle, hoursFsTag, and a
 * no-argument click callback. Each variable has a protected field, a getter and an abstract
 * setter, so how a change reaches the views is left to the subclass. Static factories inflate or
 * bind R.layout.include_location_hours_view.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.HoursInfoUI;

public abstract class IncludeLocationHoursViewBinding extends ViewDataBinding {

  /**
   * Barrier taken from the layout; this class only holds it.
   */
  public final Barrier barrier;

  /**
   * List of hours rows. Its adapter and items are not set in this class.
   */
  public final RecyclerView locationHours;

  /**
   * Status text shown when the collapsible status option is in use.
   */
  public final TextView locationsCollapsibleStatus;

  /**
   * Text view for the location's current open status.
   */
  public final TextView locationsCurrentStatus;

  /**
   * Container of the whole hours block.
   */
  public final ConstraintLayout locationsHoursView;

  /**
   * Text view that can carry the view-more or view-less label.
   */
  public final TextView viewMoreDesc;

  /**
   * Overlay view kept as a plain View, with no widget-specific type.
   */
  public final View viewMoreHoursOverlay;

  /**
   * Boxed Boolean, so it can be null. Readers must handle null rather than assume false.
   */
  protected Boolean mEnableCollapsibleStatus;

  /**
   * Boxed flag and nullable, like the other Boolean variables.
   */
  protected Boolean mEnableViewMoreLess;

  /**
   * String variable passed through the setter and getter unchanged in this class.
   */
  protected String mHoursFsTag;

  /**
   * Hours data for the block, null until setHoursInfo is called.
   */
  protected HoursInfoUI mHoursInfo;

  protected String mLocationType;

  protected Boolean mShowDetailedOpenStatus;

  /**
   * Kotlin callback with no arguments that returns Unit. It is stored here and never invoked in
   * this class.
   */
  protected Function0<Unit> mShowHoursOnClick;

  protected String mTemporaryClosingUntil;

  /**
   * Nullable toggle flag for the hours list.
   */
  protected Boolean mToggleHoursList;

  /**
   * Label text that pairs with mViewMoreText.
   */
  protected String mViewLessText;

  protected String mViewMoreText;

  protected IncludeLocationHoursViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, RecyclerView locationHours,
      TextView locationsCollapsibleStatus, TextView locationsCurrentStatus,
      ConstraintLayout locationsHoursView, TextView viewMoreDesc, View viewMoreHoursOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.locationHours = locationHours;
    this.locationsCollapsibleStatus = locationsCollapsibleStatus;
    this.locationsCurrentStatus = locationsCurrentStatus;
    this.locationsHoursView = locationsHoursView;
    this.viewMoreDesc = viewMoreDesc;
    this.viewMoreHoursOverlay = viewMoreHoursOverlay;
  }

  /**
   * Abstract like every setter here, so the subclass stores the value and decides whether to mark
   * it dirty and request a rebind.
   */
  public abstract void setEnableCollapsibleStatus(Boolean enableCollapsibleStatus);

  public Boolean getEnableCollapsibleStatus() {
    return mEnableCollapsibleStatus;
  }

  public abstract void setEnableViewMoreLess(Boolean enableViewMoreLess);

  public Boolean getEnableViewMoreLess() {
    return mEnableViewMoreLess;
  }

  public abstract void setHoursFsTag(String hoursFsTag);

  public String getHoursFsTag() {
    return mHoursFsTag;
  }

  public abstract void setHoursInfo(HoursInfoUI hoursInfo);

  public HoursInfoUI getHoursInfo() {
    return mHoursInfo;
  }

  public abstract void setLocationType(String locationType);

  public String getLocationType() {
    return mLocationType;
  }

  public abstract void setShowDetailedOpenStatus(Boolean showDetailedOpenStatus);

  public Boolean getShowDetailedOpenStatus() {
    return mShowDetailedOpenStatus;
  }

  /**
   * Passing null clears the stored callback. Whether that affects a listener depends on the
   * subclass.
   */
  public abstract void setShowHoursOnClick(Function0<Unit> showHoursOnClick);

  public Function0<Unit> getShowHoursOnClick() {
    return mShowHoursOnClick;
  }

  public abstract void setTemporaryClosingUntil(String temporaryClosingUntil);

  public String getTemporaryClosingUntil() {
    return mTemporaryClosingUntil;
  }

  public abstract void setToggleHoursList(Boolean toggleHoursList);

  public Boolean getToggleHoursList() {
    return mToggleHoursList;
  }

  public abstract void setViewLessText(String viewLessText);

  public String getViewLessText() {
    return mViewLessText;
  }

  public abstract void setViewMoreText(String viewMoreText);

  public String getViewMoreText() {
    return mViewMoreText;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static IncludeLocationHoursViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.include_location_hours_view and returns the binding ViewDataBinding resolves
   * for it.
   */
  @Deprecated
  public static IncludeLocationHoursViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_location_hours_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  public static IncludeLocationHoursViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLocationHoursViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_location_hours_view, null, false, component);
  }

  /**
   * Binds an already inflated hours view instead of creating one.
   */
  public static IncludeLocationHoursViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLocationHoursViewBinding bind(View view, Object component) {
    return (IncludeLocationHoursViewBinding) bind(component, view, R.layout.include_location_hours_view);
  }
}
