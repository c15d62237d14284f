/*
 * Gives code a typed handle on the row_narrow_search_prompt layout, either by inflating it or by
 * binding a view already inflated from it. Every factory method ends in ViewDataBinding.bind or
 * inflateInternal with this layout's resource id. The subclass constructor fills the two public
 * view fields.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.galmero.physicianfinder.R;

public abstract class RowNarrowSearchPromptBinding extends ViewDataBinding {
   public final TextView narrowSearchPrompt;
   public final ConstraintLayout narrowSearchPromptLayout;

   /**
    * localFieldCount goes unchanged to ViewDataBinding. The view arguments must already be the
    * views mapped from the inflated layout; this constructor only stores them.
    */
   protected RowNarrowSearchPromptBinding(Object bindingComponent, View root, int localFieldCount, TextView narrowSearchPrompt, ConstraintLayout narrowSearchPromptLayout) {
      super(bindingComponent, root, localFieldCount);
      this.narrowSearchPrompt = narrowSearchPrompt;
      this.narrowSearchPromptLayout = narrowSearchPromptLayout;
   }

   @Deprecated
   public static RowNarrowSearchPromptBinding bind(View view, Object bindingComponent) {
      // bindingComponent is the data-binding component that supplies adapter instances. The
      // overloads without it pass DataBindingUtil's default component here.
      return (RowNarrowSearchPromptBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.row_narrow_search_prompt);
   }

   public static RowNarrowSearchPromptBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static RowNarrowSearchPromptBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RowNarrowSearchPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return (RowNarrowSearchPromptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_narrow_search_prompt, parent, attachToParent, bindingComponent);
   }

   @Deprecated
   public static RowNarrowSearchPromptBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // With a null parent and attachToParent false, the root comes back detached and ignores any
      // parent layout params, so the caller must add it to a container.
      return (RowNarrowSearchPromptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_narrow_search_prompt, (ViewGroup)null, false, bindingComponent);
   }

   public static RowNarrowSearchPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Uses the default component and forwards to the deprecated four-argument overload above.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }
}
