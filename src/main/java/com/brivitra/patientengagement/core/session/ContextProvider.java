package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the portal session: the organization signed in to, its signed-in users and the patients
 * each may act for; and makes the contexts that components are handed.
 */
public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    @Nullable
    private Session context;
    private final HashMap<String, List<IPEPatient>> patients = new HashMap<>();

    /** The organization of a session and its signed-in users. */
    public static class Session {
        private final IPEOrganization organization;
        private final List<IPEUser> users;

        public Session(IPEOrganization organization, List<IPEUser> users) {
            this.organization = organization;
            this.users = users;
        }

        public IPEOrganization getOrganization() {
            return organization;
        }

        public List<IPEUser> getUsers() {
            return users;
        }
    }

    public static ContextProvider get() {
        return INSTANCE;
    }

    /** The theme of the organization signed in to; null when no one is signed in. */
    @Nullable
    public static IPETheme getThemeForCurrentOrganization() {
        Session session = INSTANCE.context;
        return session != null ? session.getOrganization().getTheme() : null;
    }

    @Nullable
    public Session getContext() {
        return context;
    }

    /** Starts the session of the user signed in to the organization. */
    public void setContext(IPEOrganization organization, IPEUser user) {
        List<IPEUser> users = new ArrayList<>();
        users.add(user);
        context = new Session(organization, users);
        patients.clear();
    }

    public void clearContext() {
        context = null;
        patients.clear();
    }

    /** Sets the patients the user may act for. */
    public void updatePatients(IPEOrganization organization, IPEUser user, List<? extends IPEPatient> userPatients) {
        patients.put(user.getIdentifier(), new ArrayList<>(userPatients));
    }

    List<IPEPatient> getPatients(IPEUser user) {
        List<IPEPatient> list = patients.get(user.getIdentifier());
        if (list != null) {
            return list;
        }
        List<IPEPatient> own = new ArrayList<>();
        if (user.getPatient() != null) {
            own.add(user.getPatient());
        }
        return own;
    }

    public UserContext getContext(IPEOrganization organization, IPEUser user) {
        return new UserContext(organization, user);
    }

    public PatientContext getContext(IPEOrganization organization, IPEUser user, IPEPatient patient) {
        return new PatientContext(organization, user, patient);
    }

    public EncounterContext getContext(IPEOrganization organization, IPEUser user, IPEPatient patient, @Nullable IPEEncounter encounter) {
        return new EncounterContext(organization, user, patient, encounter);
    }
}
