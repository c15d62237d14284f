/*
 * Implements the provider distinction tile binding by recording changed values as bits in a mask
 * and then updating only the views that depend on them. Each tracked setter stores its value, ORs
 * in its bit under the object lock, notifies observers and requests a rebind. executeBindings
 * later takes and clears the mask and runs each view update whose mask overlaps it. The provider's
 * distinction supplies the lockup, star and swoosh URLs, and its photo is combined with the facet
 * for the provider image. The lockup is shown only when a lockup URL exists and
 * shouldDisplayLockup is true.
 */
package org.galmero.physicianfinder.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.DistinctionUI;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;

public class IncludeProviderDistinctionViewBindingImpl extends IncludeProviderDistinctionViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views located by id rather than by layout tag to their slots in the bindings
     * array: container 5, vertical guideline 6, horizontal guideline 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.featured_tile_container, 5);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.vertical_guideline, 6);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.horizontal_guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects eight views into the bindings array. Slot 0 is the root, slots 1 to 4 are found by
     * layout tags, and slots 5 to 7 are found through sViewsWithIds.
     */
    public IncludeProviderDistinctionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order fixes the casts: 1 providerImage, 2 swooshImage, 3 starImage, 4
     * distinctionLockup. The array is used only during construction.
     */
    private IncludeProviderDistinctionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Clears the tags used to locate the tag-found views. The id-found views in slots 5 to 7
        // are left as they are.
        this.distinctionLockup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.providerImage.setTag(null);
        this.starImage.setTag(null);
        this.swooshImage.setTag(null);
        // Records this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Forces the first executeBindings to apply every view value.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x20 rather than ORing it in. Every view update's mask includes 0x20,
     * so a full pass runs every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a setter or invalidateAll has run since the last
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns whether the id was handled. An unknown
     * id returns false and changes nothing. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shouldDisplayLockup == variableId) {
            setShouldDisplayLockup((Boolean) variable);
        }
        else if (2 == variableId) {
            setFullstoryTags((FullStoryModifiers) variable);
        }
        else if (BR.onStarClick == variableId) {
            setOnStarClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.provider == variableId) {
            setProvider((PhysicianUI) variable);
        }
        else if (BR.facet == variableId) {
            setFacet((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 appears only in the 0x29 mask, so changing this value recomputes lockup visibility
     * and reloads no images.
     */
    @Override
    public void setShouldDisplayLockup(@Nullable Boolean ShouldDisplayLockup) {
        this.mShouldDisplayLockup = ShouldDisplayLockup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shouldDisplayLockup);
        super.requestRebind();
    }
    @Override
    public void setFullstoryTags(@Nullable FullStoryModifiers FullstoryTags) {
        this.mFullstoryTags = FullstoryTags;
    }
    /**
     * Bit 0x4 appears only in the 0x24 mask, so the listener is re-applied on its own. A null
     * listener is passed through unchanged.
     */
    @Override
    public void setOnStarClick(@Nullable android.view.View.OnClickListener OnStarClick) {
        this.mOnStarClick = OnStarClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onStarClick);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in the 0x29, 0x28 and 0x38 masks. A new provider therefore re-reads the
     * distinction URLs, recomputes lockup visibility and reloads the photo.
     */
    @Override
    public void setProvider(@Nullable PhysicianUI Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in the 0x38 mask, so only providerImage reloads, using the current
     * provider's photo.
     */
    @Override
    public void setFacet(@Nullable String Facet) {
        this.mFacet = Facet;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.facet);
        super.requestRebind();
    }

    /**
     * With no observable fields tracked, field changes never cause a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setFacet alone the mask is 0x10. The 0x39 test matches but 0x29 does not, so
     * the distinction is not read. Only the 0x38 branch runs, reloading providerImage with the
     * provider photo and the new facet.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps any bits that a setter sets during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean shouldDisplayLockup = mShouldDisplayLockup;
        android.view.View.OnClickListener onStarClick = mOnStarClick;
        java.lang.String distinctionSwooshImageUrl = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI provider = mProvider;
        java.lang.String facet = mFacet;
        java.lang.String distinctionLockupUrl = null;
        boolean shouldDisplayLockupBoolean = false;
        java.lang.String photoUrl = null;
        boolean providerShouldDisplayLockup = false;
        java.lang.String starWithNoDefaultHeight = null;
        boolean hasLockup = false;

        // 0x39 covers every input read below except onStarClick. When it misses, the locals keep
        // their null or false defaults, and the branches that would use them are skipped as well.
        if ((dirtyFlags & 0x39L) != 0) {
            // The distinction is read whenever lockup visibility may change, even if no image
            // reloads, because visibility depends on whether a lockup URL exists.
            if ((dirtyFlags & 0x29L) != 0) {
                DistinctionUI distinction = null;
                if (provider != null) {
                    // read provider.distinction
                    distinction = provider.getDistinction();
                }
                // The star and swoosh URLs are read only when those images will actually be
                // reloaded.
                if ((dirtyFlags & 0x28L) != 0 && distinction != null) {
                    distinctionSwooshImageUrl = distinction.getSwoosh();
                    // read provider.distinction.starIcon
                    starWithNoDefaultHeight = distinction.getStarIcon();
                }
                if (distinction != null) {
                    distinctionLockupUrl = distinction.getLockup();
                }
                // TextUtils.isEmpty treats null and "" alike. A missing provider, a missing
                // distinction or an empty lockup URL all give false.
                hasLockup = !TextUtils.isEmpty(distinctionLockupUrl);
                // shouldDisplayLockup is only read when a lockup image exists
                if (hasLockup) {
                    // These bits go only into the local copy, where they choose below whether
                    // shouldDisplayLockup is unboxed. They never reach mDirtyFlags.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Runs for a provider, facet or full change. photoUrl stays null when provider is
            // null.
            if ((dirtyFlags & 0x38L) != 0 && provider != null) {
                // read provider.photo
                photoUrl = provider.getPhoto();
            }
        }
        // safeUnbox turns a null Boolean into false. For example, a lockup URL present with
        // shouldDisplayLockup null hides the lockup.
        if ((dirtyFlags & 0x80L) != 0) {
            // read shouldDisplayLockup
            shouldDisplayLockupBoolean = androidx.databinding.ViewDataBinding.safeUnbox(shouldDisplayLockup);
        }
        // Example: an empty lockup URL with shouldDisplayLockup TRUE leaves hasLockup false, so
        // the lockup stays hidden. A non-empty URL with TRUE shows it.
        if ((dirtyFlags & 0x29L) != 0 && hasLockup) {
            providerShouldDisplayLockup = shouldDisplayLockupBoolean;
        }

        if ((dirtyFlags & 0x29L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.distinctionLockup, providerShouldDisplayLockup);
        }
        // All three images reload together on a provider change or a full pass. The lockup image
        // receives its URL even when the lockup will be hidden.
        if ((dirtyFlags & 0x28L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings.loadImage(this.distinctionLockup, distinctionLockupUrl);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.starImage, starWithNoDefaultHeight);
            org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings.loadImage(this.starImage, starWithNoDefaultHeight);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.swooshImage, distinctionSwooshImageUrl);
            org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings.loadImage(this.swooshImage, distinctionSwooshImageUrl);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings.loadProviderImage(this.providerImage, photoUrl, facet);
        }
        // The tag arguments are constants, so they are applied only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.providerImage, (java.lang.String)null, "#providerImage");
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.swooshImage, (java.lang.String)null, "#providerImageAffiliation");
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.starImage.setOnClickListener(onStarClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shouldDisplayLockup
        flag 2 (0x4L): onStarClick
        flag 3 (0x8L): provider
        flag 4 (0x10L): facet
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): lockup empty
        flag 7 (0x80L): lockup present
    flag mapping end*/
}
