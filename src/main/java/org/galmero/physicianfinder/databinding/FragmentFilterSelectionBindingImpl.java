/*
 * Concrete binding for the filter-selection layout. The public constructor maps the inflated tree
 * into a seven-slot array, passes slots 1 to 6 to the parent's view fields, and keeps slot 0, the
 * root ConstraintLayout, for itself. The layout has no variables or observed fields, so the rebind
 * cycle tracks only a dirty flag. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it without touching any view. mDirtyFlags is read and written only while
 * synchronized on this instance.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;

public class FragmentFilterSelectionBindingImpl extends FragmentFilterSelectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the six
   * ids fill slots 1 through 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.close_filter_fragment_btn, 1);
    sViewsWithIds.put(R.id.reset_filters_text_view, 2);
    sViewsWithIds.put(R.id.filter_title_text_view, 3);
    sViewsWithIds.put(R.id.filter_search_view_layout, 4);
    sViewsWithIds.put(R.id.filter_search_view, 5);
    sViewsWithIds.put(R.id.filter_recycler, 6);
  }

  /**
   * Starts non-zero, so hasPendingBindings reports true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView0;

  public FragmentFilterSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: one for the root plus the six ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentFilterSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.SearchView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id, even though this layout has no variables, so a caller never
    // learns that an id was unknown.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
