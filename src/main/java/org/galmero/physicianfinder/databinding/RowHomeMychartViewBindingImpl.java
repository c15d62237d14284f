/*
 * Concrete binding for the MyChart row: it copies the message and call-to-action text of a
 * MyChartUI into the message view and the button. Setting the model or calling invalidateAll
 * records a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and, if either bit is set, writes both texts. The constructor ends with
 * invalidateAll, so a first pass always runs, even before any model is set.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.compose.uimodels.home.MyChartUI;

public class RowHomeMychartViewBindingImpl extends RowHomeMychartViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: mychartUI changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RowHomeMychartViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three views into slots 0 to 2, which the private constructor
        // casts in this order: container, message, button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowHomeMychartViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[1]
            );
        // The tags are cleared once mapBindings has collected the views.
        this.mychartButton.setTag(null);
        this.mychartContainer.setTag(null);
        this.mychartMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.mychartUI == variableId) {
            setMychartUI((MyChartUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMychartUI(MyChartUI MychartUI) {
        this.mMychartUI = MychartUI;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit 0x2 if one is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mychartUI);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and resetting under the lock means bits set by a setter during this
        // pass are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyChartUI mychartUI = mMychartUI;
        String mychartUiMessage = null;
        String mychartUiCtaText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both texts stay null, so the views are set to null text rather
            // than left as they were. Example: after setMychartUI(null) the flags are 0x1, 0x1 &
            // 0x3 is nonzero, and both views get null.
            if (mychartUI != null) {
                mychartUiMessage = mychartUI.getMessage();
                mychartUiCtaText = mychartUI.getCtaText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mychartButton, mychartUiCtaText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mychartMessage, mychartUiMessage);
        }
    }
}
