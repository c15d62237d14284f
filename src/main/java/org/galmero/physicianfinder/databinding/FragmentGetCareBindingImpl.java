/*
 * Concrete binding for the get-care layout, whose whole tree is a single TextView held in slot 0
 * of a one-entry mapped array. setViewModel, reached directly or through setVariable, only stores
 * the screen. No view reads it, so executeBindings just clears the dirty flag. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this instance.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.ui.getcare.GetCareScreen;

public class FragmentGetCareBindingImpl extends FragmentGetCareBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view besides the root is looked up by id, so mapBindings needs only the one
   * slot.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final android.widget.TextView mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentGetCareBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentGetCareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks a rebind as pending, because hasPendingBindings tests only for
        // non-zero.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 63 is the generated id of the view model variable
    if (63 == variableId) {
      setViewModel((GetCareScreen) variable);
    }
    else {
      // Any other id returns false, which tells the caller the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(GetCareScreen ViewModel) {
    // Only the field is assigned. No dirty flag is set and no rebind is requested, so this call by
    // itself does not refresh the text view.
    this.mViewModel = ViewModel;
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
