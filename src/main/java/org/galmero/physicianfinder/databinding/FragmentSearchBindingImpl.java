/*
 * Binds the search screen layout to a SearchViewModel. It maps the inflated views, including an
 * embedded search view binding, into typed fields, watches four of the view model's state flows,
 * and updates the facet buttons, facet visibility and loading indicator when those flows change.
 * Flow changes and setter calls set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and reruns only the blocks whose mask matches. The embedded
 * binding shares this binding's lifecycle owner, invalidation and pending state, and it is
 * executed at the end of each pass.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.compose.uimodels.search.FacetUI;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;
import org.galmero.physicianfinder.ui.search.SearchUiKt;
import org.galmero.physicianfinder.ui.search.SearchViewModel;
import org.galmero.physicianfinder.ui.search.mapsearch.SearchType;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits 0x1-0x10 track the observed fields, 0x40 the view model, 0x80 a full rebind.
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts =
                new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        // Slot 1, which the constructor casts to LinearLayoutCompat, hosts the included search
        // view; its root lands in slot 5 and is passed on as the embedded binding.
        includedLayouts.setIncludes(
                1,
                new String[]{"include_search_view"},
                new int[]{5},
                new int[]{org.galmero.physicianfinder.R.layout.include_search_view});
        // Views found by id rather than by tag get fixed slots 6 to 9; the constructor casts these
        // same indices, so changing an index here means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.search_view_layout, 6);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.advanced_facet, 7);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.search_landing_layout, 8);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.global_search_recycler, 9);
    }

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 10-slot array; the count must cover every index the
        // constructor reads, 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
        );
    }

    private FragmentSearchBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 handled in
        // onFieldChange.
        super(
                bindingComponent,
                root,
                5,
                (TextView) bindings[7],
                (RecyclerView) bindings[3],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[9],
                (LinearLayout) bindings[8],
                (ConstraintLayout) bindings[0],
                (org.galmero.physicianfinder.databinding.IncludeSearchViewBinding) bindings[5],
                (LinearLayoutCompat) bindings[1],
                (ConstraintLayout) bindings[6],
                (GalmeroLoadingView) bindings[4]
        );
        // The layout tags that mapBindings used to find these views are cleared once they have
        // been read; setRootTag then tags the root view with this binding.
        this.facetButtonRecycler.setTag(null);
        this.facetButtonsLayout.setTag(null);
        this.searchMainLayout.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.searchViewInclude);
        this.searchViewIncludeLayout.setTag(null);
        this.stateLoadingProgressBar.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind; until it runs, no view reflects the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x80 is part of every mask in
            // executeBindings, so every block runs on the next pass.
            mDirtyFlags = 128L;
        }
        // The included binding is invalidated as well, because executeBindingsOn at the end of a
        // pass only does work for it when it has pending bindings.
        searchViewInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit is set here or the included binding has its own work; for
            // example, after only a loading change mDirtyFlags is 0x2 and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchViewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"unchecked", "cast"})
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 63 and 2 are the only ids accepted; any other id returns false so the caller can tell
        // this binding has no such variable.
        if (63 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else if (2 == variableId) {
            setFullstoryTags((FullStoryModifiers) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every flow mask, so a new view model causes all four flows to be
            // reread and re-registered on the next pass.
            mDirtyFlags |= 64L;
        }
        // Notifies listeners of this binding itself, using the same id that setVariable accepts.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setFullstoryTags(@Nullable FullStoryModifiers FullstoryTags) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mFullstoryTags = FullstoryTags;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Flow registrations made during binding collect under the lifecycle owner, so the
        // included binding gets the same owner to observe its own sources.
        searchViewInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateStateFlowRegistration in executeBindings (0,
        // 1, 3 and 4); slot 2 is the included binding. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelToggleFacetsVisibility((StateFlow<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsSearchLoading((StateFlow<Boolean>) object, fieldId);
            case 2:
                return onChangeSearchViewInclude((org.galmero.physicianfinder.databinding.IncludeSearchViewBinding) object, fieldId);
            case 3:
                return onChangeViewModelSearchType((MutableStateFlow<SearchType>) object, fieldId);
            case 4:
                return onChangeViewModelFacets((MutableStateFlow<List<FacetUI>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelToggleFacetsVisibility(StateFlow<Boolean> ViewModelToggleFacetsVisibility, int fieldId) {
        // Field id 0 means the whole observed object changed; only then is bit 0x1 set and true
        // returned, which requests a rebind. The handlers below follow the same rule with their
        // own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSearchLoading(StateFlow<Boolean> ViewModelIsSearchLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchViewInclude(org.galmero.physicianfinder.databinding.IncludeSearchViewBinding SearchViewInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchType(MutableStateFlow<SearchType> ViewModelSearchType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFacets(MutableStateFlow<List<FacetUI>> ViewModelFacets, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a flow is null: false for both visibility
        // values, and null for the search type and facets.
        boolean viewModelShowFacetsFlowGetValue = false;
        boolean viewModelIsSearchLoadingGetValue = false;
        SearchType viewModelSearchTypeStateGetValue = null;
        List<FacetUI> viewModelFacetsStateGetValue = null;
        MutableStateFlow<SearchType> viewModelSearchTypeState = null;
        StateFlow<Boolean> viewModelShowFacetsFlow = null;
        StateFlow<Boolean> viewModelIsSearchLoading = null;
        MutableStateFlow<List<FacetUI>> viewModelFacetsState = null;
        SearchViewModel viewModel = mViewModel;

        // 0xc1 is 0x80 | 0x40 | 0x1, meaning a full rebind, a new view model or a
        // facets-visibility change. If only the loading flow changed (0x2), this block is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFacetsFlow
                    viewModelShowFacetsFlow = viewModel.getShowFacetsFlow();
                }
            // Called even when the flow is null, so a replaced or cleared view model drops the old
            // listener in slot 0; a non-null flow starts being observed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelShowFacetsFlow);


                if (viewModelShowFacetsFlow != null) {
                    // read viewModel.showFacetsFlow.getValue()
                    viewModelShowFacetsFlowGetValue = ViewDataBinding.safeUnbox(viewModelShowFacetsFlow.getValue());
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingFlow
                    viewModelIsSearchLoading = viewModel.getLoadingFlow();
                }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsSearchLoading);


                if (viewModelIsSearchLoading != null) {
                    // read viewModel.loadingFlow.getValue()
                    viewModelIsSearchLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsSearchLoading.getValue());
                }
        }
        // Search type and facets share one block because bindFacets needs both. 0xd8 is 0x80 |
        // 0x40 | 0x10 | 0x8, so a change to either flow rereads and rebinds both.
        if ((dirtyFlags & 0xd8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTypeState
                    viewModelSearchTypeState = viewModel.getSearchTypeState();
                    // read viewModel.facetsState
                    viewModelFacetsState = viewModel.getFacetsState();
                }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelSearchTypeState);
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelFacetsState);


                if (viewModelSearchTypeState != null) {
                    // read viewModel.searchTypeState.getValue()
                    viewModelSearchTypeStateGetValue = viewModelSearchTypeState.getValue();
                }
                if (viewModelFacetsState != null) {
                    // read viewModel.facetsState.getValue()
                    viewModelFacetsStateGetValue = viewModelFacetsState.getValue();
                }
        }
        if ((dirtyFlags & 0xd8L) != 0) {
            SearchUiKt.bindFacets(this.facetButtonRecycler, viewModelFacetsStateGetValue, viewModelSearchTypeStateGetValue, viewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindings.setVisible(this.facetButtonsLayout, viewModelShowFacetsFlowGetValue);
        }
        // These values are constants, so they are set only on a full rebind (0x80), never on
        // view-model or flow changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.searchViewInclude.setSearchQueryFullstory("#searchQueryString");
            this.searchViewInclude.setStartSearchContentDescription(org.galmero.physicianfinder.R.string.search_start_content_description);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindings.setVisible(this.stateLoadingProgressBar, viewModelIsSearchLoadingGetValue);
        }
        // Runs last so the included binding sees the values set just above within the same pass.
        ViewDataBinding.executeBindingsOn(searchViewInclude);
    }
}
