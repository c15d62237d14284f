/*
 * Concrete binding for the login layout, whose only bound view is the root ConstraintLayout. No
 * expression reads any variable, so the dirty-flag cycle only clears pending state: the
 * constructor marks everything dirty, and executeBindings resets the flags without touching a
 * view.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.ui.auth.LoginViewModel;

public class FragmentGalmeroLoginBindingImpl extends FragmentGalmeroLoginBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final ConstraintLayout rootLayout;

  /**
   * Bit set of pending changes. It starts at -1, with every bit set, so the object counts as dirty
   * before the constructor finishes.
   */
  private long mDirtyFlags = -1L;

  public FragmentGalmeroLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root and fills an array of one entry, with the root layout at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentGalmeroLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the full-invalidation bit. setViewModel sets no bit, so this is the only flag
      // ever raised after construction.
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
    // Only variable id 63 is accepted. Any other id returns false, so the caller learns that the
    // variable is not part of this layout.
    if (63 == variableId) {
      setViewModel((LoginViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(LoginViewModel ViewModel) {
    // No binding expression reads the view model, so it is only stored.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so executing only clears the flags, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
