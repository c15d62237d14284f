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
        displayName = name,
        firstName = nameList?.elementAtOrNull(0),
        lastName = nameList?.elementAtOrNull(1),
        photo = imagePath,
        specialtyTitle = primarySpecialty ?: specialtyTitle,
        pageUrl = urlField,
        ratings = ratings?.toString() ?: "",
        hasMyChart = hasMyChart,
        allowVirtualVisits = allowVirtualVisits,
        distinction = distinction,
        enableMyChartScheduling = enableMyChartScheduling,
        myChartSchedulingURL = myChartSchedulingURL,
        visitTypes = visitTypes
    )
}

fun OfPhysician.toUI(): PhysicianUI {
    return PhysicianUI(
        displayName = ResourceResolver.StringResolver(
            R.string.physician_name,
            this.firstName.orEmpty(),
            this.lastName.orEmpty(),
            this.profession.orEmpty().toString().replace("[", "").replace("]", "")
        
        ).getString(),
        photo = photo,
        profession = profession,
        specialtyTitle = speciality?.takeIf { it.isNotEmpty() } ?: specialties?.firstOrNull()
            ?.takeIf { it.isNotEmpty() } ?: specialtyTitle,
        pageUrl = pageUrl,
        ratings = ratings,
        hasMyChart = hasMyChart == true,
        allowVirtualVisits = allowVirtualVisits == true,
        distinction = distinction?.toPhysicianDistinctionUI(),
        enableMyChartScheduling = enableMyChartScheduling,
        myChartSchedulingURL = myChartSchedulingURL,
        visitTypes = visitTypes?.map { it.toVisitTypeUI() }.orEmpty()
    )
}
