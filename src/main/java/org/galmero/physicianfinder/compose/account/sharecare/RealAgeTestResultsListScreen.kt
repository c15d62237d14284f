/*
 * Builds a results screen: an optional header built from the pair's first value, above a scrolling
 * list of the pair's recommendations. RealAgeTestResultsListScreen splits the pair and takes two
 * resource ints from benefitCostStyle, which addRecommendations passes to each
 * RealAgeTestItemLayout row. One LazyListState is shared by the list and the header, so the
 * header's shadow follows the scroll position. A tap on a row goes to onRecommendationSelected,
 * and a tap on the header's close icon goes to onTakeTestCTA.
 */
package org.galmero.physicianfinder.compose.account.sharecare

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.Pair
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.rat.RecommendationUI
import org.galmero.physicianfinder.compose.util.benefitCostStyle
import org.galmero.physicianfinder.compose.account.sharecare.widgets.RealAgeTestItemLayout
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost

@Composable
fun RealAgeTestResultsListScreen(
  results: Pair<ShareCareBenefitCost?, List<RecommendationUI>>,
  onRecommendationSelected: (RecommendationUI) -> Unit = {},
  onTakeTestCTA : () -> Unit = {}
) {
  Column {
    val headerData = results.first
    val recommendations = results.second
    val containerColor = colorResource(id = R.color.background_light_gray)
    // benefitCostStyle is called even when headerData is null, so the rows get their colors from
    // it whether or not the header is shown; its first component is not used.
    val (_, foreColor, bgColor) = benefitCostStyle(headerData)
    val listState = rememberLazyListState()
    // derivedStateOf inside remember means a recomposition happens only when the boolean flips,
    // not on every scroll frame. Index 0 is the top spacer, so while any part of it is still the
    // first visible item the value stays true and there is no shadow.
    val isResultHidden by remember {
      derivedStateOf { listState.firstVisibleItemIndex <= 0 }
    }
    // The header only casts a shadow once the list has been scrolled away from the top.
    headerData?.let {
      // zIndex(1f) draws the header above the LazyColumn that follows it, so the list does not
      // paint over the shadow.
      HeaderLayout(
        headerData,
        onTakeTestCTA,
        modifier = if (isResultHidden) Modifier else Modifier.shadow(BottomAppBarDefaults.ContainerElevation).zIndex(1f),
      )
    }
    // weight(1f) lets the list take all the height the Column has left below the header, or the
    // full height when there is no header.
    LazyColumn(
      modifier = Modifier
        .background(containerColor)
        .weight(1f),
      state = listState,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // This spacer is item index 0, the item the shadow check in isResultHidden compares against.
      item {
        Spacer(modifier = Modifier.height(getDimens().horizontalPadding))
      }
      // foreColor arrives as assetColor and bgColor arrives as iconRes.
      addRecommendations(recommendations, foreColor, bgColor, onRecommendationSelected)
    }
  }
}

@Composable
private fun HeaderLayout(headerData: ShareCareBenefitCost,
               onTakeTestCTA: () -> Unit,
               modifier : Modifier = Modifier){
  val label = headerData.label
  Row(
    modifier = modifier.fillMaxWidth().background(Color.White)
      .height(63.dp).defaultMinSize(minHeight = getDimens().headerMinHeight),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      label,
      modifier = Modifier.padding(horizontal = getDimens().horizontalPadding),
      color = GalmeroColorPalette.lightGrey,
      lineHeight = TextUnit(31.2f, TextUnitType.Sp),
      style = GalmeroTypography.headlineSmall.copy(
        fontWeight = FontWeight.SemiBold,
        fontFamily = GalmeroTypography.workSansFamily
      )
    )
    // The weighted spacer takes the free width, so the close icon sits at the row's end.
    Spacer(modifier = Modifier.weight(1f))
    Image(
      imageVector = Icons.Filled.Close,
      contentDescription = "",
      colorFilter = ColorFilter.tint(GalmeroColorPalette.lightGrey),
      modifier = Modifier.padding(end = getDimens().horizontalPadding).clickable {
        onTakeTestCTA()
      },
    )
  }
}

/**
 * Defined on LazyListScope so it can run inside LazyColumn's content block. It adds one row per
 * recommendation. An empty list adds none, which leaves only the spacer.
 */
private fun LazyListScope.addRecommendations(
  recommendations: List<RecommendationUI>,
  assetColor: Int,
  bgColor: Int,
  onRecommendationSelected: (RecommendationUI) -> Unit
) {
  items(recommendations) { item ->
    val description = item.description
    // Both ints are resource ids: assetColor is resolved with colorResource for the badge
    // background, while bgColor is handed on unchanged as iconRes.
    RealAgeTestItemLayout(
      modifier = Modifier
        .background(Color.White),
      label = description,
      badgeModifier = Modifier
        .padding(start = getDimens().horizontalPadding),
      badgeBackground = colorResource(assetColor),
      badgeContent = Color.White,
      iconRes = bgColor
    ) {
      // Each row's lambda captures its own item, so the callback gets the recommendation that was
      // tapped.
      onRecommendationSelected(item)
    }
  }
}
