/*
 * Binds a facet search button to a SearchFacetItem. executeBindings reads the facet's title and
 * selected flag, plus the item's anchor and label, and applies them as the button's text, its
 * style, a view tag and the row's content description. Two callbacks route events back to the
 * item: attaching the row to a window calls selectFacet, and clicking the button calls
 * deselectFacet. The callbacks are wired only in a full-refresh pass, while a new item triggers a
 * value-only pass; the dirty bits are read and cleared under this object's lock.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowFacetSearchBtnBindingImpl extends RowFacetSearchBtnBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener, org.galmero.physicianfinder.generated.callback.ViewAttachCallback.AttachListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback with source id 2, forwarded to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Attach callback with source id 1, forwarded to _internalCallbackOnViewAttachedToWindow each
     * time the root view is attached to a window.
     */
    @Nullable
    private final androidx.databinding.adapters.ViewBindingAdapter.OnViewAttachedToWindow mCallback1;

    public RowFacetSearchBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Passes local field count 0 since nothing here is observed; the closing invalidateAll
     * schedules the first pass with the full-refresh bit set.
     */
    private RowFacetSearchBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.facetSelectionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 2);
        mCallback1 = new org.galmero.physicianfinder.generated.callback.ViewAttachCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes both the 0x2 and 0x3 checks, so the listeners are attached and
                // all values are bound.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setDbViewModel((org.galmero.physicianfinder.ui.search.SearchFacetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(@Nullable org.galmero.physicianfinder.ui.search.SearchFacetItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.search.SearchFacetItem dbViewModel = mDbViewModel;
        java.lang.String dbViewModelLabel = null;
        java.lang.String dbViewModelFacetTitle = null;
        java.lang.String dbViewModelAnchor = null;
        java.lang.Boolean dbViewModelFacetSelectionButtonIsVisible = false;
        org.galmero.physicianfinder.compose.uimodels.search.FacetUI dbViewModelFacet = null;

        if ((dirtyFlags & 0x3L) != 0) {




                // With a null item or a null facet, the title, anchor and label stay null and the
                // selected flag stays false, and the views receive those values.
                if (dbViewModel != null) {
                    // read dbViewModel.facet
                    dbViewModelFacet = dbViewModel.getFacet();
                    // read dbViewModel.anchor
                    dbViewModelAnchor = dbViewModel.getAnchor();
                    // read dbViewModel.label
                    dbViewModelLabel = dbViewModel.getLabel();
                }
                if (dbViewModelFacet != null) {
                    // read dbViewModel.facet.title
                    dbViewModelFacetTitle = dbViewModelFacet.getTitle();
                    // read dbViewModel.facet.isSelected
                    dbViewModelFacetSelectionButtonIsVisible = dbViewModelFacet.isSelected();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.facetSelectionButton.setOnClickListener(mCallback2);
            // Passes null as the detach listener, so only attach events are handled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnAttachStateChangeListener(this.mboundView0, null, mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.facetSelectionButton, dbViewModelFacetTitle);
            org.galmero.physicianfinder.ui.search.SearchUiKt.styleFacetButton(this.facetSelectionButton, dbViewModelFacetSelectionButtonIsVisible);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.facetSelectionButton, null, dbViewModelAnchor);
            // The content description is set only when the build SDK check passes; otherwise the
            // label read above goes unused.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(dbViewModelLabel);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.galmero.physicianfinder.ui.search.SearchFacetItem dbViewModel = mDbViewModel;
        // dbViewModel != null
        boolean dbViewModelJavaLangObjectNull = false;



        // Reads the item once into a local so the check and the call act on the same object; with
        // no item the click is dropped.
        dbViewModelJavaLangObjectNull = (dbViewModel) != (null);
        if (dbViewModelJavaLangObjectNull) {


            dbViewModel.deselectFacet();
        }
    }
    @Override
    public final void _internalCallbackOnViewAttachedToWindow(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.galmero.physicianfinder.ui.search.SearchFacetItem dbViewModel = mDbViewModel;
        // dbViewModel != null
        boolean dbViewModelJavaLangObjectNull = false;



        // Applies the same null guard; each attach calls selectFacet again, not only the first
        // one.
        dbViewModelJavaLangObjectNull = (dbViewModel) != (null);
        if (dbViewModelJavaLangObjectNull) {


            dbViewModel.selectFacet();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dbViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
