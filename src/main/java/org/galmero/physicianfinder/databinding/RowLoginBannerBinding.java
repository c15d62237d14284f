/*
 * Abstract binding for the row_login_banner layout that gives typed access to a text view, the
 * card view and the sign-in button. It declares no bindable variables, so callers use it only to
 * reach these views, for example to attach click handlers. Every static inflate and bind overload
 * ends in ViewDataBinding with that layout id, and the shorter overloads pass DataBindingUtil's
 * default component.
 */
package org.galmero.physicianfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.galmero.physicianfinder.R;

public abstract class RowLoginBannerBinding extends ViewDataBinding {

    @NonNull
    public final TextView myChartLoginCardHome;
    @NonNull
    public final CardView myChartLoginCardView;
    @NonNull
    public final Button signInButton;

    /**
     * localFieldCount tells the base class how many observable slots the subclass watches.
     */
    protected RowLoginBannerBinding(Object bindingComponent, View root, int localFieldCount, TextView myChartLoginCardHome, CardView myChartLoginCardView, Button signInButton) {
        super(bindingComponent, root, localFieldCount);
        this.myChartLoginCardHome = myChartLoginCardHome;
        this.myChartLoginCardView = myChartLoginCardView;
        this.signInButton = signInButton;
    }

    @NonNull
    public static RowLoginBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowLoginBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent decides whether the inflated banner is added to parent or only uses its
        // layout parameters.
        return (RowLoginBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_login_banner, parent, attachToParent, component);
    }

    @NonNull
    public static RowLoginBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowLoginBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller must attach the returned root.
        return (RowLoginBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_login_banner, null, false, component);
    }

    public static RowLoginBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowLoginBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from row_login_banner.
        return (RowLoginBannerBinding) ViewDataBinding.bind(component, view, R.layout.row_login_banner);
    }
}
