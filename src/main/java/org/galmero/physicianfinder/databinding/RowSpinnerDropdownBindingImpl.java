package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowSpinnerDropdownBindingImpl extends RowSpinnerDropdownBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The layout has no included layouts and no views found only by id. The root and text view are
     * found from their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowSpinnerDropdownBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the ConstraintLayout root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowSpinnerDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.dropdownItem.setTag(null);
        // Held privately because the base class exposes only dropdownItem.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-invalidation bit. The first bind still writes the text,
                // because 0x2 & 0x3 is nonzero.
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
        // Accepts only the department variable; every other id returns false.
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
        // DepartmentUI is not observed, so changes inside it show only after setDepartment is
        // called again.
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
        // Left null for a null department, so the row shows no address instead of an old one.
        java.lang.String departmentAddressLine1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (department != null) {
                    // read department.addressLine1
                    departmentAddressLine1 = department.getDisplayAddressLine1();
                }
        }
        // After setDepartment the flags are 0x1 and 0x1 & 0x3 is nonzero, so the text is written.
        // With the flags at 0, nothing is touched.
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
