/*
 * Concrete badge binding that maps the layout's views into the base class fields and binds no
 * data. The image and text views are found by id at indexes 1 and 2, and the root is index 0.
 * invalidateAll sets one flag that executeBindings only clears, so the pending state exists but no
 * view is ever written.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.galmero.physicianfinder.R;

public class IncludeHasMychartBadgeBindingImpl extends IncludeHasMychartBadgeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These index positions decide the casts in the constructor: 1 is the image and 2 is the text
    // view.
    sViewsWithIds.put(R.id.my_chart_folder, 1);
    sViewsWithIds.put(R.id.has_my_chart_text_view, 2);
  }

  /**
   * -1 marks the binding dirty until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public IncludeHasMychartBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IncludeHasMychartBadgeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since no observable is tracked.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
    );
    this.hasMyChartBadgeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses, and only a full invalidation sets it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, outside changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags makes hasPendingBindings return false. No view is touched.
      mDirtyFlags = 0;
    }
  }
}
