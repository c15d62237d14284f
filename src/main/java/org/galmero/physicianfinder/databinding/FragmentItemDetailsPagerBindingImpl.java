/*
 * Binds the item-details pager screen's 28 mapped views to an ItemDetailsPagerViewModel by
 * observing its StateFlows. setViewModel stores the model, sets a dirty bit and requests a rebind.
 * executeBindings then reads each flow whose bit is set, re-subscribes to it and pushes the values
 * into text, visibility, tag and image adapters. When a flow later changes, onFieldChange sets the
 * bit matching that flow's local id, so only the views fed by that flow are redone on the next
 * pass. Click listeners are created once in the constructor and all route through
 * _internalCallbackOnClick, which dispatches on a numeric source id to the model; an included
 * provider header binding shares the lifecycle owner, invalidation and execution pass.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;

/**
 * Implements ClickListener so that each ClickCallback created with this binding calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentItemDetailsPagerBindingImpl extends FragmentItemDetailsPagerBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    /**
     * Describes which binding slot hosts an included layout and which slot receives that layout's
     * binding, for use by mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the total number of binding slots, indices 0 to 27, and must match the count
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The view in slot 6 (passed on as providerHeaderWrapper) hosts
        // include_provider_distinction_header, and the include's binding is stored in slot 19,
        // which the private constructor casts to IncludeProviderDistinctionHeaderBinding.
        sIncludes.setIncludes(6,
                new String[] {"include_provider_distinction_header"},
                new int[] {19},
                new int[] {R.layout.include_provider_distinction_header});
        // Maps view ids to slots 20 to 27 so mapBindings can find views that have an id but no
        // binding expression; these slots are handed to the superclass but never touched again
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_spacer, 20);
        sViewsWithIds.put(R.id.mock_status_bar, 21);
        sViewsWithIds.put(R.id.mock_status_bar_2, 22);
        sViewsWithIds.put(R.id.mock_toolbar, 23);
        sViewsWithIds.put(R.id.location_toolbar_top_spacer, 24);
        sViewsWithIds.put(R.id.location_group, 25);
        sViewsWithIds.put(R.id.container, 26);
        sViewsWithIds.put(R.id.legacy_tabs, 27);
    }

    /**
     * Each callback field wraps one source id; the field number and source id differ by four, for
     * example mCallback9 carries id 5 and mCallback12 carries id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Bits 0 to 19 (0x1 to 0x80000) mark a changed flow with the same local id, bit 24 (0x1000000)
     * marks a new view model, and bit 25 (0x2000000) marks a full invalidation. The starting value
     * of -1L is replaced by 0x2000000 in the constructor's invalidateAll call before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for inflation: maps the inflated root into the slot array and hands it to the
     * private constructor.
     */
    public FragmentItemDetailsPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 28-slot array, using sIncludes
        // for the header include and sViewsWithIds for id-only views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentItemDetailsPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 tells the superclass how many observable local fields exist, ids 0 to 19, matching
        // the cases in onFieldChange and the ids passed to updateStateFlowRegistration.
        super(bindingComponent, root, 20
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[18]
            , (org.galmero.physicianfinder.ui.common.GalmeroLoadingView) bindings[15]
            , (org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBinding) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            );
        // Clearing each view's tag removes the layout markers that were only needed while mapping
        // slots, so the views' tags are free afterwards.
        this.detailsImage.setTag(null);
        this.detailsTitleHeader.setTag(null);
        this.insetContainer.setTag(null);
        this.locationHeaderGroupElements.setTag(null);
        this.locationName.setTag(null);
        this.locationToolbarBack.setTag(null);
        this.phoneNumberTextView.setTag(null);
        this.primaryCta.setTag(null);
        this.progressBar.setTag(null);
        // Links the included header binding to this one as a child binding instead of clearing a
        // tag, because that slot holds a binding rather than a plain view.
        setContainedBinding(this.providerHeader);
        this.providerHeaderWrapper.setTag(null);
        this.providerName.setTag(null);
        this.providerSpecialty.setTag(null);
        this.secondaryCta.setTag(null);
        this.subtitleTextView.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbarBackArrow.setTag(null);
        this.toolbarImg.setTag(null);
        this.virtualBookingAvailable.setTag(null);
        this.galmeroBadgeLogo.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the root later.
        setRootTag(root);
        // listeners
        mCallback9 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 5);
        mCallback8 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 4);
        mCallback7 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 3);
        mCallback11 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 7);
        mCallback6 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 2);
        mCallback12 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 8);
        mCallback5 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        mCallback10 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 6);
        // Sets bit 25 so the first executeBindings pass reads every flow and attaches all click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough because every group mask in
                // executeBindings includes 0x2000000, so any bits already pending are covered by
                // this one bit.
                mDirtyFlags = 0x2000000L;
        }
        // Invalidates the header too, so its own bindings are also redone when executeBindingsOn
        // runs at the end of the next pass.
        providerHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (providerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setConstants((org.galmero.physicianfinder.data.model.AppConstants) variable);
        }
        else if (2 == variableId) {
            setFullstoryTags((org.galmero.physicianfinder.compose.util.FullStoryModifiers) variable);
        }
        else if (43 == variableId) {
            setProfileType((org.galmero.physicianfinder.data.model.ProfileType) variable);
        }
        else if (51 == variableId) {
            setSearchResult((org.galmero.physicianfinder.data.model.SearchHeaderResult) variable);
        }
        else if (63 == variableId) {
            setViewModel((org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConstants(@Nullable org.galmero.physicianfinder.data.model.AppConstants Constants) {
        this.mConstants = Constants;
    }
    @Override
    public void setFullstoryTags(@Nullable org.galmero.physicianfinder.compose.util.FullStoryModifiers FullstoryTags) {
        this.mFullstoryTags = FullstoryTags;
    }
    @Override
    public void setProfileType(@Nullable org.galmero.physicianfinder.data.model.ProfileType ProfileType) {
        this.mProfileType = ProfileType;
    }
    @Override
    public void setSearchResult(@Nullable org.galmero.physicianfinder.data.model.SearchHeaderResult SearchResult) {
        this.mSearchResult = SearchResult;
    }
    @Override
    public void setViewModel(@Nullable org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 24 is part of every group mask in executeBindings, so a new model re-reads and
            // re-subscribes all 19 flows; bit 25 is not set, so the click listeners stay as they
            // were.
            mDirtyFlags |= 0x1000000L;
        }
        // Notifies observers of this binding that the variable with BR id 63, the view model
        // according to setVariable, has changed.
        notifyPropertyChanged(63);
        // Schedules executeBindings instead of running it at once, so several changes arriving
        // together are handled in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included header as well, so both bindings observe their flows
        // under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        providerHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGalmeroBadgeClickable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHideTabs((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentTab((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProviderName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVirtualBookingAvailable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelImagePath((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentPrimaryCta((kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.data.model.CtaData>) object, fieldId);
            case 8 :
                return onChangeViewModelLocationName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelContactPhoneNumber((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelShouldShowBadge((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 11 :
                // The header's bit 0x800 lies outside the 0x30ff7ff mask and no view block tests
                // it, so setting it only marks the binding as pending; the header itself is
                // refreshed by executeBindingsOn at the end of the pass.
                return onChangeProviderHeader((org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBinding) object, fieldId);
            case 12 :
                return onChangeViewModelSecondaryCtaData((kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.data.model.CtaData>) object, fieldId);
            case 13 :
                return onChangeViewModelIsLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelCareType((kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.data.model.CareType>) object, fieldId);
            case 15 :
                return onChangeViewModelToolbarDisplayImageContentDescription((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelProviderSpecialty((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelProviderDistinctionHeader((kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI>) object, fieldId);
            case 18 :
                return onChangeViewModelSubtitle((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelLocationTabCount((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: only a whole-value change (BR._all, the id used
     * for flow emissions) sets the bit and returns true, which tells the caller a rebind is
     * needed; any other field id returns false with no bit set.
     */
    private boolean onChangeViewModelIsGalmeroBadgeClickable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsGalmeroBadgeClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives only the tab layout's setGone call.
     */
    private boolean onChangeViewModelHideTabs(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelHideTabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which shares the mask 0x3084004 with the location tab count so both values are
     * read in the same group.
     */
    private boolean onChangeViewModelCurrentTab(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelCurrentTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelProviderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVirtualBookingAvailable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelVirtualBookingAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagePath(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelImagePath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPrimaryCta(kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.data.model.CtaData> ViewModelCurrentPrimaryCta, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelLocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactPhoneNumber(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelContactPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowBadge(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShouldShowBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProviderHeader(org.galmero.physicianfinder.databinding.IncludeProviderDistinctionHeaderBinding ProviderHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryCtaData(kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.data.model.CtaData> ViewModelSecondaryCtaData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCareType(kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.data.model.CareType> ViewModelCareType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarDisplayImageContentDescription(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelToolbarDisplayImageContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderSpecialty(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelProviderSpecialty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderDistinctionHeader(kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI> ViewModelProviderDistinctionHeader, int fieldId) {
        // Sets bit 0x20000, which drives only the header's setModel call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19 is the highest id and sets bit 0x80000; it shares the tab badge group with
     * currentTab and careType.
     */
    private boolean onChangeViewModelLocationTabCount(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelLocationTabCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the same lock means a flow change that arrives
        // during this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local keeps every group in this pass working against the
        // same model even if setViewModel runs concurrently.
        org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or a flow is null: null
        // strings, false flags and zero integers.
        java.lang.String viewModelSecondaryCtaDataGetValueText = null;
        boolean viewModelSecondaryCtaDataGetValueVisible = false;
        java.lang.String viewModelSecondaryCtaDataGetValueContentDescription = null;
        boolean viewModelCareTypeGetValueProfileTypeNotProvider = false;
        boolean viewModelCareTypeGetValueProfileTypeProvider = false;
        boolean viewModelShouldShowBadgeGetValue = false;
        boolean viewModelIsGalmeroBadgeClickableGetValue = false;
        java.lang.String viewModelSubtitleGetValue = null;
        boolean viewModelHideTabsGetValue = false;
        java.lang.String viewModelContactPhoneNumberGetValue = null;
        boolean viewModelIsLoadingGetValue = false;
        int viewModelCurrentTabGetValue = 0;
        java.lang.String viewModelImagePathGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelCurrentPrimaryCtaGetValueText = null;
        java.lang.String viewModelLocationNameGetValue = null;
        int viewModelLocationTabCountGetValue = 0;
        boolean viewModelCurrentPrimaryCtaGetValueVisible = false;
        boolean viewModelVirtualBookingAvailableGetValue = false;
        java.lang.String viewModelCurrentPrimaryCtaGetValueContentDescription = null;
        java.lang.String viewModelCareTypeGetValueTagPrefix = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI viewModelProviderDistinctionHeaderGetValue = null;
        java.lang.String viewModelCareTypeGetValueDisplayName = null;
        java.lang.String viewModelToolbarDisplayImageContentDescriptionGetValue = null;
        java.lang.String viewModelProviderNameGetValue = null;
        java.lang.String viewModelProviderSpecialtyGetValue = null;

        // 0x30ff7ff covers flow bits 0 to 10 and 12 to 19 plus bits 24 and 25; when only the
        // header bit 0x800 is dirty, all value reading is skipped and the pass goes straight to
        // the header.
        if ((dirtyFlags & 0x30ff7ffL) != 0) {
            // Each group test combines its own flow bit with 0x3000000, so a new model or full
            // invalidation also re-reads that group; for example, dirty flags of 0x1000000 pass
            // this test through bit 24.
            if ((dirtyFlags & 0x3000001L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsGalmeroBadgeClickable = null;
                if (viewModel != null) {
                    viewModelIsGalmeroBadgeClickable = viewModel.isGalmeroBadgeClickable();
                }
                // Subscribes this binding to the flow under local id 0, replacing any flow
                // registered earlier for that id; a null flow drops the registration, so switching
                // models does not leave old flows observed.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsGalmeroBadgeClickable);
                // safeUnbox turns a null flow or a null value into false, so the badge stays
                // non-clickable when nothing is known.
                viewModelIsGalmeroBadgeClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGalmeroBadgeClickable != null ? viewModelIsGalmeroBadgeClickable.getValue() : null);
            }
            if ((dirtyFlags & 0x3000002L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelHideTabs = null;
                if (viewModel != null) {
                    viewModelHideTabs = viewModel.getHideTabs();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHideTabs);
                viewModelHideTabsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideTabs != null ? viewModelHideTabs.getValue() : null);
            }
            // The mask adds careType's bit 0x4000 to the tab bits 0x4 and 0x80000 because
            // setProvidersTabBadge needs the tab count, the care type's facet and the current tab
            // in the same pass. For example, dirty flags of 0x4000 alone still re-read currentTab
            // and locationTabCount here.
            if ((dirtyFlags & 0x3084004L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelCurrentTab = null;
                kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelLocationTabCount = null;
                if (viewModel != null) {
                    viewModelCurrentTab = viewModel.getCurrentTab();
                    viewModelLocationTabCount = viewModel.getLocationTabCount();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCurrentTab);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 19, viewModelLocationTabCount);
                java.lang.Integer currentTab = viewModelCurrentTab != null ? viewModelCurrentTab.getValue() : null;
                java.lang.Integer locationTabCount = viewModelLocationTabCount != null ? viewModelLocationTabCount.getValue() : null;
                // A null current tab or tab count unboxes to 0, so the badge is computed with zero
                // values rather than skipped.
                viewModelCurrentTabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(currentTab);
                viewModelLocationTabCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(locationTabCount);
            }
            if ((dirtyFlags & 0x3000008L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTitle);
                // String flows leave their local at null when the flow itself is null, and the
                // null is then passed on to the view adapters.
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x3000010L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelProviderName = null;
                if (viewModel != null) {
                    viewModelProviderName = viewModel.getProviderName();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelProviderName);
                if (viewModelProviderName != null) {
                    viewModelProviderNameGetValue = viewModelProviderName.getValue();
                }
            }
            if ((dirtyFlags & 0x3000020L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelVirtualBookingAvailable = null;
                if (viewModel != null) {
                    viewModelVirtualBookingAvailable = viewModel.getVirtualBookingAvailable();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelVirtualBookingAvailable);
                viewModelVirtualBookingAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVirtualBookingAvailable != null ? viewModelVirtualBookingAvailable.getValue() : null);
            }
            // The image group also wakes on careType's bit 0x4000, because loadProviderImage takes
            // the care type's facet as well as the image path.
            if ((dirtyFlags & 0x3004040L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelImagePath = null;
                if (viewModel != null) {
                    viewModelImagePath = viewModel.getImagePath();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelImagePath);
                if (viewModelImagePath != null) {
                    viewModelImagePathGetValue = viewModelImagePath.getValue();
                }
            }
            if ((dirtyFlags & 0x3000080L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.data.model.CtaData> viewModelCurrentPrimaryCta = null;
                if (viewModel != null) {
                    viewModelCurrentPrimaryCta = viewModel.getCurrentPrimaryCta();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelCurrentPrimaryCta);
                org.galmero.physicianfinder.data.model.CtaData viewModelCurrentPrimaryCtaGetValue = null;
                if (viewModelCurrentPrimaryCta != null) {
                    viewModelCurrentPrimaryCtaGetValue = viewModelCurrentPrimaryCta.getValue();
                }
                // A null CtaData leaves the text null, the visibility false and the tag null, so
                // the primary button is reported as not visible. Otherwise visibility follows the
                // title: a title of "" gives visible false, and any non-empty title gives true.
                if (viewModelCurrentPrimaryCtaGetValue != null) {
                    viewModelCurrentPrimaryCtaGetValueText = viewModelCurrentPrimaryCtaGetValue.getTitle();
                    viewModelCurrentPrimaryCtaGetValueVisible = !viewModelCurrentPrimaryCtaGetValue.getTitle().isEmpty();
                    // The analytics tag is stored in a local named for content description, but it
                    // is passed to setFullstoryTag, not to setContentDescription.
                    viewModelCurrentPrimaryCtaGetValueContentDescription = viewModelCurrentPrimaryCtaGetValue.getAnalyticsTag();
                }
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelLocationName = null;
                if (viewModel != null) {
                    viewModelLocationName = viewModel.getLocationName();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelLocationName);
                if (viewModelLocationName != null) {
                    viewModelLocationNameGetValue = viewModelLocationName.getValue();
                }
            }
            if ((dirtyFlags & 0x3000200L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelContactPhoneNumber = null;
                if (viewModel != null) {
                    viewModelContactPhoneNumber = viewModel.getContactPhoneNumber();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelContactPhoneNumber);
                if (viewModelContactPhoneNumber != null) {
                    viewModelContactPhoneNumberGetValue = viewModelContactPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x3000400L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShouldShowBadge = null;
                if (viewModel != null) {
                    viewModelShouldShowBadge = viewModel.getShouldShowBadge();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelShouldShowBadge);
                viewModelShouldShowBadgeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowBadge != null ? viewModelShouldShowBadge.getValue() : null);
            }
            // Mirrors the primary CTA group: a null CtaData gives null text and tag with visible
            // false, and an empty title also gives visible false.
            if ((dirtyFlags & 0x3001000L) != 0) {
                kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.data.model.CtaData> viewModelSecondaryCtaData = null;
                if (viewModel != null) {
                    viewModelSecondaryCtaData = viewModel.getSecondaryCtaData();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelSecondaryCtaData);
                org.galmero.physicianfinder.data.model.CtaData viewModelSecondaryCtaDataGetValue = null;
                if (viewModelSecondaryCtaData != null) {
                    viewModelSecondaryCtaDataGetValue = viewModelSecondaryCtaData.getValue();
                }
                if (viewModelSecondaryCtaDataGetValue != null) {
                    viewModelSecondaryCtaDataGetValueText = viewModelSecondaryCtaDataGetValue.getTitle();
                    viewModelSecondaryCtaDataGetValueContentDescription = viewModelSecondaryCtaDataGetValue.getAnalyticsTag();
                    viewModelSecondaryCtaDataGetValueVisible = !viewModelSecondaryCtaDataGetValue.getTitle().isEmpty();
                }
            }
            if ((dirtyFlags & 0x3002000L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelIsLoading);
                // A null loading flow or value unboxes to false, so the progress view is reported
                // as not visible.
                viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            // 0x3084044 is careType's own bit 0x4000 plus the current-tab bit 0x4 and the
            // image-path bit 0x40, because the facet read here feeds both the tab badge and the
            // image loaders. For example, dirty flags of 0x40 alone re-read careType just to
            // supply the facet.
            if ((dirtyFlags & 0x3084044L) != 0) {
                kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.data.model.CareType> viewModelCareType = null;
                if (viewModel != null) {
                    viewModelCareType = viewModel.getCareType();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelCareType);
                org.galmero.physicianfinder.data.model.CareType viewModelCareTypeGetValue = null;
                if (viewModelCareType != null) {
                    viewModelCareTypeGetValue = viewModelCareType.getValue();
                }
                // Profile type and tag prefix are only needed by the block at the 0x3004000 test,
                // so they are computed only when careType itself, the model or a full invalidation
                // is dirty.
                if ((dirtyFlags & 0x3004000L) != 0) {
                    org.galmero.physicianfinder.data.model.ProfileType viewModelCareTypeGetValueProfileType = null;
                    if (viewModelCareTypeGetValue != null) {
                        viewModelCareTypeGetValueTagPrefix = viewModelCareTypeGetValue.getLocationType();
                        viewModelCareTypeGetValueProfileType = viewModelCareTypeGetValue.getProfileType();
                    }
                    // With a null care type the profile type stays null, giving NotProvider true
                    // and Provider false; the two flags are always complements, so exactly one of
                    // the location group and the provider header is passed true.
                    viewModelCareTypeGetValueProfileTypeNotProvider = viewModelCareTypeGetValueProfileType != org.galmero.physicianfinder.data.model.ProfileType.Provider;
                    viewModelCareTypeGetValueProfileTypeProvider = viewModelCareTypeGetValueProfileType == org.galmero.physicianfinder.data.model.ProfileType.Provider;
                }
                // The facet is read whenever this group runs, including runs caused only by the
                // tab or image bits.
                if (viewModelCareTypeGetValue != null) {
                    viewModelCareTypeGetValueDisplayName = viewModelCareTypeGetValue.getFacet();
                }
            }
            if ((dirtyFlags & 0x3008000L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelToolbarDisplayImageContentDescription = null;
                if (viewModel != null) {
                    viewModelToolbarDisplayImageContentDescription = viewModel.getToolbarDisplayImageContentDescription();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 15, viewModelToolbarDisplayImageContentDescription);
                if (viewModelToolbarDisplayImageContentDescription != null) {
                    viewModelToolbarDisplayImageContentDescriptionGetValue = viewModelToolbarDisplayImageContentDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelProviderSpecialty = null;
                if (viewModel != null) {
                    viewModelProviderSpecialty = viewModel.getProviderSpecialty();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 16, viewModelProviderSpecialty);
                if (viewModelProviderSpecialty != null) {
                    viewModelProviderSpecialtyGetValue = viewModelProviderSpecialty.getValue();
                }
            }
            if ((dirtyFlags & 0x3020000L) != 0) {
                kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI> viewModelProviderDistinctionHeader = null;
                if (viewModel != null) {
                    viewModelProviderDistinctionHeader = viewModel.getProviderDistinctionHeader();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 17, viewModelProviderDistinctionHeader);
                if (viewModelProviderDistinctionHeader != null) {
                    viewModelProviderDistinctionHeaderGetValue = viewModelProviderDistinctionHeader.getValue();
                }
            }
            if ((dirtyFlags & 0x3040000L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 18, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
        }
        // The title feeds two views: the details image's content description and the title
        // header's text.
        if ((dirtyFlags & 0x3000008L) != 0) {
            // setContentDescription exists from API level 4, so the call is skipped on older
            // builds.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.detailsImage.setContentDescription(viewModelTitleGetValue);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTitleHeader, viewModelTitleGetValue);
        }
        // Both the main details image and the toolbar image load from the same path and facet, so
        // they always show the same source after a pass.
        if ((dirtyFlags & 0x3004040L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings.loadProviderImage(this.detailsImage, viewModelImagePathGetValue, viewModelCareTypeGetValueDisplayName);
            org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings.loadProviderImage(this.toolbarImg, viewModelImagePathGetValue, viewModelCareTypeGetValueDisplayName);
        }
        // Applies all care-type dependent output: three tags built from the tag prefix with "#%s…"
        // format strings, and the two visibility flags for the location group and the provider
        // header root.
        if ((dirtyFlags & 0x3004000L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.detailsTitleHeader, viewModelCareTypeGetValueTagPrefix, "#%sLocationName");
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.locationHeaderGroupElements, viewModelCareTypeGetValueProfileTypeNotProvider);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.phoneNumberTextView, viewModelCareTypeGetValueTagPrefix, "#%sLocationPhone");
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.providerHeader.getRoot(), viewModelCareTypeGetValueProfileTypeProvider);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.subtitleTextView, viewModelCareTypeGetValueTagPrefix, "#%sLocationAddress");
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            // The location name is used twice, as the tag argument with a null prefix and as the
            // visible text.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.locationName, null, viewModelLocationNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationName, viewModelLocationNameGetValue);
        }
        // Tests bit 25 alone, so listeners are attached only after invalidateAll, which in
        // practice is the first pass; a new view model reuses them because each callback reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.locationToolbarBack.setOnClickListener(mCallback8);
            this.phoneNumberTextView.setOnClickListener(mCallback10);
            this.primaryCta.setOnClickListener(mCallback12);
            this.providerHeader.setOnReturnClick(mCallback6);
            this.providerHeader.setOnStarClick(mCallback7);
            // The return option on the included header is always enabled; the value does not
            // depend on the model.
            this.providerHeader.setShouldShowReturnOption(java.lang.Boolean.TRUE);
            this.secondaryCta.setOnClickListener(mCallback11);
            this.toolbarBackArrow.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            // The phone number is used both as the tag argument with a null prefix and as the text
            // of the view whose click dials it.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.phoneNumberTextView, null, viewModelContactPhoneNumberGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberTextView, viewModelContactPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryCta, viewModelCurrentPrimaryCtaGetValueText);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.primaryCta, viewModelCurrentPrimaryCtaGetValueVisible);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.primaryCta, null, viewModelCurrentPrimaryCtaGetValueContentDescription);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.progressBar, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            // Passes the current distinction header value, possibly null, to the included binding,
            // which applies it when executeBindingsOn runs below.
            this.providerHeader.setModel(viewModelProviderDistinctionHeaderGetValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.providerName, null, viewModelProviderNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerName, viewModelProviderNameGetValue);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.providerSpecialty, null, viewModelProviderSpecialtyGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerSpecialty, viewModelProviderSpecialtyGetValue);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryCta, viewModelSecondaryCtaDataGetValueText);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.secondaryCta, viewModelSecondaryCtaDataGetValueVisible);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.secondaryCta, null, viewModelSecondaryCtaDataGetValueContentDescription);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            // setGone receives the hide flag directly, so a null hideTabs flow or value (false
            // after unboxing) keeps the tab layout shown.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setGone(this.tabLayout, viewModelHideTabsGetValue);
        }
        if ((dirtyFlags & 0x3084004L) != 0) {
            // Combines values from three flows read in possibly different groups; they are all
            // fresh here because each of their groups includes the other bits in the 0x3084004
            // mask.
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setProvidersTabBadge(this.tabLayout, viewModelLocationTabCountGetValue, viewModelCareTypeGetValueDisplayName, viewModelCurrentTabGetValue);
        }
        // Like the title case, the content description is only set on API level 4 or later.
        if ((dirtyFlags & 0x3008000L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
            this.toolbarImg.setContentDescription(viewModelToolbarDisplayImageContentDescriptionGetValue);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.virtualBookingAvailable, viewModelVirtualBookingAvailableGetValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.galmeroBadgeLogo, viewModelShouldShowBadgeGetValue);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            // Attaches mCallback9 and sets the logo's clickable state from the flag, so the badge
            // reacts to taps only when isGalmeroBadgeClickable is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.galmeroBadgeLogo, mCallback9, viewModelIsGalmeroBadgeClickableGetValue);
        }
        // Runs the included header's pending bindings at the end of every pass, after setModel and
        // the listener setters above have updated it.
        executeBindingsOn(providerHeader);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from the toolbar back arrow and returns to the root screen.
            case 1: {
                org.galmero.physicianfinder.ui.BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToRoot();
                }
                break;
            }
            // Id 2 comes from the header's return click and also returns to the root screen.
            case 2: {
                org.galmero.physicianfinder.ui.BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToRoot();
                }
                break;
            }
            // Id 3 comes from the header's star click and calls showPhoneErrorDialog.
            case 3: {
                org.galmero.physicianfinder.ui.ProfileDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showPhoneErrorDialog();
                }
                break;
            }
            // Id 4 comes from the location toolbar back button and returns to the root screen.
            case 4: {
                org.galmero.physicianfinder.ui.BaseViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateToRoot();
                }
                break;
            }
            // Id 5 comes from the badge logo, which only receives taps while the clickable flag is
            // true, and calls showPhoneErrorDialog.
            case 5: {
                org.galmero.physicianfinder.ui.ProfileDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showPhoneErrorDialog();
                }
                break;
            }
            // Id 6 comes from the phone number text and calls dialPhoneNumber.
            case 6: {
                org.galmero.physicianfinder.ui.ProfileDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dialPhoneNumber();
                }
                break;
            }
            // Id 7 comes from the secondary button; it reads the flow's current value at click
            // time, not the value from the last pass, and invokes its onClick lambda only if the
            // flow, the value and the lambda are all non-null.
            case 7: {
                org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    kotlinx.coroutines.flow.StateFlow<org.galmero.physicianfinder.data.model.CtaData> viewModelSecondaryCtaData = viewModel.getSecondaryCtaData();
                    if (viewModelSecondaryCtaData != null) {
                        org.galmero.physicianfinder.data.model.CtaData viewModelSecondaryCtaDataGetValue = viewModelSecondaryCtaData.getValue();
                        if (viewModelSecondaryCtaDataGetValue != null) {
                            kotlin.jvm.functions.Function0<kotlin.Unit> viewModelSecondaryCtaDataGetValueOnClick = viewModelSecondaryCtaDataGetValue.getOnClick();
                            if (viewModelSecondaryCtaDataGetValueOnClick != null) {
                                viewModelSecondaryCtaDataGetValueOnClick.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Id 8 comes from the primary button and follows the same null-checked chain on the
            // current primary CTA flow, invoking the onClick lambda held at the moment of the
            // click.
            case 8: {
                org.galmero.physicianfinder.ui.itemdetails.pager.ItemDetailsPagerViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.data.model.CtaData> viewModelCurrentPrimaryCta = viewModel.getCurrentPrimaryCta();
                    if (viewModelCurrentPrimaryCta != null) {
                        org.galmero.physicianfinder.data.model.CtaData viewModelCurrentPrimaryCtaGetValue = viewModelCurrentPrimaryCta.getValue();
                        if (viewModelCurrentPrimaryCtaGetValue != null) {
                            kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCurrentPrimaryCtaGetValueOnClick = viewModelCurrentPrimaryCtaGetValue.getOnClick();
                            if (viewModelCurrentPrimaryCtaGetValueOnClick != null) {
                                viewModelCurrentPrimaryCtaGetValueOnClick.invoke();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
