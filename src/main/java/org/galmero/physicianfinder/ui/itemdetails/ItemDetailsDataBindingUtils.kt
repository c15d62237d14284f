/*
 * Binding adapters that push bound values onto TextViews, ComposeViews, a TabLayout and
 * RecyclerViews on the item-details screen. The RecyclerView adapters share one pattern: a null
 * list is ignored. Otherwise an existing GroupAdapter is cleared and given a fresh Section. Any
 * other adapter, or none, gets a new layout manager and a new GroupAdapter. The text adapters
 * choose between "more" and "less" wording, chevron icons and text appearances from boolean flags,
 * and fall back to string resources when the supplied text is null. Two functions wait for layout:
 * the tab badge waits for the next layout change, and the max-lines adapter posts its check so the
 * TextView's Layout exists.
 */
@file:JvmName("ItemDetailsDataBindingUtils")

package org.galmero.physicianfinder.ui.itemdetails

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.time.LocalTime
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.booking.widgets.NewVsExistingCardLayout
import org.galmero.physicianfinder.compose.widgets.GalmeroExpandableHTMLText
import org.galmero.physicianfinder.ui.util.CenteredImageSpan
import org.galmero.physicianfinder.ui.util.getDayStatuses
import org.galmero.physicianfinder.ui.util.getTabTextView
import org.galmero.physicianfinder.util.ResourceResolver

/**
 * Once the tab layout has been laid out, sets a numbered badge on the Providers tab,
 * colored according to whether that tab is the selected one.
 */
fun TabLayout.setProvidersTabBadge(number: Int, tabName: String?, selectedPosition: Int) {
    // The listener runs on the next layout pass, when the tab text views have real widths and
    // heights to size the badge offsets from.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first, so each call to setProvidersTabBadge configures
            // the badge at most once, even when tabName doesn't match.
            view.removeOnLayoutChangeListener(this)

            // Only the exact string "Providers" proceeds; null or any other name leaves the badges
            // untouched.
            if (tabName == "Providers") {

                val tabCount = this@setProvidersTabBadge.tabCount
                for (i in 0 until tabCount) {
                    val tabView = (this@setProvidersTabBadge.getTabAt(i)).getTabTextView()
                    val tabText = tabView?.text

                    // The tab is found by comparing its visible label with the resolved
                    // details_providers string, not by a fixed index, so the badge follows the
                    // label wherever it sits.
                    if (tabText.toString() == ResourceResolver.StringResolver(R.string.details_providers).getString()) {
                        // Height comes from font metrics (bottom minus top, e.g. 5 - (-20) = 25),
                        // falling back to the view's height, then 0.
                        val tabLabelHeight = tabView?.paint?.fontMetrics?.let {
                            (it.bottom - it.top).toInt()
                        } ?: tabView?.height ?: 0

                        // Worked example: a tab 200 px wide gives xOffset -30, and a label height
                        // of 24 gives yOffset 1.26 * 20 / 2 = 12.6, stored as 12.
                        val xOffsetPercentage = -0.15
                        val xOffset = (xOffsetPercentage * (tabView?.width ?: 0)).toInt()
                        val yOffset = (1.26 * (tabLabelHeight - 4))/2
                        // Selection is decided by comparing the matched tab's index i with
                        // selectedPosition, choosing both background and text colors together.
                        val (backgroundColorId, badgeColorId) = if (selectedPosition == i) {
                            Pair(
                                R.color.nav_item_ripple, R.color.recent_location_tab_icon
                            )
                        } else {
                            Pair(R.color.transparent, R.color.tab_item_unselected_text_color)
                        }

                        this@setProvidersTabBadge.getTabAt(i)?.let { tab ->
                            tab.orCreateBadge?.apply {
                                badgeGravity = BadgeDrawable.BOTTOM_END
                                horizontalOffsetWithoutText = xOffset
                                verticalOffsetWithoutText = yOffset.toInt()
                                setNumber(number)
                                this.backgroundColor = this@setProvidersTabBadge.context.getColor(backgroundColorId)
                                this.badgeTextColor = this@setProvidersTabBadge.context.getColor(badgeColorId)
                            }
                        }

                        // Stops after the first tab whose label matches, so later tabs with the
                        // same label get no badge.
                        return
                    }
                }

            }
        }
    })
}

@BindingAdapter("textWithDefaultString")
fun TextView.setTextOrDefault(data: String?, defaultString: String) {
    // Only null falls back to defaultString; an empty string is shown as empty.
    text = data ?: defaultString
}

@BindingAdapter("textAppearanceBoldActive")
fun TextView.setActiveTextAppearance(isActive: Boolean) {
    val textAppearance = when (isActive) {
        true -> R.style.Galmero_TextAppearance_PhysicianFinder_Bold
        false -> R.style.Galmero_TextAppearance_PhysicianFinder_TextNormal
    }
    setTextAppearance(textAppearance)
}

/**
 * With data binding's default requireAll, this adapter is used only when all six attributes are
 * set on the view.
 */
@BindingAdapter(
    "isExpandableTextEnabled",
    "isExpandableTextExpanded",
    "expandableSpannableText",
    "isCtaEnabled",
    "moreTextCta",
    "lessTextCta"
)
fun TextView.setExpandableTextWithCta(
    enableExpandedOptions: Boolean,
    showExpandableText: Boolean,
    spannableText: String?,
    includeCtaText: Boolean,
    ctaMoreText: String?,
    ctaLessText: String?
) {

    // With includeCtaText false the CTA text is empty, but the chevron can still be appended
    // below.
    val ctaText = if (!includeCtaText) {
        ""
    } else if (showExpandableText) {
        ctaLessText ?: context.getString(R.string.view_less)
    } else {
        ctaMoreText ?: context.getString(R.string.view_more)
    }
    val ctaDrawableResId =
        if (showExpandableText) R.drawable.ic_arrow_chevron_up else R.drawable.ic_arrow_chevron_down
    // Bounds are set to the intrinsic size so the image span has a size to measure and draw with.
    val ctaChevron: Drawable? = ContextCompat.getDrawable(context, ctaDrawableResId)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder().apply {
        append(spannableText ?: "")
        // The CTA is appended only when expanded options are enabled and the chevron drawable
        // loaded; otherwise the text is shown alone.
        if (enableExpandedOptions && ctaChevron != null) {
            append(" ")
            val spanStart = length
            // The "#" is a placeholder covered by the chevron span. For ctaText "View more" (9
            // chars) the string is "View more #" and the span covers index 10 to 11, the "#".
            append(SpannableStringBuilder("$ctaText #").apply {
                setSpan(CenteredImageSpan(ctaChevron), ctaText.length + 1, ctaText.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            // The color runs from just after the separating space to the end, tinting both the CTA
            // words and the chevron slot but not the body text.
            setSpan(ForegroundColorSpan(ResourceResolver.ColorResolver(R.color.detail_description_cta_color).color), spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    // An immutable SpannedString copy of the builder is set, with buffer type SPANNABLE.
    setText(SpannedString(spannableStringBuilder), TextView.BufferType.SPANNABLE)
}

@BindingAdapter("showMoreLessText", "ctaMoreText", "ctaLessText")
fun TextView.setViewMoreLessText(
        showExpandedText: Boolean,
        viewMoreText: String?,
        viewLessText: String?
) {
    // Null CTA strings fall back to the view_more and view_less resources.
    val moreText = viewMoreText ?: context.getString(R.string.view_more)
    val lessText = viewLessText ?: context.getString(R.string.view_less)
    val iconResId = if (showExpandedText) R.drawable.ic_arrow_chevron_up else R.drawable.ic_arrow_chevron_down
    text = if (showExpandedText) lessText else moreText
    // The chevron is placed in the end (right) compound slot, pointing up when expanded.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0)
}

@BindingAdapter("html", "showExpandedText")
fun ComposeView.setExpandableHtmlComposeView(htmlTextList: List<String>?, showExpandedText: Boolean) = apply {
	// The composition is disposed when the view tree's lifecycle is destroyed; each rebind
	// replaces the content through setContent.
	this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
	setContent {
		MaterialTheme {
			// Only the first HTML string is rendered; a null or empty list renders empty text.
			GalmeroExpandableHTMLText(
				text = htmlTextList?.firstOrNull().orEmpty(),
				showToggle = showExpandedText
			)
		}
	}
}

@BindingAdapter("fellowships")
fun RecyclerView.setFellowshipList(fellowshipList: List<String>?) {
    // A null list leaves the current adapter and items as they are, while an empty list clears
    // them.
    fellowshipList?.let {
        val section = Section()
        when (val currentAdapter = adapter) {
            is GroupAdapter<*> -> {
                // Clearing before adding keeps rebinds from stacking duplicate sections.
                currentAdapter.clear()
                section.addAll(fellowshipList.map { ProviderSimpleStringItem(it) })
                currentAdapter.add(section)
            }
            else -> {
                // The layout manager is set only when no GroupAdapter is present yet. Any other
                // adapter already attached is replaced.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    section.addAll(fellowshipList.map { ProviderSimpleStringItem(it) })
                    add(section)
                }
            }
        }
    }
}

@BindingAdapter("truncatedList", "showExpandedText", "maxLineCount")
fun RecyclerView.setTruncatedList(list: List<String>?, showExpandedText: Boolean?, maxLineCount: Int) {
    // Both list and flag must be non-null; otherwise nothing changes.
    if (list != null && showExpandedText != null) {
        // With 5 items and maxLineCount 3, the collapsed state shows the first 3 through a subList
        // view and the expanded state shows all 5. Lists of 3 or fewer are never cut.
        val truncatedList = if (!showExpandedText && list.size > maxLineCount) list.subList(0, maxLineCount) else list
        val section = Section()
        when (val currentAdapter = adapter) {
            is GroupAdapter<*> -> {
                currentAdapter.clear()
                section.addAll(truncatedList.map { ItemDetailsSectionListItem(it) })
                currentAdapter.add(section)
            }
            else -> {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    section.addAll(truncatedList.map { ItemDetailsSectionListItem(it) })
                    add(section)
                }
            }
        }
    }
}

@BindingAdapter("languagesSpoken")
fun RecyclerView.setLanguagesSpoken(languagesSpoken: List<String>?) {
    languagesSpoken?.let {
        val section = Section()
        when (val currentAdapter = adapter) {
            is GroupAdapter<*> -> {
                currentAdapter.clear()
                section.addAll(languagesSpoken.map { LanguagesSpokenItem(it) })
                currentAdapter.add(section)
            }
            else -> {
                // A row flexbox with no wrapping and start alignment lays the language items out
                // in one horizontal line.
                layoutManager = FlexboxLayoutManager(context).apply {
                    setFlexDirection(FlexDirection.ROW)
                    setFlexWrap(FlexWrap.NOWRAP)
                    setJustifyContent(JustifyContent.FLEX_START)
                }
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    section.addAll(languagesSpoken.map { LanguagesSpokenItem(it) })
                    add(section)
                }
            }
        }
    }
}

@BindingAdapter("officeHours", "temporaryClosingUntil")
fun RecyclerView.setOfficeHours(hours: Map<String, Pair<LocalTime, LocalTime?>>?, temporaryClosingUntil: String?) {
    hours?.let {
        // The cast retypes the map to the value type getDayStatuses is called on, turning each
        // nullable end time into a non-null one in the type.
        @Suppress("UNCHECKED_CAST")
        val dailyOfficeHours = (hours as Map<String, Pair<LocalTime, LocalTime>?>).getDayStatuses(
                temporaryClosingUntil = temporaryClosingUntil)
        val section = Section()
        when (val currentAdapter = adapter) {
            is GroupAdapter<*> -> {
                currentAdapter.clear()
                // Each computed day status becomes one LocationDetailsHoursItem, in the order
                // getDayStatuses returns.
                section.addAll(dailyOfficeHours.map { LocationDetailsHoursItem(it) })
                currentAdapter.add(section)
            }
            else -> {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    section.addAll(dailyOfficeHours.map { LocationDetailsHoursItem(it) })
                    add(section)
                }
            }
        }
    }
}

@BindingAdapter("newPatient", "onToggleChange", "newVsExistingDescription")
fun ComposeView.setNewVsExistingComposeView(
	isNewPatient: Boolean,
	togglePatientType: () -> Unit,
	description: String?
) = apply {
	this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
	setContent {
		MaterialTheme {
			// A null description is passed as an empty tag.
			NewVsExistingCardLayout(onToggle = togglePatientType, isEstablished = isNewPatient, tag = description.orEmpty())
		}
	}
}

@BindingAdapter("residencyList")
fun RecyclerView.setResidencyList(residencyList: List<String>?) {
    // Same flow as the fellowship list: null is ignored, and each string becomes a
    // ProviderSimpleStringItem.
    residencyList?.let {
        val section = Section()
        when (val currentAdapter = adapter) {
            is GroupAdapter<*> -> {
                currentAdapter.clear()
                section.addAll(residencyList.map { ProviderSimpleStringItem(it) })
                currentAdapter.add(section)
            }
            else -> {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    section.addAll(residencyList.map { ProviderSimpleStringItem(it) })
                    add(section)
                }
            }
        }
    }
}

@BindingAdapter("schoolAndDegreeList")
fun RecyclerView.setSchoolAndDegreeList(schoolAndDegreePair: List<Pair<String, String>>?) {
    schoolAndDegreePair?.let {
        val section = Section()
        when (val currentAdapter = adapter) {
            is GroupAdapter<*> -> {
                currentAdapter.clear()
                // Each school and degree pair becomes one SchoolAndDegreeItem.
                section.addAll(schoolAndDegreePair.map { SchoolAndDegreeItem(it) })
                currentAdapter.add(section)
            }
            else -> {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = GroupAdapter<GroupieViewHolder>().apply {
                    section.addAll(schoolAndDegreePair.map { SchoolAndDegreeItem(it) })
                    add(section)
                }
            }
        }
    }
}

/**
 * Binding adapter that handles max lines of a text view as well as view more cta visibility.
 *
 * Uses `post` to ensure the read operations occur after layout.
 */
@BindingAdapter("showExpandedText", "viewMoreCta", "maxLinesCount")
fun TextView.setMaxLinesWithViewMoreCta(showExpandedText: Boolean, viewMoreCtaView: View, maxLinesForTextType: Int) {
	// When expanded, Int.MAX_VALUE lifts the line limit; when collapsed, the limit is
	// maxLinesForTextType.
	maxLines = if (showExpandedText) Int.MAX_VALUE else maxLinesForTextType
	// The check is posted because the Layout and its line and ellipsis counts are only valid after
	// the new maxLines has been laid out.
	post { updateViewMoreCtaVisibility(this, viewMoreCtaView, maxLinesForTextType) }
}

private fun updateViewMoreCtaVisibility(textView: TextView, viewMoreCtaView: View, maxLines: Int) {
    // Before the first layout there is no Layout, and the CTA's visibility is left unchanged.
    val layout = textView.layout ?: return
    val lineCount = layout.lineCount
    val isEllipsized = layout.getEllipsisCount(lineCount - 1) > 0

    // Since && binds tighter than ||, the CTA shows when the text is cut off, or when it runs past
    // maxLines without being cut. With maxLines 3, collapsed text ellipsized at 3 lines shows it,
    // expanded text of 5 full lines shows it, and 2 full lines hide it.
    val shouldShowCta = lineCount > 0 && isEllipsized || lineCount > maxLines && !isEllipsized

    viewMoreCtaView.isVisible = shouldShowCta
}

@BindingAdapter("showMoreLessTextDescription", "ctaMoreText", "ctaLessText")
fun View.setViewMoreContentDescription(
    showExpandedText: Boolean,
    viewMoreText: String?,
    viewLessText: String?
) {
    val moreText = viewMoreText ?: context.getString(R.string.view_more)
    val lessText = viewLessText ?: context.getString(R.string.view_less)
    // The content description follows the same more/less choice and fallbacks as the visible CTA
    // text, so both stay in step.
    contentDescription = if (showExpandedText) lessText else moreText
}
