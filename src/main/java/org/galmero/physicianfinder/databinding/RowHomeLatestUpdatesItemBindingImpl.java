/*
 * Binds one latest-update row from an ArticleItem. setLatestUpdate stores the article, sets flag 0
 * and requests a rebind; invalidateAll sets flag 1. executeBindings copies and clears the flags
 * under the lock, reads four values from the article and writes the image link, category, title
 * and date into their views. No observable fields are watched, so only these two flags trigger
 * work.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowHomeLatestUpdatesItemBindingImpl extends RowHomeLatestUpdatesItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The dot separator has an id but no bound expression, so it reaches slot 5 only through
        // this table.
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.home_item_a_dot_separator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public RowHomeLatestUpdatesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0, the image in 1, the title in 2, the category in 3, the date
        // text in 4 and the separator in 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowHomeLatestUpdatesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order above; the date text view in slot 4 has no base-class
        // field and is kept privately as mboundView4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.homeLatestUpdateImageView.setTag(null);
        this.latestUpdateCategoryTextView.setTag(null);
        this.latestUpdateTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means a full rebind; executeBindings includes it in its 0x3 mask.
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
        // 34 is the only variable id accepted; any other id returns false.
        if (34 == variableId) {
            setLatestUpdate((org.galmero.physicianfinder.data.model.ArticleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLatestUpdate(@Nullable org.galmero.physicianfinder.data.model.ArticleItem LatestUpdate) {
        this.mLatestUpdate = LatestUpdate;
        synchronized(this) {
            // Flag 0 falls inside the 0x3 mask, so a new article refreshes all four views on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets a setter that runs during the
            // pass schedule a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null article leaves all four values null, and those nulls are passed to the image
        // loader and the text setters.
        java.lang.String latestUpdateCreatedAt = null;
        java.lang.String latestUpdateImageLink = null;
        java.lang.String latestUpdateTitle = null;
        java.lang.String latestUpdateCategory = null;
        org.galmero.physicianfinder.data.model.ArticleItem latestUpdate = mLatestUpdate;

        // 0x3 covers flag 0 (new article) and flag 1 (full invalidation). Example: setLatestUpdate
        // leaves 0x1, and 0x1 & 0x3 = 0x1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {



                // getDate feeds the slot-4 view, getCategory the category view, getImageUrl the
                // image view and getTitle the title view.
                if (latestUpdate != null) {
                    // read latestUpdate.createdAt
                    latestUpdateCreatedAt = latestUpdate.getDate();
                    // read latestUpdate.categoryName
                    latestUpdateCategory = latestUpdate.getCategory();
                    // read latestUpdate.imageLink
                    latestUpdateImageLink = latestUpdate.getImageUrl();
                    // read latestUpdate.title
                    latestUpdateTitle = latestUpdate.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // API call
                org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings.loadImage(this.homeLatestUpdateImageView, latestUpdateImageLink, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latestUpdateCategoryTextView, latestUpdateCategory);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latestUpdateTitleTextView, latestUpdateTitle);
                // The date goes to the slot-4 text view, which has no public field.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, latestUpdateCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): latestUpdate
        flag 1 (0x2L): null
    flag mapping end*/
}
