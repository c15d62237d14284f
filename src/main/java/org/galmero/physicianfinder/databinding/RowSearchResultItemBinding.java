/*
 * Declares the views and four bindable variables of a search-result row: an image, primary,
 * secondary and distance text, and an arrow, all inside a card container. Callers get an instance
 * from the static bind or inflate factories for row_search_result_item, then assign the variables
 * through the abstract setters. The getters read back the protected fields.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.data.model.AppConstants;

public abstract class RowSearchResultItemBinding extends ViewDataBinding {
   public final ImageView appointmentArrowImageView;
   public final ShapeableImageView rowImg;
   public final MaterialCardView searchResultContainer;
   public final TextView searchResultDistanceTextView;
   public final TextView searchResultPrimaryTextView;
   public final TextView searchResultSecondaryTextView;
   /**
    * Protected so a subclass can store setter values here; each starts null until something
    * assigns it.
    */
   protected AppConstants mConstant;
   protected String mFacet;
   protected String mFacetTag;
   protected String mImageUrl;

   /**
    * Only stores the six views; localFieldCount is forwarded to ViewDataBinding unchanged.
    */
   protected RowSearchResultItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView appointmentArrowImageView, ShapeableImageView rowImg, MaterialCardView searchResultContainer, TextView searchResultDistanceTextView, TextView searchResultPrimaryTextView, TextView searchResultSecondaryTextView) {
      super(bindingComponent, root, localFieldCount);
      this.appointmentArrowImageView = appointmentArrowImageView;
      this.rowImg = rowImg;
      this.searchResultContainer = searchResultContainer;
      this.searchResultDistanceTextView = searchResultDistanceTextView;
      this.searchResultPrimaryTextView = searchResultPrimaryTextView;
      this.searchResultSecondaryTextView = searchResultSecondaryTextView;
   }

   @Deprecated
   public static RowSearchResultItemBinding bind(View view, Object bindingComponent) {
      // Deprecated overload with an explicit component. The bind below supplies DataBindingUtil's
      // default one.
      return (RowSearchResultItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.row_search_result_item);
   }

   public static RowSearchResultItemBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static RowSearchResultItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RowSearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // Every inflate overload reaches this method or the null-parent variant below, always with
      // row_search_result_item as the layout.
      return (RowSearchResultItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_search_result_item, parent, attachToParent, bindingComponent);
   }

   @Deprecated
   public static RowSearchResultItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // With a null parent and no attachment, the root comes back detached, and the caller adds it
      // to a container later.
      return (RowSearchResultItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_search_result_item, (ViewGroup)null, false, bindingComponent);
   }

   public static RowSearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Getters return the protected fields directly, so they reflect whatever a subclass last
    * stored.
    */
   public AppConstants getConstant() {
      return this.mConstant;
   }

   public String getFacet() {
      return this.mFacet;
   }

   public String getFacetTag() {
      return this.mFacetTag;
   }

   public String getImageUrl() {
      return this.mImageUrl;
   }

   /**
    * How each value reaches the views is left to the subclass that implements these setters.
    */
   public abstract void setConstant(AppConstants constant);

   public abstract void setFacet(String facet);

   public abstract void setFacetTag(String facetTag);

   public abstract void setImageUrl(String imageUrl);
}
