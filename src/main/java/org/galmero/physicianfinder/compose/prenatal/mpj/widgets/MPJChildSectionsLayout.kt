package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.prenatal.MpjUiEvent
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionChildUI
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding

/**
 * Composable that renders a **vertical list of child sections**.
 *
 * ### Parameters
 * @param modifier        Modifier applied to the root `Column`.
 * @param childModifier   Modifier applied to most child layouts (image,
 *                       CTA, card, header, list items, comparison image,
 *                       tab container, weight chart).
 * @param ui              Child sections to draw. If `null`, nothing is drawn.
 * @param onEvent         Lambda that receives any [MpjUiEvent] emitted
 *                       by the sub-layouts (e.g. button clicks).
 *
 * ### Layout
 * The root is a `Column`. Sections are sorted by their `zOrder` and each
 * one is drawn in its own `Column`; its list items and sub-sections are
 * sorted by `zOrder` as well.
 */
@Composable
fun MPJChildSectionsLayout(
	modifier: Modifier = Modifier,
	childModifier: Modifier = Modifier,
	ui: List<MPJSectionChildUI>?,
	onEvent: (MpjUiEvent) -> Unit = {},
) {
  // A null list draws nothing. An empty list still emits an empty Column.
  if(ui == null) return

  // -----------------------------------------------------------------
  // Main column
  // -----------------------------------------------------------------
  Column(
	modifier = modifier,
	verticalArrangement = Arrangement.spacedBy(getDimens().description3Padding)
  ) {
	// The sort works on a copy, so the caller's list order is untouched. `sortedWith` is stable,
	// so sections with equal `zOrder` keep their input order. Within each section, `zOrder` never
	// reorders the sub-layouts. They are always drawn in the fixed sequence below: horizontal
	// list, image, CTA, card, header, description, list items, comparison image, tabs, weight
	// chart, then sub-sections. Each one is called whether or not the section has that part set.
	// This relies on each layout emitting nothing for a null model, as `MPJCardLayout` does. List
	// items and sub-sections are sorted by `zOrder` separately.
	ui
	  .sortedWith(compareBy { it.zOrder })
	  .forEach { section ->
		with(section) {
		  // -------------------------------------------------------------
		  // Section container
		  // -------------------------------------------------------------
		  Column(
			modifier = Modifier
			  .applyFsTag(section.uiTag)
			  .applyPadding(section.padding)
		  ) {

		  // -------------------------------------------------------------
		  // Horizontal list
		  // -------------------------------------------------------------
		  MPJHorizontalLayout(
			modifier = Modifier.applyPadding(horizontalList?.padding),
			list = section.horizontalList,
			onEvent = onEvent)
	
			  // ------------------------------------------------------------------
			  // Image Asset Layout
			  // ------------------------------------------------------------------
			  FirebaseImageLayout(
				modifier = childModifier.applyPadding(imageAsset?.padding),
				image = section.imageAsset
			  )

			  // -----------------------------------------------------------------
			  // Cta
			  // -----------------------------------------------------------------
			  MPJCTA(
				modifier = childModifier.applyPadding(cta?.padding),
				cta = section.cta,
				onEvent = onEvent
			  )

			  // ------------------------------------------------------------------
			  // Card Layout
			  // ------------------------------------------------------------------
			  MPJCardLayout(
				modifier = childModifier,
				ui = section.cardLayout,
				onEvent = onEvent
			  )


			  // ------------------------------------------------------------------
			  // Header Section Layout
			  // ------------------------------------------------------------------
			  MPJSectionHeaderLayout(
				modifier = childModifier,
				headerSection = section.headerSection,
				headerSectionSmall = section.headerSectionSmall
			  )

			  // ------------------------------------------------------------------
			  // Description Section Layout
			  // ------------------------------------------------------------------
			  MPJDescriptionLayout(
				sectionDescriptionUi = section.descriptionSection,
				onEvent = onEvent
			  )

			  // ------------------------------------------------------------------
			  // ListItems
			  // ------------------------------------------------------------------
			  MPJListItemsLayout(
				modifier = childModifier,
				listItems = section.listItems.sortedBy { it.zOrder },
				onEvent = onEvent
			  )

			  // ------------------------------------------------------------------
			  // Comparison Image Asset Layout
			  // ------------------------------------------------------------------
			  MPJComparisonImageLayout(
				modifier = childModifier.applyPadding(comparisonImageAsset?.padding),
				section
			  )

			  // ------------------------------------------------------------------
			  // Tab Container Layout
			  // ------------------------------------------------------------------
			  MPJTabContainerLayout(
				modifier = childModifier.applyPadding(tabContainer?.padding),
				sectionChildUi = section,
				onUiEvent = onEvent
			  )

			  // ------------------------------------------------------------------
			  // Weight Chart Layout
			  // ------------------------------------------------------------------
			  MPJWeightChartLayout(
				modifier = childModifier.applyPadding(weightChart?.padding),
				weightChart = section.weightChart
			  )

			   // ------------------------------------------------------------------
			   // Sub Sections
			   // ------------------------------------------------------------------
			  subSections
				  .sortedBy { it.zOrder }
				  .forEach { subSection ->
					MPJSubSectionLayout(
						subSectionUi = subSection,
						onEvent = onEvent
					)
				  }
		  }
		}
	  }
  }
}
