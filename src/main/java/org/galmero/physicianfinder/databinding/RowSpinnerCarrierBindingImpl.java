/*
 * Concrete binding for the carrier spinner row. setCarrier stores the carrier, sets dirty bit 0x1
 * and requests a rebind, and executeBindings later writes the carrier's name into dropdownItem.
 * invalidateAll sets bit 0x2 instead, which forces the same text write even if no carrier was ever
 * set.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowSpinnerCarrierBindingImpl extends RowSpinnerCarrierBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null because the layout has no included layouts and no views found only by id. Both
     * views come from their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowSpinnerCarrierBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the ConstraintLayout root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowSpinnerCarrierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.dropdownItem.setTag(null);
        // Keeps the root in a private field, because the base class exposes only the text view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because the single mask 0x3 in executeBindings covers
                // it.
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
        // Only the carrier variable is accepted. Any other id returns false and changes nothing.
        if (10 == variableId) {
            setCarrier((org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarrier(org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI Carrier) {
        this.mCarrier = Carrier;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The carrier is a plain object that is not observed, so only a new setCarrier call
        // refreshes the text.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.compose.uimodels.booking.InsuranceCarrierUI carrier = mCarrier;
        // Stays null when the carrier is null, so the text view gets null text instead of keeping
        // the previous name.
        java.lang.String carrierName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (carrier != null) {
                    // read carrier.name
                    carrierName = carrier.getName();
                }
        }
        // Uses the same mask as the read above. After setCarrier the flags are 0x1, and 0x1 & 0x3
        // is nonzero, so the name is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dropdownItem, carrierName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carrier
        flag 1 (0x2L): null
    flag mapping end*/
}
