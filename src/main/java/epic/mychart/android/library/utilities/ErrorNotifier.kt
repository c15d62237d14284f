package epic.mychart.android.library.utilities

import android.content.Context
import epic.mychart.android.library.general.theme.BrandedTheme

/**
 * Colors and messages for people and failures where the organization's theme gives none.
 */
object ErrorNotifier {
    /** One of the person colors, the same for an account every time. */
    @JvmStatic
    fun getColorForAccount(context: Context, accountId: String): Int =
        BrandedTheme().getPersonColor(context, Math.floorMod(accountId.hashCode(), 7) + 1)
}
