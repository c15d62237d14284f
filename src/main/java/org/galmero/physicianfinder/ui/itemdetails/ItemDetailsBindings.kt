/*
 * Exposes extension functions that pass their arguments unchanged, in the same order, to
 * same-package functions and return their results. The JvmName makes Java and generated binding
 * code reach them as static methods of ItemDetailsBindings.
 */
@file:JvmName("ItemDetailsBindings")

package org.galmero.physicianfinder.ui.itemdetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalTime

/*
 * The adapters of the location hours include (IncludeLocationHoursViewBindingImpl), under the class
 * and names that its binding calls. Each is the one in ItemDetailsDataBindingUtils.kt.
 */

fun RecyclerView.setHoursList(hours: Map<String, Pair<LocalTime, LocalTime?>>?, temporaryClosingUntil: String?) =
    setOfficeHours(hours, temporaryClosingUntil)

/**
 * All six arguments go straight through, with no null or flag checks here.
 */
fun TextView.setCollapsibleStatus(
    enableExpandedOptions: Boolean,
    showExpandableText: Boolean,
    spannableText: String?,
    includeCtaText: Boolean,
    ctaMoreText: String?,
    ctaLessText: String?
) = setExpandableTextWithCta(enableExpandedOptions, showExpandableText, spannableText, includeCtaText, ctaMoreText, ctaLessText)

/**
 * Java sees this as setViewMoreLessText, the name of the function it calls, while Kotlin calls it
 * setHoursViewMoreLessText.
 */
@JvmName("setViewMoreLessText")
fun TextView.setHoursViewMoreLessText(showExpandedText: Boolean, viewMoreText: String?, viewLessText: String?) =
    setViewMoreLessText(showExpandedText, viewMoreText, viewLessText)

fun View.setViewMoreLessContentDescription(showExpandedText: Boolean, viewMoreText: String?, viewLessText: String?) =
    setViewMoreContentDescription(showExpandedText, viewMoreText, viewLessText)
