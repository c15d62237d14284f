/*
 * Ties the item_languages_spoken_pill layout to a LanguagesSpokenItem held in mDbViewModel. The
 * static inflate overloads create the view and the binding together, and bind wraps a view that is
 * already inflated; each one goes through the layout's resource id. The concrete subclass
 * implements setDbViewModel to store the item and queue the refresh of the pill's text.
 * getDbViewModel returns the stored item or null.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.LanguagesSpokenItem;

public abstract class ItemLanguagesSpokenPillBinding extends ViewDataBinding {

    @Bindable
    protected LanguagesSpokenItem mDbViewModel;

    protected ItemLanguagesSpokenPillBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLanguagesSpokenPillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLanguagesSpokenPillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root, but root still supplies its
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_languages_spoken_pill, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLanguagesSpokenPillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLanguagesSpokenPillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent; the caller must add the view to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_languages_spoken_pill, null, false, component);
    }

    public static ItemLanguagesSpokenPillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemLanguagesSpokenPillBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Works only on the root view of item_languages_spoken_pill; any other view fails the
        // cast.
        return (ItemLanguagesSpokenPillBinding)ViewDataBinding.bind(component, view, R.layout.item_languages_spoken_pill);
    }

    /**
     * The subclass stores the item and schedules the rebind that writes the language text.
     */
    public abstract void setDbViewModel(@Nullable LanguagesSpokenItem dbViewModel);

    @Nullable
    public LanguagesSpokenItem getDbViewModel() {
        return mDbViewModel;
    }
}
