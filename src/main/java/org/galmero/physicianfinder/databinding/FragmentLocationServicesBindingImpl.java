/*
 * Binds an ItemDetailsLocationViewModel's services StateFlow to a RecyclerView fed through
 * LocationRecyclerViewKt.setServices, next to a TextView that is located by id but never bound.
 * setViewModel sets dirty bit 0x2, a BR._all event from the flow in slot 0 sets 0x1, and
 * invalidateAll sets 0x4, each followed by a rebind request. executeBindings takes and clears
 * those bits under the instance lock, re-registers the flow and reads its current list. It passes
 * the list and the view model to the RecyclerView.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.StateFlow;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.itemdetails.location.LocationRecyclerViewKt;

public class FragmentLocationServicesBindingImpl extends FragmentLocationServicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // noProviders
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.no_providers, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentLocationServicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is teamList, and 2 is noProviders from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLocationServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // noProviders is not reset here; it was mapped by id through sViewsWithIds.
        this.teamList.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The lost bits do not matter, since any bit in 0x7
                // triggers the same full read.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServices((StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ServiceUI>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelServices(StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ServiceUI>> ViewModelServices, int fieldId) {
        // Only a BR._all notification marks flag 0x1 and returns true; any other fieldId is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.galmero.physicianfinder.ui.itemdetails.location.ItemDetailsLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.galmero.physicianfinder.ui.itemdetails.location.ItemDetailsLocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that lands during binding from
            // being lost. It sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.itemdetails.location.ItemDetailsLocationViewModel viewModel = mViewModel;
        StateFlow<java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ServiceUI>> localizedViewModelServices = null;
        java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ServiceUI> localizedViewModelServicesValue = null;
        // True only when the services list is non-null and non-empty. A null list gives 0 and
        // false; three services give 3 and true.
        boolean javaLangStringCount = false;
        int localizedServicesSize = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.services
                    localizedViewModelServices = viewModel.getServices();
                }
                // Runs even when the flow is null, so slot 0 follows whichever services flow the
                // current view model returns.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, localizedViewModelServices);


                if (localizedViewModelServices != null) {
                    // read viewModel.services.getValue()
                    localizedViewModelServicesValue = localizedViewModelServices.getValue();
                }


                // read viewModel.services.getValue().size()
                localizedServicesSize = (localizedViewModelServicesValue) != null ? localizedViewModelServicesValue.size() : 0;

                // read (viewModel.services.getValue().size()) > (0)
                javaLangStringCount = (localizedServicesSize) > (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // teamList gets false for a null or empty list and true otherwise. What that does to
            // visibility is decided inside ViewBindings.setVisible.
            ViewBindings.setVisible(this.teamList, javaLangStringCount);
            // The view model goes along with the list. Both are null on a pass made before any
            // view model is set.
            LocationRecyclerViewKt.setServices(teamList, localizedViewModelServicesValue, viewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.services
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
