/*
 * Shows an HtmlItem's text in the layout's only view, its root TextView. setDbViewModel, also
 * reached through setVariable, stores the item and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2. Both schedule executeBindings, which takes and clears the bits under the lock. If
 * either bit was set, it copies getText() into the view through TextViewBindings.setText, and a
 * null item sends null text.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.ui.bindingadapters.TextViewBindings;
import org.galmero.physicianfinder.ui.itemdetails.location.HtmlItem;

public class ItemDetailsHtmlItemBindingImpl extends ItemDetailsHtmlItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView0;

    public ItemDetailsHtmlItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because only the root view is bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDetailsHtmlItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind even before any item is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, which tells the caller that the variable does not belong
        // to this layout.
        if (BR.dbViewModel == variableId) {
            setDbViewModel((HtmlItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(@Nullable HtmlItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll; a plain assignment would drop it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding about the new item before the view is refreshed.
        notifyPropertyChanged(BR.dbViewModel);
        // Only schedules executeBindings; executePendingBindings forces it to run at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step means a bit set by a setter on another
            // thread lands in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HtmlItem dbViewModel = mDbViewModel;
        String dbViewModelTextJavaLangStringNull = null;

        // The mask 0x3 covers both bits. A fresh binding given an item has 0x2 | 0x1 = 0x3, and a
        // later setDbViewModel alone leaves 0x1; both are non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dbViewModel != null) {
                    // read dbViewModel.text
                    dbViewModelTextJavaLangStringNull = dbViewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs even when the item is null, in which case the adapter is called with null.
            TextViewBindings.setText(this.mboundView0, dbViewModelTextJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dbViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
