/*
 * Binds one LocalDate to a day header. setScheduleDay stores the date, sets dirty bit 0x1 and
 * schedules a rebind, and executeBindings passes the same date to bindDate for headerDate and to
 * bindDayLabel for headerDay. The dirty mask, guarded by the binding's monitor, is the only state
 * the setter and the binding pass share. invalidateAll sets bit 0x2, so a first pass runs before
 * any date is set.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.time.LocalDate;

public class RowApptTimeSlotHeaderBindingImpl extends RowApptTimeSlotHeaderBinding  {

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

    public RowApptTimeSlotHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: slot 0 is the root ConstraintLayout, slot 2 is headerDate and slot 1 is
        // headerDay, in the order the super constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowApptTimeSlotHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.headerDate.setTag(null);
        this.headerDay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With no date set, this first pass calls both helpers with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so both headers are
                // written.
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
        // Only id 49 is accepted; any other id returns false, and a non-LocalDate value throws
        // ClassCastException.
        if (49 == variableId) {
            setScheduleDay((LocalDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleDay(@Nullable LocalDate ScheduleDay) {
        this.mScheduleDay = ScheduleDay;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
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
            // Snapshot and clear under the lock, so a date set during this pass triggers another
            // one.
            mDirtyFlags = 0;
        }
        LocalDate scheduleDay = mScheduleDay;

        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are rewritten together whenever either bit is set; neither can be
            // refreshed alone.
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindDate(this.headerDate, scheduleDay);
            org.galmero.physicianfinder.ui.booking.selecttime.SelectTimeBindingsKt.bindDayLabel(this.headerDay, scheduleDay);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleDay
        flag 1 (0x2L): null
    flag mapping end*/
}
