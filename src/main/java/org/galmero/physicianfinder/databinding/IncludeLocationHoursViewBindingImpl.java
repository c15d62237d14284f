/*
 * Binds a seven-view layout that shows opening hours: a summary text, a collapsible status view,
 * an hours list and view more/less controls. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under the lock,
 * derives booleans from the current values, and touches only the views whose inputs changed. Bit
 * 0x800, set by invalidateAll, stands for a full rebind and is part of every mask tested. Clicks
 * on the collapsible status view and on the overlay both come back through
 * _internalCallbackOnClick and run the same hours callback.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalTime;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.HoursInfoUI;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.domainmodels.HoursMappersKt;
import org.galmero.physicianfinder.ui.itemdetails.ItemDetailsBindings;

/**
 * Implements ClickCallback.ClickListener so that the two ClickCallback instances can route clicks
 * back here with source id 1 or 2.
 */
public class IncludeLocationHoursViewBindingImpl extends IncludeLocationHoursViewBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.barrier to slot 6 so that mapBindings also places the barrier, which has no bound
     * expression, in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final View.OnClickListener mCallback43;
    @NonNull
    private final View.OnClickListener mCallback44;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flags to 0x800.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.barrier, 6);
    }

    @SuppressWarnings("deprecation")
    public IncludeLocationHoursViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array: slots 0 to 5 hold the bound views and slot 6
        // holds the barrier from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeLocationHoursViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order. Zero means no
        // observable fields are tracked, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0, (Barrier) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (View) bindings[4]);
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are stored.
        this.locationHours.setTag(null);
        this.locationsCollapsibleStatus.setTag(null);
        this.locationsCurrentStatus.setTag(null);
        this.locationsHoursView.setTag(null);
        this.viewMoreDesc.setTag(null);
        this.viewMoreHoursOverlay.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback43 = new ClickCallback(this, 1);
        this.mCallback44 = new ClickCallback(this, 2);
        // Makes the first executeBindings run as a full pass with bit 0x800.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing replaces any earlier bits. Nothing is lost, because
            // every mask tested in executeBindings includes 0x800.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        // Each value is cast to its setter's type, so a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (61 == variableId) {
            setToggleHoursList((Boolean) value);
        } else if (55 == variableId) {
            setShowDetailedOpenStatus((Boolean) value);
        } else if (59 == variableId) {
            setTemporaryClosingUntil((String) value);
        } else if (64 == variableId) {
            setViewMoreText((String) value);
        } else if (62 == variableId) {
            setViewLessText((String) value);
        } else if (31 == variableId) {
            setHoursInfo((HoursInfoUI) value);
        } else if (56 == variableId) {
            setShowHoursOnClick((Function0<Unit>) value);
        } else if (17 == variableId) {
            setEnableCollapsibleStatus((Boolean) value);
        } else if (20 == variableId) {
            setEnableViewMoreLess((Boolean) value);
        } else if (30 == variableId) {
            setHoursFsTag((String) value);
        } else if (36 == variableId) {
            setLocationType((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can require a rebind.
        return false;
    }

    @UiThread
    @Override
    public void setToggleHoursList(@Nullable Boolean ToggleHoursList) {
        // The field is written before its bit is set, so a rebind that sees bit 0x1 also sees the
        // new value. The setters below use bits 0x2 through 0x400 in the same way.
        this.mToggleHoursList = ToggleHoursList;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setShowDetailedOpenStatus(@Nullable Boolean ShowDetailedOpenStatus) {
        this.mShowDetailedOpenStatus = ShowDetailedOpenStatus;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setTemporaryClosingUntil(@Nullable String TemporaryClosingUntil) {
        this.mTemporaryClosingUntil = TemporaryClosingUntil;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setViewMoreText(@Nullable String ViewMoreText) {
        this.mViewMoreText = ViewMoreText;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setViewLessText(@Nullable String ViewLessText) {
        this.mViewLessText = ViewLessText;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setHoursInfo(@Nullable HoursInfoUI HoursInfo) {
        this.mHoursInfo = HoursInfo;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setShowHoursOnClick(@Nullable Function0<Unit> ShowHoursOnClick) {
        // Bit 64 appears in no mask in executeBindings, so this setter only schedules a rebind.
        // The click handler reads mShowHoursOnClick at the moment of the click.
        this.mShowHoursOnClick = ShowHoursOnClick;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setEnableCollapsibleStatus(@Nullable Boolean EnableCollapsibleStatus) {
        this.mEnableCollapsibleStatus = EnableCollapsibleStatus;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setEnableViewMoreLess(@Nullable Boolean EnableViewMoreLess) {
        this.mEnableViewMoreLess = EnableViewMoreLess;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setHoursFsTag(@Nullable String HoursFsTag) {
        this.mHoursFsTag = HoursFsTag;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setLocationType(@Nullable String LocationType) {
        this.mLocationType = LocationType;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter called during this
        // pass marks its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean toggleHoursList = mToggleHoursList;
        java.lang.Boolean showDetailedOpenStatus = mShowDetailedOpenStatus;
        java.lang.String temporaryClosingUntil = mTemporaryClosingUntil;
        java.lang.String viewMoreText = mViewMoreText;
        java.lang.String viewLessText = mViewLessText;
        HoursInfoUI hoursInfo = mHoursInfo;
        java.lang.Boolean enableCollapsibleStatus = mEnableCollapsibleStatus;
        java.lang.Boolean enableViewMoreLess = mEnableViewMoreLess;
        java.lang.String hoursFsTag = mHoursFsTag;
        java.lang.String locationType = mLocationType;

        // Derived bits above 0x800 record which branch of each conditional expression applies.
        boolean toggleHoursListValue;
        boolean hoursListCollapsed;
        // 0x93f covers a full rebind plus toggleHoursList, showDetailedOpenStatus,
        // temporaryClosingUntil, viewMoreText, viewLessText, hoursInfo and enableViewMoreLess.
        // safeUnbox turns a null toggleHoursList into false.
        if ((dirtyFlags & 0x93fL) != 0) {
            toggleHoursListValue = ViewDataBinding.safeUnbox(toggleHoursList);
            // 0x825 is a full rebind, hoursInfo, temporaryClosingUntil or toggleHoursList, which
            // are the inputs of the locationHours visibility. Bit 0x80000 marks the collapsed
            // branch and 0x40000 the expanded one.
            long collapsedFlags = dirtyFlags & 0x825L;
            if (collapsedFlags != 0) {
                hoursListCollapsed = !toggleHoursListValue;
                if (collapsedFlags != 0) {
                    dirtyFlags |= !toggleHoursListValue ? 0x80000L : 0x40000L;
                }
            } else {
                hoursListCollapsed = false;
            }
        } else {
            toggleHoursListValue = false;
            hoursListCollapsed = false;
        }

        Map<String, Pair<LocalTime, LocalTime>> hoursList = null;
        java.lang.String hoursSummary = null;
        boolean hasOtherHours;
        boolean noOtherHours;
        if ((dirtyFlags & 0x927L) != 0) {
            // The third argument is always true here. A null showDetailedOpenStatus is passed as
            // false.
            hoursSummary = HoursMappersKt.formatHoursSummary(hoursInfo, ViewDataBinding.safeUnbox(showDetailedOpenStatus), true, temporaryClosingUntil);
            if ((dirtyFlags & 0x824L) != 0) {
                // 0x824 is a full rebind, hoursInfo or temporaryClosingUntil. Bits 0x2000000 and
                // 0x1000000 record the true and false result of hasOtherHours, but only for the
                // 0x44000 cases.
                hasOtherHours = HoursMappersKt.hasOtherHours(hoursInfo);
                if ((dirtyFlags & 0x44000L) != 0) {
                    if (hasOtherHours) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // A null hoursInfo leaves hoursList null, and setHoursList receives that null.
                if (hoursInfo != null) {
                    hoursList = hoursInfo.getHours();
                }
                noOtherHours = !hasOtherHours;
                // Bit 0x100000 marks that other hours exist. It is read below to decide
                // closingWithOtherHours.
                if ((dirtyFlags & 0x800824L) != 0) {
                    if (!hasOtherHours) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                hasOtherHours = false;
                noOtherHours = false;
            }
        } else {
            hasOtherHours = false;
            noOtherHours = false;
        }

        boolean collapsibleStatusEnabled;
        // 0x880 is a full rebind or enableCollapsibleStatus; a null value unboxes to false.
        if ((dirtyFlags & 0x880L) != 0) {
            collapsibleStatusEnabled = ViewDataBinding.safeUnbox(enableCollapsibleStatus);
        } else {
            collapsibleStatusEnabled = false;
        }

        boolean viewMoreLessEnabled;
        boolean viewMoreLessDisabled;
        if ((dirtyFlags & 0x9a7L) != 0) {
            viewMoreLessEnabled = ViewDataBinding.safeUnbox(enableViewMoreLess);
            // Records 0x800000 when view more/less is enabled and 0x400000 when it is disabled.
            // Only 0x800000 is used later, to recompute noOtherHours.
            if ((dirtyFlags & 0x927L) != 0) {
                if (viewMoreLessEnabled) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x9a4L) != 0) {
                viewMoreLessDisabled = !viewMoreLessEnabled;
                // Bit 0x1000 means view more/less is enabled, so collapsibleStatusHidden then
                // follows enableCollapsibleStatus; bit 0x2000 means it is disabled.
                if ((dirtyFlags & 0x980L) != 0) {
                    if (!viewMoreLessEnabled) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9a4L) != 0) {
                    // Bit 0x4000 (enabled) joins 0x40000 in the 0x44000 test, so hasOtherHours is
                    // recomputed below when either the list is expanded or view more/less is
                    // enabled.
                    dirtyFlags |= !viewMoreLessEnabled ? 0x8000L : 0x4000L;
                }
            } else {
                viewMoreLessDisabled = false;
            }
        } else {
            viewMoreLessEnabled = false;
            viewMoreLessDisabled = false;
        }

        // This block handles branch bits that were not known when the 0x927 block ran. Example: if
        // only enableViewMoreLess changed and is true, the 0x824 block is skipped, 0x4000 is set
        // above, and hasOtherHours is computed here.
        if ((dirtyFlags & 0x844000L) != 0) {
            hasOtherHours = HoursMappersKt.hasOtherHours(hoursInfo);
            if ((dirtyFlags & 0x44000L) != 0) {
                if (hasOtherHours) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                noOtherHours = !hasOtherHours;
                if ((dirtyFlags & 0x800824L) != 0) {
                    if (!hasOtherHours) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
        }

        boolean collapsibleStatusHidden;
        // Example: with view more/less enabled (bit 0x1000) and enableCollapsibleStatus false,
        // collapsibleStatusHidden becomes true.
        if ((dirtyFlags & 0x1000L) != 0) {
            collapsibleStatusEnabled = ViewDataBinding.safeUnbox(enableCollapsibleStatus);
            collapsibleStatusHidden = !collapsibleStatusEnabled;
        } else {
            collapsibleStatusHidden = false;
        }
        // When view more/less is disabled, the status view is hidden whatever
        // enableCollapsibleStatus holds. Outside the 0x980 inputs the value is not used, so it is
        // reset to false.
        if ((dirtyFlags & 0x980L) != 0) {
            if (viewMoreLessDisabled) {
                collapsibleStatusHidden = true;
            }
        } else {
            collapsibleStatusHidden = false;
        }

        boolean closingWithOtherHours;
        boolean openWithoutClosing;
        if ((dirtyFlags & 0x2100000L) != 0) {
            // closingWithOtherHours means other hours exist and a temporary closing value is set.
            // openWithoutClosing means other hours exist and temporaryClosingUntil is null.
            closingWithOtherHours = (dirtyFlags & 0x100000L) != 0 && temporaryClosingUntil != null;
            if ((dirtyFlags & 0x2000000L) != 0 && temporaryClosingUntil == null) {
                openWithoutClosing = true;
            } else {
                openWithoutClosing = false;
            }
        } else {
            closingWithOtherHours = false;
            openWithoutClosing = false;
        }

        boolean collapsibleStatusClickable;
        if ((dirtyFlags & 0x800824L) != 0) {
            // The status view is clickable when there are no other hours, or when there are and a
            // closing value is set. Example: hasOtherHours true with temporaryClosingUntil null
            // gives false.
            collapsibleStatusClickable = noOtherHours ? true : closingWithOtherHours;
        } else {
            collapsibleStatusClickable = false;
        }
        // Keeps openWithoutClosing true only when hasOtherHours was evaluated in this pass and was
        // true.
        if ((dirtyFlags & 0x44000L) == 0 || !hasOtherHours) {
            openWithoutClosing = false;
        }

        long viewMoreFlags = dirtyFlags & 0x9a4L;
        boolean viewMoreForcedHidden;
        // Disabled view more/less always forces the view-more controls hidden; otherwise they are
        // hidden when openWithoutClosing is true. Bits 0x20000 and 0x10000 record which case
        // applies.
        if (viewMoreFlags != 0) {
            if (viewMoreLessDisabled) {
                viewMoreForcedHidden = true;
            } else {
                viewMoreForcedHidden = openWithoutClosing;
            }
            if (viewMoreFlags != 0) {
                if (viewMoreForcedHidden) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            viewMoreForcedHidden = false;
        }

        long locationHoursFlags = dirtyFlags & 0x825L;
        // Example: toggleHoursList false collapses the list, so locationHours is gone. With
        // toggleHoursList true, the list is still gone when hasOtherHours is true and
        // temporaryClosingUntil is null.
        boolean locationHoursHidden = locationHoursFlags != 0 ? (hoursListCollapsed ? true : openWithoutClosing) : false;
        long collapsibleStatusFlags = dirtyFlags & 0x927L;
        // The status is shown as collapsible only when view more/less is enabled and the status
        // view is clickable.
        boolean showCollapsibleStatus = collapsibleStatusFlags != 0 ? (viewMoreLessEnabled ? collapsibleStatusClickable : false) : false;
        // When the controls are not forced hidden (bit 0x10000), enableCollapsibleStatus is read
        // directly, because collapsibleStatusEnabled may not have been computed in this pass.
        boolean currentStatusHidden = (dirtyFlags & 0x10000L) != 0 ? ViewDataBinding.safeUnbox(enableCollapsibleStatus) : collapsibleStatusEnabled;
        long viewMoreHiddenFlags = dirtyFlags & 0x9a4L;
        // Example: view more/less enabled, no other hours and enableCollapsibleStatus true. The
        // controls are not forced hidden and currentStatusHidden is true, so viewMoreDesc and the
        // overlay are gone.
        boolean viewMoreHidden = viewMoreHiddenFlags != 0 ? (viewMoreForcedHidden ? true : currentStatusHidden) : false;

        // Each block below runs only when one of its inputs' bits is set, so views whose inputs
        // did not change are left alone.
        if (locationHoursFlags != 0) {
            ViewBindings.setGone(this.locationHours, locationHoursHidden);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            ItemDetailsBindings.setHoursList(this.locationHours, hoursList, temporaryClosingUntil);
            // collapsibleStatusClickable is passed with the listener as the view's clickable
            // state.
            ViewBindingAdapter.setOnClick(this.locationsCollapsibleStatus, mCallback43, collapsibleStatusClickable);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            ViewBindings.setGone(this.locationsCollapsibleStatus, collapsibleStatusHidden);
        }
        if (collapsibleStatusFlags != 0) {
            // The last three arguments are fixed at false, null and null.
            ItemDetailsBindings.setCollapsibleStatus(this.locationsCollapsibleStatus, showCollapsibleStatus, toggleHoursListValue, hoursSummary, false, null, null);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            ViewBindings.setGone(this.locationsCurrentStatus, currentStatusHidden);
        }
        // 0x826 limits this text update to a full rebind or a change in hoursInfo,
        // temporaryClosingUntil or showDetailedOpenStatus, which are the inputs of hoursSummary.
        if ((dirtyFlags & 0x826L) != 0) {
            TextViewBindingAdapter.setText(this.locationsCurrentStatus, hoursSummary);
        }
        // 0xe00 is a full rebind, hoursFsTag or locationType.
        if ((dirtyFlags & 0xe00L) != 0) {
            ViewBindings.setFullstoryTag(this.locationsHoursView, locationType, hoursFsTag);
        }
        if (viewMoreHiddenFlags != 0) {
            ViewBindings.setGone(this.viewMoreDesc, viewMoreHidden);
            ViewBindings.setGone(this.viewMoreHoursOverlay, viewMoreHidden);
        }
        // 0x819 is a full rebind, toggleHoursList, viewMoreText or viewLessText. The text and the
        // content description are updated from the same inputs, so they stay in step.
        if ((dirtyFlags & 0x819L) != 0) {
            ItemDetailsBindings.setViewMoreLessText(this.viewMoreDesc, toggleHoursListValue, viewMoreText, viewLessText);
            ItemDetailsBindings.setViewMoreLessContentDescription(this.viewMoreHoursOverlay, toggleHoursListValue, viewMoreText, viewLessText);
        }
        // The overlay listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x800L) != 0) {
            this.viewMoreHoursOverlay.setOnClickListener(mCallback44);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both source ids run the same callback; a null callback is skipped, and any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function0<kotlin.Unit> viewCallback = mShowHoursOnClick;
                if (viewCallback != null) {
                    viewCallback.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function0<kotlin.Unit> viewCallback = mShowHoursOnClick;
                if (viewCallback != null) {
                    viewCallback.invoke();
                }
                break;
            }
        }
    }
}
