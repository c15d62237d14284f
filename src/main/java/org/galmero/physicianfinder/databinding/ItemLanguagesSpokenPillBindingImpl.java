/*
 * Writes a LanguagesSpokenItem's language into the pill's root TextView. Setting the item ORs in
 * dirty bit 0x1, and invalidateAll assigns 0x2; both request a rebind. executeBindings takes and
 * clears the bits under the lock, reads getLanguage() from a non-null item, and passes the result
 * to the library's TextViewBindingAdapter.setText, so a null item sends null.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.ui.itemdetails.LanguagesSpokenItem;

public class ItemLanguagesSpokenPillBindingImpl extends ItemLanguagesSpokenPillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView0;

    public ItemLanguagesSpokenPillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, since the root TextView is the only bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemLanguagesSpokenPillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        // Drops the binding tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Records the binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start so that only bit 0x2 is pending and the first pass
                // still runs with no item.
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
        // For any other id the method returns false and stores nothing.
        if (BR.dbViewModel == variableId) {
            setDbViewModel((LanguagesSpokenItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(@Nullable LanguagesSpokenItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so a pending full invalidation (0x2) survives.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding are told at once, while the text waits for the scheduled pass.
        notifyPropertyChanged(BR.dbViewModel);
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
            // Snapshot and reset share one lock, so a bit set by a concurrent setter is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        LanguagesSpokenItem dbViewModel = mDbViewModel;
        String dbViewModelLanguageJavaLangStringNull = null;

        // Worked case: a new binding plus a setter leaves 0x3, and a later setter alone leaves
        // 0x1; both pass the 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dbViewModel != null) {
                    // read dbViewModel.language
                    dbViewModelLanguageJavaLangStringNull = dbViewModel.getLanguage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Still called when the language is null, so the view's text is set to null.
            TextViewBindingAdapter.setText(this.mboundView0, dbViewModelLanguageJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dbViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
