/*
 * Binds a three-view layout of a directions button, a map container and their root to a
 * LocationDetailsUI, a click callback and two strings used for a tag. Setters mark bits 1, 2, 4
 * and 8, and invalidateAll sets 16 for a full pass. executeBindings sets the button and map
 * visibility from the street address, binds the map marker, sets the tag, and attaches the click
 * listener on a full pass. That listener invokes the directions callback when clicked.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;
import org.galmero.physicianfinder.ui.util.MapMarkersKt;

public class IncludeLocationMapViewBindingImpl extends IncludeLocationMapViewBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no extra ids: every view in the array is reached through a bound expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View.OnClickListener mCallback74;
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows the flags to 16.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("deprecation")
    public IncludeLocationMapViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the map and 2 the button, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeLocationMapViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (FragmentContainerView) bindings[1], (ConstraintLayout) bindings[0]);
        this.locationGetDirectionsCTA.setTag(null);
        this.locationMap.setTag(null);
        this.locationsHoursView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback74 = new ClickCallback(this, 1);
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
            // Replaces pending bits with 16, which every mask in executeBindings includes.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false; each accepted id matches the one its setter passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (35 == variableId) {
            setLocationDetails((LocationDetailsUI) value);
        } else if (16 == variableId) {
            setDirectionsOnClick((Function0<Unit>) value);
        } else if (36 == variableId) {
            setLocationType((String) value);
        } else if (28 == variableId) {
            setGetDirectionsFsTag((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @UiThread
    @Override
    public void setLocationDetails(@Nullable LocationDetailsUI LocationDetails) {
        this.mLocationDetails = LocationDetails;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setDirectionsOnClick(@Nullable Function0<Unit> DirectionsOnClick) {
        // Bit 2 appears in no mask in executeBindings, so a new callback changes no view. The
        // listener reads mDirectionsOnClick at the moment of the click.
        this.mDirectionsOnClick = DirectionsOnClick;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setLocationType(@Nullable String LocationType) {
        this.mLocationType = LocationType;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @UiThread
    @Override
    public void setGetDirectionsFsTag(@Nullable String GetDirectionsFsTag) {
        this.mGetDirectionsFsTag = GetDirectionsFsTag;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter called during this pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.compose.uimodels.itemdetails.LocationDetailsUI locationDetails = mLocationDetails;
        java.lang.String locationType = mLocationType;
        java.lang.String getDirectionsFsTag = mGetDirectionsFsTag;

        java.lang.String stringLocationDetailsStreetAddress = null;

        // 0x11 is a full pass or locationDetails. A null locationDetails leaves the address null.
        if ((dirtyFlags & 0x11L) != 0) {
            if(locationDetails != null) {
                stringLocationDetailsStreetAddress = locationDetails.getStreetAddress();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The button and the map take their visibility from the same address string.
            ViewBindings.setVisibleIfNotEmpty(this.locationGetDirectionsCTA, stringLocationDetailsStreetAddress);
            ViewBindings.setVisibleIfNotEmpty(this.locationMap, stringLocationDetailsStreetAddress);
            // The marker is bound from the whole locationDetails, which may be null, with null as
            // the third argument.
            MapMarkersKt.bindMapMarker(this.locationMap, locationDetails, null);
        }
        // The listener object never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.locationGetDirectionsCTA.setOnClickListener(mCallback74);
        }
        // 0x1c is a full pass, locationType or getDirectionsFsTag.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindings.setFullstoryTag(this.locationGetDirectionsCTA, locationType, getDirectionsFsTag);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The field is read once into a local; sourceId is not checked, and a null callback makes
        // the click do nothing.
        kotlin.jvm.functions.Function0<kotlin.Unit> directionsOnClick = mDirectionsOnClick;
        if (directionsOnClick != null) {
            directionsOnClick.invoke();
        }
    }
}
