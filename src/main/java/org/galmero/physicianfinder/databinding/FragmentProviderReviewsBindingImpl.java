/*
 * Pushes ProviderViewModel state into the provider reviews views. Each setter records the changed
 * input as a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots those bits,
 * reads the view model's provider state flow once, and applies only the adapter groups whose mask
 * overlaps the changed bits. The state flow is registered as local field 0, so each new emission
 * comes back through onFieldChange and sets bit 0x1. Clicks on the info icon arrive through the
 * ClickListener interface and are forwarded to the view model.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.generated.callback.ClickCallback;

public class FragmentProviderReviewsBindingImpl extends FragmentProviderReviewsBinding implements ClickCallback.ClickListener {
    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the views that have an id but no binding expression to their slots in the bindings
     * array. Slots 0 to 7 hold the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overallRatingsLabel, 8);
        sViewsWithIds.put(R.id.reviewsHeader, 9);
    }

    /**
     * Bit meanings: 0x1 means the provider state emitted, 0x4 the lifecycle owner was set, 0x8 the
     * view model was set, and 0x10 a full invalidation. Bit 0x2 is never set. The initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;


    /**
     * A single listener instance, attached to the info icon only in the 0x10 block of
     * executeBindings.
     */
    private final android.view.View.OnClickListener reviewInfoIconCallback;
    public FragmentProviderReviewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array: the bound views go in slots 0 to 7
        // and the two id-only views in slots 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProviderReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order fixes which view lands in which field: slot 0 is the scroll view root, 1
        // the info icon and 7 the RecyclerView. The 1 is the number of observed fields, which is
        // the provider state flow.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (org.galmero.physicianfinder.ui.common.GalmeroRatingBar) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the tags that mapBindings used to find the bound views. The two id-only views
        // were found by id and are left alone; setRootTag then links the root to this binding.
        this.noReviews.setTag(null);
        this.overallRatings.setTag(null);
        this.overallRatingsCard.setTag(null);
        this.ratingsScore.setTag(null);
        this.reviewCount.setTag(null);
        this.reviewInfoIcon.setTag(null);
        this.reviewsRv.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        reviewInfoIconCallback = new ClickCallback(this, 1);
        // Runs last so that the first rebind sees every field and the already assigned click
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. 0x10 on its own passes the 0x1d mask, the
                // 0x19 mask and its own 0x10 check, so it causes a full bind of every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work means only a nonzero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller knows the variable is not part of this
        // layout. Ids 27 and 63 match the notifyPropertyChanged ids used by the matching setters.
        boolean variableSet = true;
        if (2 == variableId) {
            setFullstoryTags((org.galmero.physicianfinder.compose.util.FullStoryModifiers) variable);
        }
        else if (27 == variableId) {
            setFragmentLifecycleOwner((LifecycleOwner) variable);
        }
        else if (63 == variableId) {
            setViewModel((org.galmero.physicianfinder.ui.itemdetails.provider.ProviderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentLifecycleOwner(@Nullable LifecycleOwner FragmentLifecycleOwner) {
        // Bit 0x4 is in 0x1d but not in 0x19. A new owner alone therefore reruns bindReviews
        // without reapplying the rating, text or visibility adapters.
        this.mFragmentLifecycleOwner = FragmentLifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setFullstoryTags(@Nullable org.galmero.physicianfinder.compose.util.FullStoryModifiers FullstoryTags) {
        // Only stores the value for getFullstoryTags; no flag bit is set and no rebind is
        // requested.
        this.mFullstoryTags = FullstoryTags;
    }
    @Override
    public void setViewModel(@Nullable org.galmero.physicianfinder.ui.itemdetails.provider.ProviderViewModel ViewModel) {
        // Bit 0x8 is in both 0x1d and 0x19 but is not 0x10. A new view model therefore rereads the
        // state flow and refreshes every data-driven view, but leaves the tags and the click
        // listener as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the provider state flow registered in executeBindings. Any other id is
        // ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProviderUI((MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProviderUI(MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI> ViewModelProviderUI, int fieldId) {
        // Returning true tells the base class to schedule a rebind, and bit 0x1 falls in both data
        // masks.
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
        // Snapshots and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner fragmentLifecycleOwner = mFragmentLifecycleOwner;
        java.lang.String viewModelProviderAverageRatingandReviewValue = null;
        int viewModelProviderTotalReviewsReviewCount = 0;
        org.galmero.physicianfinder.ui.itemdetails.provider.ProviderViewModel viewModel = mViewModel;
        float viewModelProviderAverageRatingsFloat = 0f;
        java.util.List<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ReviewUI> viewModelProviderReviewsReviewsListItemDetailsProvidersReviewUI = null;
        boolean viewModelProviderReviewsReviewsList = false;
        MutableStateFlow<org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI> viewModelProviderUI = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI viewModelProviderUIGetValue = null;
        java.lang.Integer viewModelProviderTotalReviewsReviewCountViewModelProviderReviews = null;
        java.lang.Float viewModelProviderAverageRatingsFloatViewModelProviderReviews = null;

        // The flow is read for view model, owner, state or full-refresh changes. Registration is
        // repeated each time, so a new view model's flow replaces the old one as field 0.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (viewModel != null) {
                    // read viewModel.providerUI
                    viewModelProviderUI = viewModel.getProviderState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelProviderUI);


                if (viewModelProviderUI != null) {
                    // read viewModel.providerUI.getValue()
                    viewModelProviderUIGetValue = viewModelProviderUI.getValue();
                }

            // The rating, the count and the score text are computed only for bits 0x1, 0x8 and
            // 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                // If the state value is null, the boxed rating and count stay null and safeUnbox
                // turns them into 0f and 0. The score string is still formatted, with
                // formatRatingText receiving the null state.
                if (viewModelProviderUIGetValue != null) {
                    // read viewModel.providerUI.getValue().getRatings()
                    viewModelProviderAverageRatingsFloatViewModelProviderReviews = viewModelProviderUIGetValue.getRatings();
                    // read viewModel.providerUI.getValue().getReviewCount()
                    viewModelProviderTotalReviewsReviewCountViewModelProviderReviews = viewModelProviderUIGetValue.getReviewCount();
                }


                // read ratingsScore string formatted with DomainMappersKt.formatRatingText(viewModel.providerUI.getValue())
                viewModelProviderAverageRatingandReviewValue = this.ratingsScore.getResources().getString(2132017972, org.galmero.physicianfinder.ui.domainmodels.DomainMappersKt.formatRatingText(viewModelProviderUIGetValue));

                // read viewModel.providerUI.getValue().getRatings()
                viewModelProviderAverageRatingsFloat = ViewDataBinding.safeUnbox(viewModelProviderAverageRatingsFloatViewModelProviderReviews);
                // read viewModel.providerUI.getValue().getReviewCount()
                viewModelProviderTotalReviewsReviewCount = ViewDataBinding.safeUnbox(viewModelProviderTotalReviewsReviewCountViewModelProviderReviews);
            }

                    // The reviews list is read on every 0x1d pass, but the null test below yields
                    // true only under a 0x19 bit, which matches where the list adapters run.
                    if (viewModelProviderUIGetValue != null) {
                        // read viewModel.providerUI.getValue().getReviewsList()
                        viewModelProviderReviewsReviewsListItemDetailsProvidersReviewUI = viewModelProviderUIGetValue.getReviewsList();
                    }


                // read viewModel.providerUI.getValue().getReviewsList() == null
                viewModelProviderReviewsReviewsList = (dirtyFlags & 0x19L) != 0 && (viewModelProviderReviewsReviewsListItemDetailsProvidersReviewUI) == (null);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // noReviews gets true only for a null list. An empty but non-null list passes false
            // here, and reviewsRv gets that empty list for its own check.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.noReviews, viewModelProviderReviewsReviewsList);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.overallRatings, viewModelProviderAverageRatingsFloat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingsScore, viewModelProviderAverageRatingandReviewValue);
            // For example, counts of 1 and 12 choose different plural forms of text_reviews_label,
            // and a missing count is passed as 0.
            org.galmero.physicianfinder.ui.bindingadapters.TextViewBindings.setPluralText(this.reviewCount, R.plurals.text_reviews_label, viewModelProviderTotalReviewsReviewCount);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.reviewsRv, viewModelProviderReviewsReviewsListItemDetailsProvidersReviewUI);
        }
        // This static setup runs only on a full invalidation: the fixed tag strings and the single
        // click listener.
        if ((dirtyFlags & 0x10L) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.overallRatingsCard, null, "#overallRating");
            this.reviewInfoIcon.setOnClickListener(this.reviewInfoIconCallback);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.reviewsRv, null, "#providerReview");
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Runs under 0x1d, which includes the owner bit, so the list binding always receives
            // the current owner along with the list, which may be null, and the view model.
            org.galmero.physicianfinder.ui.itemdetails.provider.ReviewsBindingKt.bindReviews(this.reviewsRv, viewModelProviderReviewsReviewsListItemDetailsProvidersReviewUI, viewModel, fragmentLifecycleOwner);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.galmero.physicianfinder.ui.itemdetails.provider.ProviderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local once, so the null check and the call see the same
        // object. sourceId is not checked because this binding creates only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // If no view model is set, a click on the info icon does nothing.
            viewModel.showErrorDialog();
        }
    }

}
