package com.brivitra.patientengagement.authentication.login.models;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.IPEUser;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The account signed in to the organization: a person with a user name, the patients it may act
 * for (its own record first when the account is a patient), its session tokens and the features
 * the server supports, one bit field per server release.
 */
public class MyChartUser extends MyChartPerson implements IPEUser {

    /** How a session ticket's value is sent to the server. */
    public enum TicketEncryptionMethod {
        NO_ENCRYPTION(0),
        AES128_ENCRYPTION(1);

        private final int value;

        TicketEncryptionMethod(int value) {
            this.value = value;
        }

        /** The number the method is parceled and sent as. */
        public int getValue() {
            return value;
        }

        /** The method with the number; an unknown number is no encryption. */
        public static TicketEncryptionMethod getEnum(int value) {
            for (TicketEncryptionMethod method : values()) {
                if (method.value == value) {
                    return method;
                }
            }
            return NO_ENCRYPTION;
        }
    }

    @SerializedName("Username")
    private String username;

    @SerializedName("IsPatient")
    private boolean isPatient;

    @SerializedName("IsRestrictedToProxySubjectAccess")
    private boolean restrictedToProxySubjectAccess;

    @SerializedName("AllowedHosts")
    private List<String> allowedHosts = new ArrayList<>();

    @SerializedName("Patients")
    private List<MyChartPatient> patientData = new ArrayList<>();

    /** The server's feature bits, by release year. */
    @SerializedName("EpicServicesAvailable")
    private Map<String, Long> servicesAvailable = new HashMap<>();

    private final transient Map<TokenType, String> tokens = new EnumMap<>(TokenType.class);

    public String getUsername() {
        return username;
    }

    public boolean isPatient() {
        return isPatient;
    }

    public boolean isRestrictedToProxySubjectAccess() {
        return restrictedToProxySubjectAccess;
    }

    /** The hosts besides the organization's own whose pages the user's web views may show. */
    public List<String> getAllowedHosts() {
        return allowedHosts;
    }

    public List<MyChartPatient> getPatientData() {
        return patientData;
    }

    public void setPatientData(List<? extends MyChartPatient> patients) {
        patientData = new ArrayList<>(patients);
    }

    /** The account's own patient record: the first of its patients when the account is a patient. */
    @Nullable
    @Override
    public MyChartPatient getPatient() {
        return isPatient && !patientData.isEmpty() ? patientData.get(0) : null;
    }

    public void setToken(String token, TokenType tokenType) {
        tokens.put(tokenType, token);
    }

    @Nullable
    public String getToken(TokenType tokenType) {
        return tokens.get(tokenType);
    }

    @Override
    public boolean isTimeout() {
        return false;
    }

    @Override
    public String getCommandLocaleString() {
        return Locale.getDefault().toLanguageTag();
    }

    private long services(int year) {
        Long bits = servicesAvailable.get(String.valueOf(year));
        return bits == null ? 0L : bits;
    }

    public Set<EpicServicesAvailable2011> getAvailable2011Features() { return EpicServicesAvailable2011.Companion.toEnumSet(services(2011)); }
    public Set<EpicServicesAvailable2012> getAvailable2012Features() { return EpicServicesAvailable2012.Companion.toEnumSet(services(2012)); }
    public Set<EpicServicesAvailable2013> getAvailable2013Features() { return EpicServicesAvailable2013.Companion.toEnumSet(services(2013)); }
    public Set<EpicServicesAvailable2014> getAvailable2014Features() { return EpicServicesAvailable2014.Companion.toEnumSet(services(2014)); }
    public Set<EpicServicesAvailable2015> getAvailable2015Features() { return EpicServicesAvailable2015.Companion.toEnumSet(services(2015)); }
    public Set<EpicServicesAvailable2016> getAvailable2016Features() { return EpicServicesAvailable2016.Companion.toEnumSet(services(2016)); }
    public Set<EpicServicesAvailable2017> getAvailable2017Features() { return EpicServicesAvailable2017.Companion.toEnumSet(services(2017)); }
    public Set<EpicServicesAvailable2018> getAvailable2018Features() { return EpicServicesAvailable2018.Companion.toEnumSet(services(2018)); }
    public Set<EpicServicesAvailable2019> getAvailable2019Features() { return EpicServicesAvailable2019.Companion.toEnumSet(services(2019)); }
    public Set<EpicServicesAvailable2020> getAvailable2020Features() { return EpicServicesAvailable2020.Companion.toEnumSet(services(2020)); }
    public Set<EpicServicesAvailable2021> getAvailable2021Features() { return EpicServicesAvailable2021.Companion.toEnumSet(services(2021)); }
    public Set<EpicServicesAvailable2022> getAvailable2022Features() { return EpicServicesAvailable2022.Companion.toEnumSet(services(2022)); }
    public Set<EpicServicesAvailable2023> getAvailable2023Features() { return EpicServicesAvailable2023.Companion.toEnumSet(services(2023)); }
    public Set<EpicServicesAvailable2024> getAvailable2024Features() { return EpicServicesAvailable2024.Companion.toEnumSet(services(2024)); }
    public Set<EpicServicesAvailable2025> getAvailable2025Features() { return EpicServicesAvailable2025.Companion.toEnumSet(services(2025)); }
}
