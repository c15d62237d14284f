/*
 * Maps role names such as button, tab, heading and text colours to a small set of top-level
 * colours. Many role names share one colour, so screens that use different roles can still look
 * the same. Each entry is a getter with no stored value, so it returns the top-level colour each
 * time it is read.
 */
package org.galmero.physicianfinder.compose.resources

import androidx.compose.ui.graphics.Color

/**
 * The palette's colours (GalmeroColorPalette.kt) by role, as the widgets read them.
 */
object GalmeroColorPalette {
    /**
     * The first group exposes raw colours under camel-case names.
     */
    val purple500: Color get() = Purple_500
    val purpleLight: Color get() = Purple_Light
    val tealAccent: Color get() = Teal_Accent
    val ink: Color get() = Ink
    val darkGrey: Color get() = DarkGrey
    val navy: Color get() = Navy
    val white: Color get() = White
    val pureWhite: Color get() = Pure_White
    val paleGrey: Color get() = Pale_grey
    val lightGrey: Color get() = LightGrey
    val silver: Color get() = Silver
    val blueGrey: Color get() = BlueGrey
    val mist: Color get() = Mist
    val cloud: Color get() = Cloud
    val greenTint: Color get() = GreenTint
    val deepBlue: Color get() = Deep_Blue
    val ivory: Color get() = Ivory
    val sky: Color get() = Sky
    val lavender: Color get() = Lavender
    val lilac: Color get() = Lilac
    val mint: Color get() = Mint
    val blush: Color get() = Blush
    val peach: Color get() = Peach

    /**
     * Several role names resolve to the same colour. For example, textPrimary and primaryText are
     * both LightGrey. Changing one line changes only that role, and its aliases keep their old
     * colour.
     */
    val background: Color get() = White
    val textPrimary: Color get() = LightGrey
    val primaryText: Color get() = LightGrey
    val titleText: Color get() = Deep_Blue
    val titleColor: Color get() = Deep_Blue
    val secondaryText: Color get() = Lilac
    val labelTextColor: Color get() = Lilac
    val addressText: Color get() = Lilac
    val answerText: Color get() = LightGrey
    val answerMarkdown: Color get() = LightGrey
    val questionCollapsed: Color get() = LightGrey
    val questionExpanded: Color get() = Purple_500
    /**
     * purple_700 has no raw-name entry in the first group, so widgets reach it only through roles
     * such as buttonPrimary, primary and cursor.
     */
    val buttonPrimary: Color get() = purple_700
    val buttonSecondary: Color get() = Ink
    val calendarSelection: Color get() = purple_700
    val calendarText: Color get() = LightGrey
    val cursorColor: Color get() = purple_700
    val divider: Color get() = Cloud
    val fieldBackground: Color get() = Mist
    val itemBackground: Color get() = Mist
    val grayDark: Color get() = Lavender
    val mediumGrey: Color get() = Pale_grey

    /**
     * This group duplicates some roles under other names. cursor and cursorColor both give
     * purple_700, and border and divider both give Cloud.
     */
    val primary: Color get() = purple_700
    val label: Color get() = White
    val disabled: Color get() = Pale_grey
    val border: Color get() = Cloud
    val cursor: Color get() = purple_700
    val interactive: Color get() = Ink
    val indicator: Color get() = purple_700
    val loadingIndicator: Color get() = purple_700
    val backgroundColor: Color get() = White
    val cardBackground: Color get() = White
    val thumbnailBackground: Color get() = Mist
    val headerBackground: Color get() = Purple_500
    val headerText: Color get() = White
    val messageTextColor: Color get() = LightGrey
    val buttonBackground: Color get() = purple_700

    /**
     * Colours for avatars, links, toolbars, tabs and dialogs follow, again as aliases of the same
     * few colours.
     */
    val avatarBorderColor: Color get() = White
    val primaryTextColor: Color get() = LightGrey
    val accentColor: Color get() = Teal_Accent
    val accent: Color get() = Teal_Accent
    val dividerColor: Color get() = Cloud
    val headingColor: Color get() = Deep_Blue
    val headingTextColor: Color get() = Deep_Blue
    val linkColor: Color get() = Ink
    val linkTextColor: Color get() = Ink
    val toolbarBackground: Color get() = White
    val graphicLightGreen: Color get() = GreenTint
    val headerTextColor: Color get() = Deep_Blue
    val toolbarContentColor: Color get() = Purple_500
    val surfaceColor: Color get() = Mist
    val primaryIconColor: Color get() = Purple_500
    val buttonColorPrimary: Color get() = purple_700
    val buttonColorSecondary: Color get() = Ink
    val mpjBackground: Color get() = Ivory
    val tabIndicator: Color get() = Purple_500
    val tabSelectedText: Color get() = Purple_500
    val tabUnselectedText: Color get() = Lilac
    val bodyTextColor: Color get() = LightGrey
    /**
     * colorBlack is the only entry that uses a Compose built-in colour instead of a palette value.
     */
    val colorBlack: Color get() = Color.Black
    val secondaryTextColor: Color get() = Lilac
    val tabRowContentColor: Color get() = Purple_500
    val confirmButtonTextColor: Color get() = White
    val descriptionTextColor: Color get() = Lilac
    val dialogTitleColor: Color get() = Deep_Blue
    val iconColor: Color get() = Lilac
    /**
     * errorRed resolves to Silver, so any widget that reads it draws Silver.
     */
    val errorRed: Color get() = Silver
    val titleTextColor: Color get() = Deep_Blue

    /**
     * iconTint and textColor exist as both properties and functions with the same names, which
     * Kotlin allows. Both forms of each return the same colour.
     */
    val iconTint: Color get() = Lilac
    val textColor: Color get() = LightGrey

    /**
     * This function duplicates the property above, so callers can write iconTint or iconTint() and
     * get Lilac either way.
     */
    fun iconTint(): Color = Lilac

    /**
     * Like iconTint(), this gives the same LightGrey as the textColor property.
     */
    fun textColor(): Color = LightGrey
}
