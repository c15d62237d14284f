/*
 * Binds the dev_options_fragment views to a DevOptionsViewModel. Five LiveData strings fill text
 * views, a LiveData list plus a selected index fill the environment switcher, and four listeners
 * send item clicks, dismissals and two button clicks back to the view model. A change only sets
 * bits in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * lock, re-reads and re-registers the LiveData in slots 0 to 5 whose bits are set, and then writes
 * only the views those bits cover. Bit 0x40 marks a new view model and bit 0x80 a full
 * invalidation; both are part of every read mask, while listeners are attached only under 0x80.
 */
package org.galmero.physicianfinder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.galmero.physicianfinder.BR;
import org.galmero.physicianfinder.ui.devoptions.DevOptionsViewModel;

/**
 * Implements three listener interfaces so that each callback object built in the constructor
 * reports back to this binding, tagged with its own id.
 */
public class DevOptionsFragmentBindingImpl extends DevOptionsFragmentBinding implements org.galmero.physicianfinder.generated.callback.ClickCallback.ClickListener, org.galmero.physicianfinder.generated.callback.DismissCallback.DismissListener, org.galmero.physicianfinder.generated.callback.ItemClickCallback.ItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions: mapBindings stores them at indexes 9 to 20, after the
     * tagged root at 0 and the bound views at 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.environment_switcher_input_layout, 9);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.screen_flow, 10);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.selected_environment_info_title, 11);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.current_environment_base_url_title, 12);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.app_info_section_divider, 13);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.app_info_section_title, 14);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.app_version_name_title, 15);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.app_version_code_title, 16);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.application_id_title, 17);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.build_identifier_title, 18);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.extra_functionality_section_divider, 19);
        sViewsWithIds.put(org.galmero.physicianfinder.R.id.miscellaneous_section_title, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Ids 1 to 4 are the sourceId values the listener methods below act on: 1 is the item click, 2
     * the dismiss, and 3 and 4 the two button clicks.
     */
    private final android.widget.AutoCompleteTextView.OnDismissListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.widget.AdapterView.OnItemClickListener mCallback1;

    public DevOptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-slot array from the single root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DevOptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots registered in executeBindings. The twenty views go to
        // the superclass in its parameter order, not in index order.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.view.View) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags mapBindings used to find the bound views, including the root
        // CoordinatorLayout. The root has no field in the superclass and is kept here as
        // mboundView0.
        this.appVersionCodeValue.setTag(null);
        this.appVersionNameValue.setTag(null);
        this.applicationIdValue.setTag(null);
        this.buildIdentifierValue.setTag(null);
        this.currentEnvironmentBaseUrlValue.setTag(null);
        this.environmentSwitcher.setTag(null);
        this.forceCrashCta.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restartFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 4);
        mCallback2 = new org.galmero.physicianfinder.generated.callback.DismissCallback(this, 2);
        mCallback3 = new org.galmero.physicianfinder.generated.callback.ClickCallback(this, 3);
        mCallback1 = new org.galmero.physicianfinder.generated.callback.ItemClickCallback(this, 1);
        // Overwrites the all-ones starting flags with 0x80 and schedules the first pass, which
        // attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask in executeBindings, so all six LiveData values are re-read
                // and the listeners re-attached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains, including the 0x80 set during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false and change nothing.
        if (org.galmero.physicianfinder.BR.viewModel == variableId) {
            setViewModel((DevOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DevOptionsViewModel ViewModel) {
        // Bit 0x40 makes the next pass re-read all six LiveData from the new model. With null,
        // each registration is dropped and the text views get null values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(org.galmero.physicianfinder.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 version code, 1 app id,
        // 2 build identifier, 3 environment names, 4 version name, 5 base URL. Returning true
        // makes the caller schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppVersionCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAppId((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBuildIdentifier((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnvironmentNames((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeViewModelAppVersionName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBaseUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppVersionCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppVersionCode, int fieldId) {
        // Only a BR._all change marks a bit. Each handler below follows the same rule with its own
        // bit, from 0x1 to 0x20 by slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppId(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuildIdentifier(androidx.lifecycle.LiveData<java.lang.String> ViewModelBuildIdentifier, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides re-reading environmentNames, bit 0x8 is also the only LiveData bit that makes
     * executeBindings read selectedEnvironmentIndex again.
     */
    private boolean onChangeViewModelEnvironmentNames(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelEnvironmentNames, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppVersionName(androidx.lifecycle.LiveData<java.lang.String> ViewModelAppVersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBaseUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelBaseUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means changes that arrive during this pass set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppVersionCodeGetValue = null;
        java.lang.String viewModelAppIdGetValue = null;
        java.util.List<java.lang.String> viewModelEnvironmentNamesGetValue = null;
        java.lang.String viewModelAppVersionNameGetValue = null;
        java.lang.String viewModelBaseUrlGetValue = null;
        java.lang.String viewModelBuildIdentifierGetValue = null;
        org.galmero.physicianfinder.ui.devoptions.DevOptionsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppVersionCode = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppId = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBuildIdentifier = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelEnvironmentNames = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAppVersionName = null;
        // Stays 0 when there is no view model, so setItems then receives index 0 with a null list.
        int viewModelSelectedEnvironmentIndex = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBaseUrl = null;

        // 0xff covers all eight flags; with none set, every read and write below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is slot 0's bit 0x1 plus 0x40 and 0x80. For example, a version code emission
            // sets 0x1, so only this read and the appVersionCodeValue write run; setViewModel sets
            // 0x40, and all six reads run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.appVersionCode
                    viewModelAppVersionCode = viewModel.getAppVersionCode();
                }
                // Registering before getValue keeps the binding subscribed to the LiveData it
                // reads. A null argument, when there is no view model, removes the slot 0
                // observer.
                org.galmero.physicianfinder.databinding.DevOptionsFragmentBindingImpl.this.updateLiveDataRegistration(0, viewModelAppVersionCode);


                // getValue is null until the LiveData holds a value, and that null is passed on to
                // setText.
                if (viewModelAppVersionCode != null) {
                    // read ViewModel.appVersionCode.getValue()
                    viewModelAppVersionCodeGetValue = viewModelAppVersionCode.getValue();
                }
            }


            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // read viewModel.appId
                    viewModelAppId = viewModel.getAppId();
                }
                org.galmero.physicianfinder.databinding.DevOptionsFragmentBindingImpl.this.updateLiveDataRegistration(1, viewModelAppId);


                if (viewModelAppId != null) {
                    // read ViewModel.appId.getValue()
                    viewModelAppIdGetValue = viewModelAppId.getValue();
                }
            }


            // selectedEnvironmentIndex is a plain int getter with no registration. It is read
            // again only under 0xc8: when environmentNames changes, when a new view model is set,
            // or when everything is invalidated.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {



                        // read viewModel.selectedEnvironmentIndex
                        viewModelSelectedEnvironmentIndex = viewModel.getSelectedEnvironmentIndex();

                    // read viewModel.environmentNames
                    viewModelEnvironmentNames = viewModel.getEnvironmentNames();
                }
                org.galmero.physicianfinder.databinding.DevOptionsFragmentBindingImpl.this.updateLiveDataRegistration(3, viewModelEnvironmentNames);


                if (viewModelEnvironmentNames != null) {
                    // read ViewModel.environmentNames.getValue()
                    viewModelEnvironmentNamesGetValue = viewModelEnvironmentNames.getValue();
                }
            }
            // Slot 2 is read after slot 3; the order between sections does not matter because each
            // fills only its own locals.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {



                        // read viewModel.buildIdentifier
                        viewModelBuildIdentifier = viewModel.getBuildIdentifier();
                }
                org.galmero.physicianfinder.databinding.DevOptionsFragmentBindingImpl.this.updateLiveDataRegistration(2, viewModelBuildIdentifier);

                if(viewModelBuildIdentifier != null) {
                        // read ViewModel.buildIdentifier.getValue()
                        viewModelBuildIdentifierGetValue = viewModelBuildIdentifier.getValue();
                }
            }
            // 0xd0 is the version name bit 0x10 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {



                        // read viewModel.appVersionName
                        viewModelAppVersionName = viewModel.getAppVersionName();
                }
                org.galmero.physicianfinder.databinding.DevOptionsFragmentBindingImpl.this.updateLiveDataRegistration(4, viewModelAppVersionName);

                if(viewModelAppVersionName != null) {
                        // read ViewModel.appVersionName.getValue()
                        viewModelAppVersionNameGetValue = viewModelAppVersionName.getValue();
                }
            }
            // 0xe0 is the base URL bit 0x20 plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull6 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull6) {



                        // read viewModel.baseUrl
                        viewModelBaseUrl = viewModel.getBaseUrl();
                }
                org.galmero.physicianfinder.databinding.DevOptionsFragmentBindingImpl.this.updateLiveDataRegistration(5, viewModelBaseUrl);

                if(viewModelBaseUrl != null) {
                        // read ViewModel.baseUrl.getValue()
                        viewModelBaseUrlGetValue = viewModelBaseUrl.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // View writes run after all reads and use the same masks, so a text view is set only
            // when its own value may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionCodeValue, viewModelAppVersionCodeGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionNameValue, viewModelAppVersionNameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicationIdValue, viewModelAppIdGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildIdentifierValue, viewModelBuildIdentifierGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentEnvironmentBaseUrlValue, viewModelBaseUrlGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are set only under 0x80, which means the first pass and any later
            // invalidateAll call.
            this.environmentSwitcher.setOnItemClickListener(mCallback1);
            this.environmentSwitcher.setOnDismissListener(mCallback2);
            this.forceCrashCta.setOnClickListener(mCallback3);
            this.restartFab.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The list and the index go to the switcher in one call; without a view model they are
            // null and 0.
            org.galmero.physicianfinder.ui.bindingadapters.AutoCompleteBindings.setItems(this.environmentSwitcher, viewModelEnvironmentNamesGetValue, viewModelSelectedEnvironmentIndex);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.galmero.physicianfinder.ui.devoptions.DevOptionsViewModel viewModel = mViewModel;



        // Ids 3 and 4 share this method: the switch picks the force crash or the restart action,
        // and any other id does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onForceCrashClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRestartClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnDismiss(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.galmero.physicianfinder.ui.devoptions.DevOptionsViewModel viewModel = mViewModel;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A dismiss does nothing while no view model is set.
            viewModel.onEnvironmentDismiss();
        }
    }
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        org.galmero.physicianfinder.ui.devoptions.DevOptionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // callbackArg_2 is the position argument of AdapterView.OnItemClickListener, the index
            // of the tapped item in the switcher's adapter.
            viewModel.onEnvironmentSelected(callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appVersionCode
        flag 1 (0x2L): viewModel.appId
        flag 2 (0x4L): viewModel.buildIdentifier
        flag 3 (0x8L): viewModel.environmentNames
        flag 4 (0x10L): viewModel.appVersionName
        flag 5 (0x20L): viewModel.baseUrl
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
