/*
 * Declares the typed binding for the item_provider_reviews layout: six view fields for a single
 * review and the ReviewItem model. Its static inflate and bind entry points resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout. The subclass
 * constructor hands in the views. setDbViewModel is left abstract for the subclass that writes the
 * review into them.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.ui.common.GalmeroRatingBar;
import org.galmero.physicianfinder.ui.itemdetails.provider.ReviewItem;

public abstract class ItemProviderReviewsBinding extends ViewDataBinding {

    // Nullable, final fields
        public final TextView reviewBody;
        public final TextView reviewDate;
        /**
         * Must be a RatingBar subtype, since the subclass sets its value with
         * RatingBarBindingAdapter.setRating.
         */
        public final GalmeroRatingBar reviewRatingBar;
        /**
         * Reached by id only; the subclass never writes any value to it.
         */
        public final TextView reviewedByHeader;
        public final TextView reviewedByName;
        /**
         * The subclass uses this view as the expand and collapse control for reviewBody and
         * attaches its click listener here.
         */
        public final TextView reviewsViewMore;

    // Nullable, non-final fields
    protected ReviewItem mDbViewModel;

    /**
     * The six views arrive in the order of the fields above; the subclass takes them from binding
     * slots in a different order.
     */
    protected ItemProviderReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,

            TextView reviewBody,

            TextView reviewDate,

            GalmeroRatingBar reviewRatingBar,

            TextView reviewedByHeader,

            TextView reviewedByName,

            TextView reviewsViewMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewBody = reviewBody;
        this.reviewDate = reviewDate;
        this.reviewRatingBar = reviewRatingBar;
        this.reviewedByHeader = reviewedByHeader;
        this.reviewedByName = reviewedByName;
        this.reviewsViewMore = reviewsViewMore;
    }

    public static ItemProviderReviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProviderReviewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Every inflate path uses item_provider_reviews; the cast holds only if that layout's
        // binding class extends this type.
        return ((ItemProviderReviewsBinding) ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.item_provider_reviews, root, attachToRoot, bindingComponent));
    }
    public static ItemProviderReviewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProviderReviewsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Detached inflation: no parent and attachToRoot false, so the caller attaches the root.
        return ((ItemProviderReviewsBinding) ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.item_provider_reviews, null, false, bindingComponent));
    }
    public static ItemProviderReviewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProviderReviewsBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ItemProviderReviewsBinding)ViewDataBinding.bind(bindingComponent, view, org.galmero.physicianfinder.R.layout.item_provider_reviews);
    }

    public abstract void setDbViewModel(ReviewItem DbViewModel) ;

    /**
     * Null until setDbViewModel has been called.
     */
    public ReviewItem getDbViewModel() {
        return mDbViewModel;
    }
}
