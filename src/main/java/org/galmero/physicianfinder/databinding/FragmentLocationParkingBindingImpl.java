/*
 * Binds a parking view model to a layout of four views: a root ConstraintLayout, a fallback
 * TextView, a NestedScrollView and a ComposeView. setViewModel sets dirty bit 0x2, a BR._all event
 * from the parking StateFlow sets 0x1, and invalidateAll sets 0x4. Each of these then requests a
 * rebind. executeBindings takes and clears the bits under the instance lock, re-registers the flow
 * as observable slot 0 and reads its current list. It hands that list, or a has-entries flag, to
 * the three child views.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.StateFlow;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils;

public class FragmentLocationParkingBindingImpl extends FragmentLocationParkingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView2;

    /**
     * Starts at -1L with every bit set, so the binding counts as pending from construction. The
     * constructor's invalidateAll then replaces this with 4L, the full-rebind flag.
     */
    private long mDirtyFlags = -1L;
    public FragmentLocationParkingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the inflated tree, with no included layouts and no
        // id-only views. The private constructor reads slot 0 as the root, 1 as noParkingContent,
        // 2 as the scroll view and 3 as parkingContent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLocationParkingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register. Only slot 0 is used,
        // for the parking StateFlow in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.noParkingContent.setTag(null);
        this.parkingContent.setTag(null);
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
                // Assigns rather than ORs, so bits 0x1 and 0x2 are dropped. That changes nothing,
                // because executeBindings reacts to any bit in 0x7 the same way.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelParkingData((StateFlow<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelParkingData(StateFlow<java.util.List<java.lang.String>> ViewModelParkingData, int fieldId) {
        // Only a BR._all notification marks flag 0x1 and returns true. Any other fieldId returns
        // false and leaves the flags alone.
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
        // Any id other than BR.viewModel returns false without touching state, so the caller can
        // tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((org.galmero.physicianfinder.ui.itemdetails.location.ParkingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.galmero.physicianfinder.ui.itemdetails.location.ParkingInfoViewModel ViewModel) {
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets a fresh bit and causes another pass, instead
            // of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.itemdetails.location.ParkingInfoViewModel viewModel = mViewModel;
        StateFlow<java.util.List<java.lang.String>> localizedViewModelParkingData = null;
        java.util.List<java.lang.String> localizedViewModelParkingDataValue = null;
        // True only when the list is non-null and has at least one entry. A null list gives size 0
        // and false; a list of two strings gives 2 and true.
        boolean javaLangStringCount = false;
        int localizedParkingInfoSize = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.parkingInfo
                    localizedViewModelParkingData = viewModel.getParkingInfo();
                }
                // Runs even when the flow is null, so slot 0 follows whichever flow the current
                // view model returns.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, localizedViewModelParkingData);


                if (localizedViewModelParkingData != null) {
                    // read viewModel.parkingInfo.getValue()
                    localizedViewModelParkingDataValue = localizedViewModelParkingData.getValue();
                }


                // read viewModel.parkingInfo.getValue().size()
                localizedParkingInfoSize = (localizedViewModelParkingDataValue) != null ? localizedViewModelParkingDataValue.size() : 0;

                // read (viewModel.parkingInfo.getValue().size()) > (0)
                javaLangStringCount = (localizedParkingInfoSize) > (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindings.setVisibleIfNotEmpty(this.mboundView2, localizedViewModelParkingDataValue);
            // noParkingContent gets the has-entries flag. The scroll view and the compose view get
            // the list itself, which is null when no view model or flow is set.
            ViewBindings.setGone(this.noParkingContent, javaLangStringCount);
            ItemDetailsDataBindingUtils.setExpandableHtmlComposeView(this.parkingContent, localizedViewModelParkingDataValue, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.parkingInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
