/*
 * Binds a provider search-result card. It maps the card, its inner layout, the booking views and
 * an included provider-details binding, sends three click sources to the caller's lambdas, and
 * shows or hides the booking views from two scheduling flags. Setters store a variable, set one
 * bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the flags under
 * the lock and updates only the views whose bits are set. invalidateAll sets 0x200, which reaches
 * every update, so a full pass refreshes everything; the included binding is rebound at the end of
 * each pass.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;

public class RowProviderSearchResultItemBindingImpl extends RowProviderSearchResultItemBinding implements ClickCallback.ClickListener {
   /**
    * Declares that slot 1, the inner ConstraintLayout, holds include_provider_card_content, whose
    * binding lands in slot 7 of the eight-slot array.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Created once in the constructor. Each carries a fixed source id, and _internalCallbackOnClick
    * uses that id to pick which current lambda to run.
    */
   private final View.OnClickListener mCallback30;
   private final View.OnClickListener mCallback31;
   private final View.OnClickListener mCallback32;
   /**
    * Bits: 1 included binding changed, 2 setMyChartAppointmentClicked, 4
    * setEnableOnlineScheduling, 16 setCardClicked, 32 setProvider, 64 setBookingDescription, 128
    * setAppointmentClicked, 256 setEnableMyChartScheduling, 512 full invalidation. 0x400 and 0x800
    * are added only inside executeBindings, for online scheduling off and on.
    */
   private long mDirtyFlags;
   private final MaterialCardView mboundView0;
   private final ConstraintLayout mboundView1;

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
      sIncludes = includes;
      includes.setIncludes(1, new String[]{"include_provider_card_content"}, new int[]{7}, new int[]{R.layout.include_provider_card_content});
      sViewsWithIds = null;
   }

   public RowProviderSearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private RowProviderSearchResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots from mapBindings: 0 card, 1 inner layout, 2 divider, 3 and 4 the online booking
      // button and text, 5 and 6 the second booking button and text, 7 the included binding.
      super(bindingComponent, root, 1, (View)bindings[3], (View)bindings[2], (TextView)bindings[4], (View)bindings[5], (TextView)bindings[6], (IncludeProviderCardContentBinding)bindings[7]);
      this.mDirtyFlags = -1L;
      // Clears the tag each view carried for mapping, now that the fields hold the references.
      this.bookAppointment.setTag((Object)null);
      this.bookAppointmentDivider.setTag((Object)null);
      this.bookAppointmentText.setTag((Object)null);
      this.bookMyChartAppointment.setTag((Object)null);
      this.bookMyChartAppointmentText.setTag((Object)null);
      this.mboundView0 = (MaterialCardView)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (ConstraintLayout)bindings[1];
      this.mboundView1.setTag((Object)null);
      // Registers the included binding as contained, so its rebind requests are routed through
      // this binding.
      this.setContainedBinding(this.providerDetailsLayout);
      this.setRootTag(root);
      // Ids 1, 2 and 3 match the card, online-booking and second-booking branches in
      // _internalCallbackOnClick. The listeners are attached to views only in a full pass.
      this.mCallback30 = new ClickCallback(this, 1);
      this.mCallback32 = new ClickCallback(this, 3);
      this.mCallback31 = new ClickCallback(this, 2);
      // Replaces the -1 above with 0x200 and schedules the first pass, which wires the listeners
      // and sets visibility.
      this.invalidateAll();
   }

   /**
    * Only fieldId 0 counts as a change of the included binding and sets bit 1. The included
    * binding is rebound at the end of every pass anyway.
    */
   private boolean onChangeProviderDetailsLayout(IncludeProviderCardContentBinding binding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackView) {
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               Function0<Unit> myChartAppointmentClicked = this.mMyChartAppointmentClicked;
               if (myChartAppointmentClicked != null) {
                  myChartAppointmentClicked.invoke();
               }
            }
         } else {
            Function0<Unit> appointmentClicked = this.mAppointmentClicked;
            if (appointmentClicked != null) {
               appointmentClicked.invoke();
            }
         }
      } else {
         Function0<Unit> cardClicked = this.mCardClicked;
         if (cardClicked != null) {
            cardClicked.invoke();
         }
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the flags under the lock means a setter that runs during the pass
         // sets bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean enableOnlineScheduling = this.mEnableOnlineScheduling;
      PhysicianUI provider = this.mProvider;
      String bookingDescription = this.mBookingDescription;
      Boolean enableMyChartScheduling = this.mEnableMyChartScheduling;
      // 0x304 covers a full pass and either scheduling flag. When any of them is set, the online
      // flag (null read as false) decides whether 0x800 or 0x400 is added.
      long schedulingDirty = dirtyFlags & 0x304L;
      boolean showDivider = false;
      boolean onlineSchedulingEnabled;
      if (schedulingDirty != 0L) {
         onlineSchedulingEnabled = ViewDataBinding.safeUnbox(enableOnlineScheduling);
         if (schedulingDirty != 0L) {
            if (onlineSchedulingEnabled) {
               dirtyFlags |= 0x800L;
            } else {
               dirtyFlags |= 0x400L;
            }
         }
      } else {
         onlineSchedulingEnabled = false;
      }

      long providerDirty = dirtyFlags & 0x220L;
      long bookingDescriptionDirty = dirtyFlags & 0x240L;
      long myChartSchedulingDirty = dirtyFlags & 0x300L;
      // MyChart scheduling is only consulted when online scheduling is off
      boolean myChartSchedulingEnabled = (0x400L & dirtyFlags) != 0L ? ViewDataBinding.safeUnbox(enableMyChartScheduling) : false;
      long dividerDirty = 0x304L & dirtyFlags;
      if (dividerDirty != 0L) {
         // Example: after setEnableOnlineScheduling(false) and setEnableMyChartScheduling(true),
         // dirtyFlags is 0x104. 0x104 & 0x304 is nonzero and online is false, so 0x400 is added,
         // the second flag unboxes to true, and showDivider is true. With online true, the divider
         // shows and the second flag is never read.
         showDivider = onlineSchedulingEnabled ? true : myChartSchedulingEnabled;
      }

      // 0x204 means the online flag or a full pass. The boxed value, null included, goes to
      // ViewBindings.setVisible unchanged.
      if ((0x204L & dirtyFlags) != 0L) {
         ViewBindings.setVisible(this.bookAppointment, enableOnlineScheduling);
         ViewBindings.setVisible(this.bookAppointmentText, enableOnlineScheduling);
      }

      // The same description goes on both booking buttons and is reapplied only when the
      // description changes or on a full pass.
      if (bookingDescriptionDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
         this.bookAppointment.setContentDescription(bookingDescription);
         this.bookMyChartAppointment.setContentDescription(bookingDescription);
      }

      // Only a full pass reaches here, so the listeners and the fixed card tag are set once after
      // invalidateAll. The click setters need not reach this, since the callbacks read the fields
      // at click time.
      if ((dirtyFlags & 0x200L) != 0L) {
         this.bookAppointment.setOnClickListener(this.mCallback31);
         this.bookMyChartAppointment.setOnClickListener(this.mCallback32);
         this.mboundView0.setOnClickListener(this.mCallback30);
         ViewBindings.setFullstoryTag(this.mboundView0, null, "#searchResult_ProviderCard");
      }

      if (dividerDirty != 0L) {
         ViewBindings.setVisible(this.bookAppointmentDivider, showDivider);
      }

      // 0x300 means the second scheduling flag or a full pass.
      if (myChartSchedulingDirty != 0L) {
         ViewBindings.setVisible(this.bookMyChartAppointment, enableMyChartScheduling);
         ViewBindings.setVisible(this.bookMyChartAppointmentText, enableMyChartScheduling);
      }

      // 0x220 means setProvider or a full pass; either one hands the model to the included
      // binding.
      if (providerDirty != 0L) {
         this.providerDetailsLayout.setModel(provider);
      }

      // Runs the included binding's own pending updates on every pass, whether or not the provider
      // changed.
      ViewDataBinding.executeBindingsOn(this.providerDetailsLayout);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.providerDetailsLayout.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 512L;
      }

      this.providerDetailsLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      }

      return this.onChangeProviderDetailsLayout((IncludeProviderCardContentBinding)object, fieldId);
   }

   @Override
   public void setAppointmentClicked(Function0<Unit> appointmentClicked) {
      this.mAppointmentClicked = appointmentClicked;
      synchronized(this) {
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   public void setBookingDescription(String bookingDescription) {
      this.mBookingDescription = bookingDescription;
      synchronized(this) {
         this.mDirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Override
   public void setCardClicked(Function0<Unit> cardClicked) {
      this.mCardClicked = cardClicked;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public void setEnableMyChartScheduling(Boolean enableMyChartScheduling) {
      this.mEnableMyChartScheduling = enableMyChartScheduling;
      synchronized(this) {
         this.mDirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(18);
      super.requestRebind();
   }

   @Override
   public void setEnableOnlineScheduling(Boolean enableOnlineScheduling) {
      this.mEnableOnlineScheduling = enableOnlineScheduling;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(19);
      super.requestRebind();
   }

   @Override
   public void setFullstoryTags(FullStoryModifiers fullstoryTags) {
      this.mFullstoryTags = fullstoryTags;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.providerDetailsLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void setMyChartAppointmentClicked(Function0<Unit> myChartAppointmentClicked) {
      this.mMyChartAppointmentClicked = myChartAppointmentClicked;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(39);
      super.requestRebind();
   }

   @Override
   public void setProvider(PhysicianUI provider) {
      this.mProvider = provider;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(44);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (39 == variableId) {
         this.setMyChartAppointmentClicked((Function0)variable);
      } else if (19 == variableId) {
         this.setEnableOnlineScheduling((Boolean)variable);
      } else if (2 == variableId) {
         this.setFullstoryTags((FullStoryModifiers)variable);
      } else if (9 == variableId) {
         this.setCardClicked((Function0)variable);
      } else if (44 == variableId) {
         this.setProvider((PhysicianUI)variable);
      } else if (8 == variableId) {
         this.setBookingDescription((String)variable);
      } else if (6 == variableId) {
         this.setAppointmentClicked((Function0)variable);
      } else {
         if (18 != variableId) {
            return false;
         }

         this.setEnableMyChartScheduling((Boolean)variable);
      }

      return true;
   }
}
