package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.getlocation.OfPhysician
import org.galmero.physicianfinder.util.ResourceResolver

fun ProviderUI.toPhysicianUI(): PhysicianUI {
    // Splits on single spaces. "Jane Ann Doe" gives firstName "Jane" and lastName "Ann", and a
    // one-word name leaves lastName null.
    val nameList = name?.split(" ")
    return PhysicianUI(
        name = name,
        firstName = nameList?.elementAtOrNull(0),
        lastName = nameList?.elementAtOrNull(1),
        photoPath = imagePath,
        primarySpecialty = primarySpecialty ?: specialtyTitle,
        pageUrl = urlField,
        ratings = ratings?.toString() ?: "",
        hasMyChart = hasMyChart,
        allowVirtualVisits = allowVirtualVisits,
        physicianDistinction = distinction,
        enableMyChartScheduling = enableMyChartScheduling,
        myChartSchedulingURL = myChartSchedulingURL,
        visitTypes = visitTypes
    )
}

fun OfPhysician.toUI(): PhysicianUI {
    return PhysicianUI(
        name = ResourceResolver.StringResolver(
            R.string.physician_name,
            this.firstName.orEmpty(),
            this.lastName.orEmpty(),
            this.professions.orEmpty().toString().replace("[", "").replace("]", "")
        ).asString(),
        photoPath = photo,
        postNomial = professions,
        primarySpecialty = speciality?.takeIf { it.isNotEmpty() } ?: specialties?.firstOrNull()
            ?.takeIf { it.isNotEmpty() } ?: specialtyTitle,
        pageUrl = pageUrl,
        ratings = ratings,
        hasMyChart = hasMyChart == true,
        allowVirtualVisits = allowVirtualVisits == true,
        physicianDistinction = distinction?.toUI(),
        enableMyChartScheduling = enableMyChartScheduling,
        myChartSchedulingURL = myChartSchedulingURL,
        visitTypes = visitTypes?.map { it.toUI() }.orEmpty()
    )
}
