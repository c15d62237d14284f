/*
 * Fills one row of location hours from a LocationDetailsHoursItem: a ConstraintLayout root with a
 * week-day TextView and an hours TextView. setDbViewModel stores the item, sets a dirty bit and
 * requests a rebind. executeBindings later reads the item's detail-hours Triple and writes first
 * to weekDayTextView and second to hoursTextView. It applies the unboxed third to both views' text
 * appearance. mDirtyFlags is the state shared between the setters and executeBindings, and every
 * read or write of it after construction takes the object's lock.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemLocationDetailsHourBindingImpl extends ItemLocationDetailsHourBinding {

    /**
     * With no included layouts and no id-only views, every view this binding touches comes from
     * the slots mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with the
     * full-rebind bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemLocationDetailsHourBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root layout, 1 the week-day text and 2 the hours text,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLocationDetailsHourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.hoursTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weekDayTextView.setTag(null);
        setRootTag(root);
        // Called last, so the first binding pass is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, yet executeBindings tests 0x3, so this alone reruns every setter.
                // With no item set, that writes null text and a false appearance.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 is the only variable ID accepted; any other ID returns false and changes nothing. A
        // value of the wrong type throws ClassCastException at the cast.
        if (14 == variableId) {
            setDbViewModel((org.galmero.physicianfinder.ui.itemdetails.LocationDetailsHoursItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(org.galmero.physicianfinder.ui.itemdetails.LocationDetailsHoursItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            // ORed in rather than assigned, so a pending full rebind (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing on the item is observed (zero local fields), so no field can report a change and
        // this returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a setter that runs during the pass sets a
            // fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.itemdetails.LocationDetailsHoursItem dbViewModel = mDbViewModel;
        java.lang.String dbViewModelDetailHoursFirst = null;
        boolean dbViewModelDetailHoursThirdSafeUnboxValue = false;
        java.lang.String dbViewModelDetailHoursSecond = null;
        kotlin.Triple<java.lang.String,java.lang.String,java.lang.Boolean> dbViewModelDetailHours = null;
        java.lang.Boolean dbViewModelDetailHoursThirdJavaLangObjectNullHoursTextViewAndroidStringString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the Triple null, so both texts become null and the appearance
                // flag false.
                if (dbViewModel != null) {
                    // read dbViewModel.detailHours
                    dbViewModelDetailHours = dbViewModel.getDetailHoursItem();
                }


                if (dbViewModelDetailHours != null) {
                    // read dbViewModel.detailHours.first
                    dbViewModelDetailHoursFirst = dbViewModelDetailHours.getFirst();
                    // read dbViewModel.detailHours.third
                    dbViewModelDetailHoursThirdJavaLangObjectNullHoursTextViewAndroidStringString = dbViewModelDetailHours.getThird();
                    // read dbViewModel.detailHours.second
                    dbViewModelDetailHoursSecond = dbViewModelDetailHours.getSecond();
                }


                // read ViewDataBinding.safeUnbox(dbViewModel.detailHours.third)
                dbViewModelDetailHoursThirdSafeUnboxValue = ViewDataBinding.safeUnbox(dbViewModelDetailHoursThirdJavaLangObjectNullHoursTextViewAndroidStringString);
        }
        // Example: a Triple whose third value is null unboxes to false, so both views get
        // setActiveTextAppearance(false) while still showing first and second.
        if ((dirtyFlags & 0x3L) != 0) {

            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setActiveTextAppearance(this.hoursTextView, dbViewModelDetailHoursThirdSafeUnboxValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursTextView, dbViewModelDetailHoursSecond);
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setActiveTextAppearance(this.weekDayTextView, dbViewModelDetailHoursThirdSafeUnboxValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekDayTextView, dbViewModelDetailHoursFirst);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dbViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
