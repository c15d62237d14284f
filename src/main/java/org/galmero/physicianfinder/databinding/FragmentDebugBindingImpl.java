/*
 * Concrete binding for the debug layout. mapBindings finds the root ConstraintLayout and, by id,
 * the RecyclerView. There is no expression or observed field, so a binding pass only clears the
 * dirty flags. The view model is stored for getViewModel but never read here.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.settings.debug.DebugSettingsViewModel;

public class FragmentDebugBindingImpl extends FragmentDebugBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array; held only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.debug_recycler_view, 1);
    }

    public FragmentDebugBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and, located through sViewsWithIds, the RecyclerView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From construction on, 0x2 and zero are the only values this field takes; 0x2 only
            // makes hasPendingBindings true until the next pass.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 63 routes to setViewModel; any other id returns false.
        if (63 == variableId) {
            this.setViewModel((DebugSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DebugSettingsViewModel ViewModel) {
        // No dirty bit or rebind follows, because executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
