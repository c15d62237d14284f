/*
 * Binds a typeahead header row, whose ConstraintLayout root holds one TextView showing the group
 * name of a TypeAheadMatchingItem. Changes are tracked in a two-bit dirty mask that is read and
 * written under the object's own lock: setItem sets 0x1, invalidateAll sets 0x2, and both then
 * schedule a rebind. executeBindings later takes and clears the mask. When either bit was set, it
 * writes the item's group name into the TextView, or null when no item is set.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowTypeaheadHeaderItemBindingImpl extends RowTypeaheadHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowTypeaheadHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 2 bound views: slot 0 is the root layout and slot 1 is the header
        // TextView. Both static tables are null, so there are no included layouts and no views
        // found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowTypeaheadHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The view tags are only needed to locate views while mapping, so they are cleared once
        // the views are captured.
        this.mboundView0.setTag(null);
        this.typeaheadHeader.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass sets the text even when setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced. That is harmless
                // because executeBindings treats either bit the same way.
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
        // Any other id returns false and leaves the item untouched.
        if (33 == variableId) {
            setItem((org.galmero.physicianfinder.data.model.typeaheadsearchmode2.TypeAheadMatchingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable org.galmero.physicianfinder.data.model.typeaheadsearchmode2.TypeAheadMatchingItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this property are notified before the rebind is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a setItem call made during
            // this pass sets fresh bits and gets a later pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemGroupName = null;
        org.galmero.physicianfinder.data.model.typeaheadsearchmode2.TypeAheadMatchingItem item = mItem;

        // Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the text is
        // refreshed. With a mask of 0 both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.groupName
                    ItemGroupName = item.getGroupName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.typeaheadHeader, ItemGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
