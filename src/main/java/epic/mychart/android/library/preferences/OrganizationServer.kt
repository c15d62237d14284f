package epic.mychart.android.library.preferences

/**
 * A phonebook of organizations a tester can load: its display name and the address of its
 * organization info file.
 */
class OrganizationServer(val label: String, val value: String) {
    companion object {
        /** The first server of the list, which the phonebook uses while none is chosen. */
        @JvmStatic
        fun getDefaultOrgInfoUrl(): String = PreferenceSections.getServerList().first().value
    }
}
