/*
 * Finds the prompt row's layout and its text view when the row is created. The layout binds no
 * variables, so each binding pass does nothing but clear the single dirty flag.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.galmero.physicianfinder.R;

public class RowNarrowSearchPromptBindingImpl extends RowNarrowSearchPromptBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the prompt view's id to slot 1 of the bindings array; slot 0 receives the
    * ConstraintLayout.
    */
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.narrow_search_prompt, 1);
   }

   public RowNarrowSearchPromptBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the tree from root and fills a two-element array that the private
      // constructor unpacks.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private RowNarrowSearchPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView)bindings[1], (ConstraintLayout)bindings[0]);
      // The -1 set here is replaced by 1 in invalidateAll, so a pass is pending right after
      // construction.
      this.mDirtyFlags = -1L;
      this.narrowSearchPromptLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
