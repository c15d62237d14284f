/*
 * Binds a booking location card to a SelectTimeBindableItem. The item's text and background colors
 * come as MutableStateFlow<Integer> values that the binding observes, while the department name,
 * address and tile width are plain reads. Flow emissions come back through onFieldChange and set
 * their own dirty bits, and setDbViewModel and invalidateAll set two more. executeBindings applies
 * masks over these four bits so that a color change only re-styles the card, while a new item also
 * resizes it and refreshes both labels.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.MutableStateFlow;

public class RowBookingLocationItemBindingImpl extends RowBookingLocationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-only slot, so mapBindings fills the three slots from the bound views
     * alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public RowBookingLocationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 2 reserves observer slots 0 and 1 for the two color flows registered in
     * executeBindings; the root card is kept in a private field because no public field exposes
     * it.
     */
    private RowBookingLocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh flag; it lies inside both the 0xf and 0xc masks, so
                // every view is rebound in the next pass.
                mDirtyFlags = 0x8L;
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
        if (14 == variableId) {
            setDbViewModel((org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(@Nullable org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindableItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDbViewModelDefaultColorState((MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDbViewModelActiveColorState((MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onChangeDbViewModelDefaultColorState(MutableStateFlow<java.lang.Integer> DbViewModelDefaultColorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the background color flow, setting bit 0x2.
     */
    private boolean onChangeDbViewModelActiveColorState(MutableStateFlow<java.lang.Integer> DbViewModelActiveColorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI dbViewModelDepartment = null;
        java.lang.Integer dbViewModelActiveColorStateValue = null;
        MutableStateFlow<java.lang.Integer> dbViewModelDefaultColorState = null;
        MutableStateFlow<java.lang.Integer> dbViewModelActiveColorState = null;
        int dbViewModelActiveColorStateValueUnboxed = 0;
        boolean dbViewModelIsSelected = false;
        java.lang.Float dbViewModelTileWidth = null;
        java.lang.Integer dbViewModelDefaultColorStateValue = null;
        org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindableItem dbViewModel = mDbViewModel;
        java.lang.String dbViewModelDepartmentName = null;
        java.lang.String dbViewModelDepartmentSecondaryText = null;
        int dbViewModelDefaultColorStateValueUnboxed = 0;

        // Any of the four bits reaches this block because the card colors depend on both flows and
        // on the selection state. Example: the text color flow emits, giving flags 0x1; 0x1 & 0xf
        // is nonzero so setCardColors runs, but 0x1 & 0xc is zero, so width and labels keep their
        // values.
        if ((dirtyFlags & 0xfL) != 0) {




                if (dbViewModel != null) {
                    // read dbViewModel.defaultColorState
                    dbViewModelDefaultColorState = dbViewModel.getTextColor();
                    // read dbViewModel.activeColorState
                    dbViewModelActiveColorState = dbViewModel.getBackgroundColor();
                    // read dbViewModel.isSelected
                    dbViewModelIsSelected = dbViewModel.isSelected();
                }


                // Registering on every pass keeps the observer slots pointed at the flows of the
                // current item, including after the item is replaced.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, dbViewModelDefaultColorState);


                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, dbViewModelActiveColorState);


                if (dbViewModelDefaultColorState != null) {
                    // read dbViewModel.defaultColorState.value
                    dbViewModelDefaultColorStateValue = dbViewModelDefaultColorState.getValue();
                }
                if (dbViewModelActiveColorState != null) {
                    // read dbViewModel.activeColorState.value
                    dbViewModelActiveColorStateValue = dbViewModelActiveColorState.getValue();
                }


                // unbox dbViewModel.defaultColorState.value
                dbViewModelDefaultColorStateValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dbViewModelDefaultColorStateValue);
                // unbox dbViewModel.activeColorState.value
                dbViewModelActiveColorStateValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dbViewModelActiveColorStateValue);
            // Department and tile width are not observed, so they refresh only on a new item or a
            // full refresh (bits 0x4 and 0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (dbViewModel != null) {
                        // read dbViewModel.department
                        dbViewModelDepartment = dbViewModel.getDepartment();
                        // read dbViewModel.tileWidth
                        dbViewModelTileWidth = dbViewModel.getTileWidth();
                    }


                    if (dbViewModelDepartment != null) {
                        // read dbViewModel.department.name
                        dbViewModelDepartmentName = dbViewModelDepartment.getName();
                        // read dbViewModel.department.secondaryText
                        dbViewModelDepartmentSecondaryText = dbViewModelDepartment.displayAddress();
                    }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setCardColors(this.mboundView0, dbViewModelIsSelected, dbViewModelActiveColorStateValueUnboxed, dbViewModelDefaultColorStateValueUnboxed);
        }
        // setVisibleIfNotEmpty and setText receive the same string, so a label's visibility and
        // its content always come from one read.
        if ((dirtyFlags & 0xcL) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setCardWidth(this.mboundView0, null, dbViewModelTileWidth);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.primaryLabel, dbViewModelDepartmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, dbViewModelDepartmentName);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.secondaryLabel, dbViewModelDepartmentSecondaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, dbViewModelDepartmentSecondaryText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dbViewModel.defaultColorState
        flag 1 (0x2L): dbViewModel.activeColorState
        flag 2 (0x4L): dbViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
