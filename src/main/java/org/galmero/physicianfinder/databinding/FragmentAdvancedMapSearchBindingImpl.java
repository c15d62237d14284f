/*
 * Binds the advanced map search layout to a SearchViewModel by observing four of its StateFlows
 * and two included layouts. Each is observed under a numbered local field, and a change sets that
 * field's bit in mDirtyFlags. setViewModel and invalidateAll also set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and re-reads only the flows whose
 * bits are set. It pushes the values to the map, progress view, search-area button and included
 * bindings, then runs the included bindings' own passes. Clicks on the search-area button arrive
 * through a ClickCallback and go to the view model's searchThisArea.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;

import kotlin.Pair;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;
import org.galmero.physicianfinder.ui.search.mapsearch.MapSetupKt;
import org.galmero.physicianfinder.ui.search.mapsearch.SearchViewModel;

public class FragmentAdvancedMapSearchBindingImpl extends FragmentAdvancedMapSearchBinding implements ClickCallback.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 8 equals the number of binding slots. Each entry names the parent slot holding the
    // include and the slot its nested binding fills. The search view include sits in slot 1 (the
    // frame) and becomes slot 6; the bottom sheet include sits in slot 2 (the coordinator) and
    // becomes slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"include_search_view"},
            new int[] {6},
            new int[] {R.layout.include_search_view});
    sIncludes.setIncludes(2, 
            new String[] {"bottom_sheet_map_recycler"},
            new int[] {7},
            new int[] {R.layout.bottom_sheet_map_recycler});
    sViewsWithIds = null;
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x200.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback53;

  public FragmentAdvancedMapSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentAdvancedMapSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of observable local fields, matching cases 0 to 6 in onFieldChange.
    super(bindingComponent, root, 7
        , (FragmentContainerView) bindings[4]
        , (GalmeroLoadingView) bindings[5]
        , (BottomSheetMapRecyclerBinding) bindings[7]
        , (CoordinatorLayout) bindings[2]
        , (MaterialButton) bindings[3]
        , (IncludeSearchViewBinding) bindings[6]
        , (FrameLayout) bindings[1]
        );
    // Clears the tag each view carried so mapBindings could find it, since the reference is now
    // held directly.
    this.advancedSearchMap.setTag(null);
    this.advancedSearchProgressBar.setTag(null);
    // Marks this binding as the container of the included binding.
    setContainedBinding(this.bottomSheetInclude);
    this.bottomSheetLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchArea.setTag(null);
    setContainedBinding(this.searchViewInclude);
    this.searchViewIncludeLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback53 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 is part of every mask tested in executeBindings, so this one bit makes the next
        // pass refresh every view. That includes the one-time setup of the search view include.
        mDirtyFlags = 0x200L;
    }
    // The included bindings are invalidated too, because their passes run from executeBindings
    // through executeBindingsOn.
    searchViewInclude.invalidateAll();
    bottomSheetInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending here, because executeBindings runs it.
    if (searchViewInclude.hasPendingBindings()) {
        return true;
    }
    if (bottomSheetInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateStateFlowRegistration (0, 2, 4, 5, 6) or used for an
    // include (1, 3). Each handler ORs in the bit whose position equals that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsSearchAreaVisible((MutableStateFlow<Boolean>) object, fieldId);
      case 1 :
        return onChangeSearchViewInclude((IncludeSearchViewBinding) object, fieldId);
      case 2 :
        return onChangeViewModelGoogleMap((MutableStateFlow<GoogleMap>) object, fieldId);
      case 3 :
        return onChangeBottomSheetInclude((BottomSheetMapRecyclerBinding) object, fieldId);
      case 4 :
        return onChangeViewModelMapBounds((MutableStateFlow<LatLngBounds>) object, fieldId);
      case 5 :
        return onChangeViewModelSheetDetails((MutableStateFlow<Pair<Integer, Float>>) object, fieldId);
      case 6 :
        return onChangeViewModelIsProgressBarVisible((StateFlow<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsSearchAreaVisible(MutableStateFlow<Boolean> ViewModelIsSearchAreaVisible, int fieldId) {
    // Only a whole-value change, reported as BR._all, marks the field dirty. Returning true tells
    // the caller a rebind is needed; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchViewInclude(IncludeSearchViewBinding SearchViewInclude, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelGoogleMap(MutableStateFlow<GoogleMap> ViewModelGoogleMap, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBottomSheetInclude(BottomSheetMapRecyclerBinding BottomSheetInclude, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMapBounds(MutableStateFlow<LatLngBounds> ViewModelMapBounds, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSheetDetails(MutableStateFlow<Pair<Integer, Float>> ViewModelSheetDetails, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsProgressBarVisible(StateFlow<Boolean> ViewModelIsProgressBarVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are copied and cleared under the lock. A change arriving while this pass runs sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean viewModelIsSearchAreaVisibleGetValue = false;
    MutableStateFlow<Boolean> viewModelIsSearchAreaVisible = null;
    MutableStateFlow<GoogleMap> viewModelGoogleMap = null;
    GoogleMap viewModelGoogleMapGetValue = null;
    // Every read below uses this one reference, even if setViewModel runs during the pass.
    SearchViewModel viewModel = mViewModel;
    LatLngBounds viewModelMapBoundsGetValue = null;
    MutableStateFlow<LatLngBounds> viewModelMapBounds = null;
    Pair viewModelSheetDetailsGetValue = null;
    MutableStateFlow<Pair<Integer, Float>> viewModelSheetDetails = null;
    boolean viewModelIsProgressBarVisibleGetValue = false;
    StateFlow<Boolean> viewModelIsProgressBarVisible = null;

    // 0x375 is the union of the three read masks below. The include bits 0x2 and 0x8 are not in
    // it, so an include-only change skips every flow read.
    if ((dirtyFlags & 0x375L) != 0) {



            // 0x301 is the search-area flow bit plus the viewModel and invalidate bits.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchAreaVisible
                        viewModelIsSearchAreaVisible = viewModel.getFiltersExpandedFlow();
                    }
                    // Passing null when there is no view model clears slot 0, so an old flow stops
                    // reporting here.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsSearchAreaVisible);


                    // safeUnbox gives false for a null value, the same result as having no view
                    // model.
                    if (viewModelIsSearchAreaVisible != null) {
                        // read viewModel.isSearchAreaVisible.value
                        viewModelIsSearchAreaVisibleGetValue = safeUnbox(viewModelIsSearchAreaVisible.getValue());
                    }
            }
            // Groups the map, bounds and sheet bits with the viewModel and invalidate bits, so a
            // change to any one of the three flows re-reads all three. For example, a bounds
            // emission sets only 0x10. Then 0x10 & 0x301 is 0, 0x10 & 0x334 is 0x10 and 0x10 &
            // 0x340 is 0, so only this block and the map animation run.
            if ((dirtyFlags & 0x334L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.googleMap
                        viewModelGoogleMap = viewModel.getGoogleMapFlow();
                        // read viewModel.mapBounds
                        viewModelMapBounds = viewModel.getBoundsFlow();
                        // read viewModel.sheetDetails
                        viewModelSheetDetails = viewModel.getSheetOffsetFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelGoogleMap);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelMapBounds);
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelSheetDetails);


                    if (viewModelGoogleMap != null) {
                        // read viewModel.googleMap.value
                        viewModelGoogleMapGetValue = viewModelGoogleMap.getValue();
                    }
                    if (viewModelMapBounds != null) {
                        // read viewModel.mapBounds.value
                        viewModelMapBoundsGetValue = viewModelMapBounds.getValue();
                    }
                    if (viewModelSheetDetails != null) {
                        // read viewModel.sheetDetails.value
                        viewModelSheetDetailsGetValue = viewModelSheetDetails.getValue();
                    }
            }
            // 0x340 is the progress flow bit plus the viewModel and invalidate bits.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressBarVisible
                        viewModelIsProgressBarVisible = viewModel.getShowLoadingState();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelIsProgressBarVisible);


                    if (viewModelIsProgressBarVisible != null) {
                        // read viewModel.isProgressBarVisible.value
                        viewModelIsProgressBarVisibleGetValue = safeUnbox(viewModelIsProgressBarVisible.getValue());
                    }
            }
    }
    // Uses the same mask as the read block, so all three values passed here were read in this
    // pass. Any of them may be null.
    if ((dirtyFlags & 0x334L) != 0) {

        MapSetupKt.animateMapToBounds(this.advancedSearchMap, viewModelMapBoundsGetValue, viewModelGoogleMapGetValue, viewModelSheetDetailsGetValue);
    }
    if ((dirtyFlags & 0x340L) != 0) {

        ViewBindings.setVisible(this.advancedSearchProgressBar, viewModelIsProgressBarVisibleGetValue);
    }
    // 0x300 means the view model is handed to the bottom sheet include only when it is replaced or
    // everything is invalidated.
    if ((dirtyFlags & 0x300L) != 0) {

        this.bottomSheetInclude.setViewModel(viewModel);
    }
    // Only invalidateAll sets 0x200. The listener and fixed search-view values are therefore set
    // on the first pass and after each full invalidation, not on flow changes.
    if ((dirtyFlags & 0x200L) != 0) {

        this.searchArea.setOnClickListener(mCallback53);
        this.searchViewInclude.setSearchQueryFullstory("#searchQueryString");
        this.searchViewInclude.setStartSearchContentDescription(R.string.search_start_content_description);
        this.searchViewInclude.setStartLocationContentDescription(R.string.search_start_location_content_description);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        ViewBindings.setVisible(this.searchArea, viewModelIsSearchAreaVisibleGetValue);
    }
    // The included bindings run after this binding has pushed their variables, so their passes see
    // the values set above.
    executeBindingsOn(searchViewInclude);
    executeBindingsOn(bottomSheetInclude);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    SearchViewModel viewModel = mViewModel;

    // A click while no view model is set does nothing.
    if (viewModel != null) {
      viewModel.searchThisArea();
    }
  }
  // dirty flag values
  /* flag mapping
      flag 0 (0x1L): viewModel.isSearchAreaVisible
      flag 1 (0x2L): searchViewInclude
      flag 2 (0x4L): viewModel.googleMap
      flag 3 (0x8L): bottomSheetInclude
      flag 4 (0x10L): viewModel.mapBounds
      flag 5 (0x20L): viewModel.sheetDetails
      flag 6 (0x40L): viewModel.isProgressBarVisible
      flag 8 (0x100L): viewModel
      flag 9 (0x200L): null
    flag mapping end*/
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The includes get the same owner, so their observers follow this screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.searchViewInclude.setLifecycleOwner(lifecycleOwner);
    this.bottomSheetInclude.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id, telling the caller this layout has no such variable.
    if (BR.fullstoryTags == variableId) {
      setFullstoryTags((FullStoryModifiers) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFullstoryTags(@Nullable FullStoryModifiers fullstoryTags) {
    // Only stored. No dirty bit or rebind follows, so changing it later does not touch the views.
    this.mFullstoryTags = fullstoryTags;
  }

  @Override
  public void setViewModel(@Nullable SearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // 0x100 is in every read mask. A new view model therefore re-reads all four flows and
        // moves their registrations to the new model's flows.
        mDirtyFlags |= 0x100L;
    }
    // Notifies property-change listeners on this binding. requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
