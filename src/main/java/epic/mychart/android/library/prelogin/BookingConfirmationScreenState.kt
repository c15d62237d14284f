package epic.mychart.android.library.prelogin

/**
 * The organization chosen before sign-in, when the app is set up for one portal server.
 */
object BookingConfirmationScreenState {
    private var orgId: String? = null

    @JvmStatic
    fun getOrgId(): String? = orgId

    @JvmStatic
    fun setOrgId(orgId: String) {
        this.orgId = orgId
    }
}
