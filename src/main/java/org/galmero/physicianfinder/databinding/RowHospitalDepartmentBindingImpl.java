/*
 * Binds a LocationDepartmentItem to a hospital department card: it fills the department name,
 * address and contact number text views and drives an included hours view with the department
 * hours, the toggle texts, a click function and an expanded flag. Setting the view model, or an
 * emission from its expanded-state flow, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits under the lock and pushes only the values whose
 * bits are set. The hours binding is registered as a contained binding, so invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to it. A tap on the contact number
 * dials through the view model.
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
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.HoursInfoUI;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.LocationDepartmentUI;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.itemdetails.location.LocationDepartmentItem;

public class RowHospitalDepartmentBindingImpl extends RowHospitalDepartmentBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Click wrapper with source id 1, created once in the constructor and attached to the contact
     * number on each full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback19;
    // 1: included hours view, 2: expanded state flow, 4: view model, 8: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Cached across rebinds so one adapter object is reused; setValue points it at the current
     * view model each time department values are read.
     */
    @Nullable
    private RowHospitalDepartmentBindingImpl.Function0Impl mDbViewModelViewMoreLessHoursClickedFunction;

    public RowHospitalDepartmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots (0 card, 1 inner layout, 2 to 4 the text views, 5 the
        // included hours binding) and uses sIncludes to find the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowHospitalDepartmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slot 0 for the included binding and slot 1 for the
        // expanded-state flow, matching the switch in onFieldChange.
        super(bindingComponent, root, 2, (IncludeLocationHoursViewBinding) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // Registers the hours binding as a child, so its changes come back through onFieldChange
        // slot 0.
        this.setContainedBinding(this.locationHoursView);
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.serviceAddress.setTag((Object) null);
        this.serviceContactNumber.setTag((Object) null);
        this.serviceTitle.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback19 = new ClickCallback(this, 1);
        // Replaces the initial -1 with the full-rebind bit 8, so the first executeBindings also
        // applies the fixed hours settings and the click listener.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because mCallback19 is the only callback; with a null view model
        // the tap does nothing.
        LocationDepartmentItem dbViewModel = this.mDbViewModel;
        if (dbViewModel != null) {
            dbViewModel.dialContact();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so a change that arrives while bindings run sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String dbViewModelDepartmentContactNumber = null;
        LocationDepartmentItem dbViewModel = this.mDbViewModel;
        HoursInfoUI dbViewModelDepartmentHours = null;
        String dbViewModelDepartmentName = null;
        String dbViewModelActionText = null;
        RowHospitalDepartmentBindingImpl.Function0Impl dbViewModelViewMoreLessHoursClickedFunction = null;
        String dbViewModelDepartmentAddress = null;
        Boolean dbViewModelExpandedStateGetValue1 = null;
        String dbViewModelTitleText = null;
        MutableStateFlow<Boolean> dbViewModelExpandedState = null;
        // Mask 14 = 2|4|8: model values are read after a flow emission, a model change or a full
        // rebind; a change only in the included view (bit 1) skips every read.
        if ((14L & dirtyFlags) != 0L) {
            // Mask 12 = 4|8: department values depend only on the view model, so a flow emission
            // alone (dirty = 2) leaves them null here, and the block at 147 uses the same mask, so
            // they are not applied.
            if ((dirtyFlags & 12L) != 0L) {
                if (dbViewModel != null) {
                    dbViewModelActionText = dbViewModel.getActionText();
                } else {
                    dbViewModelActionText = null;
                }

                LocationDepartmentUI dbViewModelDepartment = null;
                if (dbViewModel != null) {
                    dbViewModelDepartment = dbViewModel.getDepartment();
                } else {
                    dbViewModelDepartment = null;
                }

                if (dbViewModel != null) {
                    dbViewModelTitleText = dbViewModel.getTitleText();
                } else {
                    dbViewModelTitleText = null;
                }

                if (dbViewModel != null) {
                    RowHospitalDepartmentBindingImpl.Function0Impl dbViewModelViewMoreLessHoursClickedFunctionValue = this.mDbViewModelViewMoreLessHoursClickedFunction;
                    if (dbViewModelViewMoreLessHoursClickedFunctionValue == null) {
                        dbViewModelViewMoreLessHoursClickedFunctionValue = new RowHospitalDepartmentBindingImpl.Function0Impl();
                        this.mDbViewModelViewMoreLessHoursClickedFunction = dbViewModelViewMoreLessHoursClickedFunctionValue;
                    }
                    // setValue returns null for a null model, so in that case the hours view gets
                    // no click function.
                    dbViewModelViewMoreLessHoursClickedFunction = dbViewModelViewMoreLessHoursClickedFunctionValue.setValue(dbViewModel);
                }
                // A null department leaves all four department values null, and the setters below
                // receive those nulls.
                if (dbViewModelDepartment != null) {
                    dbViewModelDepartmentContactNumber = dbViewModelDepartment.getContactNumber();
                    dbViewModelDepartmentHours = dbViewModelDepartment.getHours();
                    dbViewModelDepartmentName = dbViewModelDepartment.getName();
                    dbViewModelDepartmentAddress = dbViewModelDepartment.getAddress();
                }
            }

            if (dbViewModel != null) {
                dbViewModelExpandedState = dbViewModel.getExpandedState();
            }

            // Moves observer slot 1 onto the current model's flow, or passes null when there is no
            // model, so a flow from a replaced model stops dirtying this binding.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, dbViewModelExpandedState);
            if (dbViewModelExpandedState != null) {
                dbViewModelExpandedStateGetValue1 = dbViewModelExpandedState.getValue();
            }
        }

        // Bit 8 only: the constant hours-view settings and the contact click listener are applied
        // once per full rebind, not on every model change.
        if ((dirtyFlags & 8L) != 0L) {
            this.locationHoursView.setEnableCollapsibleStatus(true);
            this.locationHoursView.setEnableViewMoreLess(true);
            this.locationHoursView.setShowDetailedOpenStatus(true);
            this.serviceContactNumber.setOnClickListener(this.mCallback19);
        }

        // Each text view gets its visibility from setVisibleIfNotEmpty on the same string that
        // then becomes its text.
        if ((dirtyFlags & 12L) != 0L) {
            this.locationHoursView.setHoursInfo(dbViewModelDepartmentHours);
            this.locationHoursView.setShowHoursOnClick(dbViewModelViewMoreLessHoursClickedFunction);
            this.locationHoursView.setViewLessText(dbViewModelActionText);
            // The hours view's view-less text comes from getActionText and its view-more text from
            // getTitleText.
            this.locationHoursView.setViewMoreText(dbViewModelTitleText);
            ViewBindings.setVisibleIfNotEmpty(this.serviceAddress, dbViewModelDepartmentAddress);
            TextViewBindingAdapter.setText(this.serviceAddress, dbViewModelDepartmentAddress);
            ViewBindings.setVisibleIfNotEmpty(this.serviceContactNumber, dbViewModelDepartmentContactNumber);
            TextViewBindingAdapter.setText(this.serviceContactNumber, dbViewModelDepartmentContactNumber);
            ViewBindings.setVisibleIfNotEmpty(this.serviceTitle, dbViewModelDepartmentName);
            TextViewBindingAdapter.setText(this.serviceTitle, dbViewModelDepartmentName);
        }

        // Runs on a flow emission alone: with dirty = 2, only this setter and the child execution
        // below run.
        if ((dirtyFlags & 14L) != 0L) {
            this.locationHoursView.setToggleHoursList(dbViewModelExpandedStateGetValue1);
        }

        // Runs the included binding's pending work on every pass, whether or not any bit here was
        // set.
        ViewDataBinding.executeBindingsOn(this.locationHoursView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Still pending when this binding is clean but the included hours binding has its own
        // dirty state.
        return this.locationHoursView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: bit 8 falls under every mask in executeBindings, so
            // it covers any bits set earlier.
            this.mDirtyFlags = 8L;
        }

        // Invalidates the child as well, because its own bindings are run separately through
        // executeBindingsOn.
        this.locationHoursView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the local field count of 2 given to the superclass; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeLocationHoursView((IncludeLocationHoursViewBinding) object, fieldId);
            case 1:
                return this.onChangeDbViewModelShowHoursExpandedText((MutableStateFlow<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setDbViewModel(@Nullable LocationDepartmentItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized (this) {
            // The field is assigned before bit 4 is set, so the next executeBindings reads the new
            // model.
            this.mDirtyFlags |= 4L;
        }

        // Notifies listeners of property 14, the same id that setVariable accepts for this
        // variable.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        this.locationHoursView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is handled; any other id returns false to tell the caller this layout has no
        // such variable.
        if (14 == variableId) {
            this.setDbViewModel((LocationDepartmentItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    private boolean onChangeLocationHoursView(IncludeLocationHoursViewBinding viewBinding, int localFieldId) {
        // Only field id 0 sets bit 1; other field ids return false and change nothing.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeDbViewModelShowHoursExpandedText(MutableStateFlow<Boolean> showHoursExpandedText, int localFieldId) {
        // Only field id 0 sets bit 2, which triggers a re-read of the expanded flag in
        // executeBindings.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 1, the inner ConstraintLayout, and maps to binding slot 5
        // using the include_location_hours_view layout.
        sIncludes.setIncludes(1, new String[]{"include_location_hours_view"}, new int[]{5}, new int[]{R.layout.include_location_hours_view});
        sViewsWithIds = null;
    }

    /**
     * Adapts the item into a no-argument function that the hours view can call to toggle the
     * item's expansion.
     */
    public static class Function0Impl implements Function0<Unit> {

        private LocationDepartmentItem value;

        public RowHospitalDepartmentBindingImpl.Function0Impl setValue(LocationDepartmentItem value) {
            this.value = value;
            // Returns null for a null item, so the caller passes the hours view no action at all
            // rather than this instance.
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            // value is non-null here because setValue hands this instance out only after it has
            // been given a non-null item.
            this.value.toggleExpanded();
            return null;
        }
    }
}
