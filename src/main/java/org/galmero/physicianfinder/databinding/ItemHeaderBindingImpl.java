/*
 * Displays a HeaderViewModel's text in the header TextView, which sits inside a LinearLayout root.
 * Setting the model sets dirty bit 0x1, and invalidateAll sets 0x2; both schedule executeBindings.
 * That pass takes and clears the bits under the lock, reads getText(), which here is an int, and
 * hands it to TextView.setText(int), which treats the number as a string resource id.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.ui.HeaderViewModel;

public class ItemHeaderBindingImpl extends ItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout in slot 0 and the TextView in slot 1, both found by
        // their binding tags because no id map is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears each located view's binding tag once it is captured, leaving the tags free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Forces the first pass even before any model arrives.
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
        // Returns false for ids this layout does not declare.
        if (BR.dbViewModel == variableId) {
            setDbViewModel((HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(@Nullable HeaderViewModel DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            // The OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding hear about the new model before the view updates.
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
            // Reads and clears under one lock so a setter's bit set in between is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderViewModel dbViewModel = mDbViewModel;
        // Keeps 0 when no model is set, because the value is only read from a non-null model.
        int dbViewModelTextRootField_text = 0;

        // Both bits count: 0x1 for a new model and 0x2 for a full invalidation, so a fresh binding
        // that gets a model has 0x3 and runs this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dbViewModel != null) {
                    // read dbViewModel.text
                    dbViewModelTextRootField_text = dbViewModel.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Resolves the int as a string resource, so the model supplies a resource id, not
            // literal text.
            this.mboundView1.setText(dbViewModelTextRootField_text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dbViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
