/*
 * Abstract data-binding class for the row_home_mychart_view layout: it holds the three views found
 * in that layout and the MyChartUI variable, and its static inflate and bind methods create or
 * wrap an instance tied to that one layout id. A concrete subclass supplies setMychartUI and the
 * code that copies the model into the views, so callers inflate or bind first, then call
 * setMychartUI.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.home.MyChartUI;

public abstract class RowHomeMychartViewBinding extends ViewDataBinding {

  /**
   * Last model handed to setMychartUI; it stays null until the subclass stores one, and
   * getMychartUI returns it as is.
   */
  protected MyChartUI mMychartUI;

  public final MaterialButton mychartButton;

  public final ConstraintLayout mychartContainer;

  public final MaterialTextView mychartMessage;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected RowHomeMychartViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton mychartButton, ConstraintLayout mychartContainer,
      MaterialTextView mychartMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mychartButton = mychartButton;
    this.mychartContainer = mychartContainer;
    this.mychartMessage = mychartMessage;
  }

  public abstract void setMychartUI(MyChartUI mychartUI);

  public MyChartUI getMychartUI() {
    return mMychartUI;
  }

  /**
   * Inflates a new row under root with the default binding component; the row is attached only
   * when attachToRoot is true.
   */
  public static RowHomeMychartViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params and the
   * caller adds the view later.
   */
  public static RowHomeMychartViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeMychartViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_home_mychart_view, root, attachToRoot, component);
  }

  @Deprecated
  public static RowHomeMychartViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_home_mychart_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the two-argument bind relies on the view
   * having come from row_home_mychart_view.
   */
  public static RowHomeMychartViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeMychartViewBinding bind(View view, Object component) {
    return (RowHomeMychartViewBinding)bind(component, view, R.layout.row_home_mychart_view);
  }
}
