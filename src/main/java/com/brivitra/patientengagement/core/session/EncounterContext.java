/*
 * Extends a patient context with an optional encounter, and compares two contexts down to their
 * encounter.
 */
package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

/**
 * An encounter of a patient that a signed-in user acts for.
 */
public class EncounterContext extends PatientContext {
    @Nullable
    private final IPEEncounter encounter;

    public EncounterContext(IPEOrganization organization, IPEUser user, IPEPatient patient, @Nullable IPEEncounter encounter) {
        super(organization, user, patient);
        this.encounter = encounter;
    }

    @Nullable
    public IPEEncounter getEncounter() {
        return encounter;
    }

    /**
     * True only when user, organization and patient match and both encounters are non-null with
     * equal identifiers, so two contexts without an encounter never count as the same; a null
     * other fails inside isSamePatient before it is dereferenced.
     */
    public boolean isSameEncounter(@Nullable EncounterContext other) {
        return isSamePatient(other) && other.encounter != null && encounter != null
                && other.encounter.getIdentifier().equals(encounter.getIdentifier());
    }
}
