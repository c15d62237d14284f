package com.brivitra.patientengagement.core.alerts;

/**
 * An alert the portal holds for a patient.
 */
public interface IPEAlert {
    String getAlertType();
}
