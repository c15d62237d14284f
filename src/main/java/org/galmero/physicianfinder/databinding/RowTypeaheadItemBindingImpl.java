/*
 * Binds the typeahead suggestion row. Its ConstraintLayout root holds one TextView that is given
 * the fixed tag "#searchSuggestion" through ViewBindings.setFullstoryTag. executeBindings acts
 * only on dirty bit 0x2, which is set by invalidateAll. setFullstoryTags stores its argument but
 * sets no dirty bit and schedules no rebind, and executeBindings never reads the stored value.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowTypeaheadItemBindingImpl extends RowTypeaheadItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowTypeaheadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects 2 bound views: the root at slot 0 and the suggestion TextView at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowTypeaheadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeaheadItem.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies the tag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets or tests.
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
        // Only this id is accepted; any other id returns false.
        if (2 == variableId) {
            setFullstoryTags((org.galmero.physicianfinder.compose.util.FullStoryModifiers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullstoryTags(@Nullable org.galmero.physicianfinder.compose.util.FullStoryModifiers FullstoryTags) {
        // No dirty bit or rebind follows, so this call by itself never causes executeBindings to
        // act.
        this.mFullstoryTags = FullstoryTags;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means an invalidateAll made during
            // this pass gets its own pass.
            mDirtyFlags = 0;
        }
        // Example: right after construction the mask is 0x2, so the tag is set once. After that it
        // stays 0 until invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {

                org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.typeaheadItem, null, "#searchSuggestion");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
