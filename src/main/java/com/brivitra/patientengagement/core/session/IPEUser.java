package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

/**
 * The account signed in to the portal; it is also a patient when it has its own record.
 */
public interface IPEUser extends IPEPerson {
    @Nullable
    IPEPatient getPatient();

    boolean isTimeout();

    /** The user's language as the portal's commands take it (a language tag such as en-US). */
    String getCommandLocaleString();
}
