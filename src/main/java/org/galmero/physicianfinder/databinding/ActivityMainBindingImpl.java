/*
 * Maps activity_main's views into an array once, then rebinds lazily. Setters and the toolbar
 * include's change callback set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the lock, passes the view model into the toolbar binding, and
 * then runs the toolbar's own bindings.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.MainActivityViewModel;

/**
 * Binds activity_main. Slot 0 is the root, 1 and 2 the views found by id, 3 the toolbar include; the view model
 * goes on to the toolbar. mDirtyFlags: 0x1 toolbar include, 0x2 viewModel, 0x4 full rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. The toolbar include sits inside the root, slot 0, and its binding is
        // stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_bottom_nav_view, 1);
        sViewsWithIds.put(R.id.nav_host_container, 2);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the toolbar binding, whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (ViewToolbarBinding) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Registers the toolbar binding as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.viewToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // An assignment, not an OR. The full-rebind bit 0x4 replaces any pending bits and
            // still triggers the view model step, since executeBindings tests 0x6.
            mDirtyFlags = 0x4L;
        }
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, even when this binding's own flags are clear.
        return viewToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is known here. Any other id returns false, so the caller can
        // tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((MainActivityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so its observation follows the same lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of field 0 counts. It sets 0x1, which executeBindings does
        // not test, so it leads only to the toolbar's own bindings running.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityViewModel viewModel = mViewModel;
        // 0x6 covers viewModel (0x2) and full rebind (0x4). After setViewModel the flags are 0x2,
        // and 0x2 & 0x6 = 0x2, so the model is passed on. A toolbar-only change (0x1) gives 0 and
        // skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewToolbar.setViewModel(viewModel);
        }
        // Runs whatever the flags hold, so the toolbar's pending bindings execute in the same
        // pass.
        executeBindingsOn(viewToolbar);
    }
}
