package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

/**
 * What the host application gives the SDK's components: its context and type, the session, and
 * its settings.
 */
public interface IApplicationComponentAPI extends IComponentAPI {
    Context getAppContext();

    ApplicationType getApplicationType();

    @Nullable
    UserContext getCurrentUserContext();

    @Nullable
    PatientContext getCurrentPatientContext();

    boolean isFullyAuthenticated();

    /** Signs out; the intent, when given, is opened afterwards. */
    void logout(Context context, @Nullable Intent nextIntent, boolean clearOrch, boolean clearMychartRef);

    /** Leaves the current organization for the organization selection. */
    void switchOrg(Context context);

    void resetIdleTimer();

    IPETheme getDefaultTheme();

    boolean isInternalBuild();

    boolean isEpicSubmittedApp();

    boolean isBrandedApp();

    /** The app's privacy policy page, if it has one. */
    @Nullable
    String getPrivacyPolicyURL();

    boolean isCustomServerEnabled();

    @Nullable
    String getBrandedAppOrgId(Context context);

    String getAppDisplayName(@Nullable Context context);

    String getAppLaunchScheme(@Nullable Context context);

    boolean shouldSuppressPrintingOnboarding(Context context);

    boolean shouldEnableLogoutButton();

    Context getCurrentLocaleAwareContext(Context context);

    String getDeviceName();

    String getDeviceUId();

    String getApplicationId();

    boolean isDemoModeEnabled();

    @Nullable
    String getSiteWideThemeOverrides();

    void setSiteWideThemeOverrides(@Nullable String overrides);

    boolean isSiteWideThemeOverridesEnabled();
}
