/*
 * Concrete binding for the featured-list row. The id table assigns slots 1 to 4 to the two titles,
 * the progress view and the RecyclerView, and mapBindings fills a five-slot array with the root
 * container in slot 0. The private constructor then passes those slots to the parent in its own
 * parameter order. setVariable accepts only id 25 and stores a FeaturedProviders through the
 * setter. That value never reaches the views, since executeBindings only clears the dirty flags.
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
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.data.model.FeaturedProviders;
import org.galmero.physicianfinder.ui.common.GalmeroLoadingView;

public class RowHomeFeatureListBindingImpl extends RowHomeFeatureListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featured_title_text_view, 1);
        sViewsWithIds.put(R.id.no_featured_title_text_view, 2);
        sViewsWithIds.put(R.id.featured_provides_progress, 3);
        sViewsWithIds.put(R.id.featured_recycler, 4);
    }

    private long mDirtyFlags = -1L;

    public RowHomeFeatureListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot in the id table, which leaves slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowHomeFeatureListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: container 0, progress 3, recycler 4, title 1,
        // no-featured title 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (GalmeroLoadingView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.featuredContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll uses bit 0x2, and setFeatureProviders sets no bit, so storing
                // providers alone leaves hasPendingBindings unchanged.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            // The cast throws ClassCastException if another type is passed for this id.
            setFeatureProviders((FeaturedProviders) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureProviders(@Nullable FeaturedProviders FeatureProviders) {
        this.mFeatureProviders = FeatureProviders;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
