/*
 * Connects a provider "about" screen (description text, education, affiliation, language and
 * specialty sections, and a video web view) to the state flows of a ProviderDetailsViewModel.
 * Setting the view model, or any observed flow emitting, sets bits in mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings then takes a snapshot of those bits. It
 * re-reads and re-registers only the flows whose masks match, then pushes the values to the views
 * through the binding helpers. Clicks on the viewMore and moreHospitals views come back through
 * _internalCallbackOnClick, which calls the toggle methods on the current view model.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderDetailsViewModel;

/**
 * Binds one root view tree. Per-flow observation uses the nine local field slots 0 to 8, and bits
 * 0x400 (view model) and 0x800 (full rebind) decide how much of executeBindings runs.
 */
public class FragmentProviderAboutBindingImpl extends FragmentProviderAboutBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind as child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra views are collected by id alone; all 24 array entries come from the
     * layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Listener for the viewMore view, built with source id 1, so its clicks land in case 1 of
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Listener for the moreHospitals view, built with source id 2, so its clicks land in case 2 of
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback48;

    public FragmentProviderAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and fills a 24-slot array indexed by the layout's
        // binding tags. Slot 0 is the NestedScrollView root, and the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentProviderAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local field slots, matching cases 0 to 8 of
        // onFieldChange and the slot ids passed to updateStateFlowRegistration.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[6]
            );
        // The tags were only needed by mapBindings to locate the views. Clearing them leaves each
        // bound view's tag null.
        this.aboutDescription.setTag(null);
        this.affiliations.setTag(null);
        this.affiliationsHeader.setTag(null);
        this.certifications.setTag(null);
        this.certificationsHeader.setTag(null);
        this.eduAndTrainingAnchor.setTag(null);
        this.eduAndTrainingHeader.setTag(null);
        this.fellowship.setTag(null);
        this.fellowshipHeader.setTag(null);
        this.languages.setTag(null);
        this.languagesAnchor.setTag(null);
        this.languagesHeader.setTag(null);
        this.moreHospitals.setTag(null);
        this.residency.setTag(null);
        this.residencyHeader.setTag(null);
        this.schoolAndDegree.setTag(null);
        this.scrollView.setTag(null);
        this.specialties.setTag(null);
        this.specialtiesHeader.setTag(null);
        this.videoHeader.setTag(null);
        this.videoViewCard.setTag(null);
        this.videoViewCardWrapper.setTag(null);
        this.viewMore.setTag(null);
        this.webView.setTag(null);
        // Associates this binding with the root view so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback47 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        mCallback48 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 2);
        // Marks a full rebind so the first executeBindings reads every flow and sets every view.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags. This loses nothing, because every mask tested in
     * executeBindings includes bit 0x800, so this one bit makes every read and bind block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings; the flags set above are consumed there, not here.
        requestRebind();
    }

    /**
     * True while any dirty bit is set; it turns false once executeBindings has cleared mDirtyFlags
     * into its local snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter. An id this binding does not use returns false
     * without throwing, so callers can detect that the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setFullstoryTags((FullStoryModifiers) variable);
        }
        else if (63 == variableId) {
            setViewModel((ProviderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullstoryTags(@Nullable FullStoryModifiers FullstoryTags) {
        this.mFullstoryTags = FullstoryTags;
    }
    /**
     * Bit 0x400 is in every mask except the full-rebind-only block. A new view model therefore
     * re-fetches all nine flows, moves the registrations onto them and refreshes every data-driven
     * view, while the tags and click listeners set earlier stay as they are.
     */
    @Override
    public void setViewModel(@Nullable ProviderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding's viewModel property react before the rebind that
        // follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs when a flow registered under slot localFieldId emits. Each cast matches the flow type
     * registered in that slot in executeBindings. An unknown slot returns false and triggers no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDescriptionExpandedText((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowAboutDescription((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSchoolAndDegreePairedList((StateFlow<java.util.List<kotlin.Pair<java.lang.String, java.lang.String>>>) object, fieldId);
            case 3 :
                return onChangeViewModelAffiliationsViewMoreText((StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowHospitalsExpandedText((MutableStateFlow<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayDescription((StateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowEducationTrainingHeader((StateFlow<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCustomChromeClient((MutableStateFlow<org.galmero.physicianfinder.compose.widgets.web.FullscreenChromeClient>) object, fieldId);
            case 8 :
                return onChangeViewModelProviderUI((MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the flow from getHasExtraInfo. Its bit 0x1 drives the max-lines limit of
     * aboutDescription and the view-more text of viewMore. Only BR._all counts, and returning true
     * asks the base class to rebind.
     */
    private boolean onChangeViewModelShowDescriptionExpandedText(StateFlow<Boolean> ViewModelShowDescriptionExpandedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the flow from getHasDescription. Its bit 0x2 drives the visibility of both
     * aboutDescription and viewMore.
     */
    private boolean onChangeViewModelShowAboutDescription(StateFlow<Boolean> ViewModelShowAboutDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the flow from getProviderPairs. Its bit 0x4 refreshes only the schoolAndDegree
     * section.
     */
    private boolean onChangeViewModelSchoolAndDegreePairedList(StateFlow<java.util.List<kotlin.Pair<java.lang.String, java.lang.String>>> ViewModelSchoolAndDegreePairedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the flow from getAffiliationLabel. Its bit 0x8 refreshes the label passed to
     * setViewMoreLessText for moreHospitals.
     */
    private boolean onChangeViewModelAffiliationsViewMoreText(StateFlow<java.lang.String> ViewModelAffiliationsViewMoreText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the flow from getDescriptionExpanded, which the moreHospitals click toggles.
     * Its bit 0x10 refreshes both the affiliation truncation and the moreHospitals text.
     */
    private boolean onChangeViewModelShowHospitalsExpandedText(MutableStateFlow<Boolean> ViewModelShowHospitalsExpandedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the flow from getDescription. Its bit 0x20 only resets the text of
     * aboutDescription.
     */
    private boolean onChangeViewModelDisplayDescription(StateFlow<java.lang.String> ViewModelDisplayDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the flow from getAboutExpanded. Its bit 0x40 shows or hides the education
     * header and its anchor.
     */
    private boolean onChangeViewModelShowEducationTrainingHeader(StateFlow<Boolean> ViewModelShowEducationTrainingHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the flow from getCustomViewCallbackState. Its bit 0x80 makes loadVideo run
     * again with the new client.
     */
    private boolean onChangeViewModelCustomChromeClient(MutableStateFlow<org.galmero.physicianfinder.compose.widgets.web.FullscreenChromeClient> ViewModelCustomChromeClient, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the flow from getProviderState. Its bit 0x100 refreshes the certification,
     * fellowship, language, residency, specialty, affiliation and video sections.
     */
    private boolean onChangeViewModelProviderUI(MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI> ViewModelProviderUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, blocks keyed by bit masks re-fetch flows, re-register them and
     * read their values into locals. Then blocks with matching masks push those locals to the
     * views. A mask is the bits whose change can alter a value: its own bit, plus 0x400 and 0x800,
     * plus the bits of any value it is bound together with.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A flow that emits during the pass sets fresh
        // bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        ProviderDetailsViewModel viewModel = mViewModel;
        // Every local starts as null, false or 0. With no view model or a null flow, views receive
        // those defaults, for example a false visibility or a null list.
        StateFlow<java.lang.Boolean> viewModelShowDescriptionExpandedText = null;
        StateFlow<java.lang.Boolean> viewModelShowAboutDescription = null;
        StateFlow<java.util.List<kotlin.Pair<java.lang.String, java.lang.String>>> viewModelSchoolAndDegreePairedList = null;
        StateFlow<java.lang.String> viewModelAffiliationsViewMoreText = null;
        MutableStateFlow<java.lang.Boolean> viewModelShowHospitalsExpandedText = null;
        StateFlow<java.lang.String> viewModelDisplayDescription = null;
        StateFlow<java.lang.Boolean> viewModelShowEducationTrainingHeader = null;
        MutableStateFlow<org.galmero.physicianfinder.compose.widgets.web.FullscreenChromeClient> viewModelCustomChromeClient = null;
        MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI> viewModelProviderUI = null;
        java.util.List<java.lang.String> viewModelFellowshipsJoinedHeaderText = null;
        java.util.List<java.lang.String> viewModelLanguages = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowHospitalsExpandedTextGet = false;
        java.lang.Boolean viewModelShowHospitalsExpandedTextGet = null;
        java.util.List<kotlin.Pair<java.lang.String, java.lang.String>> viewModelSchoolAndDegreePairedListGet = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI viewModelProviderUIGet = null;
        java.lang.String viewModelAffiliationsViewMoreTextGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowEducationTrainingHeaderGet = false;
        java.lang.String viewModelCertifications = null;
        java.util.List<java.lang.String> viewModelAffiliations = null;
        int viewModelAffiliationsSize = 0;
        org.galmero.physicianfinder.compose.widgets.web.FullscreenChromeClient viewModelCustomChromeClientGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowDescriptionExpandedTextGet = false;
        java.lang.String viewModelProviderUIVideoUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowAboutDescriptionGet = false;
        boolean viewModelSpecialtiesBoolean = false;
        java.lang.String viewModelDisplayDescriptionGet = null;
        java.lang.String viewModelProviderUIVideoText = null;
        java.util.List<java.lang.String> viewModelResidencies = null;
        java.lang.String viewModelSpecialties = null;

        // 0xdff covers bits 0 to 8, 0x400 and 0x800. It skips all reads when nothing observable is
        // dirty.
        if ((dirtyFlags & 0xdffL) != 0) {


            // 0xc01 is bit 0x1 plus the view-model and full-rebind bits. The flow itself is
            // re-fetched only then, because only a new model can hand out a different flow.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasExtraInfo()
                        viewModelShowDescriptionExpandedText = viewModel.getHasExtraInfo();
                    }
                    // Observes this flow under slot 0, so its emissions reach onFieldChange case
                    // 0. Passing null when there is no view model drops any earlier registration
                    // for the slot.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelShowDescriptionExpandedText);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasExtraInfo().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowDescriptionExpandedTextGet = ViewDataBinding.safeUnbox(viewModelShowDescriptionExpandedText != null ? viewModelShowDescriptionExpandedText.getValue() : null);
            }
            // 0xc02 is bit 0x2 plus 0x400 and 0x800; the unboxed value feeds the visibility block
            // below with the same mask.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasDescription()
                        viewModelShowAboutDescription = viewModel.getHasDescription();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShowAboutDescription);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasDescription().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowAboutDescriptionGet = ViewDataBinding.safeUnbox(viewModelShowAboutDescription != null ? viewModelShowAboutDescription.getValue() : null);
            }
            // 0xc04 is bit 0x4 plus 0x400 and 0x800. The list value is read null-safely and may
            // stay null.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProviderPairs()
                        viewModelSchoolAndDegreePairedList = viewModel.getProviderPairs();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSchoolAndDegreePairedList);


                    // The value is read only from a non-null flow, so a null flow leaves the list
                    // null.
                    if (viewModelSchoolAndDegreePairedList != null) {
                        // read viewModel.getProviderPairs().getValue()
                        viewModelSchoolAndDegreePairedListGet = viewModelSchoolAndDegreePairedList.getValue();
                    }
            }
            // 0xc18 also includes bit 0x10, because the moreHospitals text needs the label and the
            // expanded flag in the same pass. For example, dirty bits 0x10 alone still re-read the
            // label here.
            if ((dirtyFlags & 0xc18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAffiliationLabel()
                        viewModelAffiliationsViewMoreText = viewModel.getAffiliationLabel();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelAffiliationsViewMoreText);


                    // The label is read only from a non-null flow, so a null flow leaves it null.
                    if (viewModelAffiliationsViewMoreText != null) {
                        // read viewModel.getAffiliationLabel().getValue()
                        viewModelAffiliationsViewMoreTextGet = viewModelAffiliationsViewMoreText.getValue();
                    }
            }
            // 0xd18 adds bits 0x8 and 0x100 to its own 0x10. The expanded value is needed when the
            // label changes (moreHospitals text) and when the provider changes (setTruncatedList).
            if ((dirtyFlags & 0xd18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescriptionExpanded()
                        viewModelShowHospitalsExpandedText = viewModel.getDescriptionExpanded();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelShowHospitalsExpandedText);


                    // The boxed value is kept as read, possibly null, because setTruncatedList
                    // takes it in that form.
                    if (viewModelShowHospitalsExpandedText != null) {
                        // read viewModel.getDescriptionExpanded().getValue()
                        viewModelShowHospitalsExpandedTextGet = viewModelShowHospitalsExpandedText.getValue();
                    }


                    // The unboxed copy feeds only the moreHospitals text block, so a provider-only
                    // change (0x100) skips it. That is harmless, since that block does not run
                    // then either.
                    if ((dirtyFlags & 0xc18L) != 0) {

                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDescriptionExpanded().getValue())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelShowHospitalsExpandedTextGet = ViewDataBinding.safeUnbox(viewModelShowHospitalsExpandedTextGet);
                    }
            }
            // 0xc20 is bit 0x20 plus 0x400 and 0x800; a null flow leaves the description text
            // null.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelDisplayDescription = viewModel.getDescription();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelDisplayDescription);


                    if (viewModelDisplayDescription != null) {
                        // read viewModel.getDescription().getValue()
                        viewModelDisplayDescriptionGet = viewModelDisplayDescription.getValue();
                    }
            }
            // 0xc40 is bit 0x40 plus 0x400 and 0x800; safeUnbox maps a null value to false, hiding
            // the education header.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAboutExpanded()
                        viewModelShowEducationTrainingHeader = viewModel.getAboutExpanded();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelShowEducationTrainingHeader);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAboutExpanded().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowEducationTrainingHeaderGet = ViewDataBinding.safeUnbox(viewModelShowEducationTrainingHeader != null ? viewModelShowEducationTrainingHeader.getValue() : null);
            }
            // 0xd80 also includes 0x100, because loadVideo takes the provider's URL and this
            // client together.
            if ((dirtyFlags & 0xd80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCustomViewCallbackState()
                        viewModelCustomChromeClient = viewModel.getCustomViewCallbackState();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelCustomChromeClient);


                    if (viewModelCustomChromeClient != null) {
                        // read viewModel.getCustomViewCallbackState().getValue()
                        viewModelCustomChromeClientGet = viewModelCustomChromeClient.getValue();
                    }
            }
            // 0xd90 adds 0x10 and 0x80 to 0x100. Trace with dirty bits 0x10 alone: the provider
            // value is re-read, the 0xd00 block is skipped, the 0xd10 block re-reads affiliations,
            // and the 0xd80 block is skipped, so only the affiliation truncation gets fresh
            // inputs.
            if ((dirtyFlags & 0xd90L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProviderState()
                        viewModelProviderUI = viewModel.getProviderState();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelProviderUI);


                    // The value is read only from a non-null flow. With no provider, every field
                    // below stays at its default.
                    if (viewModelProviderUI != null) {
                        // read viewModel.getProviderState().getValue()
                        viewModelProviderUIGet = viewModelProviderUI.getValue();
                    }


                    // These six fields are re-extracted only when the provider, the model or
                    // everything changed.
                    if ((dirtyFlags & 0xd00L) != 0) {

                            if (viewModelProviderUIGet != null) {
                                // read viewModel.getProviderState().getValue().getVideoText()
                                viewModelProviderUIVideoText = viewModelProviderUIGet.getVideoText();
                                // read viewModel.getProviderState().getValue().getCertifications()
                                viewModelCertifications = viewModelProviderUIGet.getCertifications();
                                // read viewModel.getProviderState().getValue().getFellowships()
                                viewModelFellowshipsJoinedHeaderText = viewModelProviderUIGet.getFellowships();
                                // read viewModel.getProviderState().getValue().getSpecialties()
                                viewModelSpecialties = viewModelProviderUIGet.getSpecialties();
                                // read viewModel.getProviderState().getValue().getLanguagesSpoken()
                                viewModelLanguages = viewModelProviderUIGet.getLanguagesSpoken();
                                // read viewModel.getProviderState().getValue().getResidencies()
                                viewModelResidencies = viewModelProviderUIGet.getResidencies();
                            }
                    }
                    // 0xd10 re-reads affiliations also when only the expanded flag changed, since
                    // setTruncatedList needs both.
                    if ((dirtyFlags & 0xd10L) != 0) {

                            if (viewModelProviderUIGet != null) {
                                // read viewModel.getProviderState().getValue().getAffiliations()
                                viewModelAffiliations = viewModelProviderUIGet.getAffiliations();
                            }

                            // The count is recomputed only under 0xd00. With a null affiliation
                            // list it stays 0, so the toggle stays hidden.
                            if ((dirtyFlags & 0xd00L) != 0) {

                                    // For example, 5 affiliations give 5 > 4, which is true, while
                                    // 4 give false. The result lands in
                                    // viewModelSpecialtiesBoolean, which sets the visibility of
                                    // moreHospitals.
                                    if (viewModelAffiliations != null) {
                                        // read viewModel.getProviderState().getValue().getAffiliations().size()
                                        viewModelAffiliationsSize = viewModelAffiliations.size();
                                    }
                                    // the "more hospitals" toggle is shown only when there are more than 4 affiliations
                                    viewModelSpecialtiesBoolean = viewModelAffiliationsSize > 4;
                            }
                    }
                    // Takes the URL only under 0xd80; with no provider the URL stays null.
                    if ((dirtyFlags & 0xd80L) != 0) {

                            if (viewModelProviderUIGet != null) {
                                // read viewModel.getProviderState().getValue().getVideoUrl()
                                viewModelProviderUIVideoUrl = viewModelProviderUIGet.getVideoUrl();
                            }
                    }
            }
        }
        // Each bind block uses the same mask as the read block that filled its inputs, so a view
        // is touched only when its inputs were re-read in this pass.
        if ((dirtyFlags & 0xc02L) != 0) {

            ViewBindings.setVisible(this.aboutDescription, androidxDatabindingViewDataBindingSafeUnboxViewModelShowAboutDescriptionGet);
            ViewBindings.setVisible(this.viewMore, androidxDatabindingViewDataBindingSafeUnboxViewModelShowAboutDescriptionGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Sets the description text; a null value from a missing model or flow is passed
            // through.
            TextViewBindingAdapter.setText(this.aboutDescription, viewModelDisplayDescriptionGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The 7 is the collapsed line count. The helper also receives viewMore, which it can
            // adjust alongside the description.
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setMaxLinesWithViewMoreCta(this.aboutDescription, androidxDatabindingViewDataBindingSafeUnboxViewModelShowDescriptionExpandedTextGet, this.viewMore, 7);
            // Both label arguments are null here, unlike the moreHospitals call, which passes the
            // affiliation label.
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setViewMoreLessText(this.viewMore, androidxDatabindingViewDataBindingSafeUnboxViewModelShowDescriptionExpandedTextGet, null, null);
        }
        // Tag strings and click listeners depend on no flow, so they are applied only on a full
        // rebind. A view-model change (0x400) does not reapply them.
        if ((dirtyFlags & 0x800L) != 0) {

            ViewBindings.setFullstoryTag(this.aboutDescription, null, "#providerAbout");
            ViewBindings.setFullstoryTag(this.affiliations, null, "#providerHospitalAffiliations_copy");
            ViewBindings.setFullstoryTag(this.affiliationsHeader, null, "#providerHospitalAffiliations");
            ViewBindings.setFullstoryTag(this.certifications, null, "#providerCertifications_copy");
            ViewBindings.setFullstoryTag(this.certificationsHeader, null, "#providerCertifications");
            ViewBindings.setFullstoryTag(this.eduAndTrainingHeader, null, "#providerEducation_header");
            ViewBindings.setFullstoryTag(this.fellowship, null, "#providerFellowship_copy");
            ViewBindings.setFullstoryTag(this.fellowshipHeader, null, "#providerFellowship_header");
            ViewBindings.setFullstoryTag(this.languages, null, "#providerLanguages_copy");
            ViewBindings.setFullstoryTag(this.languagesHeader, null, "#providerLanguages_header");
            // Routes moreHospitals clicks to case 2, which toggles the description-expanded flow
            // observed in slot 4.
            this.moreHospitals.setOnClickListener(mCallback48);
            ViewBindings.setFullstoryTag(this.residency, null, "#providerResidency_copy");
            ViewBindings.setFullstoryTag(this.residencyHeader, null, "#providerResidency_header");
            ViewBindings.setFullstoryTag(this.schoolAndDegree, null, "#providerEducation_copy");
            ViewBindings.setFullstoryTag(this.specialties, null, "#providerSpecialties");
            ViewBindings.setFullstoryTag(this.videoHeader, null, "#providerMeet");
            ViewBindings.setFullstoryTag(this.videoViewCardWrapper, null, "#providerVideo");
            // Routes viewMore clicks to case 1, which calls toggleAboutExpanded.
            this.viewMore.setOnClickListener(mCallback47);
        }
        // Each section's visibility follows its own value. For example, an empty or null languages
        // list hides the languages text, its anchor and its header together.
        if ((dirtyFlags & 0xd00L) != 0) {

            ViewBindings.setVisibleIfNotEmpty(this.affiliations, viewModelAffiliations);
            ViewBindings.setVisibleIfNotEmpty(this.affiliationsHeader, viewModelAffiliations);
            ViewBindings.setVisibleIfNotEmpty(this.certifications, viewModelCertifications);
            TextViewBindingAdapter.setText(this.certifications, viewModelCertifications);
            ViewBindings.setVisibleIfNotEmpty(this.certificationsHeader, viewModelCertifications);
            ViewBindings.setVisibleIfNotEmpty(this.fellowship, viewModelFellowshipsJoinedHeaderText);
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setFellowshipList(this.fellowship, viewModelFellowshipsJoinedHeaderText);
            ViewBindings.setVisibleIfNotEmpty(this.fellowshipHeader, viewModelFellowshipsJoinedHeaderText);
            ViewBindings.setVisibleIfNotEmpty(this.languages, viewModelLanguages);
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setLanguagesSpoken(this.languages, viewModelLanguages);
            ViewBindings.setVisibleIfNotEmpty(this.languagesAnchor, viewModelLanguages);
            ViewBindings.setVisibleIfNotEmpty(this.languagesHeader, viewModelLanguages);
            // Visibility comes from the count test above, not from the specialties string.
            ViewBindings.setVisible(this.moreHospitals, viewModelSpecialtiesBoolean);
            ViewBindings.setVisibleIfNotEmpty(this.residency, viewModelResidencies);
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setResidencyList(this.residency, viewModelResidencies);
            ViewBindings.setVisibleIfNotEmpty(this.residencyHeader, viewModelResidencies);
            ViewBindings.setVisibleIfNotEmpty(this.specialties, viewModelSpecialties);
            TextViewBindingAdapter.setText(this.specialties, viewModelSpecialties);
            ViewBindings.setVisibleIfNotEmpty(this.specialtiesHeader, viewModelSpecialties);
            // The video header's visibility depends on the URL, while its text comes from
            // getVideoText, so a URL with null text still shows the header.
            ViewBindings.setVisibleIfNotEmpty(this.videoHeader, viewModelProviderUIVideoUrl);
            TextViewBindingAdapter.setText(this.videoHeader, viewModelProviderUIVideoText);
            ViewBindings.setVisibleIfNotEmpty(this.videoViewCard, viewModelProviderUIVideoUrl);
        }
        if ((dirtyFlags & 0xd10L) != 0) {

            // The limit of 4 is the same number the count test uses to show moreHospitals. The
            // expanded flag is passed boxed and may be null.
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setTruncatedList(this.affiliations, viewModelAffiliations, viewModelShowHospitalsExpandedTextGet, 4);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The anchor and header share one flag, so they always appear or disappear together.
            ViewBindings.setVisible(this.eduAndTrainingAnchor, androidxDatabindingViewDataBindingSafeUnboxViewModelShowEducationTrainingHeaderGet);
            ViewBindings.setVisible(this.eduAndTrainingHeader, androidxDatabindingViewDataBindingSafeUnboxViewModelShowEducationTrainingHeaderGet);
        }
        if ((dirtyFlags & 0xc18L) != 0) {

            // Runs when the label or the expanded flag changes, using the unboxed flag computed
            // under the same mask.
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setViewMoreLessText(this.moreHospitals, androidxDatabindingViewDataBindingSafeUnboxViewModelShowHospitalsExpandedTextGet, viewModelAffiliationsViewMoreTextGet, null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Shows the section only when the paired list is non-empty, then fills it from the
            // same list.
            ViewBindings.setVisibleIfNotEmpty(this.schoolAndDegree, viewModelSchoolAndDegreePairedListGet);
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setSchoolAndDegreeList(this.schoolAndDegree, viewModelSchoolAndDegreePairedListGet);
        }
        if ((dirtyFlags & 0xd80L) != 0) {

            // Runs after a provider or client change, even when the URL is null; handling of a
            // null URL is up to loadVideo.
            org.galmero.physicianfinder.ui.bindingadapters.WebViewBindings.loadVideo(this.webView, viewModelProviderUIVideoUrl, viewModelCustomChromeClientGet);
        }
    }
    /**
     * sourceId is the id each ClickCallback was built with: 1 for viewMore and 2 for
     * moreHospitals.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                org.galmero.physicianfinder.ui.itemdetails.provider.ProviderDetailsViewModel viewModel = mViewModel;



                // The model is read once into a local; while none is set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only changes view-model state. The visible update comes later, when the
                    // toggled flow emits and its slot's dirty bit triggers a rebind.
                    viewModel.toggleAboutExpanded();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.galmero.physicianfinder.ui.itemdetails.provider.ProviderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // As in case 1, a click made before setViewModel is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The toggled flow is the one registered in slot 4, so the rebind refreshes
                    // both the affiliation truncation and the moreHospitals text.
                    viewModel.toggleDescriptionExpanded();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDescriptionExpandedText
        flag 1 (0x2L): viewModel.showAboutDescription
        flag 2 (0x4L): viewModel.schoolAndDegreePairedList
        flag 3 (0x8L): viewModel.affiliationsViewMoreText
        flag 4 (0x10L): viewModel.showHospitalsExpandedText
        flag 5 (0x20L): viewModel.displayDescription
        flag 6 (0x40L): viewModel.showEducationTrainingHeader
        flag 7 (0x80L): viewModel.customChromeClient
        flag 8 (0x100L): viewModel.providerUI
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): full rebind
    flag mapping end*/
}
