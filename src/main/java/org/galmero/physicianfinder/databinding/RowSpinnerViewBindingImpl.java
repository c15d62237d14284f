package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowSpinnerViewBindingImpl extends RowSpinnerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two views without binding expressions are found by id and placed in slots 2 and 3.
        // Slots 0 and 1, the root and dropdownItem, come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.more_locations, 2);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.spinner_down_arrow, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowSpinnerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, dropdownItem at 1, moreLocations at 2 and the arrow at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowSpinnerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
                );
        // Only the tagged views have their marker tags cleared. The id-found views keep whatever
        // tags they have.
        this.dropdownItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit alone passes the 0x3 mask, so the first bind writes
                // the text.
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
        // Only the department variable is accepted; other ids return false.
        if (15 == variableId) {
            setDepartment((org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDepartment(org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI Department) {
        this.mDepartment = Department;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so edits inside a DepartmentUI show only after another setDepartment
        // call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.compose.uimodels.booking.DepartmentUI department = mDepartment;
        // Stays null for a null department, clearing the row's text.
        java.lang.String departmentAddressLine1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (department != null) {
                    // read department.addressLine1
                    departmentAddressLine1 = department.getDisplayAddressLine1();
                }
        }
        // After setDepartment the flags are 0x1, and 0x1 & 0x3 is nonzero, so the address is
        // written. moreLocations and the arrow are never touched here.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dropdownItem, departmentAddressLine1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): department
        flag 1 (0x2L): null
    flag mapping end*/
}
