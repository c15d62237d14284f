/*
 * Pushes a PhysicianUI model into the provider card views and keeps five included bindings in step
 * with it. Each setter or child change ORs a bit into mDirtyFlags under the instance lock and asks
 * for a rebind. executeBindings later takes and clears those bits, updates only the views whose
 * mask matches, then executes every nested binding. invalidateAll, pending-work checks and
 * lifecycle owners are passed on to all five nested bindings, so the card behaves as one unit.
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

public class IncludeProviderCardContentBindingImpl extends IncludeProviderCardContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 is the root ConstraintLayout, 1 to 5 are the card's own views
        // and 6 to 10 are the included layouts. Each setIncludes call names a parent slot: the
        // root holds the distinction view at 6, slot 2 holds the ratings badge at 7, and slot 4
        // holds the other three badges at 8, 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0,
            new String[] {"include_provider_distinction_view"},
            new int[] {6},
            new int[] {R.layout.include_provider_distinction_view});
        sIncludes.setIncludes(
            2,
            new String[] {"include_ratings_badge_count"},
            new int[] {7},
            new int[] {R.layout.include_ratings_badge_count});
        sIncludes.setIncludes(
            4,
            new String[] {"include_distinction_affiliate", "include_has_mychart_badge", "include_virtual_visits_badge"},
            new int[] {8, 9, 10},
            new int[] {R.layout.include_distinction_affiliate, R.layout.include_has_mychart_badge, R.layout.include_virtual_visits_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The bits 0x1 to 0x10 mark the five nested bindings in onFieldChange order, 0x20 marks the
     * model and 0x40 a full invalidation. The starting value of -1 marks everything dirty until
     * the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public IncludeProviderCardContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeProviderCardContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of locally observed fields, which matches localFieldId 0 to 4 in
        // onFieldChange. Each cast must match its slot in sIncludes; swapping two indices would,
        // for example, hand the distance TextView to name.
        super(bindingComponent, root, 5
            , (org.galmero.physicianfinder.databinding.IncludeDistinctionAffiliateBinding) bindings[8]
            , (org.galmero.physicianfinder.databinding.IncludeProviderDistinctionViewBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (org.galmero.physicianfinder.databinding.IncludeHasMychartBadgeBinding) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (org.galmero.physicianfinder.databinding.IncludeRatingsBadgeCountBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (org.galmero.physicianfinder.databinding.IncludeVirtualVisitsBadgeBinding) bindings[10]
            );
        // Registering each included binding as contained makes its rebind requests go through this
        // binding.
        setContainedBinding(this.affiliateLayout);
        setContainedBinding(this.detailsImg);
        this.distance.setTag(null);
        setContainedBinding(this.hasMyChartLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setContainedBinding(this.ratingsLayout);
        this.rowContainerOne.setTag(null);
        this.rowContainerTwo.setTag(null);
        this.specialty.setTag(null);
        setContainedBinding(this.virtualVideoLayout);
        setRootTag(root);
        // This schedules the first full bind, so the views are filled even before setModel is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because 0x40 alone matches both the 0x60
                // model mask and the 0x40 constants mask in executeBindings.
                mDirtyFlags = 0x40l;
        }
        detailsImg.invalidateAll();
        ratingsLayout.invalidateAll();
        affiliateLayout.invalidateAll();
        hasMyChartLayout.invalidateAll();
        virtualVideoLayout.invalidateAll();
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
        if (ratingsLayout.hasPendingBindings()) {
            return true;
        }
        if (affiliateLayout.hasPendingBindings()) {
            return true;
        }
        if (hasMyChartLayout.hasPendingBindings()) {
            return true;
        }
        if (virtualVideoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 38 is the one routed to setModel; any other id returns false, which tells the
        // caller the variable is not part of this layout.
        if (38 == variableId) {
            setModel((PhysicianUI) variable);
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
            // Only the model bit is set, so the next pass reruns the model block but leaves the
            // facet and lockup settings alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailsImg.setLifecycleOwner(lifecycleOwner);
        ratingsLayout.setLifecycleOwner(lifecycleOwner);
        affiliateLayout.setLifecycleOwner(lifecycleOwner);
        hasMyChartLayout.setLifecycleOwner(lifecycleOwner);
        virtualVideoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is affiliate, 1 ratings, 2 hasMyChart, 3 virtual visits and 4 details
        // image. A true result means a dirty bit was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeAffiliateLayout((org.galmero.physicianfinder.databinding.IncludeDistinctionAffiliateBinding) object, fieldId);
            case 1 :
                return onChangeRatingsLayout((org.galmero.physicianfinder.databinding.IncludeRatingsBadgeCountBinding) object, fieldId);
            case 2 :
                return onChangeHasMyChartLayout((org.galmero.physicianfinder.databinding.IncludeHasMychartBadgeBinding) object, fieldId);
            case 3 :
                return onChangeVirtualVideoLayout((org.galmero.physicianfinder.databinding.IncludeVirtualVisitsBadgeBinding) object, fieldId);
            case 4 :
                return onChangeDetailsImg((org.galmero.physicianfinder.databinding.IncludeProviderDistinctionViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAffiliateLayout(IncludeDistinctionAffiliateBinding AffiliateLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a single-property change returns
        // false. The same rule holds for the four handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingsLayout(IncludeRatingsBadgeCountBinding RatingsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasMyChartLayout(IncludeHasMychartBadgeBinding HasMyChartLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVirtualVideoLayout(IncludeVirtualVisitsBadgeBinding VirtualVideoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsImg(IncludeProviderDistinctionViewBinding DetailsImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set while this pass runs
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every view in this pass sees the same object.
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI model = mModel;

        java.lang.Boolean androidXPhysicianSearchHasMychart = null;
        java.lang.String physicianDistance = null;
        java.lang.String androidXPhysicianSearchRatings = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.DistinctionUI modelDistinction = null;
        java.lang.String modelDisplayName = null;
        java.lang.Boolean modelAllowVirtualVisits = null;
        java.lang.String distinctionAffiliateLabel = null;
        java.lang.String modelSpecialtyTitle = null;

        if ((dirtyFlags & 0x60L) != 0) {

                // With a null model every local stays null, so each text is set to null and each
                // visibility helper receives null.
                if (model != null) {
                    // read model.getHasMyChart()
                    androidXPhysicianSearchHasMychart = model.getHasMyChart();
                    // read model.getDistance()
                    physicianDistance = model.getDistance();
                    // read model.getRatings()
                    androidXPhysicianSearchRatings = model.getRatings();
                    // read model.distinction
                    modelDistinction = model.getDistinction();
                    // read model.getDisplayName()
                    modelDisplayName = model.getDisplayName();
                    // read model.getAllowVirtualVisits()
                    modelAllowVirtualVisits = model.getAllowVirtualVisits();
                    // read model.getSpecialtyTitle()
                    modelSpecialtyTitle = model.getSpecialtyTitle();
                }


                // A second null check is needed because a model can lack a distinction, which
                // leaves the affiliate label null.
                if (modelDistinction != null) {
                    // read model.distinction.getAffiliateLabel()
                    distinctionAffiliateLabel = modelDistinction.getAffiliateLabel();
                }
        }

        // This block runs when 0x20 (setModel) or 0x40 (invalidateAll) is set; the child bits 0x1
        // to 0x10 alone skip it. For example, after setModel dirty is 0x20, 0x20 & 0x60 is
        // nonzero, and all model views update.
        if ((dirtyFlags & 0x60L) != 0) {

                this.affiliateLayout.setAffiliateLabel(distinctionAffiliateLabel);
                this.detailsImg.setProvider(model);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfPresent(this.distance, physicianDistance);
            // Visibility is applied to the root view of each included badge, so the whole badge
            // layout is shown or hidden.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.hasMyChartLayout.getRoot(), androidXPhysicianSearchHasMychart);
            this.ratingsLayout.setRatingsScore(androidXPhysicianSearchRatings);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfPresent(this.specialty, modelSpecialtyTitle);
                org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.virtualVideoLayout.getRoot(), modelAllowVirtualVisits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, (java.lang.String) physicianDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, (java.lang.String) modelDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specialty, (java.lang.String) modelSpecialtyTitle);
        }
        // These constants are applied only on a full invalidation: facet "Providers" and a
        // displayed lockup on the details view.
        if ((dirtyFlags & 0x40L) != 0) {
            this.detailsImg.setFacet("Providers");
            this.detailsImg.setShouldDisplayLockup(true);
        }
        // The nested bindings are executed last, so they pick up the variables set above in the
        // same pass.
        executeBindingsOn(detailsImg);
        executeBindingsOn(ratingsLayout);
        executeBindingsOn(affiliateLayout);
        executeBindingsOn(hasMyChartLayout);
        executeBindingsOn(virtualVideoLayout);
    }
}
