/*
 * Holds ready-made composable slots, each calling DefaultInfoSheetLayout with a different mix of
 * data. Slots 2 to 5 pass service categories and add site details as POI data, service detail data
 * or both. Slots 6 to 9 do the same with amenity categories and POI details. The data getters run
 * anew each time a slot composes.
 */
package org.galmero.physicianfinder.compose.wayfinding.sheets.content

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.widgets.BottomInsetSpacer
import org.galmero.physicianfinder.compose.wayfinding.getAmenityCategories
import org.galmero.physicianfinder.compose.wayfinding.getPoiDetails
import org.galmero.physicianfinder.compose.wayfinding.getServiceCategories
import org.galmero.physicianfinder.compose.wayfinding.getSiteDetails

object DefaultInfoSheetComposables {
    /**
     * Only categories are passed, so the other detail arguments keep their defaults.
     */
    val slotLambda2: @Composable () -> Unit = {
        DefaultInfoSheetLayout(serviceCategories = getServiceCategories())
    }
    val slotLambda3: @Composable () -> Unit = {
        DefaultInfoSheetLayout(serviceCategories = getServiceCategories(), poiDetailData = getSiteDetails())
    }
    val slotLambda4: @Composable () -> Unit = {
        DefaultInfoSheetLayout(serviceCategories = getServiceCategories(), servicesDetailData = getSiteDetails())
    }
    /**
     * getSiteDetails is called twice, once for each parameter.
     */
    val slotLambda5: @Composable () -> Unit = {
        DefaultInfoSheetLayout(
            serviceCategories = getServiceCategories(),
            poiDetailData = getSiteDetails(),
            servicesDetailData = getSiteDetails()
        )
    }

    /**
     * Amenity categories go into the serviceCategories parameter.
     */
    val slotLambda6: @Composable () -> Unit = {
        DefaultInfoSheetLayout(serviceCategories = getAmenityCategories())
    }
    val slotLambda7: @Composable () -> Unit = {
        DefaultInfoSheetLayout(serviceCategories = getAmenityCategories(), poiDetailData = getPoiDetails())
    }

    val slotLambda8: @Composable () -> Unit = {
        DefaultInfoSheetLayout(serviceCategories = getAmenityCategories(), amenitiesDetailData = getPoiDetails())
    }
    /**
     * Named arguments make the order here irrelevant.
     */
    val slotLambda9: @Composable () -> Unit = {
        DefaultInfoSheetLayout(
            poiDetailData = getPoiDetails(),
            serviceCategories = getAmenityCategories(),
            amenitiesDetailData = getPoiDetails()
        )
    }
    /**
     * The LazyGridItemScope receiver means this can only run inside a lazy grid item.
     */
    val headerLambda: @Composable LazyGridItemScope.() -> Unit = {
        BottomInsetSpacer(modifier = Modifier.height(getDimens().spacerSize))
    }
}
