/*
 * Binds the our-team layout to a ProvidersViewModel. Setting the view model or an emission of its
 * providers StateFlow sets a bit in mDirtyFlags; executeBindings then reads the current provider
 * list, passes size > 0 to setGone for the no-providers text and hands the list to
 * bindProviderList on the team RecyclerView.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.StateFlow;

import org.galmero.physicianfinder.ui.itemdetails.location.ProvidersViewModel;

public class FragmentLocationOurTeamBindingImpl extends FragmentLocationOurTeamBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here carries a binding tag, so none is looked up by id and nothing is
        // included.
        sViewsWithIds = null;
    }

    public FragmentLocationOurTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the scroll view root, 1 the no-providers text, 2 the team list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLocationOurTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.noProviders.setTag(null);
        this.scrollView.setTag(null);
        this.teamList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x7 mask, so the next pass binds everything.
                mDirtyFlags = 0x4L;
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
        // Only id 63, the view model, is handled; other ids return false.
        if (63 == variableId) {
            setViewModel((ProvidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProvidersViewModel ViewModel) {
        // Flag 0x2 makes the next pass read the providers flow from the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProviderList((StateFlow<java.util.List<org.galmero.physicianfinder.ui.itemdetails.location.ProviderItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProviderList(StateFlow<java.util.List<org.galmero.physicianfinder.ui.itemdetails.location.ProviderItem>> ViewModelProviderList, int fieldId) {
        // A whole-value emission, fieldId 0, sets 0x1, which lies in the 0x7 mask.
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
        int viewModelProviderListJavaUtilListOrgGalmeroPhysicianfinderUiItemdetailsLocationProviderItemSize = 0;
        java.util.List<org.galmero.physicianfinder.ui.itemdetails.location.ProviderItem> viewModelProviderList = null;
        ProvidersViewModel viewModel = mViewModel;
        boolean viewModelProviderListJavaUtilListOrgGalmeroPhysicianfinderUiItemdetailsLocationProviderItemSizeint0 = false;
        StateFlow<java.util.List<org.galmero.physicianfinder.ui.itemdetails.location.ProviderItem>> viewModelProviderList1 = null;

        // 0x7 covers every flag, so any change re-reads the list. A null view model, flow or list
        // leaves size 0 and the flag false; a list of 3 gives true.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getProviders()
                    viewModelProviderList1 = viewModel.getProviders();
                }
                // Watches the current providers flow as local field 0 so its emissions come back
                // through onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelProviderList1);


                if (viewModelProviderList1 != null) {
                    // read viewModel.getProviders().getValue()
                    viewModelProviderList = viewModelProviderList1.getValue();
                }


                if (viewModelProviderList != null) {
                    // read viewModel.getProviders().getValue().size()
                    viewModelProviderListJavaUtilListOrgGalmeroPhysicianfinderUiItemdetailsLocationProviderItemSize = viewModelProviderList.size();
                }


                // read viewModel.getProviders().getValue().size() > 0
                viewModelProviderListJavaUtilListOrgGalmeroPhysicianfinderUiItemdetailsLocationProviderItemSizeint0 = (viewModelProviderListJavaUtilListOrgGalmeroPhysicianfinderUiItemdetailsLocationProviderItemSize) > (0);
        }
        // Same mask as the read block, so both views are refreshed together on every pass.
        if ((dirtyFlags & 0x7L) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setGone(this.noProviders, viewModelProviderListJavaUtilListOrgGalmeroPhysicianfinderUiItemdetailsLocationProviderItemSizeint0);
            // bindProviderList also receives a null list when the view model or its flow is
            // missing.
            org.galmero.physicianfinder.ui.itemdetails.location.ProviderListKt.bindProviderList(this.teamList, viewModelProviderList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getProviders()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
