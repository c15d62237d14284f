/*
 * Binds a physician card: a MaterialCardView root, an included provider-card-content binding and a
 * ProviderItem model. setDbViewModel and change reports from the included binding set bits in
 * mDirtyFlags. executeBindings then sets the card's label and tag from the item, passes the
 * provider to the child's setModel and, on a full pass, attaches the click listener. Last, it runs
 * the child's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * reach the included binding, so parent and child stay in step. A card click calls handlePageClick
 * on the current item.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ItemPhysicianBindingImpl extends ItemPhysicianBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The include at index 1, inside the root at index 0, uses include_provider_card_content,
        // so mapBindings places that child's binding object in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
            sIncludes.setIncludes(0, 
            new String[] {"include_provider_card_content"}, 
            new int[] {1}, 
            new int[] {org.galmero.physicianfinder.R.layout.include_provider_card_content});
    }
    private static final SparseIntArray sViewsWithIds = null;
    private final com.google.android.material.card.MaterialCardView mboundView0;

    /**
     * Created once in the constructor and reused, so rebinds never build a new listener.
     */
    private final View.OnClickListener mCallback13;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPhysicianBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPhysicianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the included binding, watched so its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (org.galmero.physicianfinder.databinding.IncludeProviderCardContentBinding) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.providerDetailsLayout);
        setRootTag(root);
        // listeners
        mCallback13 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x6 and the 0x4 tests in executeBindings, so a full pass
                // also re-sets the click listener. The child is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        providerDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings runs it.
        if (providerDetailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setDbViewModel((org.galmero.physicianfinder.ui.itemdetails.location.ProviderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDbViewModel(org.galmero.physicianfinder.ui.itemdetails.location.ProviderItem DbViewModel) {
        this.mDbViewModel = DbViewModel;
        synchronized(this) {
            // 0x2 reruns the label, tag and setModel writes but not the click listener, which only
            // 0x4 reattaches.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle as this one.
        providerDetailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProviderDetailsLayout((org.galmero.physicianfinder.databinding.IncludeProviderCardContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProviderDetailsLayout(org.galmero.physicianfinder.databinding.IncludeProviderCardContentBinding ProviderDetailsLayout, int fieldId) {
        switch (fieldId) {
            // Only field ID 0 from the child marks this binding dirty; other IDs return false.
            case 0: {
                synchronized(this) {
                        // 0x1 matches neither the 0x6 nor the 0x4 test, so its only effect is a
                        // pass in which executeBindingsOn refreshes the child.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.itemdetails.location.ProviderItem dbViewModel = mDbViewModel;
        java.lang.String cardSelector = null;
        java.lang.String dbViewModelProviderDisplayName = null;
        org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI dbViewModelProvider = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item or null provider leaves label, tag and provider null. setModel(null)
                // is still called, which clears the child's provider.
                if (dbViewModel != null) {
                    // read dbViewModel.cardSelector
                    cardSelector = dbViewModel.getCardSelector();
                    // read dbViewModel.provider
                    dbViewModelProvider = dbViewModel.getProvider();
                }


                if (dbViewModelProvider != null) {
                    // read dbViewModel.provider.displayName
                    dbViewModelProviderDisplayName = dbViewModelProvider.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Label and tag are both read from the same item in one pass, so they cannot come from
            // different items.
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setViewLabel(this.mboundView0, dbViewModelProviderDisplayName);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setFullstoryTag(this.mboundView0, null, cardSelector);
            this.providerDetailsLayout.setModel(dbViewModelProvider);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
        }
        // Runs on every pass regardless of the bits, after setModel above, so the child applies
        // the new provider in the same pass.
        ViewDataBinding.executeBindingsOn(providerDetailsLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        org.galmero.physicianfinder.ui.itemdetails.location.ProviderItem dbViewModel = mDbViewModel;
        // dbViewModel != null
        boolean dbViewModelJavaLangObjectNull = false;



        // With no item set the click is ignored. Otherwise handlePageClick goes to the item
        // current at click time, which may differ from the one last bound.
        dbViewModelJavaLangObjectNull = (dbViewModel) != (null);
        if (dbViewModelJavaLangObjectNull) {




            dbViewModel.handlePageClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): providerDetailsLayout
        flag 1 (0x2L): dbViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
