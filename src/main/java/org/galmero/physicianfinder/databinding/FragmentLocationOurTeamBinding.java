/*
 * Declares the views and view model of the location our-team layout: a no-providers TextView, a
 * NestedScrollView and a team RecyclerView, with a ProvidersViewModel set through an abstract
 * setter. The static inflate and bind methods produce an instance for fragment_location_our_team,
 * the short forms using the default binding component.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.itemdetails.location.ProvidersViewModel;

public abstract class FragmentLocationOurTeamBinding extends ViewDataBinding {

    public final TextView noProviders;

    public final NestedScrollView scrollView;

    public final RecyclerView teamList;

    protected ProvidersViewModel mViewModel;

    /**
     * The three views arrive already cast from the mapped bindings array; _localFieldCount is the
     * number of observable slots the subclass watches.
     */
    protected FragmentLocationOurTeamBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noProviders, NestedScrollView scrollView, RecyclerView teamList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noProviders = noProviders;
        this.scrollView = scrollView;
        this.teamList = teamList;
    }

    public abstract void setViewModel(ProvidersViewModel viewModel);

    public ProvidersViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentLocationOurTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationOurTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because this layout's binding class is this type; with attachToRoot
        // false the view is not added to root.
        return (FragmentLocationOurTeamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_our_team, root, attachToRoot, component);
    }

    public static FragmentLocationOurTeamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationOurTeamBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentLocationOurTeamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_our_team, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentLocationOurTeamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocationOurTeamBinding bind(View view, Object component) {
        return (FragmentLocationOurTeamBinding) ViewDataBinding.bind(component, view, R.layout.fragment_location_our_team);
    }

}
