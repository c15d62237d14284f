/*
 * Binds a single TextView, which is also the root, to the string of a ProviderSimpleStringItem.
 * setDbViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the bits
 * under the lock. If either bit was set, it writes the item's string into the view, or null when
 * no item is set.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemProviderSimpleStringBindingImpl extends ItemProviderSimpleStringBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;

    /**
     * Replaced by invalidateAll in the constructor before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemProviderSimpleStringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemProviderSimpleStringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing on the item is observed, so a change inside the item appears
        // only after setDbViewModel or invalidateAll.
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
                // 0x2 alone passes the 0x3 test, so a full pass writes the text even when no item
                // is set.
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
        // 14 is the only ID accepted; others return false and leave the binding untouched.
        if (14 == variableId) {
            setDbViewModel((org.galmero.physicianfinder.ui.itemdetails.ProviderSimpleStringItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(org.galmero.physicianfinder.ui.itemdetails.ProviderSimpleStringItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            // ORed in, so a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Returns false: with no observed fields there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared before the view is written, so a setter called during the pass sets a new
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.itemdetails.ProviderSimpleStringItem dbViewModel = mDbViewModel;
        java.lang.String dbViewModelString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with a null item the getter is skipped, so setText receives null and
                // the view shows no text.
                if (dbViewModel != null) {
                    // read dbViewModel.string
                    dbViewModelString = dbViewModel.getString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dbViewModelString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dbViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
