/*
 * Declares the typed binding for the item_school_and_degree layout: the school and schoolHeader
 * text views and a SchoolAndDegreeItem model, with static inflate and bind entry points. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, and each bind
 * overload in ViewDataBinding.bind. setDbViewModel is abstract, so this class keeps only the model
 * field and its getter.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.galmero.physicianfinder.ui.itemdetails.SchoolAndDegreeItem;

public abstract class ItemSchoolAndDegreeBinding extends ViewDataBinding {

    // Nullable, final fields
        public final TextView school;
        public final TextView schoolHeader;

    // Nullable, non-final fields
    protected SchoolAndDegreeItem mDbViewModel;

    /**
     * Both views are passed in by the subclass constructor and assigned once; neither is
     * null-checked here.
     */
    protected ItemSchoolAndDegreeBinding(Object _bindingComponent, View _root, int _localFieldCount,

            TextView school,

            TextView schoolHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.school = school;
        this.schoolHeader = schoolHeader;
    }

    public static ItemSchoolAndDegreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent; the overload that takes a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSchoolAndDegreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((ItemSchoolAndDegreeBinding) ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.item_school_and_degree, root, attachToRoot, bindingComponent));
    }
    public static ItemSchoolAndDegreeBinding inflate(LayoutInflater inflater) {
        // No parent: the root view comes back detached, and the caller attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSchoolAndDegreeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ((ItemSchoolAndDegreeBinding) ViewDataBinding.inflateInternal(inflater, org.galmero.physicianfinder.R.layout.item_school_and_degree, null, false, bindingComponent));
    }
    public static ItemSchoolAndDegreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSchoolAndDegreeBinding bind(View view, Object bindingComponent) {
        // Wraps an existing view; the cast assumes the view was inflated from
        // item_school_and_degree.
        return (ItemSchoolAndDegreeBinding)ViewDataBinding.bind(bindingComponent, view, org.galmero.physicianfinder.R.layout.item_school_and_degree);
    }

    public abstract void setDbViewModel(SchoolAndDegreeItem DbViewModel) ;

    public SchoolAndDegreeItem getDbViewModel() {
        // Null before the first setDbViewModel call.
        return mDbViewModel;
    }
}
