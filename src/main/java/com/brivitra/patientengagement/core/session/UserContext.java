package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A signed-in user of an organization, with the patients the user may act for.
 */
public class UserContext extends OrganizationContext {
    private final IPEUser user;

    /** A context of no session. */
    public UserContext() {
        this(null, null);
    }

    public UserContext(IPEOrganization organization, IPEUser user) {
        super(organization);
        this.user = user;
    }

    public IPEUser getUser() {
        return user;
    }

    /** The patients of the session: the user's own record first, then the proxy subjects. */
    public List<IPEPatient> getPatients() {
        return ContextProvider.get().getPatients(user);
    }

    /** The user and the patients the user may act for. */
    public List<IPEPerson> getPersonList() {
        List<IPEPerson> persons = new ArrayList<>();
        persons.add(user);
        for (IPEPatient patient : getPatients()) {
            if (!patient.getIdentifier().equals(user.getIdentifier())) {
                persons.add(patient);
            }
        }
        return persons;
    }

    /** Whether the user may act for patients other than themself. */
    public boolean hasProxySubjects() {
        return getPersonList().size() > 1;
    }

    public boolean isSameUser(@Nullable UserContext other) {
        return other != null && other.user != null && user != null
                && other.getOrganization().getIdentifier().equals(getOrganization().getIdentifier())
                && other.user.getIdentifier().equals(user.getIdentifier());
    }
}
