/*
 * Applies a DialogEvent to the colored dialog: the message resource, both button labels, and a
 * click listener on the positive button. setEvent and invalidateAll record pending work as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only what they cover. Positive-button clicks come back through a ClickCallback
 * with id 1 and reach whichever event is current at that moment.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogColoredGalmeroBindingImpl extends DialogColoredGalmeroBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no bound values are found by id, and galmeroBadge gets slot 4 this way; the other
     * slots come from binding tags that the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.galmeroBadge, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public DialogColoredGalmeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogColoredGalmeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root scrollViewParent, 1 is message, 2 is positiveButton and 3 is
        // negativeButton. The casts must follow the superclass constructor's parameter order, and
        // the 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.message.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.scrollViewParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (org.galmero.physicianfinder.BR.event == variableId) {
            setEvent((org.galmero.physicianfinder.ui.dialog.DialogEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x1, so the next pass re-reads the event but leaves the click listener alone; the
     * listener looks up mEvent on each click and needs no reattaching.
     */
    public void setEvent(@Nullable org.galmero.physicianfinder.ui.dialog.DialogEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.galmero.physicianfinder.BR.event);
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
        java.lang.Integer eventNegativeRes = null;
        java.lang.Integer eventInternalMsgRes1 = null;
        java.lang.Integer eventPositiveRes = null;
        int eventMessageInt = 0;
        org.galmero.physicianfinder.ui.dialog.DialogEvent event = mEvent;

        // Runs for either a new event or a full refresh. With a null event every value stays null,
        // and safeUnbox turns a null message resource into 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (event != null) {
                    // read event.getNegativeRes()
                    eventNegativeRes = event.getNegativeRes();
                    // read event.getInternalMsgRes()
                    eventInternalMsgRes1 = event.getInternalMsgRes();
                    // read event.getPositiveRes()
                    eventPositiveRes = event.getPositiveRes();
                }

                // read ViewDataBinding.safeUnbox(eventInternalMsgRes1)
                eventMessageInt = androidx.databinding.ViewDataBinding.safeUnbox(eventInternalMsgRes1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.message.setText(eventMessageInt);
            org.galmero.physicianfinder.ui.dialog.DialogUtilsKt.setStringResourceText(this.negativeButton, eventNegativeRes);
            org.galmero.physicianfinder.ui.dialog.DialogUtilsKt.setStringResourceText(this.positiveButton, eventPositiveRes);
        }
        // Only a full refresh attaches the listener, so it is set after construction and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.positiveButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // event != null
        boolean eventJavaLangObjectNull = false;
        // event
        org.galmero.physicianfinder.ui.dialog.DialogEvent event = mEvent;

        // sourceId is not checked because the only callback has id 1, and a click before any event
        // is set does nothing.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {

            event.onPositiveClick();
        }
    }
}
