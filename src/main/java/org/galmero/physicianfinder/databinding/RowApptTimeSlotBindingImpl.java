/*
 * Binds a time slot to a MaterialButton. setTimeSlot, setSelectedTime and setAction each store
 * their value, set one bit in a shared dirty mask and schedule a rebind. executeBindings then
 * restyles or relabels the button only for the bits that changed. Clicks go through one
 * ClickCallback created in the constructor and reach _internalCallbackOnClick, which reads the
 * action and slot at click time, so changing either needs no new listener. Only bit 0x8, set by
 * invalidateAll, attaches that listener.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.generated.callback.ClickCallback;

public class RowApptTimeSlotBindingImpl extends RowApptTimeSlotBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public RowApptTimeSlotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the button is the root view, found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowApptTimeSlotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[0]
            );
        this.mDirtyFlags = -1L;
        this.timeSlotButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit and matches every mask tested in executeBindings (0xc,
                // 0xa and 0x8), so a full pass restyles, relabels and attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 3, 60 and 52 go to action, timeSlot and selectedTime; any other id returns false. A
        // value of another type throws ClassCastException from the cast.
        if (3 == variableId) {
            setAction((kotlin.jvm.functions.Function1<org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI, kotlin.Unit>) variable);
        }
        else if (60 == variableId) {
            setTimeSlot((org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI) variable);
        }
        else if (52 == variableId) {
            setSelectedTime((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(@Nullable kotlin.jvm.functions.Function1<org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI, kotlin.Unit> Action) {
        this.mAction = Action;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so a new action causes no view work; the click
            // handler reads mAction when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTimeSlot(@Nullable org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI TimeSlot) {
        this.mTimeSlot = TimeSlot;
        synchronized(this) {
            // 0x2 lies only in mask 0xa, so only bindTimeSlot runs again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setSelectedTime(@Nullable java.lang.Boolean SelectedTime) {
        this.mSelectedTime = SelectedTime;
        synchronized(this) {
            // 0x4 lies only in mask 0xc, so only applySelectedStyle runs again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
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
            // Snapshot and clear under the lock, so a setter that runs during this pass marks the
            // fresh mask and causes another pass.
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI timeSlot = mTimeSlot;
        java.lang.Boolean selectedTime = mSelectedTime;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectedTime = false;

        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(selectedTime)
                androidxDatabindingViewDataBindingSafeUnboxSelectedTime = ViewDataBinding.safeUnbox(selectedTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: setSelectedTime(true) sets 0x4. Since 0x4 & 0xc is nonzero, the style is
            // applied, and since 0x4 & 0xa is zero, the label is left alone.
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.applySelectedStyle(this.timeSlotButton, androidxDatabindingViewDataBindingSafeUnboxSelectedTime);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // timeSlot is null here if it was never set, and bindTimeSlot receives it as is.
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindTimeSlot(this.timeSlotButton, timeSlot);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate; later setter calls keep the same listener.
            this.timeSlotButton.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // timeSlot
        org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI timeSlot = mTimeSlot;
        // action
        kotlin.jvm.functions.Function1<org.galmero.physicianfinder.compose.uimodels.booking.TimeSlotUI, kotlin.Unit> action = mAction;
        // action != null
        boolean actionJavaLangObjectNull = false;
        // action.invoke(timeSlot)
        kotlin.Unit actionInvokeTimeSlot = null;

        // Both fields are read at click time, so the latest action and slot are used; with no
        // action the click is ignored, and a null slot is still passed to the action.
        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {

            // The Unit result is kept in a local and not used further.
            actionInvokeTimeSlot = action.invoke(timeSlot);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): timeSlot
        flag 2 (0x4L): selectedTime
        flag 3 (0x8L): null
    flag mapping end*/
}
