/*
 * Binds a SchoolAndDegreeItem to two text views in an item row. setDbViewModel stores the item,
 * sets a dirty bit and schedules a rebind. executeBindings then reads the item's pair and writes
 * its second element to school and its first to schoolHeader. The 64-bit dirty mask, guarded by
 * synchronizing on the binding, is the only state shared between the setter and the binding pass.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSchoolAndDegreeBindingImpl extends ItemSchoolAndDegreeBinding  {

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

    public ItemSchoolAndDegreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots found by binding tags, since there are no includes or id map:
        // slot 0 is the root ConstraintLayout, slot 2 is school and slot 1 is schoolHeader, in the
        // order the super constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSchoolAndDegreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the binding markers that located these views, now that they are
        // held in fields.
        this.mboundView0.setTag(null);
        this.school.setTag(null);
        this.schoolHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the no-variable bit and lies inside the 0x3 mask, so a full pass
                // writes both texts, as null if no item has been set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since executeBindings last cleared
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false, and a value of another type
        // throws ClassCastException from the cast.
        if (14 == variableId) {
            setDbViewModel((org.galmero.physicianfinder.ui.itemdetails.SchoolAndDegreeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(@Nullable org.galmero.physicianfinder.ui.itemdetails.SchoolAndDegreeItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            // ORed rather than assigned, so a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit on the fresh mask and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.itemdetails.SchoolAndDegreeItem dbViewModel = mDbViewModel;
        java.lang.String schoolAndDegreePairSchoolName = null;
        java.lang.String schoolAndDegreePairDegree = null;
        kotlin.Pair schoolAndDegreePair = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item or a null pair leaves both strings null, which blanks both text
                // views.
                if (dbViewModel != null) {
                    schoolAndDegreePair = dbViewModel.getSchoolAndDegreePair();
                }

                if (schoolAndDegreePair != null) {
                    // Example: a pair whose first element is a degree and whose second is a school
                    // name puts the name in school and the degree in schoolHeader; a non-String
                    // element throws here.
                    schoolAndDegreePairSchoolName = (java.lang.String) schoolAndDegreePair.getSecond();
                    schoolAndDegreePairDegree = (java.lang.String) schoolAndDegreePair.getFirst();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes don't reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.school, schoolAndDegreePairSchoolName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.schoolHeader, schoolAndDegreePairDegree);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dbViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
