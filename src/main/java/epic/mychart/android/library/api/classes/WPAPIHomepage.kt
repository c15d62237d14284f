package epic.mychart.android.library.api.classes

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.mychartweb.Parameter
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.general.DeepLinkManager

object WPAPIHomepage {
    /** The portal homepage of the person (the current person when null); null when no one is signed in. */
    @JvmStatic
    fun makeHomepageIntent(context: Context, person: IWPPerson?): Intent? {
        val user = WPAPIUserManager.getUser() ?: return null
        val accountId = (person ?: user).accountId
        return DeepLinkManager.makeWebIntent(context, "home", listOf(Parameter("account", accountId)), MyChartWebViewFragmentManager())
    }
}
