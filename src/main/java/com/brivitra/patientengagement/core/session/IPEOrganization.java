/*
 * Describes the organization that a session signs in to: its names, allowed hosts, image path,
 * theme, feature support and custom strings; brand images reach the caller through a listener
 * instead of a return value.
 */
package com.brivitra.patientengagement.core.session;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.IImageLoaderListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * The organization (portal server) of a session.
 */
public interface IPEOrganization {
    /**
     * Keys of the texts that the organization may customize, read through getCustomString.
     */
    enum OrganizationCustomString {
        TERMS_CONDITIONS_TITLE,
        TERMS_CONDITIONS_TEXT
    }

    String getIdentifier();

    String getOrganizationName();

    @Nullable
    String getWebsiteName();

    String getMyChartBrandName();

    ArrayList<String> getOrganizationAllowedHosts();

    @Nullable
    String getBaseImageUrlPath();

    boolean getHasAcordexLicense();

    /**
     * Checks one SupportedFeature value against this organization's server.
     */
    boolean isFeatureAvailable(SupportedFeature supportedFeature);

    /**
     * Returns nothing, so the header image reaches the caller only through the listener.
     */
    void getBrandHeader(Context context, IImageLoaderListener listener);

    void getBrandLogo(Context context, IImageLoaderListener listener, boolean useDarkLogo);

    IPETheme getTheme();

    boolean shouldSuppressHomepageOnboarding(Context context);

    String getCustomString(Context context, OrganizationCustomString customString);

    String getCustomString(Context context, OrganizationCustomString customString, Map<String, String> parameters);
}
