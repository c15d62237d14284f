/*
 * Shows the account's email address and phone number as two plain text rows in a vertical layout.
 * Both values come from the extras that newIntent puts on the launching intent, so callers should
 * build the intent through newIntent for the keys to match.
 */
package epic.mychart.android.library.accountsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import epic.mychart.android.library.R
import epic.mychart.android.library.customactivities.MyChartActivity

/**
 * The account's contact details where the portal has no page for them: its email address and
 * phone number.
 */
class NotificationPreferencesActivity : MyChartActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.wp_account_settings_contact_information_title)
        // The layout is built in code, not from a layout resource; a row shows empty text when its
        // extra was null or absent.
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@NotificationPreferencesActivity).apply { text = intent.getStringExtra(EXTRA_EMAIL) })
            addView(TextView(this@NotificationPreferencesActivity).apply { text = intent.getStringExtra(EXTRA_PHONE) })
        })
    }

    companion object {
        /**
         * The keys are private, so newIntent is the only place that writes the extras this screen
         * reads.
         */
        private const val EXTRA_EMAIL = "NotificationPreferencesActivity#EXTRA_EMAIL"
        private const val EXTRA_PHONE = "NotificationPreferencesActivity#EXTRA_PHONE"

        @JvmStatic
        fun newIntent(context: Context, email: String?, phone: String?): Intent =
            Intent(context, NotificationPreferencesActivity::class.java).putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_PHONE, phone)
    }
}
