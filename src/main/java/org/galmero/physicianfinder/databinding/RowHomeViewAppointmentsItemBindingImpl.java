/*
 * Concrete binding for an appointment row. It collects the root CardView and nine id-tagged views
 * into fixed slots and hands them to the base class. setAppointment only stores the item, and each
 * bind pass just clears the dirty flags, so this class writes no view content after construction.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.epicwrapper.models.EpicNavUiItem;

public class RowHomeViewAppointmentsItemBindingImpl extends RowHomeViewAppointmentsItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, and mapBindings uses this map to place the views it finds by
     * id. Example: appointment_day_text_view lands in slot 3, which the constructor passes as the
     * day parameter.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointment_date_card_view, 1);
        sViewsWithIds.put(R.id.appointment_month_text_view, 2);
        sViewsWithIds.put(R.id.appointment_day_text_view, 3);
        sViewsWithIds.put(R.id.appointment_year_text_view, 4);
        sViewsWithIds.put(R.id.appointment_time_text_view, 5);
        sViewsWithIds.put(R.id.appointment_doctor_name_text_view, 6);
        sViewsWithIds.put(R.id.appointment_hospital_name_text_view, 7);
        sViewsWithIds.put(R.id.appointment_hospital_address_text_view, 8);
        sViewsWithIds.put(R.id.appointment_arrow_image_view, 9);
    }
    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    public RowHomeViewAppointmentsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids above at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowHomeViewAppointmentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so the slots are read out of
        // order. Swapping two indices would put a view in the wrong field, or fail the cast where
        // the types differ: slot 9 is an ImageView and slot 1 a CardView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (CardView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.appointment is accepted; any other id returns false.
        if (BR.appointment == variableId) {
            setAppointment((EpicNavUiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointment(EpicNavUiItem Appointment) {
        this.mAppointment = Appointment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
