/*
 * Declares the binding for the badge layout, exposing its container, text view and folder image as
 * public fields. It has no variables, so it only gives typed access to the views. Static factories
 * inflate or bind the badge layout resource, and the short forms forward to the deprecated
 * overloads with DataBindingUtil's default component.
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

public abstract class IncludeHasMychartBadgeBinding extends ViewDataBinding {

  /**
   * Root layout of the badge. The subclass clears its tag.
   */
  public final ConstraintLayout hasMyChartBadgeView;

  /**
   * Text view located by id. Nothing binds to it, so callers set its content.
   */
  public final TextView hasMyChartTextView;

  /**
   * Image located by id and not bound by any expression.
   */
  public final ImageView myChartFolder;

  protected IncludeHasMychartBadgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout hasMyChartBadgeView, TextView hasMyChartTextView,
      ImageView myChartFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasMyChartBadgeView = hasMyChartBadgeView;
    this.hasMyChartTextView = hasMyChartTextView;
    this.myChartFolder = myChartFolder;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static IncludeHasMychartBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHasMychartBadgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_has_mychart_badge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  public static IncludeHasMychartBadgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHasMychartBadgeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_has_mychart_badge, null, false, component);
  }

  /**
   * Binds an existing badge view hierarchy instead of inflating.
   */
  public static IncludeHasMychartBadgeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for the badge layout resource.
   */
  @Deprecated
  public static IncludeHasMychartBadgeBinding bind(View view, Object component) {
    return (IncludeHasMychartBadgeBinding) bind(component, view, R.layout.include_has_mychart_badge);
  }
}
