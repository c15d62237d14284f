package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.theme.IBrandedAssetsProvider;
import com.brivitra.patientengagement.core.session.theme.IBrandedColorProvider;
import com.brivitra.patientengagement.core.session.theme.styles.ICardStyle;
import com.brivitra.patientengagement.core.session.theme.styles.ITextStyle;

import java.util.List;

/**
 * The portal app's own services for the components: onboarding and EULA state, device-stored
 * values, the share warning, and its screens.
 */
public interface IMyChartRefComponentAPI extends IComponentAPI {
    /** The CSS colour names of the portal's web theme that give a branded colour, by priority. */
    @Nullable
    List<String> getWebCSSColorKeys(IPETheme.BrandedColor color);

    boolean getEulaAccepted(Context context);

    void setEulaAccepted();

    boolean hasUserViewedNotificationsOnboarding();

    void setNotificationsOnboardingViewed();

    boolean hasUserViewedLocationOnboarding();

    void setLocationOnboardingViewed();

    boolean hasUserViewedPreLoginOnboarding(Context context);

    /** A value kept on this device under the key, one for all users or, when userSpecific, one for each (each caller passes false). */
    @Nullable
    String getDeviceStoredString(String key, boolean userSpecific);

    void setDeviceStoredString(@Nullable String value, String key, boolean userSpecific);

    boolean shouldShowShareWarning();

    void disableShareWarning();

    boolean shouldHideToolBar();

    Intent getAppPreferencesIntent(Context context);

    Intent getOrgSelectionIntent(Context context);

    void scanOrgSelectQRCode(Context context);

    /** Removes the web views' cookies of the domain (and of its subdomains when asked). */
    void clearCookiesInDomain(String domain, boolean includeSubdomains);

    /** Loads the organization's terms and conditions (HTML) for the signed-in user. */
    void getOrgTermsConditions(boolean forceReload, IOnboardingComponentAPI.IOnGetOrgTermsConditionsListener listener);

    /** Records that the signed-in user accepted the organization's terms and conditions. */
    void setUserAcceptedOrgTermsConditions(IOnboardingComponentAPI.IOnAcceptOrgTermsConditionsListener listener);

    /** The user declined the organization's terms and conditions, so the sign-in ends. */
    void setUserDeclinedOrgTermsConditions();

    /** The person the user chose to open the app as, by identifier; null when none was chosen. */
    @Nullable
    String getDefaultPersonWprId(String userWprId, boolean fromServer);

    /** Keeps the person the user opens the app as; null removes the choice. */
    void setDefaultPersonWprId(String userWprId, @Nullable String personWprId);

    /** The organization's logo for the sign-in screens (a drawable resource). */
    Integer getBrandingLoginLogo();

    /** A person's photo as a round portrait of the given size, on the person's colours. */
    @Nullable
    Bitmap convertToPortraitBitMap(Context context, Bitmap photo, int backgroundColor, int borderColor, int width, int height);

    /** Told when the user's preferred organizations changed. */
    void handlePreferredOrganizationsChanged();

    /** The portal theme an organization's login information describes, in the given language. */
    @Nullable
    IPETheme getMyChartTheme(String language, IBrandedColorProvider colorProvider, IBrandedAssetsProvider assetProvider,
                             ICardStyle cardStyle, ICardStyle interactiveCardStyle, List<ITextStyle> textStyles);

    /** Turns on biometric sign-in for the signed-in user on this device. */
    void setBiometrics(IOnboardingComponentAPI.IOnEnableBiometricsListener listener);

    /** The screen that sets the passcode for sign-in on this device. */
    Intent getSetPasscodeIntent(Context context);
}
