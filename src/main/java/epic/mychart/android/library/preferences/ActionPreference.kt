package epic.mychart.android.library.preferences

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brivitra.patientengagement.core.mychartweb.cache.WebViewDeepCache
import com.brivitra.patientengagement.core.session.theme.override.SiteWideThemeOverrideActivity
import com.brivitra.patientengagement.core.utilities.ToastUtil
import com.brivitra.patientengagement.core.utilities.tooltips.ToolTipSelectorFragment

/**
 * A [BasePreference] which can be used to launch some sort of action when the ui element is clicked
 * @param [key] The corresponding [MyChartPreference] entry which this is meant to represent
 * @param [titleRes] A string resource key for the title which will be displayed for this preference
 * @param [defaultValue] An optional [Int] value, in case the underlying [key] requires one
 * @param [visibleByDefault] True if this preference is always visible, false if otherwise
 * @param [visibleForVendorSubmitted] True if this preference is visible for vendor-submitted builds, false if otherwise
 * @param [visibleForSelf] True if this preference is visible for self-submitted builds, false if otherwise.
 **/
open class ActionPreference(
    key: MyChartPreference,
    titleRes: Int,
    defaultValue: Int? = null,
    visibleByDefault: Boolean = true,
    visibleForVendorSubmitted: Boolean = true,
    visibleForSelf: Boolean = true
) : BasePreference(key, titleRes, defaultValue, visibleByDefault, visibleForVendorSubmitted, visibleForSelf) {

    /**
     * Performs the action associated with the underlying preference
     * @param context a context which can be used to perform the action
     * */
    open fun performAction(context: Context) {
        // Keys with no branch here do nothing when clicked.
        when (key) {
            MyChartPreference.About -> {
                // The dialog needs the support fragment manager of an AppCompatActivity. From any
                // other context the click is silently ignored.
                if (context is AppCompatActivity) {
                    AboutDialogFragment.newInstance().show(context.supportFragmentManager, "about")
                }
            }

            MyChartPreference.ToolTips -> {
                if (context is AppCompatActivity) {
                    ToolTipSelectorFragment.getInstance().show(context.supportFragmentManager, "tool tips")
                }
            }

            // Clears both RAM and disc, the same as running the two branches below together. The
            // toast texts are fixed English strings.
            MyChartPreference.ClearWebViewCache -> {
                WebViewDeepCache.fullClearRAMAndDisc()
                ToastUtil.makeText(context, "Cleared WebView Cache", Toast.LENGTH_SHORT).show()
            }

            MyChartPreference.ClearRamWebViewCache -> {
                WebViewDeepCache.clearRAMResources()
                ToastUtil.makeText(context, "Cleared Ram WebView Cache", Toast.LENGTH_SHORT).show()
            }

            MyChartPreference.ClearDiscWebViewCache -> {
                WebViewDeepCache.clearDiscResources()
                ToastUtil.makeText(context, "Cleared Disc WebView Cache", Toast.LENGTH_SHORT).show()
            }

            MyChartPreference.OpenSiteWideThemeEditor -> {
                // The theme editor is started only from an AppCompatActivity context; otherwise
                // nothing happens.
                if (context is AppCompatActivity) {
                    context.startActivity(Intent(context, SiteWideThemeOverrideActivity::class.java))
                }
            }

            else -> {}
        }
    }
}
