package epic.mychart.android.library.api.interfaces

/**
 * A patient the signed-in user may act for: themselves or one of their proxy subjects.
 */
interface IWPPatient : IWPPerson {
    fun getAlerts(): List<*>

    /** The patient's place in the user's list of patients. */
    val patientIndex: Int

    /** Whether the patient is someone other than the user. */
    val isProxySubject: Boolean
}
