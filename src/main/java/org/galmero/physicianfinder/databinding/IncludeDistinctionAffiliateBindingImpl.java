/*
 * Concrete affiliate row binding that copies the label into the text view and shows or hides the
 * whole row from the same value. setAffiliateLabel marks bit 0x1 and schedules a rebind, and
 * invalidateAll marks 0x2. executeBindings snapshots and clears the flags under the lock, then
 * applies the label when either bit is set. No observable fields are tracked, so only the setter
 * or a full invalidation refreshes the views.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;

public class IncludeDistinctionAffiliateBindingImpl extends IncludeDistinctionAffiliateBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id. The root and the text view fill indexes 0 and 1.
    sViewsWithIds.put(R.id.affiliateIcon, 2);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll leaves only 0x2.
   */
  private long mDirtyFlags = -1L;

  public IncludeDistinctionAffiliateBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IncludeDistinctionAffiliateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because the label is a plain String rather than an observable.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
    );
    this.affiliateTextView.setTag(null);
    this.affiliateView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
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
    // Variable id 4 is the only one accepted. It is routed to setAffiliateLabel, and other ids
    // return false.
    if (4 == variableId) {
      setAffiliateLabel((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAffiliateLabel(String AffiliateLabel) {
    this.mAffiliateLabel = AffiliateLabel;
    synchronized (this) {
      // Bit 0x1 records a label change separately from the full-invalidation bit 0x2.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property callbacks registered on this binding for variable id 4 before the rebind
    // is scheduled.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared, so a label set during this pass raises a new flag and gets
    // its own rebind.
    String affiliateLabel = mAffiliateLabel;

    // 0x3 covers both bits. For example, flags 0x2 from invalidateAll still apply the current
    // label.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.affiliateTextView, affiliateLabel);
      // The same label decides the row's visibility through ViewBindings.setVisibleIfNotEmpty, so
      // text and visibility always come from one value.
      ViewBindings.setVisibleIfNotEmpty(this.affiliateView, affiliateLabel);
    }
  }
}
