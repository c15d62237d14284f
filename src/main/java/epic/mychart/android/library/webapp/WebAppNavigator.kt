package epic.mychart.android.library.webapp

import android.content.Context
import android.content.Intent
import epic.mychart.android.library.api.classes.WPAPIHomepage
import epic.mychart.android.library.general.WPUser

/**
 * Starts the portal over at the homepage of a person of the signed-in user, in place of the
 * screens open before.
 */
object WebAppNavigator {
    @JvmStatic
    fun restartToHome(context: Context, patientIndex: Int) = restart(context, patientIndex)

    /** A user restricted to one proxy subject has only that subject's homepage. */
    @JvmStatic
    fun restartToRestrictedHome(context: Context, patientIndex: Int) = restart(context, patientIndex)

    private fun restart(context: Context, patientIndex: Int) {
        val person = WPUser.currentUser?.getPersonAt(patientIndex) ?: return
        val intent = WPAPIHomepage.makeHomepageIntent(context, person as? epic.mychart.android.library.api.interfaces.IWPPerson) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
