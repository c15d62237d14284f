/*
 * Applies the app's Custom Tab look to a builder in one call: toolbar colour, close icon, URL bar,
 * share and title options, and slide animations. It returns the same builder, so build() still has
 * to be called afterwards.
 */
package org.galmero.physicianfinder.ui.util

import android.content.Context
import android.graphics.BitmapFactory
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import org.galmero.physicianfinder.R

fun CustomTabsIntent.Builder.configureTabs(
    context: Context,
    hideUrlBar: Boolean = false,
    showPageTitle: Boolean = false,
    @CustomTabsIntent.ShareState shareState: Int = CustomTabsIntent.SHARE_STATE_DEFAULT,
    @DrawableRes closeButtonRes: Int = R.drawable.ic_arrow_back_24,
    @ColorRes toolbarColorRes: Int = R.color.main_teal
) = this.apply {
    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(ContextCompat.getColor(context, toolbarColorRes)).build()

    // Turns the drawable into a bitmap; if getDrawable returns null, it decodes the resource
    // directly instead.
    val closeButton =
        ContextCompat.getDrawable(context, closeButtonRes)?.toBitmap() ?: BitmapFactory.decodeResource(
            context.resources, closeButtonRes
        )

    setCloseButtonIcon(closeButton)
    setDefaultColorSchemeParams(colorSchemeParams)
    setUrlBarHidingEnabled(hideUrlBar)
    setShareState(shareState)
    setShowTitle(showPageTitle)
    // Start animations play when the tab opens, and exit animations play when the user returns
    // from it.
    setStartAnimations(context, R.anim.slide_left_start, R.anim.slide_in_right_start)
    setExitAnimations(context, R.anim.slide_in_right_exit, R.anim.slide_out_left_exit)
}
