package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.webservice.annotation.TokenType;

/**
 * The account signed in to the portal; it is also a patient when it has its own record.
 */
public interface IPEUser extends IPEPerson {
    @Nullable
    IPEPatient getPatient();

    boolean isTimeout();

    /** Keeps the session token the server gave the user. */
    void setToken(String token, TokenType tokenType);

    /** The user's language as the portal's commands take it (a language tag such as en-US). */
    String getCommandLocaleString();
}
