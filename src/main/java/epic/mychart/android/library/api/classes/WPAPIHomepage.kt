package epic.mychart.android.library.api.classes

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.prelogin.WebServer

object WPAPIHomepage {
    /** The portal homepage of the person (the current person when null); null when no one is signed in. */
    @JvmStatic
    fun makeHomepageIntent(context: Context, person: IWPPerson?): Intent? {
        val user = WPAPIUserManager.signedInUser ?: return null
        val accountId = (person ?: user).accountId
        val url = WebServer.currentServer.getUrl("home", mapOf("token" to user.token, "account" to accountId))
        return ComponentActivity.makeIntent(context, MyChartWebViewFragment.newInstance(url))
    }
}
