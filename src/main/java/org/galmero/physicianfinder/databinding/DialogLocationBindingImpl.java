/*
 * Drives the location dialog from a RequestedDialogViewModel. The body, title, dialog type and
 * both button labels come from five state flows on the model, and the two buttons call back into
 * it. mDirtyFlags holds one bit per source: 0x1 to 0x10 for the flows in observation slots 0 to 4,
 * 0x20 for a new view model and 0x40 for a full refresh. setViewModel, invalidateAll and flow
 * emissions set bits and request a rebind. executeBindings then re-reads and re-registers only the
 * flows whose masks match and updates the views tied to them. Clicks return through two
 * ClickCallback instances and go to the model that is current at click time.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogLocationBindingImpl extends DialogLocationBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * permissionsDialogLayout and galmeroLogo have no bound values and take slots 5 and 6 by id;
     * slots 0 to 4 come from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.permissionsDialogLayout, 5);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.galmeroLogo, 6);
    }
    /**
     * mCallback2 serves the negative button and mCallback1 the positive one; the id passed to each
     * ClickCallback selects its branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts as all bits set; invalidateAll in the constructor replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    public DialogLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 scrollView (the root), 1 dialogTitle, 2 dialogBody, 3 permissionsPositiveBtn
        // and 4 permissionsNegativeBtn. The 5 reserves one observation slot per flow, matching the
        // ids used with updateStateFlowRegistration.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[6]
            );
        this.dialogBody.setTag(null);
        this.dialogTitle.setTag(null);
        this.permissionsNegativeBtn.setTag(null);
        this.permissionsPositiveBtn.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 2);
        mCallback1 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 1);
        // Sets 0x40, so the first pass reads every flow and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40, which is part of every mask in executeBindings, so a full refresh
                // re-reads all five flows and re-attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any of the seven bits is set, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel and leaves the binding unchanged; a value
     * of the wrong type for viewModel fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (org.galmero.physicianfinder.BR.viewModel == variableId) {
            setViewModel((org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x20, which is in each flow mask but not in the listener mask. A new model therefore
     * has all five flows re-read and re-registered, while the existing listeners stay because they
     * look up mViewModel on each click.
     */
    public void setViewModel(@Nullable org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(org.galmero.physicianfinder.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration, so slot 0 maps to bit 0x1
        // and so on up to slot 4 at 0x10. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBodyText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDialogType((kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType>) object, fieldId);
            case 3 :
                return onChangeViewModelPositiveButtonText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNegativeButtonText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBodyText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelBodyText, int fieldId) {
        // Only a whole-object change, BR._all, marks the body dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == org.galmero.physicianfinder.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == org.galmero.physicianfinder.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogType(kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType> ViewModelDialogType, int fieldId) {
        if (fieldId == org.galmero.physicianfinder.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveButtonText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelPositiveButtonText, int fieldId) {
        if (fieldId == org.galmero.physicianfinder.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNegativeButtonText(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelNegativeButtonText, int fieldId) {
        if (fieldId == org.galmero.physicianfinder.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; an emission during this pass sets its bit
        // again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelBodyText = null;
        java.lang.String viewModelBodyTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelTitleText = null;
        java.lang.String viewModelTitleTextGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType> viewModelDialogType = null;
        org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType viewModelDialogTypeGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelPositiveButtonText = null;
        java.lang.String viewModelPositiveButtonTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelNegativeButtonText = null;
        java.lang.String viewModelNegativeButtonTextGetValue = null;

        // 0x7f is the union of all seven bits, so a pass with nothing dirty reads nothing.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is 0x40 | 0x20 | 0x1, so the body flow is re-read on a full refresh, a new
            // model or a body emission. Each later block follows the same pattern with its own
            // flow bit. The apply blocks below use the same masks, so a value left null here is
            // never written to a view.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getBodyText()
                            viewModelBodyText = viewModel.getBodyText();
                        }
                        // Registering the current flow in slot 0 replaces whatever was there, and
                        // a null flow, as with a null model, just drops the old registration. In
                        // the library, collection starts only once the binding has a lifecycle
                        // owner.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBodyText);

                        // getValue reads the flow's current value directly, so a pass never waits
                        // for an emission.
                        if (viewModelBodyText != null) {
                            // read viewModel.getBodyText().getValue()
                            viewModelBodyTextGetValue = viewModelBodyText.getValue();
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleText()
                            viewModelTitleText = viewModel.getTitleText();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitleText);

                        if (viewModelTitleText != null) {
                            // read viewModel.getTitleText().getValue()
                            viewModelTitleTextGetValue = viewModelTitleText.getValue();
                        }
            }
            // For example, when the dialog type flow emits it sets 0x4. Since 0x4 & 0x64 is
            // nonzero but 0x4 & 0x62 is zero, only the type is re-read and only bindDialogType
            // runs on dialogTitle, leaving its text untouched.
            if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDialogType()
                            viewModelDialogType = viewModel.getDialogType();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDialogType);

                        if (viewModelDialogType != null) {
                            // read viewModel.getDialogType().getValue()
                            viewModelDialogTypeGetValue = viewModelDialogType.getValue();
                        }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPositiveButtonText()
                            viewModelPositiveButtonText = viewModel.getPositiveButtonText();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPositiveButtonText);

                        if (viewModelPositiveButtonText != null) {
                            // read viewModel.getPositiveButtonText().getValue()
                            viewModelPositiveButtonTextGetValue = viewModelPositiveButtonText.getValue();
                        }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getNegativeButtonText()
                            viewModelNegativeButtonText = viewModel.getNegativeButtonText();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelNegativeButtonText);

                        if (viewModelNegativeButtonText != null) {
                            // read viewModel.getNegativeButtonText().getValue()
                            viewModelNegativeButtonTextGetValue = viewModelNegativeButtonText.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBody, viewModelBodyTextGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, viewModelTitleTextGetValue);
        }
        // dialogTitle also receives the title text above; the two are applied independently, each
        // only when its own source is dirty.
        if ((dirtyFlags & 0x64L) != 0) {

            org.galmero.physicianfinder.ui.bindingadapters.TextViewBindings.bindDialogType(this.dialogTitle, viewModelDialogTypeGetValue);
        }
        // Listeners are attached only on a full refresh; setViewModel alone leaves them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.permissionsNegativeBtn.setOnClickListener(mCallback2);
            this.permissionsPositiveBtn.setOnClickListener(mCallback1);
        }
        // The negative button also passes its text to setVisibleIfNotEmpty, while the positive
        // button only gets its text.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionsNegativeBtn, viewModelNegativeButtonTextGetValue);
            org.galmero.physicianfinder.ui.bindingadapters.ViewBindings.setVisibleIfNotEmpty(this.permissionsNegativeBtn, viewModelNegativeButtonTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionsPositiveBtn, viewModelPositiveButtonTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogViewModel viewModel = mViewModel;

        // sourceId is the id given to each ClickCallback: 2 for the negative button and 1 for the
        // positive. A click with no view model set does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;

                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {

                    viewModel1.onNegativeButtonClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.onPositiveButtonClick();
                }
                break;
            }
        }
    }
}
