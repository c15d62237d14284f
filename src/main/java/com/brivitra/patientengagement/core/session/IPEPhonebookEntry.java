package com.brivitra.patientengagement.core.session;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * An organization of the phonebook that users choose from before they sign in.
 */
public interface IPEPhonebookEntry {
    String getOrgId();

    @Nullable
    String getOrganizationName();

    @Nullable
    String getWebsiteName();

    String getMyChartBrandName();

    String getUrl();

    @Nullable
    String getLoginConfigFileUrl();

    @Nullable
    String getWebsiteBrandingUrl();

    @Nullable
    IPETheme getTheme();

    /** The theme the organization's login information gave. */
    void setTheme(@Nullable IPETheme theme);

    boolean hasPreloginBuild();

    int getLoginBackgroundColor(Context context);

    int getLoginActionBarColor(Context context);

    int getLoginActionBarButtonColor(Context context);

    int getLoginActionBarTextColor(Context context);

    int getLoginStatusBarColor(Context context);

    int getNeutralButtonColor(Context context);

    int getNeutralButtonTextColor(Context context);
}
