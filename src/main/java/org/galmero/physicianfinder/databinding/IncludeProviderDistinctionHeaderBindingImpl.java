/*
 * Binds a PhysicianUI model, two click listeners and a return-option flag into the provider
 * distinction header views and one nested distinction-view binding. Setters store a value, OR a
 * bit into mDirtyFlags under the lock, notify the property id and request a rebind.
 * executeBindings then takes and clears the bits and runs only the blocks whose mask matches. Full
 * invalidation, pending-work checks and lifecycle owners are passed on to the nested binding.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;

public class IncludeProviderDistinctionHeaderBindingImpl extends IncludeProviderDistinctionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 to 7 are the header's own views, and 8 is the
        // included distinction view, placed inside slot 2, the content ConstraintLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            2,
            new String[] {"include_provider_distinction_view"},
            new int[] {8},
            new int[] {R.layout.include_provider_distinction_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The bits are 0x1 for the nested detailsImg, 0x2 model, 0x4 return listener, 0x10 star
     * listener, 0x20 return-option flag and 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public IncludeProviderDistinctionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeProviderDistinctionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only detailsImg, which onFieldChange
        // handles as localFieldId 0. Each cast must match its slot in the bindings array.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (org.galmero.physicianfinder.databinding.IncludeProviderDistinctionViewBinding) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.affiliateLayout.setTag(null);
        this.backImg.setTag(null);
        this.content.setTag(null);
        setContainedBinding(this.detailsImg);
        this.distinctionLockup.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.specialty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask executeBindings tests (0x42, 0x40, 0x60, 0x44, 0x50) contains 0x40,
                // so a full invalidation reruns every block.
                mDirtyFlags = 0x40l;
        }
        detailsImg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsImg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 38, 41, 2, 42 and 54 map to the five setters; an unknown id returns false.
        if (38 == variableId) {
            setModel((PhysicianUI) variable);
        }
        else if (41 == variableId) {
            setOnReturnClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setFullstoryTags((FullStoryModifiers) variable);
        }
        else if (42 == variableId) {
            setOnStarClick((android.view.View.OnClickListener) variable);
        }
        else if (54 == variableId) {
            setShouldShowReturnOption((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PhysicianUI Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit 0x2 matches only the 0x42 mask, which rebinds the texts, the lockup,
            // the divider and the nested provider.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setOnReturnClick(@Nullable android.view.View.OnClickListener OnReturnClick) {
        this.mOnReturnClick = OnReturnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setFullstoryTags(@Nullable FullStoryModifiers FullstoryTags) {
        this.mFullstoryTags = FullstoryTags;
    }
    @Override
    public void setOnStarClick(@Nullable android.view.View.OnClickListener OnStarClick) {
        this.mOnStarClick = OnStarClick;
        synchronized(this) {
            // For example, after setOnStarClick dirty is 0x10; of the masks only 0x50 matches, so
            // the next pass only rewires the star listener and executes the nested binding.
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setShouldShowReturnOption(@Nullable Boolean ShouldShowReturnOption) {
        this.mShouldShowReturnOption = ShouldShowReturnOption;
        synchronized(this) {
            // Bit 0x20 matches only the 0x60 mask, which sets backImg visibility.
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailsImg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsImg((org.galmero.physicianfinder.databinding.IncludeProviderDistinctionViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsImg(IncludeProviderDistinctionViewBinding DetailsImg, int fieldId) {
        // A whole-object change sets 0x1, and none of the masks in executeBindings contains that
        // bit, so the resulting pass only re-executes the nested binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so anything set during binding
            // causes a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so one pass uses a consistent set even if a setter
        // runs meanwhile.
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI model = mModel;
        android.view.View.OnClickListener onReturnClick = mOnReturnClick;
        android.view.View.OnClickListener onStarClick = mOnStarClick;
        java.lang.String viewModelSpecialtyTitle = null;
        java.lang.String viewModelDisplayName = null;
        java.lang.String distinctionLockupAlt = null;
        java.lang.Boolean shouldShowReturnOption = mShouldShowReturnOption;
        java.lang.String distinctionInvertedLockup = null;
        // This is a primitive default: with no model or no distinction, the divider receives
        // false.
        boolean distinctionShowAffiliateDivider = false;
        java.lang.String distinctionAffiliateLabel = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.DistinctionUI modelDistinction = null;

        if ((dirtyFlags & 0x42l) != 0) {

                if (model != null) {
                    // read model.getSpecialtyTitle()
                    viewModelSpecialtyTitle = model.getSpecialtyTitle();
                    // read model.getDisplayName()
                    viewModelDisplayName = model.getDisplayName();
                    // read model.distinction
                    modelDistinction = model.getDistinction();
                }


                // A model without a distinction leaves the lockup URL, its alt text and the
                // affiliate label null.
                if (modelDistinction != null) {
                    // read model.distinction.getLockupAlt()
                    distinctionLockupAlt = modelDistinction.getLockupAlt();
                    // read model.distinction.getShowAffiliateDivider()
                    distinctionShowAffiliateDivider = modelDistinction.getShowAffiliateDivider();
                    // read model.distinction.getInvertedLockup()
                    distinctionInvertedLockup = modelDistinction.getInvertedLockup();
                            // read model.distinction.getAffiliateLabel()
                            distinctionAffiliateLabel = modelDistinction.getAffiliateLabel();
                }
        }

        if ((dirtyFlags & 0x40l) != 0) {

            // The setFullstoryTag arguments are constants, so they are applied only on a full
            // invalidation.
            ViewBindings.setFullstoryTag(this.distinctionLockup, null, "#providerAffiliation");
            ViewBindings.setFullstoryTag(this.name, null, "#providerName");
            ViewBindings.setFullstoryTag(this.specialty, null, "#providerSpecialty");
            this.detailsImg.setFacet("Providers");
            // The nested view's lockup is turned off here; this header instead loads its own
            // lockup image into distinctionLockup from the distinction's inverted lockup.
            this.detailsImg.setShouldDisplayLockup(false);
        }
        if ((dirtyFlags & 0x42l) != 0) {

                ViewBindings.setVisibleIfPresent(this.affiliateLayout, distinctionAffiliateLabel);
                this.detailsImg.setProvider(model);
            // The inverted lockup value drives both this visibility call and the image load below.
            ViewBindings.setVisibleIfPresent(this.distinctionLockup, distinctionInvertedLockup);
            ViewBindings.setVisible(this.divider, distinctionShowAffiliateDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.affiliateLayout, distinctionAffiliateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, (java.lang.String) viewModelDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialty, (java.lang.String) viewModelSpecialtyTitle);
            ImageViewBindings.loadImage(this.distinctionLockup, distinctionInvertedLockup);
            // setContentDescription exists from API level 4, so the alt text is applied only when
            // the build SDK is at least that.
            if (getBuildSdkInt() >= 4) {
                this.distinctionLockup.setContentDescription(distinctionLockupAlt);
            }
        }
        if ((dirtyFlags & 0x60l) != 0) {
            // This runs on a flag change or a full invalidation; a null flag is passed to
            // setVisible as is.
            ViewBindings.setVisible(this.backImg, shouldShowReturnOption);
        }
        if ((dirtyFlags & 0x44l) != 0) {

            // A null listener is set as is, which leaves backImg with no click handler.
            this.backImg.setOnClickListener(onReturnClick);
        }
        if ((dirtyFlags & 0x50l) != 0) {

            this.detailsImg.setOnStarClick(onStarClick);
        }
        // The nested binding is executed on every pass, including one where only bit 0x1 was set.
        executeBindingsOn(detailsImg);
    }
}
