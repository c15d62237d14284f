package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

/**
 * A patient that a signed-in user of an organization acts for.
 */
public class PatientContext extends UserContext {
    private final IPEPatient patient;

    public PatientContext(IPEOrganization organization, IPEUser user, IPEPatient patient) {
        super(organization, user);
        this.patient = patient;
    }

    public IPEPatient getPatient() {
        return patient;
    }

    /** Whether the user acts for someone else (as a proxy) in this context. */
    public boolean isPatientProxy() {
        return !patient.getIdentifier().equals(getUser().getIdentifier());
    }

    public boolean isSamePatient(@Nullable PatientContext other) {
        return isSameUser(other) && other.patient.getIdentifier().equals(patient.getIdentifier());
    }
}
