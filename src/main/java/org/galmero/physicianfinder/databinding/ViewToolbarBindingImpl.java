/*
 * Binds the toolbar layout's views to a MainActivityViewModel. Thirteen state flows from the model
 * drive the visibility, text, icon and clickability of the toolbar views, and five click listeners
 * send taps back to the model's emit methods. Each flow is registered under a local field id from
 * 0 to 12. When one emits, onFieldChange sets that id's bit in mDirtyFlags, and a later
 * executeBindings pass reads and clears the flags, then updates only the views whose masks match.
 * Two more bits mark a new view model (0x4000) and a full invalidation (0x8000); every flow-driven
 * mask includes both. Click listeners and fixed tags are applied only on a full invalidation,
 * which the constructor triggers.
 */
package org.galmero.physicianfinder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.generated.callback.ClickCallback;
import org.galmero.physicianfinder.ui.MainActivityViewModel;
import org.galmero.physicianfinder.ui.bindingadapters.ImageViewBindings;
import org.galmero.physicianfinder.ui.bindingadapters.TextViewBindings;
import org.galmero.physicianfinder.ui.bindingadapters.ViewBindings;

/**
 * Implements ClickCallback.ClickListener so that each ClickCallback made in the constructor calls
 * back into _internalCallbackOnClick with its own source id. One method then dispatches all five
 * toolbar taps.
 */
public class ViewToolbarBindingImpl extends ViewToolbarBinding implements ClickCallback.ClickListener {

    /**
     * Passed to mapBindings as null: this layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Its three entries fill
     * slots 10 to 12.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1, attached to backArrow; dispatches to emitBack.
     */
    private final View.OnClickListener mCallback67;
    /**
     * Source id 4, attached to accountCancel; dispatches to emitCloseCancelAction.
     */
    private final View.OnClickListener mCallback70;
    /**
     * Source id 2, attached to settingsMenu; dispatches to emitDismiss.
     */
    private final View.OnClickListener mCallback68;
    /**
     * Source id 5, attached to accountEditOrSave through ViewBindingAdapter.setOnClick together
     * with a clickable flag; dispatches to emitSaveEditAction.
     */
    private final View.OnClickListener mCallback71;
    /**
     * Source id 3, attached to accountBackArrow; dispatches to emitCloseCancelAction, the same
     * action as source id 4.
     */
    private final View.OnClickListener mCallback69;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 10, 11 and 12 follow the ten views in slots 0 to 9, so all thirteen slots of the
        // bindings array are filled.
        sViewsWithIds = new SparseIntArray();
        // toolbar, toolbarShadowDp and toolbarShadow are only held by the binding; executeBindings
        // never updates them.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbarShadowDp, 11);
        sViewsWithIds.put(R.id.toolbarShadow, 12);
    }

    /**
     * mapBindings walks root and fills a 13-element array with the layout's views. The private
     * constructor then casts each slot and hands it to the superclass.
     */
    public ViewToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * The cast order below must match the parameter order of the ViewToolbarBinding constructor,
     * and each index must match the slot mapBindings used. Otherwise the wrong view lands in a
     * field, or the cast throws a ClassCastException.
     */
    private ViewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 13 is the local field count; it must cover registration ids 0 through 12 used by
        // updateStateFlowRegistration in executeBindings.
        super(bindingComponent, root, 13
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[9]
                , (AppBarLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (Toolbar) bindings[10]
                , (View) bindings[12]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
        );
        // Clears the tags that mapBindings used to find the ten bound views in slots 0 to 9. The
        // id-mapped views in slots 10 to 12 are not touched.
        this.accountBackArrow.setTag(null);
        this.accountCancel.setTag(null);
        this.accountEditOrSave.setTag(null);
        this.accountToolbarLayout.setTag(null);
        this.accountToolbarTitle.setTag(null);
        this.appBar.setTag(null);
        this.backArrow.setTag(null);
        this.settingsMenu.setTag(null);
        this.toolbarTitle.setTag(null);
        this.galmeroLogo.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback67 = new ClickCallback(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on. Ids 1 to
        // 5 each belong to one listener field.
        mCallback70 = new ClickCallback(this, 4);
        mCallback68 = new ClickCallback(this, 2);
        mCallback71 = new ClickCallback(this, 5);
        mCallback69 = new ClickCallback(this, 3);
        // Sets only the full-invalidation bit 0x8000 and requests a rebind. Every update mask
        // includes 0x8000, so the first executeBindings pass reads every flow. It also attaches
        // the click listeners and fixed tags, which nothing else does.
        invalidateAll();
    }

    /**
     * Called when a registered flow emits. localFieldId is the registration id given to
     * updateStateFlowRegistration, and each case casts object back to that flow's type. Id n ends
     * up setting bit 1 << n: id 4 sets 0x10 and id 12 sets 0x1000.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelToolbarTitleVisibility((StateFlow<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsAccountManagementEditSaveClickable((StateFlow<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelAppBarVisibility((StateFlow<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelToolbarBackArrowVisibility((StateFlow<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelTitle((StateFlow<String>) object, fieldId);
            case 5:
                return onChangeViewModelIsAccountManagementReadOnly((MutableStateFlow<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelToolbarSettingsVisibility((StateFlow<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelToolbarLogoVisibility((StateFlow<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelAccountToolbarVisibility((StateFlow<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelAccountTitle((MutableStateFlow<String>) object, fieldId);
            case 10:
                return onChangeViewModelToggleToolbarIconBasedOnAuth((StateFlow<Boolean>) object, fieldId);
            // Ids 5 and 11 are both registered on getIsToolbarChangeEvent. One emission therefore
            // reaches both cases, setting 0x20 and 0x800, so both groups of views that flow drives
            // refresh.
            case 11:
                return onChangeViewModelIsAccountManagementReadOnly1((MutableStateFlow<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelIsAccountManagementSaveEnabled((MutableStateFlow<Boolean>) object, fieldId);
        }
        // An unknown id marks nothing dirty and reports no change.
        return false;
    }

    /**
     * Every handler below follows this pattern: only field id 0 marks its bit and returns true;
     * any other id is ignored and returns false. Bit 0x1 drives toolbarTitle visibility.
     */
    private boolean onChangeViewModelToolbarTitleVisibility(StateFlow<Boolean> ViewModelToolbarTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            // OR-ing under the same lock that executeBindings uses to read and reset the flags
            // keeps a bit from being lost between that read and the reset.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives the clickable state of accountEditOrSave.
     */
    private boolean onChangeViewModelIsAccountManagementEditSaveClickable(StateFlow<Boolean> ViewModelIsAccountManagementEditSaveClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives appBar visibility.
     */
    private boolean onChangeViewModelAppBarVisibility(StateFlow<Boolean> ViewModelAppBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives backArrow visibility.
     */
    private boolean onChangeViewModelToolbarBackArrowVisibility(StateFlow<Boolean> ViewModelToolbarBackArrowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives the toolbarTitle text.
     */
    private boolean onChangeViewModelTitle(StateFlow<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 shares the 0xd020 mask with 0x1000 because bindEditOrSave needs both values.
     */
    private boolean onChangeViewModelIsAccountManagementReadOnly(MutableStateFlow<Boolean> ViewModelIsAccountManagementReadOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives settingsMenu visibility.
     */
    private boolean onChangeViewModelToolbarSettingsVisibility(StateFlow<Boolean> ViewModelToolbarSettingsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives galmeroLogo visibility.
     */
    private boolean onChangeViewModelToolbarLogoVisibility(StateFlow<Boolean> ViewModelToolbarLogoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 drives accountToolbarLayout visibility.
     */
    private boolean onChangeViewModelAccountToolbarVisibility(StateFlow<Boolean> ViewModelAccountToolbarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives the accountToolbarTitle text.
     */
    private boolean onChangeViewModelAccountTitle(MutableStateFlow<String> ViewModelAccountTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 drives the settingsMenu icon through bindAuthIcon.
     */
    private boolean onChangeViewModelToggleToolbarIconBasedOnAuth(StateFlow<Boolean> ViewModelToggleToolbarIconBasedOnAuth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 drives accountBackArrow and accountCancel.
     */
    private boolean onChangeViewModelIsAccountManagementReadOnly1(MutableStateFlow<Boolean> ViewModelIsAccountManagementReadOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is read together with 0x20 for bindEditOrSave.
     */
    private boolean onChangeViewModelIsAccountManagementSaveEnabled(MutableStateFlow<Boolean> ViewModelIsAccountManagementSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits, re-reads the flows whose bits are set, then pushes
     * values only to views whose mask matches. Example: if only the title flow emitted, dirtyFlags
     * is 0x10. The outer 0xdfff test passes, only the 0xc010 branch reads a value, and only
     * setText on toolbarTitle runs. The false and null defaults given to the other locals never
     * reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a flow that emits during this pass
        // sets a fresh bit for the next pass, instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one view model. A null model makes every flow below
        // null.
        MainActivityViewModel viewModel = mViewModel;
        boolean viewModelAppBarVisibilityGet;
        boolean viewModelToolbarBackArrowVisibilityGet;
        boolean viewModelIsAccountManagementReadOnlyGet;
        boolean viewModelIsAccountManagementSaveEnabledGet;
        boolean viewModelToolbarSettingsVisibilityGet;
        String viewModelAccountTitleGet;
        boolean viewModelToolbarTitleVisibilityGet;
        boolean viewModelToggleToolbarIconBasedOnAuthGet;
        boolean viewModelAccountToolbarVisibilityGet;
        boolean viewModelIsAccountManagementReadOnlyGet1;
        boolean viewModelIsAccountManagementEditSaveClickableGet;
        boolean viewModelToolbarLogoVisibilityGet;
        String viewModelTitleGet;

        // 0xdfff covers the thirteen flow bits 0x1 to 0x1000 plus 0x4000 and 0x8000. When none of
        // these is set, every value takes its default and no flow is touched.
        if ((dirtyFlags & 0xdfffL) != 0) {
            // Each inner mask is one flow bit plus 0xc000. A new view model or a full invalidation
            // therefore re-reads every flow, not only the one that emitted.
            if ((dirtyFlags & 0xc001L) != 0) {
                StateFlow<Boolean> viewModelToolbarTitleVisibility;
                if (viewModel != null) {
                    viewModelToolbarTitleVisibility = viewModel.getIsBackButtonVisible();
                } else {
                    viewModelToolbarTitleVisibility = null;
                }
                // Registers the flow under id 0 so its emissions reach case 0 of onFieldChange.
                // Passing the new model's flow, or null, replaces whatever was registered under
                // that id before.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelToolbarTitleVisibility);
                // safeUnbox turns a missing flow or a null value into false.
                viewModelToolbarTitleVisibilityGet = ViewDataBinding.safeUnbox(viewModelToolbarTitleVisibility != null ? viewModelToolbarTitleVisibility.getValue() : null);
            } else {
                viewModelToolbarTitleVisibilityGet = false;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                StateFlow<Boolean> viewModelIsAccountManagementEditSaveClickable;
                if (viewModel != null) {
                    viewModelIsAccountManagementEditSaveClickable = viewModel.getIsFetchingFlag();
                } else {
                    viewModelIsAccountManagementEditSaveClickable = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsAccountManagementEditSaveClickable);
                viewModelIsAccountManagementEditSaveClickableGet = ViewDataBinding.safeUnbox(viewModelIsAccountManagementEditSaveClickable != null ? viewModelIsAccountManagementEditSaveClickable.getValue() : null);
            } else {
                viewModelIsAccountManagementEditSaveClickableGet = false;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                StateFlow<Boolean> viewModelAppBarVisibility;
                if (viewModel != null) {
                    viewModelAppBarVisibility = viewModel.getIsFloatingBarVisible();
                } else {
                    viewModelAppBarVisibility = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelAppBarVisibility);
                viewModelAppBarVisibilityGet = ViewDataBinding.safeUnbox(viewModelAppBarVisibility != null ? viewModelAppBarVisibility.getValue() : null);
            } else {
                viewModelAppBarVisibilityGet = false;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                StateFlow<Boolean> viewModelToolbarBackArrowVisibility;
                if (viewModel != null) {
                    viewModelToolbarBackArrowVisibility = viewModel.getIsSecondaryToolbarShown();
                } else {
                    viewModelToolbarBackArrowVisibility = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelToolbarBackArrowVisibility);
                viewModelToolbarBackArrowVisibilityGet = ViewDataBinding.safeUnbox(viewModelToolbarBackArrowVisibility != null ? viewModelToolbarBackArrowVisibility.getValue() : null);
            } else {
                viewModelToolbarBackArrowVisibilityGet = false;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                StateFlow<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getToolbarTitle();
                } else {
                    viewModelTitle = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelTitle);
                // Strings are not unboxed: a null flow or null value leaves the text null for
                // setText.
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            // 0xd020 joins bits 0x20 and 0x1000, so an emission from either the toolbar-change
            // flow or the save-enabled flow re-reads both, since bindEditOrSave takes both.
            if ((dirtyFlags & 0xd020L) != 0) {
                MutableStateFlow<Boolean> viewModelIsAccountManagementReadOnly;
                MutableStateFlow<Boolean> viewModelIsAccountManagementSaveEnabled;
                if (viewModel != null) {
                    viewModelIsAccountManagementReadOnly = viewModel.getIsToolbarChangeEvent();
                    viewModelIsAccountManagementSaveEnabled = viewModel.getIsSaveEnabled();
                } else {
                    viewModelIsAccountManagementReadOnly = null;
                    viewModelIsAccountManagementSaveEnabled = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsAccountManagementReadOnly);
                // The save-enabled flow gets its own id 12 even though it is read in this joint
                // branch, so its emissions set 0x1000.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelIsAccountManagementSaveEnabled);
                Boolean viewModelIsAccountManagementReadOnlyGetValue = viewModelIsAccountManagementReadOnly != null ? viewModelIsAccountManagementReadOnly.getValue() : null;
                Boolean viewModelIsAccountManagementSaveEnabledGetValue = viewModelIsAccountManagementSaveEnabled != null ? viewModelIsAccountManagementSaveEnabled.getValue() : null;
                viewModelIsAccountManagementReadOnlyGet = ViewDataBinding.safeUnbox(viewModelIsAccountManagementReadOnlyGetValue);
                viewModelIsAccountManagementSaveEnabledGet = ViewDataBinding.safeUnbox(viewModelIsAccountManagementSaveEnabledGetValue);
            } else {
                viewModelIsAccountManagementReadOnlyGet = false;
                viewModelIsAccountManagementSaveEnabledGet = false;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                StateFlow<Boolean> viewModelToolbarSettingsVisibility;
                if (viewModel != null) {
                    viewModelToolbarSettingsVisibility = viewModel.getToolbarSettingsVisibility();
                } else {
                    viewModelToolbarSettingsVisibility = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelToolbarSettingsVisibility);
                viewModelToolbarSettingsVisibilityGet = ViewDataBinding.safeUnbox(viewModelToolbarSettingsVisibility != null ? viewModelToolbarSettingsVisibility.getValue() : null);
            } else {
                viewModelToolbarSettingsVisibilityGet = false;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                StateFlow<Boolean> viewModelToolbarLogoVisibility;
                if (viewModel != null) {
                    viewModelToolbarLogoVisibility = viewModel.getIsNavigationDrawerOpen();
                } else {
                    viewModelToolbarLogoVisibility = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelToolbarLogoVisibility);
                viewModelToolbarLogoVisibilityGet = ViewDataBinding.safeUnbox(viewModelToolbarLogoVisibility != null ? viewModelToolbarLogoVisibility.getValue() : null);
            } else {
                viewModelToolbarLogoVisibilityGet = false;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                StateFlow<Boolean> viewModelAccountToolbarVisibility;
                if (viewModel != null) {
                    viewModelAccountToolbarVisibility = viewModel.getIsTabBarVisible();
                } else {
                    viewModelAccountToolbarVisibility = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelAccountToolbarVisibility);
                viewModelAccountToolbarVisibilityGet = ViewDataBinding.safeUnbox(viewModelAccountToolbarVisibility != null ? viewModelAccountToolbarVisibility.getValue() : null);
            } else {
                viewModelAccountToolbarVisibilityGet = false;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                MutableStateFlow<String> viewModelAccountTitle;
                if (viewModel != null) {
                    viewModelAccountTitle = viewModel.getTitleText();
                } else {
                    viewModelAccountTitle = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelAccountTitle);
                if (viewModelAccountTitle != null) {
                    viewModelAccountTitleGet = viewModelAccountTitle.getValue();
                } else {
                    viewModelAccountTitleGet = null;
                }
            } else {
                viewModelAccountTitleGet = null;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                StateFlow<Boolean> viewModelToggleToolbarIconBasedOnAuth;
                if (viewModel != null) {
                    viewModelToggleToolbarIconBasedOnAuth = viewModel.getIsBusy();
                } else {
                    viewModelToggleToolbarIconBasedOnAuth = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelToggleToolbarIconBasedOnAuth);
                viewModelToggleToolbarIconBasedOnAuthGet = ViewDataBinding.safeUnbox(viewModelToggleToolbarIconBasedOnAuth != null ? viewModelToggleToolbarIconBasedOnAuth.getValue() : null);
            } else {
                viewModelToggleToolbarIconBasedOnAuthGet = false;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                MutableStateFlow<Boolean> viewModelIsAccountManagementReadOnly1;
                if (viewModel != null) {
                    // Reads getIsToolbarChangeEvent again, this time under id 11 and bit 0x800.
                    // This drives the account back arrow and cancel views separately from the
                    // edit-or-save text.
                    viewModelIsAccountManagementReadOnly1 = viewModel.getIsToolbarChangeEvent();
                } else {
                    viewModelIsAccountManagementReadOnly1 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelIsAccountManagementReadOnly1);
                viewModelIsAccountManagementReadOnlyGet1 = ViewDataBinding.safeUnbox(viewModelIsAccountManagementReadOnly1 != null ? viewModelIsAccountManagementReadOnly1.getValue() : null);
            } else {
                viewModelIsAccountManagementReadOnlyGet1 = false;
            }
        } else {
            // Reached only when no bit but 0x2000 can be set. The defaults just give every local a
            // value; no view block below matches either.
            viewModelIsAccountManagementEditSaveClickableGet = false;
            viewModelAccountToolbarVisibilityGet = false;
            viewModelAccountTitleGet = null;
            viewModelToggleToolbarIconBasedOnAuthGet = false;
            viewModelIsAccountManagementReadOnlyGet1 = false;
            viewModelAppBarVisibilityGet = false;
            viewModelToolbarBackArrowVisibilityGet = false;
            viewModelToolbarTitleVisibilityGet = false;
            viewModelIsAccountManagementReadOnlyGet = false;
            viewModelIsAccountManagementSaveEnabledGet = false;
            viewModelToolbarSettingsVisibilityGet = false;
            viewModelToolbarLogoVisibilityGet = false;
            viewModelTitleGet = null;
        }

        if ((dirtyFlags & 0xc800L) != 0) {
            // The same flag is passed to setVisible for accountBackArrow and to setGone for
            // accountCancel.
            ViewBindings.setVisible(this.accountBackArrow, viewModelIsAccountManagementReadOnlyGet1);
            ViewBindings.setGone(this.accountCancel, viewModelIsAccountManagementReadOnlyGet1);
        }
        // Runs only on invalidateAll, not on setViewModel. The listeners read mViewModel at tap
        // time, so they need no rebinding when the model changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.accountBackArrow.setOnClickListener(mCallback69);
            this.accountCancel.setOnClickListener(mCallback70);
            this.backArrow.setOnClickListener(mCallback67);
            this.settingsMenu.setOnClickListener(mCallback68);
            // Fixed tag strings, set once per full invalidation.
            ViewBindings.setFullstoryTag(this.settingsMenu, null, "#settings");
            ViewBindings.setFullstoryTag(this.galmeroLogo, null, "#ws_logo");
        }
        if ((dirtyFlags & 0xd020L) != 0) {
            // Passes both the read-only flag (id 5) and the save-enabled flag (id 12).
            TextViewBindings.bindEditOrSave(this.accountEditOrSave, viewModelIsAccountManagementReadOnlyGet, viewModelIsAccountManagementSaveEnabledGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Sets mCallback71 as the listener and the clickable state from getIsFetchingFlag in
            // one call. It therefore reruns on every change of bit 0x2, not only on a full
            // invalidation.
            ViewBindingAdapter.setOnClick(this.accountEditOrSave, mCallback71, viewModelIsAccountManagementEditSaveClickableGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            ViewBindings.setVisible(this.accountToolbarLayout, viewModelAccountToolbarVisibilityGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.accountToolbarTitle, viewModelAccountTitleGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            ViewBindings.setVisible(this.appBar, viewModelAppBarVisibilityGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            ViewBindings.setVisible(this.backArrow, viewModelToolbarBackArrowVisibilityGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            ViewBindings.setVisible(this.settingsMenu, viewModelToolbarSettingsVisibilityGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // settingsMenu gets its visibility from bit 0x40 and its icon from bit 0x400. The two
            // updates run independently of each other.
            ImageViewBindings.bindAuthIcon(this.settingsMenu, viewModelToggleToolbarIconBasedOnAuthGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // toolbarTitle takes its visibility from getIsBackButtonVisible and its text from
            // getToolbarTitle, on separate bits 0x1 and 0x10.
            ViewBindings.setVisible(this.toolbarTitle, viewModelToolbarTitleVisibilityGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // galmeroLogo visibility follows getIsNavigationDrawerOpen.
            ViewBindings.setVisible(this.galmeroLogo, viewModelToolbarLogoVisibilityGet);
        }
    }

    /**
     * Dispatches a tap by the source id fixed in the constructor: 1 is back, 2 dismiss, 3 and 4
     * close/cancel, and 5 save/edit. With no view model set, a tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            MainActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.emitBack();
            }
            break;
        }
        // Ids 3 and 4, accountBackArrow and accountCancel, both end in emitCloseCancelAction.
        case 4: {
            // localize variables for thread safety
            MainActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.emitCloseCancelAction();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            MainActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.emitDismiss();
            }
            break;
        }
        // Reached only from accountEditOrSave; the flag passed to setOnClick in executeBindings
        // sets whether that view is clickable.
        case 5: {
            // localize variables for thread safety
            MainActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.emitSaveEditAction();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            MainActivityViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.emitCloseCancelAction();
            }
            break;
        }
    }
    }

    /**
     * Any set bit counts, whether it came from a flow, a model change or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so other pending bits are dropped. Nothing is lost, because 0x8000
     * alone matches every update mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Returns true only for the two ids handled here: 2 for the tag modifiers and 63 for the view
     * model. A caller can tell from false that an unknown variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setFullstoryTags((FullStoryModifiers) variable);
        } else if (63 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4000 so the next pass re-reads all thirteen flows from the new model and
     * re-registers them. Listeners and fixed tags stay as they are.
     */
    @Override
    public void setViewModel(MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(63);
        // Schedules executeBindings rather than running it inline.
        super.requestRebind();
    }

    @Override
    public void setFullstoryTags(FullStoryModifiers FullstoryTags) {
        this.mFullstoryTags = FullstoryTags;
    }
}
