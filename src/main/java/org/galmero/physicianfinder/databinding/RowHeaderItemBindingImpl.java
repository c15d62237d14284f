/*
 * Concrete binding for the suggested-searches header row. The id table puts the header TextView in
 * slot 1 and mapBindings fills two slots from the tree. Slot 0, the root ConstraintLayout, is kept
 * here as mboundView0 because the parent class has no field for it. invalidateAll sets the single
 * dirty flag and requests a rebind, while executeBindings only clears the flag, as no data is
 * bound.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.galmero.physicianfinder.R;

public class RowHeaderItemBindingImpl extends RowHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must agree with the cast of bindings[1] in the private constructor.
        sViewsWithIds.put(R.id.suggested_searches_header, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // The root is cast from slot 0 after super returns, since the parent constructor takes
        // only the header.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No variable is stored, and any id is reported as set.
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
