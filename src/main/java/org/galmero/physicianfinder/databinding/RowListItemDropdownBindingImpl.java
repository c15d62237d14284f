/*
 * Shows a UiModel as a dropdown row: the label goes into the text view, and the divider's
 * visibility follows the model's enabled flag. setItem sets bit 1 of mDirtyFlags and invalidateAll
 * sets bit 2. executeBindings reads both under the lock and applies the same two values for either
 * bit.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galmero.physicianfinder.compose.uimodels.UiModel;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;

public class RowListItemDropdownBindingImpl extends RowListItemDropdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // 1: item, 2: full rebind
    private long mDirtyFlags = -1L;

    public RowListItemDropdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 item text, 2 divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowListItemDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the model is not observed, so a change inside it appears only after
        // setItem is called again.
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1]);
        this.dropdownDivider.setTag((Object) null);
        this.dropdownItem.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UiModel item = this.mItem;
        String itemLabel = null;
        boolean itemIsEnabled = false;
        // Mask 3 = 1|2; with a null item the label stays null and the enabled flag stays false.
        if ((3L & dirtyFlags) != 0L && item != null) {
            itemLabel = item.getLabel();
            itemIsEnabled = item.isEnabled();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The divider gets the item's isEnabled value, so for a null item setVisible is passed
            // false.
            ViewBindings.setVisible(this.dropdownDivider, itemIsEnabled);
            TextViewBindingAdapter.setText(this.dropdownItem, itemLabel);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit, covered by the mask 3 in executeBindings, so label and divider are
            // both pushed again.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable UiModel Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of property 33, the same id that setVariable accepts.
        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 33 is handled; other ids return false and are ignored.
        if (33 == variableId) {
            this.setItem((UiModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        // No includes and no views found by id; all three views are located by tag.
        sViewsWithIds = null;
    }
}
