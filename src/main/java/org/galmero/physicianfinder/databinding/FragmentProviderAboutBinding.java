/*
 * Declares the views of the fragment_provider_about layout and the static factories that build the
 * binding. The views include five RecyclerViews, a WebView and a NestedScrollView. The binding
 * also carries two variables: a ProviderDetailsViewModel and a FullStoryModifiers value. The
 * factories resolve a missing component to DataBindingUtil.getDefaultComponent() and hand the
 * layout id to ViewDataBinding's inflateInternal or bind. Views are fixed at construction. The
 * variables go through abstract setters that a subclass implements, and the getters return the
 * stored fields.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import org.galmero.physicianfinder.R;
import org.galmero.physicianfinder.compose.util.FullStoryModifiers;
import org.galmero.physicianfinder.ui.itemdetails.provider.ProviderDetailsViewModel;

public abstract class FragmentProviderAboutBinding extends ViewDataBinding {

    @NonNull
    public final TextView aboutDescription;
    @NonNull
    public final RecyclerView affiliations;
    @NonNull
    public final TextView affiliationsHeader;
    @NonNull
    public final TextView certifications;
    @NonNull
    public final TextView certificationsHeader;
    /**
     * A plain View rather than a widget, so only View methods apply to it without a cast;
     * languagesAnchor is typed the same way.
     */
    @NonNull
    public final View eduAndTrainingAnchor;
    @NonNull
    public final TextView eduAndTrainingHeader;
    @NonNull
    public final RecyclerView fellowship;
    @NonNull
    public final TextView fellowshipHeader;
    @NonNull
    public final RecyclerView languages;
    @NonNull
    public final View languagesAnchor;
    @NonNull
    public final TextView languagesHeader;
    @NonNull
    public final TextView moreHospitals;
    @NonNull
    public final RecyclerView residency;
    @NonNull
    public final TextView residencyHeader;
    @NonNull
    public final RecyclerView schoolAndDegree;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView specialties;
    @NonNull
    public final TextView specialtiesHeader;
    @NonNull
    public final TextView videoHeader;
    @NonNull
    public final MaterialCardView videoViewCard;
    @NonNull
    public final ConstraintLayout videoViewCardWrapper;
    @NonNull
    public final TextView viewMore;
    @NonNull
    public final WebView webView;
    /**
     * Null until a subclass assigns it in setViewModel; getViewModel returns it as stored.
     */
    @Nullable
    protected ProviderDetailsViewModel mViewModel;
    /**
     * Null until a subclass assigns it in setFullstoryTags; getFullstoryTags returns it as stored.
     */
    @Nullable
    protected FullStoryModifiers mFullstoryTags;

    /**
     * Parameters are positional. With five RecyclerViews, two plain Views and many TextViews side
     * by side, passing them in the wrong order still compiles but stores the wrong view in each
     * field.
     */
    protected FragmentProviderAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aboutDescription, RecyclerView affiliations, TextView affiliationsHeader, TextView certifications, TextView certificationsHeader, View eduAndTrainingAnchor, TextView eduAndTrainingHeader, RecyclerView fellowship, TextView fellowshipHeader, RecyclerView languages, View languagesAnchor, TextView languagesHeader, TextView moreHospitals, RecyclerView residency, TextView residencyHeader, RecyclerView schoolAndDegree, NestedScrollView scrollView, TextView specialties, TextView specialtiesHeader, TextView videoHeader, MaterialCardView videoViewCard, ConstraintLayout videoViewCardWrapper, TextView viewMore, WebView webView) {
        // _localFieldCount goes straight to ViewDataBinding and fixes how many observable slots
        // the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutDescription = aboutDescription;
        this.affiliations = affiliations;
        this.affiliationsHeader = affiliationsHeader;
        this.certifications = certifications;
        this.certificationsHeader = certificationsHeader;
        this.eduAndTrainingAnchor = eduAndTrainingAnchor;
        this.eduAndTrainingHeader = eduAndTrainingHeader;
        this.fellowship = fellowship;
        this.fellowshipHeader = fellowshipHeader;
        this.languages = languages;
        this.languagesAnchor = languagesAnchor;
        this.languagesHeader = languagesHeader;
        this.moreHospitals = moreHospitals;
        this.residency = residency;
        this.residencyHeader = residencyHeader;
        this.schoolAndDegree = schoolAndDegree;
        this.scrollView = scrollView;
        this.specialties = specialties;
        this.specialtiesHeader = specialtiesHeader;
        this.videoHeader = videoHeader;
        this.videoViewCard = videoViewCard;
        this.videoViewCardWrapper = videoViewCardWrapper;
        this.viewMore = viewMore;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable ProviderDetailsViewModel viewModel);

    @Nullable
    public ProviderDetailsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setFullstoryTags(@Nullable FullStoryModifiers fullstoryTags);

    @Nullable
    public FullStoryModifiers getFullstoryTags() {
        return mFullstoryTags;
    }

    /**
     * With attachToParent true, the inflated root is added to viewGroup. With false, viewGroup
     * only supplies layout parameters, as with LayoutInflater.
     */
    public static FragmentProviderAboutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProviderAboutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentProviderAboutBinding>inflateInternal(inflater, R.layout.fragment_provider_about, viewGroup, attachToParent, component);
    }
    @NonNull
    public static FragmentProviderAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProviderAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the root gets no layout parameters
        // from a container.
        return ViewDataBinding.<FragmentProviderAboutBinding>inflateInternal(inflater, R.layout.fragment_provider_about, null, false, component);
    }

    public static FragmentProviderAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProviderAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for a view already inflated from
        // fragment_provider_about, and the result is cast to this type.
        return (FragmentProviderAboutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_provider_about);
    }
}
