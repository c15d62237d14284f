/*
 * Concrete binding for the suggested-search row. It locates the row layout, title and arrow and
 * hands them to the base class. There are no variables and no binding expressions, so the
 * dirty-flag cycle only sets and clears one bit.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowSuggestedSearchButtonBindingImpl extends RowSuggestedSearchButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and arrow are found by id and placed in slots 1 and 2. Slot 0 is the root
        // layout, found from its binding tag.
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.suggested_search_title, 1);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.arrow_icon, 2);
    }

    public RowSuggestedSearchButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the title at 1 and the arrow at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowSuggestedSearchButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        // Only the root carries a binding marker tag, so it is the only view whose tag is cleared.
        this.suggestedSearchRowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit that exists, so hasPendingBindings reports true until the
                // first executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing or casting anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so binding only resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
