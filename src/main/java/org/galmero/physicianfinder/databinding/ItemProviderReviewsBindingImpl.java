/*
 * Binds one review row from a ReviewItem. Body, date, rating and reviewer name come from plain
 * getters, while the expanded state comes from a MutableStateFlow of Boolean that the binding
 * observes. setDbViewModel marks the item dirty, and emissions of the watched flow reach
 * onFieldChange and mark only the flow bit. executeBindings re-registers the flow on each pass. It
 * writes text, rating and reviewer tag only when the item changed, and the body limit and
 * view-more text on any change. A click on the view-more text calls toggleExpanded on the current
 * item.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ItemProviderReviewsBindingImpl extends ItemProviderReviewsBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // reviewed_by_header has an id but no bound value, so it is listed here and lands in slot
        // 6, after the tagged slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.reviewed_by_header, 6);
    }
    private final ConstraintLayout mboundView0;

    /**
     * Built once and attached only on full passes.
     */
    private final View.OnClickListener mCallback29;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProviderReviewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 reviewer name, 2 date, 3 rating bar, 4 body, 5 view-more text, 6
        // header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProviderReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which executeBindings points at the expanded flow.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (org.galmero.physicianfinder.ui.common.GalmeroRatingBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewBody.setTag(null);
        this.reviewDate.setTag(null);
        this.reviewRatingBar.setTag(null);
        this.reviewedByName.setTag(null);
        this.reviewsViewMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes all three tests in executeBindings, so the first pass writes every
                // view and attaches the click listener.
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
        if (14 == variableId) {
            setDbViewModel((org.galmero.physicianfinder.ui.itemdetails.provider.ReviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(org.galmero.physicianfinder.ui.itemdetails.provider.ReviewItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            // 0x2 reruns every model read and write and re-registers the flow, but leaves the
            // listener as attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 being registered only with the expanded
                // flow, which is the sole updateStateFlowRegistration call here.
                return onChangeDbViewModelShowExpandedText((MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDbViewModelShowExpandedText(MutableStateFlow<java.lang.Boolean> DbViewModelShowExpandedText, int fieldId) {
        switch (fieldId) {
            // A new value from the flow sets 0x1, which reruns only the expanded-state writes.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.itemdetails.provider.ReviewItem dbViewModel = mDbViewModel;
        java.lang.String dbViewModelReviewerTag = null;
        java.lang.String dbViewModelCreatedDate = null;
        java.lang.String dbViewModelBody = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> dbViewModelShowExpanded = null;
        java.lang.Boolean dbViewModelShowExpandedGetValueJavaLangObjectNull = null;
        float dbViewModelRating = 0f;
        java.lang.String dbViewModelReviewerName = null;
        boolean dbViewModelShowExpandedGetValueJavaLangObjectNullUnboxed = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // The plain getters run only when the item changed or on a full pass. On a
                // flow-only pass their locals keep null and 0f, but the 0x6 guard below keeps
                // those defaults out of the views.
                if ((dirtyFlags & 0x6L) != 0 && dbViewModel != null) {
                    // read dbViewModel.reviewerTag
                    dbViewModelReviewerTag = dbViewModel.getReviewerTag();
                    // read dbViewModel.createdDate
                    dbViewModelCreatedDate = dbViewModel.getCreatedDate();
                    // read dbViewModel.body
                    dbViewModelBody = dbViewModel.getBody();
                    // read dbViewModel.getRating()
                    dbViewModelRating = dbViewModel.getRating();
                    // read dbViewModel.reviewerName
                    dbViewModelReviewerName = dbViewModel.getReviewerName();
                }


                // Re-read on every dirty pass, so a new item's flow replaces the old one.
                if (dbViewModel != null) {
                    // read dbViewModel.expanded
                    dbViewModelShowExpanded = dbViewModel.getExpanded();
                }
                // Points local field 0 at the current flow, or at none when it is null, so later
                // emissions call onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, dbViewModelShowExpanded);


                // A null flow or a null value both end as false after safeUnbox.
                if (dbViewModelShowExpanded != null) {
                    // read dbViewModel.expanded.getValue()
                    dbViewModelShowExpandedGetValueJavaLangObjectNull = dbViewModelShowExpanded.getValue();
                }


                // read ViewDataBinding.safeUnbox(dbViewModel.expanded.getValue())
                dbViewModelShowExpandedGetValueJavaLangObjectNullUnboxed = ViewDataBinding.safeUnbox(dbViewModelShowExpandedGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewBody, dbViewModelBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDate, dbViewModelCreatedDate);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.reviewRatingBar, dbViewModelRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewedByName, dbViewModelReviewerName);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.reviewedByName, null, dbViewModelReviewerTag);
        }
        // Example: when only the flow emits, dirtyFlags is 0x1. 0x1 & 0x6 is 0, so text and rating
        // stay as they are, while 0x1 & 0x7 is nonzero, so both helpers rerun with the new
        // Boolean.
        if ((dirtyFlags & 0x7L) != 0) {

            // The body, the expanded Boolean, the view-more view and the constant 5 all go to one
            // helper, so body and view-more text are adjusted together.
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setMaxLinesWithViewMoreCta(this.reviewBody, dbViewModelShowExpandedGetValueJavaLangObjectNullUnboxed, this.reviewsViewMore, 5);
            org.galmero.physicianfinder.ui.itemdetails.ItemDetailsDataBindingUtils.setViewMoreLessText(this.reviewsViewMore, dbViewModelShowExpandedGetValueJavaLangObjectNullUnboxed, null, null);
        }
        // Only full passes reattach the listener; mCallback29 never changes, so attaching it once
        // is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.reviewsViewMore.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        org.galmero.physicianfinder.ui.itemdetails.provider.ReviewItem dbViewModel = mDbViewModel;
        // dbViewModel != null
        boolean dbViewModelJavaLangObjectNull = false;



        // With no item the click is ignored. Otherwise toggleExpanded is called on the item
        // current at click time.
        dbViewModelJavaLangObjectNull = (dbViewModel) != (null);
        if (dbViewModelJavaLangObjectNull) {




            dbViewModel.toggleExpanded();
        }
    }
    /* flag mapping
        flag 0 (0x1L): dbViewModel.expanded
        flag 1 (0x2L): dbViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
