package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;

/**
 * The sign-in component: the pre-login theme, organization selection by deep link, and the kinds
 * that sign-in data are described with.
 */
public interface IAuthenticationComponentAPI extends IComponentAPI {
    /** Whether a person's features (security points) have been loaded. */
    enum FeatureLoadStatus {
        UNKNOWN,
        LOADING,
        LOADED,
        FAILED
    }

    /** The kind of identifier an account is known by. */
    enum IDType {
        UNKNOWN,
        WPR_ID,
        REL_ID
    }

    enum RestrictedAccessTokenType {
        PreloginCovidStatus
    }

    /** The theme of the organization chosen before sign-in; null before one is chosen. */
    @Nullable
    IPETheme getCurrentPreLoginTheme();

    /** Opens the organization of an organization-selection deep link for sign-in. */
    void executeOrgSelectDeeplink(Context context, String orgId);

    boolean isBiometricAvailable(Context context);

    /** The SAML token the session was signed in with; null when it was not. */
    @Nullable
    String getSamlToken();

    /** Loads the features (security points) of the session's people; onLoaded runs when they are known. */
    void getFullFeatureAccessInformation(Context context, @Nullable Runnable onLoaded);
}
