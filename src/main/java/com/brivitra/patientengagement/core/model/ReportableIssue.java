package com.brivitra.patientengagement.core.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPEPhonebookEntry;

/**
 * The details of a problem that the user reports to the organization's support: the organization,
 * the device and app, and the failed request's address and status code (-1 when there is none).
 */
public class ReportableIssue {
    @Nullable public String orgID;
    @Nullable public String orgName;
    public int statusCode = -1;
    public String deviceModel = Build.MODEL;
    public String OSVersion = Build.VERSION.RELEASE;
    @Nullable public String appVersion;
    @Nullable public String appID;
    @Nullable public String url;

    public ReportableIssue() {
    }

    public ReportableIssue(@Nullable Context context, @Nullable IPEPhonebookEntry phonebookEntry) {
        if (phonebookEntry != null) {
            orgID = phonebookEntry.getOrgId();
            orgName = phonebookEntry.getOrganizationName();
            url = phonebookEntry.getUrl();
        }
        if (context != null) {
            appID = context.getPackageName();
            try {
                appVersion = context.getPackageManager().getPackageInfo(appID, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                appVersion = null;
            }
        }
    }
}
