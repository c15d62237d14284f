package org.galmero.physicianfinder.data.model

import android.view.ViewGroup

/** Base of the home screen's link items, each laid out with its own layout parameters. */
abstract class UiItemBase {
    abstract val layoutParams: ViewGroup.LayoutParams?
}
