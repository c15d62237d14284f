/*
 * Enumerates the keys for analytics event parameters, from view identity and item details to
 * search, score and count values; @Keep keeps it when shrinking.
 */
package org.galmero.physicianfinder.analytics

import androidx.annotation.Keep

@Keep
enum class AnalyticsParamTypes {
    ViewName,
    ViewClass,
    Id,
    ItemId,
    ItemName,
    EventName,
    Source,
    Title,
    SubTitle,
    Location,
    LocationId,
    Value,
    ItemCategory,
    ItemCategory2,
    Score,
    SearchTerm,
    Content,
    ContentType,
    StartDate,
    ItemBrand,
    Success,
    Count,
    None
}
