/*
 * Binds one next-availability row to a NextAvailabilityItem. setDbViewModel or setVariable stores
 * the item, sets a dirty bit and requests a rebind. executeBindings later reads the item's time
 * slot and no-slot flag and pushes them into the button, the date and time labels and the see-more
 * label. A click on the available button reaches _internalCallbackOnClick through the
 * ClickCallback built in the constructor. The dirty bits in mDirtyFlags are guarded by this
 * object's monitor and cleared at the start of each bind pass.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RowAvailableItemBindingImpl extends RowAvailableItemBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the click_mask id slot 4 of the bindings array, so mapBindings places that view at
     * index 4 even though no expression is bound to it; the array is sized 5 to hold it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.click_mask, 4);
    }
    /**
     * Single click listener for the available button, carrying source id 1; it forwards to
     * _internalCallbackOnClick and is attached only in a pass that follows invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RowAvailableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the located views in the superclass's parameter order with local field count 0, since
     * nothing here is observed. It clears the tags on the four bound views, tags the root so the
     * binding can be found from it, and calls invalidateAll last so the first pass binds
     * everything.
     */
    private RowAvailableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.availableButton.setTag(null);
        this.availableDateLabel.setTag(null);
        this.availableTimeLabel.setTag(null);
        this.seeMoreLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag; a pass that sees it passes both the 0x3 check
                // and the 0x2 check, so values and the click listener are all reapplied.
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
            setDbViewModel((org.galmero.physicianfinder.ui.itemdetails.provider.NextAvailabilityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(@Nullable org.galmero.physicianfinder.ui.itemdetails.provider.NextAvailabilityItem DbViewModel) {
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
        // Copies and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.itemdetails.provider.NextAvailabilityItem dbViewModel = mDbViewModel;
        java.time.LocalDateTime dbViewModelDateTimeTimeSlot = null;
        org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI dbViewModelDateTime = null;
        java.lang.Boolean dbViewModelNoTimeSlot = false;
        org.galmero.physicianfinder.compose.uimodels.booking.NextTimeSlotUI dbViewModelTimeSlot = null;

        // Walks item, then its timeSlot, then that slot's timeSlot, then dateTime, stopping at the
        // first null. With a null item, noTimeSlot stays false and both slot values stay null, and
        // the adapters below receive those defaults.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dbViewModel != null) {
                    // read dbViewModel.timeSlot
                    dbViewModelTimeSlot = dbViewModel.getTimeSlot();
                    // read dbViewModel.noTimeSlot
                    dbViewModelNoTimeSlot = dbViewModel.isNoTimeSlot();
                }


                if (dbViewModelTimeSlot != null) {
                    // read dbViewModel.timeSlot.timeSlot
                    dbViewModelDateTime = dbViewModelTimeSlot.getTimeSlot();
                }


                if (dbViewModelDateTime != null) {
                    // read dbViewModel.timeSlot.timeSlot.dateTime
                    dbViewModelDateTimeTimeSlot = dbViewModelDateTime.getDateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setButtonVisibility(this.availableButton, dbViewModelNoTimeSlot);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindDateTime(this.availableDateLabel, dbViewModelDateTimeTimeSlot);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setGone(this.availableDateLabel, dbViewModelNoTimeSlot);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindTimeSlot(this.availableTimeLabel, dbViewModelDateTime);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setGone(this.availableTimeLabel, dbViewModelNoTimeSlot);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.seeMoreLabel, dbViewModelNoTimeSlot);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener reads the current item at click time, so it only needs attaching once
            // per full refresh.
            this.availableButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.galmero.physicianfinder.ui.itemdetails.provider.NextAvailabilityItem dbViewModel = mDbViewModel;
        // dbViewModel != null
        boolean dbViewModelJavaLangObjectNull = false;



        // Reads mDbViewModel once into a local so the null check and the call see the same object
        // even if the item is replaced meanwhile; a click with no item does nothing.
        dbViewModelJavaLangObjectNull = (dbViewModel) != (null);
        if (dbViewModelJavaLangObjectNull) {


            dbViewModel.onSlotSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dbViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
