package epic.mychart.android.library.healthlinks

/**
 * The outside health-data accounts (such as Health Connect) linked for the current patient. No
 * account is linked in this build (the Health Connect screens are not in it), so a patient switch
 * has nothing to drop.
 */
object ExternalAccountInfo {
    @JvmStatic
    fun onPatientContextChanged() {}
}
