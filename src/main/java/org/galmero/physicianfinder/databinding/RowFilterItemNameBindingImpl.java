/*
 * Connects the filter-option row layout to its views through the Android data binding library,
 * with no data values to push into them. The static table gives the checkbox slot 1, the root
 * ConstraintLayout lands in slot 0, mapBindings fills a two-slot array from the inflated tree, and
 * the private constructor hands those slots to the parent class. One dirty flag marks a pending
 * rebind, and executeBindings just clears it.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.galmero.physicianfinder.R;

public class RowFilterItemNameBindingImpl extends RowFilterItemNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the cast of bindings[1] in the private constructor and stay under the
        // array size of 2 given to mapBindings.
        sViewsWithIds.put(R.id.filter_option_checkbox, 1);
    }

    /**
     * Starting at -1L keeps hasPendingBindings true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public RowFilterItemNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowFilterItemNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.filterOptionLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
