package epic.mychart.android.library.utilities

import android.content.Context
import android.widget.Toast
import epic.mychart.android.library.R
import epic.mychart.android.library.general.theme.BrandedTheme

/**
 * Colors and messages for people and failures where the organization's theme gives none.
 */
object ErrorNotifier {
    /** One of the person colors, the same for an account every time. */
    @JvmStatic
    fun getColorForAccount(context: Context, accountId: String): Int =
        BrandedTheme().getPersonColor(context, Math.floorMod(accountId.hashCode(), 7) + 1)

    /** A setting could not be saved on the server. */
    @JvmStatic
    fun showSaveError(context: Context) = notifyError(context)

    /** The server could not be reached or refused the request. */
    @JvmStatic
    fun notifyError(context: Context) =
        Toast.makeText(context, R.string.wp_generic_failed_servererror, Toast.LENGTH_SHORT).show()
}
