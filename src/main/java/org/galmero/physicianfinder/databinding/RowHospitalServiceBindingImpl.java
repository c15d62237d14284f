/*
 * Fills a hospital service card from a LocationServiceItem: its title, description and a card
 * image loaded by ImageViewBindings, and a tap anywhere on the card calls openServiceLink. Bit 1
 * of mDirtyFlags marks a model change and bit 2 a full rebind. Both bits lead to the same reads in
 * executeBindings, but only bit 2 attaches the click listener. Nothing observable is watched, so
 * only setDbViewModel and invalidateAll cause a rebind.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.locations.ServiceUI;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings;
import org.galmero.physicianfinder.ui.itemdetails.location.LocationServiceItem;

public class RowHospitalServiceBindingImpl extends RowHospitalServiceBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialCardView mboundView0;
    /**
     * Click wrapper with source id 1, attached to the card root on each full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback45;
    // 1: view model, 2: full rebind
    private long mDirtyFlags = -1L;

    public RowHospitalServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 card root, 1 image, 2 title, 3 description, and 4 the learn-more text,
        // which is located through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowHospitalServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.serviceCardImage.setTag((Object) null);
        this.serviceDescription.setTag((Object) null);
        // serviceLearnMoreCta is found by id rather than by tag, so it has no tag to clear.
        this.serviceTitle.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback45 = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at tap time, so the one listener follows later model changes; a null
        // model makes the tap do nothing.
        LocationServiceItem dbViewModel = this.mDbViewModel;
        if (dbViewModel != null) {
            dbViewModel.openServiceLink();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LocationServiceItem dbViewModel = this.mDbViewModel;
        String dbViewModelServiceCardImage = null;
        ServiceUI dbViewModelService = null;
        String dbViewModelServiceDescription = null;
        String dbViewModelServiceTitle = null;
        // Mask 3 = 1|2; a null model or a null service leaves all three strings null, and those
        // nulls are passed on below.
        if ((3L & dirtyFlags) != 0L) {

            if (dbViewModel != null) {
                dbViewModelService = dbViewModel.getService();
            }

            if (dbViewModelService != null) {
                dbViewModelServiceCardImage = dbViewModelService.getCardImage();
                dbViewModelServiceDescription = dbViewModelService.getDescription();
                dbViewModelServiceTitle = dbViewModelService.getTitle();
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            // Bit 2 only: the listener is set once per full rebind, which is enough because the
            // callback reads mDbViewModel when the card is tapped.
            this.mboundView0.setOnClickListener(this.mCallback45);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The third argument is a drawable that is looked up again on each pass from the image
            // view's own context.
            ImageViewBindings.loadImage(this.serviceCardImage, dbViewModelServiceCardImage, AppCompatResources.getDrawable(this.serviceCardImage.getContext(), R.drawable.galmero_logo_with_name));
            TextViewBindingAdapter.setText(this.serviceDescription, dbViewModelServiceDescription);
            TextViewBindingAdapter.setText(this.serviceTitle, dbViewModelServiceTitle);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit, which the masks at 425 and 442 also cover, so every value
            // is pushed again.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDbViewModel(@Nullable LocationServiceItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // 14 is also the only id that setVariable accepts.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (14 == variableId) {
            this.setDbViewModel((LocationServiceItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        // Only the learn-more view is mapped by id, into slot 4; the other views are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.service_learn_more_cta, 4);
    }
}
