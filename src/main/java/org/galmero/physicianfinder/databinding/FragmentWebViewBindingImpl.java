/*
 * Concrete web view binding that keeps the loading overlay's visibility in step with the view
 * model's loading state flow. Setting the view model, or a new value arriving on that flow, sets a
 * dirty bit and requests a rebind. executeBindings then reads the flow, registers it as the
 * observed field in slot 0, unboxes its value and passes it to ViewBindings.setVisible. Flags are
 * read and cleared under the object lock, so a mark made between the snapshot and the reset is not
 * lost.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import epic.mychart.android.library.R;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.ui.BaseViewModel;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;
import org.galmero.physicianfinder.ui.webview.WebViewModel;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The WebView has no binding expression, so it is found by id and placed at index 2. The root
    // and the overlay fill indexes 0 and 1.
    sViewsWithIds.put(R.id.webView, 2);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the loading flow changed, 0x2 that the view model was replaced, and 0x4 a full
   * invalidation. The initial -1 marks all of them until the constructor runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root layout, the overlay and the WebView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved for the observed loading flow.
    super(bindingComponent, root, 1
        , (GalmeroLoadingView) bindings[1]
        , (WebView) bindings[2]
    );
    this.loadingOverlay.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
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
    if (63 == variableId) {
      setViewModel((WebViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(WebViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Setting a view model, even the same one again, marks 0x2 so the next pass re-reads its
      // loading flow.
      mDirtyFlags |= 0x2L;
    }
    // Notifies property callbacks for variable id 63 before scheduling the rebind.
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the loading flow registered in executeBindings, and it is the only slot used.
        return onChangeViewModelIsLoading((MutableStateFlow<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelIsLoading(MutableStateFlow<Boolean> ViewModelIsLoading, int fieldId) {
    // Only field id 0 counts as a change of the flow's value. Returning true lets the base class
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The snapshot and the reset happen together, so a change arriving mid-pass sets a fresh bit
      // and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseViewModel viewModel = mViewModel;
    MutableStateFlow<Boolean> viewModelIsLoading = null;
    boolean androidxDataBindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;

    // Every bit in use lies within 0x7, so any pending change re-evaluates the whole expression.
    // For example, flags 0x1 after a flow emission still re-read the view model.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.getLoadingState();
        }
        // Called even when the flow is null, so an earlier registration in slot 0 is dropped when
        // the view model is cleared or changed.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading);


        if (viewModelIsLoading != null) {
          // read viewModel.isLoading.getValue()
          androidxDataBindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading.getValue());
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs on every pass with the computed flag. With no view model the flag stays false.
      ViewBindings.setVisible(this.loadingOverlay, androidxDataBindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
    }
  }
}
