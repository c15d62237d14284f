package org.galmero.physicianfinder.data.model

/** The item details screens' name for a profile's [CareType]: its facet, location type and profile type. */
typealias ProfileInfo = CareType
