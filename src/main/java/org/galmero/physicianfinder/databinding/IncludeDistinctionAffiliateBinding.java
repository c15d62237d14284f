/*
 * Declares the binding for the affiliate distinction row: an icon, a text view and the containing
 * layout, plus a String label variable. The subclass writes the label into the text view and sets
 * the container's visibility from it. Static factories inflate or bind
 * R.layout.include_distinction_affiliate, and the short forms pass DataBindingUtil's default
 * component to the deprecated overloads.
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

public abstract class IncludeDistinctionAffiliateBinding extends ViewDataBinding {

  /**
   * Icon with no bound expression, located by id only.
   */
  public final ImageView affiliateIcon;

  /**
   * Receives the affiliate label text when bindings run.
   */
  public final TextView affiliateTextView;

  /**
   * Root container whose visibility follows the label.
   */
  public final ConstraintLayout affiliateView;

  /**
   * Label last passed to setAffiliateLabel, null until one is set.
   */
  protected String mAffiliateLabel;

  protected IncludeDistinctionAffiliateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView affiliateIcon, TextView affiliateTextView,
      ConstraintLayout affiliateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.affiliateIcon = affiliateIcon;
    this.affiliateTextView = affiliateTextView;
    this.affiliateView = affiliateView;
  }

  /**
   * Abstract so the subclass can mark the label dirty and request a rebind when it changes.
   */
  public abstract void setAffiliateLabel(String affiliateLabel);

  public String getAffiliateLabel() {
    return mAffiliateLabel;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static IncludeDistinctionAffiliateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDistinctionAffiliateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_distinction_affiliate, root, attachToRoot, component);
  }

  public static IncludeDistinctionAffiliateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @Deprecated
  public static IncludeDistinctionAffiliateBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_distinction_affiliate, null, false, component);
  }

  public static IncludeDistinctionAffiliateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind for this layout resource.
   */
  @Deprecated
  public static IncludeDistinctionAffiliateBinding bind(View view,
      Object component) {
    return (IncludeDistinctionAffiliateBinding) bind(component, view, R.layout.include_distinction_affiliate);
  }
}
