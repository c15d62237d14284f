/*
 * Puts an ItemDetailsSectionListItem's text into the root TextView. Storing an item sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2; each then requests a rebind. executeBindings takes and
 * clears those bits under the lock, reads getText() when the item is non-null, and passes the
 * result, possibly null, to TextViewBindings.setText whenever either bit was set.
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
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsSectionListItem;

public class ItemDetailsSectionListItemBindingImpl extends ItemDetailsSectionListItemBinding {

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

    public ItemDetailsSectionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The single slot holds the root, which is also the only bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDetailsSectionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        // Releases the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x2 alone, so the first pass runs
                // even with no item.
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
        // Any id other than BR.dbViewModel returns false and leaves the binding unchanged.
        if (BR.dbViewModel == variableId) {
            setDbViewModel((ItemDetailsSectionListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(@Nullable ItemDetailsSectionListItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            // The OR adds bit 0x1 without clearing a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding hear of the change at once, while the view itself waits for the
        // scheduled pass.
        notifyPropertyChanged(BR.dbViewModel);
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
            // Takes a snapshot and clears in the same locked step, so a bit set concurrently by a
            // setter is kept for the next pass rather than wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDetailsSectionListItem dbViewModel = mDbViewModel;
        String dbViewModelTextJavaLangStringNull = null;

        // Example: invalidateAll and then a setter leave 0x3, and the setter alone leaves 0x1.
        // Either value ANDed with 0x3 is non-zero, so the text is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dbViewModel != null) {
                    // read dbViewModel.text
                    dbViewModelTextJavaLangStringNull = dbViewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item still reaches the adapter here, as null text.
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
