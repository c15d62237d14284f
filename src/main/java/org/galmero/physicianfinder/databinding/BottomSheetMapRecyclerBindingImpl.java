/*
 * Keeps a bottom sheet's views in step with a SearchViewModel: four StateFlows on the view model
 * drive the visibility of a progress bar, two recyclers and the drag handle layout, and a click on
 * the drag handle layout calls toggleBottomSheet. A change only sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the lock, re-reads the
 * flows whose bits are set, re-registers them in slots 0 to 3, and then writes only the affected
 * views. Bit 0x10 marks a new view model and bit 0x20 a full invalidation, and both are part of
 * every section mask, so either one refreshes all four flows.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.ui.search.mapsearch.SearchViewModel;

/**
 * Implements ClickCallback.ClickListener so the drag handle's click callback reaches
 * _internalCallbackOnClick, which acts on the binding's current view model.
 */
public class BottomSheetMapRecyclerBindingImpl extends BottomSheetMapRecyclerBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through sIncludes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression: mapBindings stores the drag handle at
     * index 5 and the results container at index 6, after the tagged views at indexes 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.bottom_sheet_drag_handle, 5);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.results_container, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback72;

    /**
     * Used when the layout is inflated with more than one root view; mapBindings walks all of the
     * roots and fills a 7-slot array that the private constructor unpacks.
     */
    public BottomSheetMapRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetMapRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root becomes the binding root, and 4 is the number of observable slots, one
        // per StateFlow registered in executeBindings. The seven views are passed in the
        // superclass constructor's parameter order, which is not their index order (0, 3, 5, 1, 4,
        // 2, 6).
        super(bindingComponent, root[0], 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tags mapBindings used to locate the five bound views.
        this.advancedSearchBottomSheet.setTag(null);
        this.advancedSearchRecycler.setTag(null);
        this.bottomSheetDragHandleLayout.setTag(null);
        this.bottomSheetProgressBar.setTag(null);
        this.filterButtonRecycler.setTag(null);
        // Tags every root view with this binding so that a lookup from any of them returns it.
        setRootTag(root);
        // listeners
        mCallback72 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        // Without this the first pass would never be requested; it also overwrites the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough: every mask in executeBindings includes it, so all four
                // flows are re-read and the click listener is re-attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x20 left by construction before the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can tell the variable was not used.
        if (org.galmero.physicianfinder.BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Setting 0x10 makes the next pass re-read all four flows from the new view model, or
        // reset them to false and 0 when it is null. The click listener is not re-attached because
        // it reads mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(org.galmero.physicianfinder.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 for the progress bar
        // flow, 1 for the filter button recycler flow, 2 for the sheet message flow, and 3 for the
        // search recycler flow. A return of true makes the caller schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBottomSheetProgressBarVisible((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFilterButtonRvVisible((StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSheetContentDescription((MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSearchRvVisible((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBottomSheetProgressBarVisible(StateFlow<Boolean> ViewModelIsBottomSheetProgressBarVisible, int fieldId) {
        // Only a BR._all change marks bit 0x1; any other field id returns false and leaves the
        // flags as they are. The three handlers below follow the same rule with bits 0x2, 0x4 and
        // 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFilterButtonRvVisible(StateFlow<Boolean> ViewModelIsFilterButtonRvVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSheetContentDescription(MutableStateFlow<Integer> ViewModelSheetContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the same getShowResultsState flow as slot 1, so an emission reaches both slots
     * and both recyclers follow the same value.
     */
    private boolean onChangeViewModelIsSearchRvVisible(StateFlow<Boolean> ViewModelIsSearchRvVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means changes that arrive during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at null, false or 0, which is what a view receives when the view model
        // or its flow is missing.
        java.lang.Boolean viewModelIsBottomSheetProgressBarVisibleGetValue = null;
        java.lang.Boolean viewModelIsFilterButtonRvVisibleGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSheetContentDescriptionGetValue = 0;
        java.lang.Integer viewModelSheetContentDescriptionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomSheetProgressBarVisibleGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFilterButtonRvVisibleGetValue = false;
        StateFlow<Boolean> viewModelIsBottomSheetProgressBarVisible = null;
        StateFlow<Boolean> viewModelIsFilterButtonRvVisible = null;
        org.galmero.physicianfinder.ui.search.mapsearch.SearchViewModel viewModel = mViewModel;
        MutableStateFlow<Integer> viewModelSheetContentDescription = null;
        StateFlow<Boolean> viewModelIsSearchRvVisible = null;
        java.lang.Boolean viewModelIsSearchRvVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchRvVisibleGetValue = false;

        // 0x3f covers all six flags; when none is set, all reads are skipped and every write check
        // below fails too.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the progress bar's own bit 0x1 plus 0x10 and 0x20. For example, an emission
            // sets only 0x1, so only this section and the progress bar write run. setViewModel
            // sets 0x10, which runs all four sections but not the listener write.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBottomSheetProgressBarVisible
                    viewModelIsBottomSheetProgressBarVisible = viewModel.getShowLoadingState();
                }
                // Registration comes before getValue so the binding listens to the flow it reads;
                // passing null when there is no view model drops the old listener in slot 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsBottomSheetProgressBarVisible);

                if (viewModelIsBottomSheetProgressBarVisible != null) {
                    // read ViewModel.isBottomSheetProgressBarVisible.getValue()
                    viewModelIsBottomSheetProgressBarVisibleGetValue = viewModelIsBottomSheetProgressBarVisible.getValue();
                }
                // safeUnbox turns a null Boolean into false, so with no view model the progress
                // bar receives false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomSheetProgressBarVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBottomSheetProgressBarVisibleGetValue);
            }


            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFilterButtonRvVisible
                    viewModelIsFilterButtonRvVisible = viewModel.getShowResultsState();
                }
                // Slot 1 is filled from getShowResultsState, the same flow that slot 3 reads.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsFilterButtonRvVisible);

                if (viewModelIsFilterButtonRvVisible != null) {
                    // read ViewModel.isFilterButtonRvVisible.getValue()
                    viewModelIsFilterButtonRvVisibleGetValue = viewModelIsFilterButtonRvVisible.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFilterButtonRvVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFilterButtonRvVisibleGetValue);
            }


            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sheetContentDescription
                    viewModelSheetContentDescription = viewModel.getSheetMessageFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSheetContentDescription);

                if (viewModelSheetContentDescription != null) {
                    // read ViewModel.sheetContentDescription.getValue()
                    viewModelSheetContentDescriptionGetValue = viewModelSheetContentDescription.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.sheetContentDescription.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSheetContentDescriptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSheetContentDescriptionGetValue);
            }

            // 0x38 is the search recycler's bit 0x8 plus 0x10 and 0x20.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSearchRvVisible
                    viewModelIsSearchRvVisible = viewModel.getShowResultsState();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelIsSearchRvVisible);

                if(viewModelIsSearchRvVisible != null) {
                        // read ViewModel.isSearchRvVisible.getValue()
                        viewModelIsSearchRvVisibleGetValue = viewModelIsSearchRvVisible.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSearchRvVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchRvVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchRvVisibleGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // View writes run only after all reads and use the same masks as their reads, so a
            // view is touched only when its own value may have changed.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.advancedSearchRecycler, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchRvVisibleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives the unboxed sheet message integer, which is 0 when the flow or the view
            // model is absent.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibilityState(this.bottomSheetDragHandleLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelSheetContentDescriptionGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full invalidation; a new view model needs no new listener because
            // the click handler reads mViewModel when the click happens.
            this.bottomSheetDragHandleLayout.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.bottomSheetProgressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomSheetProgressBarVisibleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.filterButtonRecycler, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFilterButtonRvVisibleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.galmero.physicianfinder.ui.search.mapsearch.SearchViewModel viewModel = mViewModel;



        // With no view model, a click on the drag handle does nothing. sourceId is not checked
        // because this binding creates only the one callback, with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleBottomSheet();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBottomSheetProgressBarVisible
        flag 1 (0x2L): viewModel.isFilterButtonRvVisible
        flag 2 (0x4L): viewModel.sheetContentDescription
        flag 3 (0x8L): viewModel.isSearchRvVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
