/*
 * A person who is a patient: their alerts, the isAdmitted and isInED flags, and a now context id
 * that can be set or cleared to null.
 */
package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.alerts.IPEAlert;

import java.util.List;

public interface IPEPatient extends IPEPerson {
    List<IPEAlert> getAlerts();

    boolean isAdmitted();

    boolean isInED();

    @Nullable
    String getNowContextId();

    void setNowContextId(@Nullable String nowContextId);
}
