/*
 * Concrete binding for the recommended-search row. It finds the root ConstraintLayout and the
 * grid, stores the RecommendedSearches value when it is set, and runs a bind pass that only resets
 * the dirty flags, because no view in this layout reads a variable.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.home.RecommendedSearches;
import org.galmero.physicianfinder.ui.common.GalmeroGridView;

public class RowHomeRecommendedSearchBindingImpl extends RowHomeRecommendedSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the grid's id to slot 1 so that mapBindings finds the grid by id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommended_search_grid, 1);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowHomeRecommendedSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root ConstraintLayout at 0 and the grid at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowHomeRecommendedSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GalmeroGridView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass.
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
        // Any other variable id returns false, which tells the caller this layout does not declare
        // it.
        if (BR.recommendedSearches == variableId) {
            setRecommendedSearches((RecommendedSearches) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendedSearches(RecommendedSearches RecommendedSearches) {
        this.mRecommendedSearches = RecommendedSearches;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
