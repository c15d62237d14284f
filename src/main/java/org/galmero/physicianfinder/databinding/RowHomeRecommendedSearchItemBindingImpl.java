/*
 * Concrete binding for a recommended-search tile. The model's title and image are Integer values
 * that are used as resource ids: the title goes to TextView.setText(int) and the image to
 * setImageResource. setRecommendedSearch and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then rewrites both views
 * whenever bit 0x1 or 0x2 was set.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.Converters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.compose.uimodels.home.RecommendedSearch;

public class RowHomeRecommendedSearchItemBindingImpl extends RowHomeRecommendedSearchItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: recommendedSearch changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public RowHomeRecommendedSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: the tile at 0, the image at 1 and the title at 2, each cast
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowHomeRecommendedSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.recommendedSearchImage.setTag(null);
        this.recommendedSearchTitle.setTag(null);
        this.recommendedTile.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first bind.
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
        if (BR.recommendedSearch == variableId) {
            setRecommendedSearch((RecommendedSearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendedSearch(RecommendedSearch RecommendedSearch) {
        this.mRecommendedSearch = RecommendedSearch;
        synchronized(this) {
            // Marks only the model bit; a full-rebind bit that is already pending stays set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recommendedSearch);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so bits a setter sets after
        // this point trigger the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendedSearch recommendedSearch = mRecommendedSearch;
        Integer recommendedSearchTitle = null;
        Integer recommendedSearchImage = null;
        int safeUnboxRecommendedSearchTitle = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both Integers null, so each one unboxes to 0.
            if (recommendedSearch != null) {
                recommendedSearchTitle = recommendedSearch.getTitle();
                recommendedSearchImage = recommendedSearch.getImage();
            }
            // safeUnbox turns a null Integer into 0 instead of throwing. Example: getTitle()
            // returning null gives 0, and a non-null id passes through unchanged.
            safeUnboxRecommendedSearchTitle = ViewDataBinding.safeUnbox(recommendedSearchTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image Integer is read as a drawable resource id; null becomes 0, which clears the image.
            this.recommendedSearchImage.setImageResource(ViewDataBinding.safeUnbox(recommendedSearchImage));
            // The int overload of setText reads the value as a string resource id, not as a number
            // to display.
            this.recommendedSearchTitle.setText(safeUnboxRecommendedSearchTitle);
        }
    }
}
