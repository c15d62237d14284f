/*
 * Binds the location directory layout to a LocationViewModel and a fragment lifecycle owner.
 * Setters and emissions of the departments StateFlow set bits in mDirtyFlags; executeBindings
 * reads the current department list, passes whether it has items to setVisible for the
 * RecyclerView and hands the list, view model and owner to setLocationDepartments.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.StateFlow;

import org.galmero.physicianfinder.ui.itemdetails.location.LocationViewModel;

public class FragmentLocationDirectoryBindingImpl extends FragmentLocationDirectoryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The no-departments text is found by its id at slot 2 and has no expressions, so nothing
        // here sets it.
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.no_departments, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLocationDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root, 1 the department list, 2 the no-departments text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLocationDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the departments flow handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.departmentList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass satisfies both masks and binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setFragmentLifecycleOwner((LifecycleOwner) variable);
        }
        else if (63 == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentLifecycleOwner(LifecycleOwner FragmentLifecycleOwner) {
        this.mFragmentLifecycleOwner = FragmentLifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(LocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepartments((StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDepartmentUI>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepartments(StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDepartmentUI>> ViewModelDepartments, int fieldId) {
        // Only a whole-value change, fieldId 0, sets 0x1, which lies in both masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during binding get their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDepartmentsJavaUtilListOrgGalmeroPhysicianfinderComposeUimodelsItemdetailsLocationsLocationDepartmentUISize0 = false;
        int viewModelDepartmentsJavaUtilListOrgGalmeroPhysicianfinderComposeUimodelsItemdetailsLocationsLocationDepartmentUISize = 0;
        StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDepartmentUI>> viewModelDepartments = null;
        LifecycleOwner fragmentLifecycleOwner = mFragmentLifecycleOwner;
        LocationViewModel viewModel = mViewModel;
        java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDepartmentUI> viewModelDepartmentsValue = null;

        // 0xf matches any flag. A null view model, flow or list leaves the size at 0, so the
        // visibility value becomes false.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.departments
                    viewModelDepartments = viewModel.getDepartments();
                }
                // Watches the current flow as local field 0, replacing any flow taken from a
                // previous view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDepartments);


                if (viewModelDepartments != null) {
                    // read viewModel.departments.getValue()
                    viewModelDepartmentsValue = viewModelDepartments.getValue();
                }


                if (viewModelDepartmentsValue != null) {
                    // read viewModel.departments.getValue().size()
                    viewModelDepartmentsJavaUtilListOrgGalmeroPhysicianfinderComposeUimodelsItemdetailsLocationsLocationDepartmentUISize = viewModelDepartmentsValue.size();
                }


                // read viewModel.departments.getValue().size() > 0
                viewModelDepartmentsJavaUtilListOrgGalmeroPhysicianfinderComposeUimodelsItemdetailsLocationsLocationDepartmentUISize0 = (viewModelDepartmentsJavaUtilListOrgGalmeroPhysicianfinderComposeUimodelsItemdetailsLocationsLocationDepartmentUISize) > (0);
        }
        // 0xd leaves out the owner bit 0x2: a list of 3 gives 3 > 0 = true here, while an
        // owner-only change gives 0x2 & 0xd = 0 and skips this step.
        if ((dirtyFlags & 0xdL) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.departmentList, viewModelDepartmentsJavaUtilListOrgGalmeroPhysicianfinderComposeUimodelsItemdetailsLocationsLocationDepartmentUISize0);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Also runs with a null list or view model; setLocationDepartments receives them as
            // they are.
            org.galmero.physicianfinder.ui.itemdetails.location.LocationRecyclerViewKt.setLocationDepartments(this.departmentList, viewModelDepartmentsValue, viewModel, fragmentLifecycleOwner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.departments
        flag 1 (0x2L): fragmentLifecycleOwner
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
