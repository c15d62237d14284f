/*
 * Declares the view fields and the single PhysicianUI variable of the
 * include_provider_card_content layout. The fields are the card's name, specialty and distance
 * text views, two row containers and five nested bindings for included layouts. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal, and bind wraps a view that
 * is already inflated. Both return the concrete subclass, which implements setModel and pushes
 * model values into these views.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI;

public abstract class IncludeProviderCardContentBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, with its own variables and pending work, which the
   * subclass forwards to and executes along with its own.
   */
  @NonNull
  public final IncludeDistinctionAffiliateBinding affiliateLayout;

  @NonNull
  public final IncludeProviderDistinctionViewBinding detailsImg;

  @NonNull
  public final TextView distance;

  @NonNull
  public final IncludeHasMychartBadgeBinding hasMyChartLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final IncludeRatingsBadgeCountBinding ratingsLayout;

  /**
   * Row containers for the badges: the subclass's include table places ratingsLayout inside
   * rowContainerOne and affiliateLayout, hasMyChartLayout and virtualVideoLayout inside
   * rowContainerTwo.
   */
  @NonNull
  public final LinearLayout rowContainerOne;

  @NonNull
  public final LinearLayout rowContainerTwo;

  @NonNull
  public final TextView specialty;

  @NonNull
  public final IncludeVirtualVisitsBadgeBinding virtualVideoLayout;

  /**
   * Holds the last model passed to setModel, which may be null; getModel returns it and the
   * subclass reads it when it executes bindings.
   */
  protected PhysicianUI mModel;

  protected IncludeProviderCardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeDistinctionAffiliateBinding affiliateLayout,
      IncludeProviderDistinctionViewBinding detailsImg, TextView distance,
      IncludeHasMychartBadgeBinding hasMyChartLayout, TextView name,
      IncludeRatingsBadgeCountBinding ratingsLayout, LinearLayout rowContainerOne,
      LinearLayout rowContainerTwo, TextView specialty,
      IncludeVirtualVisitsBadgeBinding virtualVideoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.affiliateLayout = affiliateLayout;
    this.detailsImg = detailsImg;
    this.distance = distance;
    this.hasMyChartLayout = hasMyChartLayout;
    this.name = name;
    this.ratingsLayout = ratingsLayout;
    this.rowContainerOne = rowContainerOne;
    this.rowContainerTwo = rowContainerTwo;
    this.specialty = specialty;
    this.virtualVideoLayout = virtualVideoLayout;
  }

  /**
   * Implementations store the model in mModel and request a rebind, so the views change on a later
   * binding pass, not inside this call.
   */
  public abstract void setModel(@Nullable PhysicianUI model);

  @Nullable
  public PhysicianUI getModel() {
    return mModel;
  }

  @NonNull
  public static IncludeProviderCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component; attachToRoot decides whether the card is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProviderCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_provider_card_content, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProviderCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProviderCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters until a caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_provider_card_content, null, false, component);
  }

  public static IncludeProviderCardContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProviderCardContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated include_provider_card_content layout for the cast to
    // this type to hold.
    return (IncludeProviderCardContentBinding)bind(component, view, R.layout.include_provider_card_content);
  }
}
