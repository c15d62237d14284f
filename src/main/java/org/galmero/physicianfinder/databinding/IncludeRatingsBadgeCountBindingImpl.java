/*
 * Binds a single ratingsScore string to a badge. The score becomes the text view's text and is
 * also passed to setVisibleIfNotEmpty for the whole badge root. setRatingsScore sets bit 0x1 and
 * requests a rebind, while invalidateAll, run from the constructor, sets 0x2. executeBindings
 * snapshots and clears the mask under the lock and applies both view updates when either bit is
 * set.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;

public class IncludeRatingsBadgeCountBindingImpl extends IncludeRatingsBadgeCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ratingsStar is located by id into slot 2. The root in slot 0 and the text view in slot 1 are
     * found by layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingsStar, 2);
    }

    public IncludeRatingsBadgeCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeRatingsBadgeCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tag-found views have their tags cleared; ratingsStar, found by id, keeps its
        // tag.
        this.ratingsBadgeView.setTag(null);
        this.ratingsTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask so that the first pass runs both view updates.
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

    /**
     * Returns false for any id other than ratingsScore. A non-String value throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ratingsScore == variableId) {
            setRatingsScore((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatingsScore(@Nullable String RatingsScore) {
        this.mRatingsScore = RatingsScore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ratingsScore);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps a score set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ratingsScore = mRatingsScore;

        // 0x3 covers both bits, so any change re-applies visibility and text together. The star
        // has no bound value.
        if ((dirtyFlags & 0x3L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.ratingsBadgeView, ratingsScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingsTextView, ratingsScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingsScore
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
