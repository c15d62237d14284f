/*
 * Keeps the search bar's views in step with five bound values through a dirty bit mask. Each
 * setter stores its value, sets its own bit under the object lock, notifies observers and requests
 * a rebind. executeBindings then takes and clears the mask and re-applies only the groups whose
 * mask overlaps it: the keyword descriptions, the keyword setFullstoryTag value and the location
 * descriptions. The layout is bound from an array of root views, and the first of those becomes
 * the binding's root. invalidateAll, called from the constructor, forces a first full pass.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.BR;

public class IncludeSearchViewBindingImpl extends IncludeSearchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because all three views are found by layout tags rather than by id.
        sViewsWithIds = null;
    }

    /**
     * Fills three slots from the views under roots: 0 is the ConstraintLayout, 1 the keyword
     * SearchView and 2 the location SearchView.
     */
    public IncludeSearchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private IncludeSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.SearchView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.keywordSearchView.setTag(null);
        this.locationSearchView.setTag(null);
        this.searchViewLayout.setTag(null);
        // Records this binding on every view in roots, not only on roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with 0x20, which is part of all three view masks, so a full pass
        // re-applies everything.
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Returns false for an id this layout doesn't declare. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.closeLocationContentDescription == variableId) {
            setCloseLocationContentDescription((Integer) variable);
        }
        else if (BR.startSearchContentDescription == variableId) {
            setStartSearchContentDescription((Integer) variable);
        }
        else if (BR.startLocationContentDescription == variableId) {
            setStartLocationContentDescription((Integer) variable);
        }
        else if (BR.searchQueryFullstory == variableId) {
            setSearchQueryFullstory((String) variable);
        }
        else if (BR.closeSearchContentDescription == variableId) {
            setCloseSearchContentDescription((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 appears only in mask 0x25, so only the location descriptions are re-applied.
     */
    @Override
    public void setCloseLocationContentDescription(@Nullable Integer CloseLocationContentDescription) {
        this.mCloseLocationContentDescription = CloseLocationContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.closeLocationContentDescription);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears only in mask 0x32, so only the keyword descriptions are re-applied.
     */
    @Override
    public void setStartSearchContentDescription(@Nullable Integer StartSearchContentDescription) {
        this.mStartSearchContentDescription = StartSearchContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.startSearchContentDescription);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears only in mask 0x25, together with the close-location bit.
     */
    @Override
    public void setStartLocationContentDescription(@Nullable Integer StartLocationContentDescription) {
        this.mStartLocationContentDescription = StartLocationContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.startLocationContentDescription);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in mask 0x28, so only the keyword setFullstoryTag call runs again.
     */
    @Override
    public void setSearchQueryFullstory(@Nullable String SearchQueryFullstory) {
        this.mSearchQueryFullstory = SearchQueryFullstory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchQueryFullstory);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in mask 0x32, together with the start-search bit.
     */
    @Override
    public void setCloseSearchContentDescription(@Nullable Integer CloseSearchContentDescription) {
        this.mCloseSearchContentDescription = CloseSearchContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.closeSearchContentDescription);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps any bits set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer closeLocationContentDescription = mCloseLocationContentDescription;
        java.lang.Integer startSearchContentDescription = mStartSearchContentDescription;
        java.lang.Integer startLocationContentDescription = mStartLocationContentDescription;
        java.lang.String searchQueryFullstory = mSearchQueryFullstory;
        java.lang.Integer closeSearchContentDescription = mCloseSearchContentDescription;

        // Example: setStartSearchContentDescription alone leaves the mask at 0x2. Mask 0x32
        // matches while 0x28 and 0x25 do not, so the keyword view gets both of its descriptions
        // again and nothing else changes.
        if ((dirtyFlags & 0x32L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.SearchViewBindings.setContentDescriptions(this.keywordSearchView, startSearchContentDescription, closeSearchContentDescription);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.keywordSearchView, (java.lang.String)null, searchQueryFullstory);
        }
        // Both location values are always passed together, even when only one of them changed.
        if ((dirtyFlags & 0x25L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.SearchViewBindings.setContentDescriptions(this.locationSearchView, startLocationContentDescription, closeLocationContentDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): closeLocationContentDescription
        flag 1 (0x2L): startSearchContentDescription
        flag 2 (0x4L): startLocationContentDescription
        flag 3 (0x8L): searchQueryFullstory
        flag 4 (0x10L): closeSearchContentDescription
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
