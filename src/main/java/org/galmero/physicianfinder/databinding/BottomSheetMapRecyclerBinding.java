/*
 * Gives typed access to the results sheet's views and its view model slot. The static inflate and
 * bind methods pass this layout's id to ViewDataBinding, which returns the concrete subclass whose
 * constructor fills the final view fields. The two-argument inflate and one-argument bind
 * overloads forward with DataBindingUtil's default component. getViewModel only reads mViewModel,
 * so it returns null until something assigns that field.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.ui.search.mapsearch.SearchViewModel;

/**
 * Binding for bottom_sheet_map_recycler, the map search's results sheet, with one variable, viewModel.
 */
public abstract class BottomSheetMapRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout advancedSearchBottomSheet;

    @NonNull
    public final RecyclerView advancedSearchRecycler;

    @NonNull
    public final View bottomSheetDragHandle;

    @NonNull
    public final LinearLayout bottomSheetDragHandleLayout;

    @NonNull
    public final ContentLoadingProgressBar bottomSheetProgressBar;

    @NonNull
    public final RecyclerView filterButtonRecycler;

    @NonNull
    public final ConstraintLayout resultsContainer;

    /**
     * Protected so a subclass can assign it; nothing shown here writes it, and its initial value
     * is null.
     */
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * The subclass passes views it has already resolved; this constructor stores them, so each
     * view field is assigned once.
     */
    protected BottomSheetMapRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout advancedSearchBottomSheet, RecyclerView advancedSearchRecycler, View bottomSheetDragHandle,
            LinearLayout bottomSheetDragHandleLayout, ContentLoadingProgressBar bottomSheetProgressBar,
            RecyclerView filterButtonRecycler, ConstraintLayout resultsContainer) {
        // _localFieldCount is forwarded unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedSearchBottomSheet = advancedSearchBottomSheet;
        this.advancedSearchRecycler = advancedSearchRecycler;
        this.bottomSheetDragHandle = bottomSheetDragHandle;
        this.bottomSheetDragHandleLayout = bottomSheetDragHandleLayout;
        this.bottomSheetProgressBar = bottomSheetProgressBar;
        this.filterButtonRecycler = filterButtonRecycler;
        this.resultsContainer = resultsContainer;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated sheet is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static BottomSheetMapRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetMapRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_map_recycler, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the result is detached, and the root view gets no layout parameters
     * from a parent during inflation.
     */
    @NonNull
    public static BottomSheetMapRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetMapRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_map_recycler, null, false, component);
    }

    /**
     * Use on a view already inflated from bottom_sheet_map_recycler, for example one found inside
     * an including layout.
     */
    public static BottomSheetMapRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetMapRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view and layout id is this class's subclass;
        // any other type throws ClassCastException.
        return (BottomSheetMapRecyclerBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_map_recycler);
    }
}
