/*
 * A patient's encounter: its two identifiers and, for each URL type, a web service address that
 * may be null.
 */
package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

/**
 * A hospital encounter (visit) of a patient.
 */
public interface IPEEncounter {
    String getIdentifier();

    String getUniversalIdentifier();

    @Nullable
    String getWebServiceUrl(@Nullable UrlType urlType);
}
