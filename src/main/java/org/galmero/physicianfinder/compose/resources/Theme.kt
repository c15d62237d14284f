/*
 * Supplies the app theme through two composition locals that carry the current GalmeroColors and
 * GalmeroDimens. With no provider above, they default to getPalette() and the regular dimension
 * set. galmeroTheme chooses dimensions by screen width, then provides dimensions, then colors. It
 * wraps content in MaterialTheme and in a Surface filled with the palette's primary color.
 * getColors and getDimens return whatever the nearest provider supplied.
 */
package org.galmero.physicianfinder.compose.resources

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

val colorsLocal = staticCompositionLocalOf { getPalette() }

val dimensLocal = staticCompositionLocalOf { GalmeroDimensSets.regular() }

@Composable
fun provideColors(colors: GalmeroColors, content: @Composable () -> Unit) {
    // Kept from the first composition; later values of colors are ignored
    val colorsLocals = remember { colors }
    CompositionLocalProvider(colorsLocal provides colorsLocals, content = content)
}

@Composable
fun provideDimens(dimens: GalmeroDimens, content: @Composable () -> Unit) {
    // Kept from the first composition; later values of dimens are ignored
    val dimensLocals = remember { dimens }
    CompositionLocalProvider(
        dimensLocal provides dimensLocals,
        content = content
    )
}

@Composable
fun galmeroTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {

    val colors = getPalette()

    // screenWidthDp is in dp; a width of 361 or more gets regular, while exactly 360 falls to
    // compact.
    val dimens: GalmeroDimens = if (LocalConfiguration.current.screenWidthDp > 360) {
        GalmeroDimensSets.regular()
    } else {
        GalmeroDimensSets.compact()
    }

    provideDimens(dimens = dimens) {
        provideColors(colors) {
            MaterialTheme(
                colors = colors.getMaterialColors(),
                typography = getTypography()
            ) {
                // This getColors() call runs inside provideColors, so it reads the palette just
                // provided.
                Surface(
                    color = getColors().getPrimary()
                ) {
                    content()
                }
            }
        }
    }
}

@Composable
fun getColors(): GalmeroColors {
    return GalmeroThemeHolder.colors
}

@Composable
fun getDimens(): GalmeroDimens {
    return GalmeroThemeHolder.dimens
}
