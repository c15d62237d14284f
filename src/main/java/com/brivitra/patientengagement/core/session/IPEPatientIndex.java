package com.brivitra.patientengagement.core.session;

/**
 * A patient that knows its place among the patients its user may act for.
 */
public interface IPEPatientIndex {
    int getPatientIndex();
}
