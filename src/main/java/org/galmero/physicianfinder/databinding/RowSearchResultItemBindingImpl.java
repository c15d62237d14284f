/*
 * Binds one search-result row. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * the runtime for a rebind. The runtime later calls executeBindings, which takes and clears the
 * bits under the lock. It then updates only the views whose inputs changed: the row image through
 * ImageViewBindings.loadProviderImage and the container tag through ViewBindings.setFullstoryTag.
 * The lock guards only the flag word; the stored fields are read without it.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.data.model.AppConstants;
import org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;

public class RowSearchResultItemBindingImpl extends RowSearchResultItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four views found by id the fixed slots 2 to 5 of the bindings array. Slots 0
        // and 1 are not listed here, so mapBindings fills them from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.search_result_primary_text_view, 2);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.search_result_secondary_text_view, 3);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.search_result_distance_text_view, 4);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.appointmentArrowImageView, 5);
    }

    public RowSearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are scanned: the card at 0, the image at 1 and the four id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowSearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor, and each cast picks a slot: for
        // example, the arrow image comes from slot 5 and the card from slot 0. A local field count
        // of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // Clears the marker tags that mapBindings used to find these two views.
        rowImg.setTag(null);
        this.searchResultContainer.setTag(null);
        // Stores this binding on the root view so the runtime can find it again from the view.
        setRootTag(root);
        // Forces the first full bind. The field initializer's all-ones value is replaced here by
        // the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 alone matches both masks in
                // executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x10L;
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
        // Routes a variable id to its typed setter, and the cast throws ClassCastException on a
        // wrong type. Unknown ids return false.
        if (32 == variableId) {
            setImageUrl((String) variable);
        }
        else if (22 == variableId) {
            setFacet((String) variable);
        }
        else if (1 == variableId) {
            setConstant((org.galmero.physicianfinder.data.model.AppConstants) variable);
        }
        else if (23 == variableId) {
            setFacetTag((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setFacet(String Facet) {
        this.mFacet = Facet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setConstant( AppConstants Constant) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field.
        this.mConstant = Constant;
    }
    @Override
    public void setFacetTag(String FacetTag) {
        this.mFacetTag = FacetTag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during the
            // bind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String facet = mFacet;
        java.lang.String facetTag = mFacetTag;

        // Mask 0x13 covers imageUrl, facet and full invalidation. For example, after only setFacet
        // the flags are 0x2: 0x2 & 0x13 = 0x2, so the image reloads, while 0x2 & 0x18 = 0 skips
        // the tag.
        if ((dirtyFlags & 0x13L) != 0) {
            ImageViewBindings.loadProviderImage(this.rowImg, imageUrl, facet);
        }
        // Mask 0x18 covers facetTag and full invalidation. With setFacetTag alone the flags are
        // 0x8: 0x8 & 0x13 = 0, so only the tag is applied.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setFullstoryTag(this.searchResultContainer, null, facetTag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): facet
        flag 2 (0x4L): constant
        flag 3 (0x8L): facetTag
        flag 4 (0x10L): null
    flag mapping end*/
}
