package epic.mychart.android.library.springboard

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.utilities.IntentUtil

import epic.mychart.android.library.R

/**
 * This Activity is responsible for showing a prompt explaining that the user is jumping to an external URL and
 * asking them to confirm that they would like to do so.  If the user chooses to jump, that URL is opened in the
 * default browser, which may be Chrome or a 3rd party app.
 */
class ExternalJumpPromptActivity: CoreActivity() {

    companion object {
        private val URL_EXTRA_KEY = "URL_KEY"

        fun createIntent(context: Context, url: String): Intent {

            return Intent(context, ExternalJumpPromptActivity::class.java).also {
                it.putExtra(URL_EXTRA_KEY, url)
            }

        }
    }

    /**
     * Returns null when the extra is absent. A blank URL is ignored later in openExternalUrl.
     */
    private fun getUrlFromIntent(): String? {
        return if (intent.hasExtra(URL_EXTRA_KEY)) {
            intent.getStringExtra(URL_EXTRA_KEY)
        } else {
            null
        }
    }

    private fun openExternalUrl() {
        getUrlFromIntent()?.let { url ->
            if (!url.isBlank()) {
                // If no browser intent is returned, nothing is launched, but the activity still
                // finishes.
                IntentUtil.getBrowserIntent(url)?.let { intent ->
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The layout is set before the alert is shown. Every outcome of the alert (confirm, cancel and
     * the third callback) calls finish(), so the activity never stays open after the prompt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_activity_external_jump)

        MyChartWebViewFragment.promptUserWithLaunchOutsideAlert(this, { _, _ ->
            openExternalUrl()
            finish()
        }, { _, _ ->
            finish()
        }, {
            finish()
        })
    }
}
