/*
 * Converts two provider sources, a ProviderUI and an OfPhysician, into the same PhysicianUI model.
 * Missing values get defaults, so the screens receive one shape whichever source the data came
 * from. The two functions are independent and share no state.
 */
package org.galmero.physicianfinder.ui.domainmodels

import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.PhysicianUI
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.ProviderUI
import org.galmero.physicianfinder.data.model.getlocation.OfPhysician
import org.galmero.physicianfinder.util.ResourceResolver

/**
 * displayName keeps the full name string, and the first and last names are derived from it. The
 * specialty prefers primarySpecialty and falls back to specialtyTitle.
 */
fun ProviderUI.toPhysicianUI(): PhysicianUI {
    // Splits the part before any comma on single spaces. "Jane Ann Doe, MD" gives firstName "Jane"
    // and lastName "Doe", and a one-word name leaves lastName null.
    val nameList = name?.substringBefore(",")?.split(" ")
    // A null ratings value becomes "". The MyChart, virtual visit, distinction and visitTypes
    // values are passed as they are.
    return PhysicianUI(
        displayName = name,
        firstName = nameList?.elementAtOrNull(0),
        lastName = nameList?.drop(1)?.lastOrNull(),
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

/**
 * displayName is formatted from the physician_name string resource using first name, last name and
 * profession. Any square brackets are stripped from the text form of profession, so a value
 * printing as [MD, PhD] shows as MD, PhD.
 */
fun OfPhysician.toUI(): PhysicianUI {
    // specialtyTitle takes the first non-empty value of speciality, then the first entry of
    // specialties, then specialtyTitle. Null MyChart and virtual visit flags count as false, and
    // null visitTypes become an empty list.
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
