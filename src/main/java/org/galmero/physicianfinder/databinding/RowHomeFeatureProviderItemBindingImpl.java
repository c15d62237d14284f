/*
 * Binds one featured-provider card row. The constructor maps the inflated views into an array,
 * passes them to the base binding and creates two click callbacks; invalidateAll then marks the
 * row dirty and schedules a rebind. Each setter stores its variable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the object lock and
 * writes FeaturedProvider values into the views. Clicks come back through
 * _internalCallbackOnClick, which reads the current lambda fields at click time. The included
 * ratings badge binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowHomeFeatureProviderItemBindingImpl extends RowHomeFeatureProviderItemBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the size of the bindings array. sIncludes records that slot 1, the featured tile
        // container, holds an include_ratings_badge_count layout placed in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_ratings_badge_count"},
            new int[] {9},
            new int[] {org.galmero.physicianfinder.R.layout.include_ratings_badge_count});
        // These views have ids but no bound expressions, so they reach slots 10 and 11 only
        // through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.third_right_guideline, 10);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.divider, 11);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public RowHomeFeatureProviderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array using the include and id tables. Each
        // slot index decides which cast in the private constructor receives that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowHomeFeatureProviderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, slot 0, which onFieldChange maps to
        // ratingsLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (org.galmero.physicianfinder.databinding.IncludeRatingsBadgeCountBinding) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Clearing the tags removes the markers that mapBindings relied on, so the views can carry
        // ordinary tags.
        this.bookAppointmentCta.setTag(null);
        this.bookAppointmentLabel.setTag(null);
        this.featureNameTextView.setTag(null);
        this.featureSecondaryTextView.setTag(null);
        this.featureTileBadge.setTag(null);
        this.featureTileImage.setTag(null);
        this.featuredTileContainer.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingsCount.setTag(null);
        // Registers the included binding as a child, so it is rebound and notified together with
        // this row.
        setContainedBinding(this.ratingsLayout);
        setRootTag(root);
        // listeners
        mCallback25 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for the
        // tile container and 2 for the book-appointment button.
        mCallback26 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 2);
        // Runs after both callbacks are assigned, because the first executeBindings pass attaches
        // mCallback25.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4 (0x10). executeBindings tests both 0x14 and 0x10, so this
                // single bit triggers every view update, including the tile click listener.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        ratingsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this row.
        if (ratingsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ratingsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 26 and 45 select the three variables. Any other id returns false, so callers can
        // tell that the variable does not belong to this layout.
        if (7 == variableId) {
            setBookAppointmentOnClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (26 == variableId) {
            setFeaturedProvider((org.galmero.physicianfinder.data.model.FeaturedProvider) variable);
        }
        else if (45 == variableId) {
            setProviderOnClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookAppointmentOnClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> BookAppointmentOnClick) {
        this.mBookAppointmentOnClick = BookAppointmentOnClick;
        synchronized(this) {
            // Flag 1 is not in any mask that executeBindings tests, so changing only this lambda
            // updates no view. The new lambda is read from the field when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setFeaturedProvider(@Nullable org.galmero.physicianfinder.data.model.FeaturedProvider FeaturedProvider) {
        this.mFeaturedProvider = FeaturedProvider;
        synchronized(this) {
            // Flag 2 (0x4) falls inside the 0x14 mask, so a new provider refreshes every
            // provider-driven view on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setProviderOnClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> ProviderOnClick) {
        this.mProviderOnClick = ProviderOnClick;
        synchronized(this) {
            // Flag 3 is also never tested in executeBindings; _internalCallbackOnClick reads
            // mProviderOnClick at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is ratingsLayout; any other slot reports no change.
                return onChangeRatingsLayout((org.galmero.physicianfinder.databinding.IncludeRatingsBadgeCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatingsLayout(org.galmero.physicianfinder.databinding.IncludeRatingsBadgeCountBinding RatingsLayout, int fieldId) {
        // Only property id 0, a whole-object change, marks this row dirty and returns true; every
        // other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during the pass
        // sets fresh bits and causes a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when featuredProvider is null: null strings, a zero count, false
        // flags and a rating of 0f, which String.valueOf turns into "0.0".
        java.lang.String ratingStr = null;
        java.lang.String featuredProviderFeatureName = null;
        float ratingStrJavaLangStringValueOfFeaturedProviderRating = 0f;
        java.lang.String featuredProviderFeatureName2 = null;
        boolean featuredProviderIsFeatureBadgeVisible = false;
        int featuredProviderFeatureSecondaryTextViewInt0Visib = 0;
        java.lang.String featuredProviderFeatureSecondaryText = null;
        boolean featuredProviderShowBookAppointmentCta = false;
        java.lang.String featuredProviderRatingStr = null;
        org.galmero.physicianfinder.data.model.FeaturedProvider featuredProvider = mFeaturedProvider;

        // 0x14 covers flag 2 (a new provider) and flag 4 (full invalidation). Example: after
        // invalidateAll, dirtyFlags is 0x10, and 0x10 & 0x14 = 0x10, so this block runs.
        if ((dirtyFlags & 0x14L) != 0) {



                // Each local takes the value of the getter on its line, whatever its name.
                // featuredProviderFeatureName gets getImagePath, featuredProviderFeatureName2 gets
                // getFacet, featuredProviderRatingStr gets getName, and
                // featuredProviderFeatureSecondaryTextViewInt0Visib gets getReviewsCount.
                if (featuredProvider != null) {
                    // read featuredProvider.imageUrl
                    featuredProviderFeatureName = featuredProvider.getImagePath();
                    // read featuredProvider.rating
                    ratingStrJavaLangStringValueOfFeaturedProviderRating = featuredProvider.getRating();
                    // read featuredProvider.imageFallback
                    featuredProviderFeatureName2 = featuredProvider.getFacet();
                    // read featuredProvider.isBadgeVisible
                    featuredProviderIsFeatureBadgeVisible = featuredProvider.getAllowVirtualVisits();
                    // read featuredProvider.secondaryText
                    featuredProviderFeatureSecondaryText = featuredProvider.getSpecialty();
                    // read featuredProvider.ratingsCount
                    featuredProviderFeatureSecondaryTextViewInt0Visib = featuredProvider.getReviewsCount();
                    // read featuredProvider.isBookAppointmentEnabled
                    featuredProviderShowBookAppointmentCta = featuredProvider.getEnableOnlineScheduling();
                    // read featuredProvider.featureName
                    featuredProviderRatingStr = featuredProvider.getName();
                }


                // read String.valueOf(featuredProvider.rating)
                ratingStr = java.lang.String.valueOf(ratingStrJavaLangStringValueOfFeaturedProviderRating);
        }

        // The button's focusability, its click wiring and the label's enabled style all use
        // getEnableOnlineScheduling. A null provider therefore leaves all three off.
        if ((dirtyFlags & 0x14L) != 0) {

                // API call
                this.bookAppointmentCta.setFocusable(featuredProviderShowBookAppointmentCta);
                // Sets mCallback26 as the listener and then makes the view clickable only if the
                // flag is true, so a false flag leaves the button unclickable.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.bookAppointmentCta, mCallback26, featuredProviderShowBookAppointmentCta);
                org.galmero.physicianfinder.ui.bindingadapters.TextViewBindings.setEnabledStyle(this.bookAppointmentLabel, featuredProviderShowBookAppointmentCta);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureNameTextView, featuredProviderRatingStr);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureSecondaryTextView, featuredProviderFeatureSecondaryText);
                org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisible(this.featureTileBadge, featuredProviderIsFeatureBadgeVisible);
                org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings.loadProviderImage(this.featureTileImage, featuredProviderFeatureName, featuredProviderFeatureName2);
                org.galmero.physicianfinder.ui.bindingadapters.TextViewBindings.setRatingsCount(this.ratingsCount, featuredProviderFeatureSecondaryTextViewInt0Visib);
                // The rating reaches the included layout as a string; for example, 4.5f becomes
                // "4.5".
                this.ratingsLayout.setRatingsScore(ratingStr);
        }
        // Only invalidateAll sets flag 4, so the tile listener is attached on full invalidations.
        // mCallback25 never changes, so later provider changes do not need to reattach it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.featuredTileContainer.setOnClickListener(mCallback25);
        }
        // Runs the included layout's pending bindings in the same pass, after setRatingsScore, so
        // the new score is drawn now rather than on a later frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(ratingsLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId matches the id given to each ClickCallback. Each lambda is copied into a local
        // before the null check, so a concurrent setter cannot clear it between the check and
        // invoke. A null lambda makes the click do nothing.
        switch (sourceId) {
            case 1: {
                kotlin.jvm.functions.Function0<kotlin.Unit> providerOnClick = mProviderOnClick;
                if (providerOnClick != null) {
                    providerOnClick.invoke();
                }
                break;
            }
            case 2: {
                kotlin.jvm.functions.Function0<kotlin.Unit> bookAppointmentOnClick = mBookAppointmentOnClick;
                if (bookAppointmentOnClick != null) {
                    bookAppointmentOnClick.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingsLayout
        flag 1 (0x2L): bookAppointmentOnClick
        flag 2 (0x4L): featuredProvider
        flag 3 (0x8L): providerOnClick
        flag 4 (0x10L): null
    flag mapping end*/
}
