/*
 * Wraps one spoken language as a list item, shown through adapterFactory with the languages-spoken
 * pill layout.
 */
package org.galmero.physicianfinder.ui.itemdetails

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.BindingGroup
import org.galmero.physicianfinder.ui.ViewModelItem

data class LanguagesSpokenItem(val language: String) : BindingGroup() {

    /**
     * The lambda casts its argument back to LanguagesSpokenItem, so it must only receive this
     * type.
     */
    override fun adapterFactory(): (BindingGroup) -> com.xwray.groupie.viewbinding.BindableItem<androidx.databinding.ViewDataBinding> =
        { vm -> ViewModelItem(vm as LanguagesSpokenItem, R.layout.item_languages_spoken_pill) }
}
