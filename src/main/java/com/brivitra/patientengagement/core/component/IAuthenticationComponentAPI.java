package com.brivitra.patientengagement.core.component;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceFailedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    /** How one two-factor method shows in account settings: offered, turned on, and whether the user may switch it. */
    class TwoFactorAccountSettingInfo {
        private final boolean showOption;
        private final boolean userEnabled;
        private final boolean allowToggle;

        public TwoFactorAccountSettingInfo(boolean showOption, boolean userEnabled, boolean allowToggle) {
            this.showOption = showOption;
            this.userEnabled = userEnabled;
            this.allowToggle = allowToggle;
        }

        public boolean showOption() { return showOption; }
        public boolean userEnabled() { return userEnabled; }
        public boolean allowToggle() { return allowToggle; }
    }

    /** The account's two-factor sign-in: whether it is required, its methods and the configured delivery channels. */
    interface ITwoFactorInformation {
        boolean isTwoFactorRequired();
        TwoFactorAccountSettingInfo getTotpAccountSettingsInfo();
        TwoFactorAccountSettingInfo getSmsEmailAccountSettingsInfo();
        boolean isEmailDeliveryConfigured();
        boolean isSMSDeliveryConfigured();
    }

    /** A token that opens a restricted pre-login feature without signing in. */
    interface IRestrictedAccessToken {
        String getUsername();
    }

    /** Whether the user of the context may opt in to two-factor sign-in. */
    boolean supportsTwoFactorOptIn(@Nullable UserContext userContext);

    /** Loads the account's two-factor information; exactly one of the two callbacks runs. */
    void loadTwoFactorInformation(UserContext userContext, Function1<ITwoFactorInformation, Unit> onLoaded,
                                  Function1<WebServiceFailedException, Unit> onFailed);

    /** The screen that opts the user in to two-factor sign-in; null when there is none. */
    @Nullable
    Fragment getFragmentForTwoFactorOptIn(UserContext userContext, @Nullable ITwoFactorInformation information);

    /** The screen that explains two-factor sign-in to the user; null when there is none. */
    @Nullable
    Fragment getFragmentForTwoFactorOnboarding(UserContext userContext, @Nullable ITwoFactorInformation information);

    boolean hasRestrictedAccessToken(RestrictedAccessTokenType type, String orgId);

    @Nullable
    IRestrictedAccessToken getRestrictedAccessToken(RestrictedAccessTokenType type);

    void removeRestrictedAccessTokenFromDevice(RestrictedAccessTokenType type);
}
