/*
 * Declares the views and bindable variables of a provider search-result card: booking buttons and
 * labels for two scheduling options, a divider, and an included provider-details binding. Callers
 * get an instance from the static bind or inflate factories, then assign variables through the
 * abstract setters. The subclass stores each value in these protected fields and applies it to the
 * views on a later binding pass. The getters just read those fields back.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI;

public abstract class RowProviderSearchResultItemBinding extends ViewDataBinding {
   public final View bookAppointment;
   public final View bookAppointmentDivider;
   public final TextView bookAppointmentText;
   public final View bookMyChartAppointment;
   public final TextView bookMyChartAppointmentText;
   /**
    * Nested binding for the included card content. The subclass gives it mProvider as its model
    * and rebinds it at the end of each of its own passes.
    */
   public final IncludeProviderCardContentBinding providerDetailsLayout;
   /**
    * Handlers are Kotlin no-argument lambdas. A null handler makes the matching click do nothing,
    * because the subclass checks for null before invoking.
    */
   protected Function0<Unit> mAppointmentClicked;
   protected String mBookingDescription;
   protected Function0<Unit> mCardClicked;
   /**
    * These are boxed and may be null. The subclass unboxes them with ViewDataBinding.safeUnbox,
    * which reads null as false, when it decides the divider. The visibility calls receive the
    * boxed value as it is.
    */
   protected Boolean mEnableMyChartScheduling;
   protected Boolean mEnableOnlineScheduling;
   protected FullStoryModifiers mFullstoryTags;
   protected Function0<Unit> mMyChartAppointmentClicked;
   /**
    * Model for the included details layout. It is passed to providerDetailsLayout.setModel
    * whenever it changes or the whole binding is invalidated.
    */
   protected PhysicianUI mProvider;

   /**
    * The six view arguments come from the subclass's mapped bindings array and are stored
    * unchanged.
    */
   protected RowProviderSearchResultItemBinding(Object bindingComponent, View root, int localFieldCount, View bookAppointment, View bookAppointmentDivider, TextView bookAppointmentText, View bookMyChartAppointment, TextView bookMyChartAppointmentText, IncludeProviderCardContentBinding providerDetailsLayout) {
      super(bindingComponent, root, localFieldCount);
      this.bookAppointment = bookAppointment;
      this.bookAppointmentDivider = bookAppointmentDivider;
      this.bookAppointmentText = bookAppointmentText;
      this.bookMyChartAppointment = bookMyChartAppointment;
      this.bookMyChartAppointmentText = bookMyChartAppointmentText;
      this.providerDetailsLayout = providerDetailsLayout;
   }

   @Deprecated
   public static RowProviderSearchResultItemBinding bind(View view, Object bindingComponent) {
      return (RowProviderSearchResultItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.row_provider_search_result_item);
   }

   public static RowProviderSearchResultItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static RowProviderSearchResultItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RowProviderSearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // Every inflate overload reaches this method or the null-parent variant below, always with
      // row_provider_search_result_item as the layout.
      return (RowProviderSearchResultItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_provider_search_result_item, parent, attachToParent, bindingComponent);
   }

   @Deprecated
   public static RowProviderSearchResultItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (RowProviderSearchResultItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_provider_search_result_item, (ViewGroup)null, false, bindingComponent);
   }

   public static RowProviderSearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Each getter returns the last value a setter stored, or null before any setter has run, since
    * the fields start unset.
    */
   public Function0<Unit> getAppointmentClicked() {
      return this.mAppointmentClicked;
   }

   public String getBookingDescription() {
      return this.mBookingDescription;
   }

   public Function0<Unit> getCardClicked() {
      return this.mCardClicked;
   }

   public Boolean getEnableMyChartScheduling() {
      return this.mEnableMyChartScheduling;
   }

   public Boolean getEnableOnlineScheduling() {
      return this.mEnableOnlineScheduling;
   }

   public FullStoryModifiers getFullstoryTags() {
      return this.mFullstoryTags;
   }

   public Function0<Unit> getMyChartAppointmentClicked() {
      return this.mMyChartAppointmentClicked;
   }

   public PhysicianUI getProvider() {
      return this.mProvider;
   }

   /**
    * The subclass implements each setter except setFullstoryTags by storing the value, setting a
    * dirty bit and requesting a rebind, so the views change on the next binding pass rather than
    * inside the setter.
    */
   public abstract void setAppointmentClicked(Function0<Unit> appointmentClicked);

   public abstract void setBookingDescription(String bookingDescription);

   public abstract void setCardClicked(Function0<Unit> cardClicked);

   public abstract void setEnableMyChartScheduling(Boolean enableMyChartScheduling);

   public abstract void setEnableOnlineScheduling(Boolean enableOnlineScheduling);

   public abstract void setFullstoryTags(FullStoryModifiers fullstoryTags);

   public abstract void setMyChartAppointmentClicked(Function0<Unit> myChartAppointmentClicked);

   public abstract void setProvider(PhysicianUI provider);
}
