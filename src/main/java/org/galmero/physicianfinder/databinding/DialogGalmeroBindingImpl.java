/*
 * Applies a DialogEvent to the dialog_galmero views. Three buttons and the message get labels from
 * resource ids, stringMessage and title get plain text, and galmeroBadge gets a logo. Unlike the
 * colored dialog, it attaches no click listeners. setEvent sets bit 0x1 and invalidateAll sets 0x2
 * in mDirtyFlags, and both request a rebind. executeBindings treats either bit the same way,
 * re-reading all seven event properties and re-applying every bound view.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogGalmeroBindingImpl extends DialogGalmeroBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * exit, messagesLayout and contactMessage have no bound values and are found by id into slots
     * 8 to 10; the other eight slots come from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.exit, 8);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.messagesLayout, 9);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.contactMessage, 10);
    }
    private long mDirtyFlags = -1L;
    public DialogGalmeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogGalmeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 scrollViewParent (the root), 1 galmeroBadge, 2 title, 3 message, 4
        // stringMessage, 5 btnOk, 6 btnAdditionalOk and 7 btnCancel. The casts must stay in the
        // superclass's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding tags on the eight tagged views now that they are held in fields.
        this.btnAdditionalOk.setTag(null);
        this.btnCancel.setTag(null);
        this.btnOk.setTag(null);
        this.message.setTag(null);
        this.scrollViewParent.setTag(null);
        this.stringMessage.setTag(null);
        this.title.setTag(null);
        this.galmeroBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bits 0x1 and 0x2 are used here, so the 0x3 mask in executeBindings covers
                // both.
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
     * Stores the event and sets bit 0x1; the views change only when the requested rebind runs
     * executeBindings.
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
        // Takes and clears the flags under the lock, so a setEvent during this pass sets them
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer eventNegativeRes = null;
        java.lang.Integer eventInternalMsgRes1 = null;
        java.lang.String eventStringMessage = null;
        org.galmero.physicianfinder.util.ResourceResolver.DrawableResolver eventGalmeroLogo = null;
        java.lang.Integer eventAdditionalPositiveRes = null;
        java.lang.Integer eventPositiveRes = null;
        java.lang.String eventTitleText = null;
        org.galmero.physicianfinder.ui.dialog.DialogEvent event = mEvent;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null event, all seven values stay null and are still pushed to the views
                // below, so clearing the event passes null to every adapter.
                if (event != null) {
                    // read event.getNegativeRes()
                    eventNegativeRes = event.getNegativeRes();
                    // read event.getInternalMsgRes()
                    eventInternalMsgRes1 = event.getInternalMsgRes();
                    // read event.getGalmeroLogo()
                    eventGalmeroLogo = event.getGalmeroLogo();
                    // read event.getTitleText()
                    eventTitleText = event.getTitleText();
                    // read event.getStringMessage()
                    eventStringMessage = event.getStringMessage();
                    // read event.getAdditionalPositiveRes()
                    eventAdditionalPositiveRes = event.getAdditionalPositiveRes();
                    // read event.getPositiveRes()
                    eventPositiveRes = event.getPositiveRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            org.galmero.physicianfinder.ui.dialog.DialogUtilsKt.setStringResourceText(this.btnAdditionalOk, eventAdditionalPositiveRes);
            org.galmero.physicianfinder.ui.dialog.DialogUtilsKt.setStringResourceText(this.btnCancel, eventNegativeRes);
            org.galmero.physicianfinder.ui.dialog.DialogUtilsKt.setStringResourceText(this.btnOk, eventPositiveRes);
            // Unlike the colored dialog's setText(int), message goes through
            // setStringResourceText, which receives the nullable Integer as it is.
            org.galmero.physicianfinder.ui.dialog.DialogUtilsKt.setStringResourceText(this.message, eventInternalMsgRes1);
            // The library adapter sets the text only when it differs from what is already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stringMessage, eventStringMessage);
            // title gets two adapters with the same value: bindOptionalText first, then the
            // library setText.
            org.galmero.physicianfinder.ui.bindingadapters.TextViewBindings.bindOptionalText(this.title, eventTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitleText);
            // galmeroBadge likewise takes the logo resolver twice, once through bindDrawable and
            // once through setVisibleIfPresent.
            org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings.bindDrawable(this.galmeroBadge, eventGalmeroLogo);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfPresent(this.galmeroBadge, eventGalmeroLogo);
        }
    }
}
