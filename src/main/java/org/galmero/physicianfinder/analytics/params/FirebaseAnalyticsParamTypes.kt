package org.galmero.physicianfinder.analytics.params

import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import timber.log.Timber

/**
 * Maps each shared AnalyticsParamTypes key to the parameter name sent to Firebase; staticParam is
 * the key findByValue matches first.
 */
enum class FirebaseAnalyticsParamTypes(val staticParam: AnalyticsParamTypes, val analyticParam: String) {
    /**
     * The current screen name.
     */
    SCREEN_NAME(AnalyticsParamTypes.ViewName,"screen_name"),
    /**
     * The current screen class.
     */
    SCREEN_CLASS(AnalyticsParamTypes.ViewClass, "screen_class"),

    /**
     * Firebase Analytics constants
     * An identifier for an individual achievement.
     */
    ACHIEVEMENT_ID(AnalyticsParamTypes.Id,"achievement_id"),
    /**
     * Item ID. The Google Play ID for apps, or a unique identifier for any kind of item in your app / game.
     */
    ITEM_ID(AnalyticsParamTypes.ItemId,"item_id"),
    /**
     * An item name
     */
    ITEM_NAME(AnalyticsParamTypes.ItemName,"item_name"),
    /**
     * The referral origin (ie, an "affiliate", "ad name", "campaign medium", "campaign source")
     */
    SOURCE(AnalyticsParamTypes.Source,"source"),
    /**
     * A flexible numeric value (example search result count).
     */
    VALUE(AnalyticsParamTypes.Value,"value"),
    /**
     * The general category of the item.
     */
    ITEM_CATEGORY(AnalyticsParamTypes.ItemCategory,"item_category"),
    /**
     * A secondary category to be associated with an item.
     */
    ITEM_CATEGORY2(AnalyticsParamTypes.ItemCategory2,"item_category2"),
    /**
     * The brand of the item.
     */
    ITEM_BRAND(AnalyticsParamTypes.ItemBrand,"item_brand"),
    /**
     * In-game game high score
     */
    SCORE(AnalyticsParamTypes.Score,"score"),
    /**
     * Search query when content is searched for (it is recommended to not collect PII, e.g. email address, etc as search terms)
     */
    SEARCH_TERM(AnalyticsParamTypes.SearchTerm,"search_term"),
    /**
     * The geographical location associated with the item.
     */
    LOCATION(AnalyticsParamTypes.Location,"location"),
    /**
     * The physical location associated with the item (e.g., foreign exchange point at the airport).
     */
    LOCATION_ID(AnalyticsParamTypes.LocationId,"location_id"),
    /**
     * App content that varies by user information (such as hit count, journey status, etc)
     */
    CONTENT(AnalyticsParamTypes.Content,"content"),
    /**
     * Specifies the kind of select content
     */
    CONTENT_TYPE(AnalyticsParamTypes.ContentType,"content_type"),
    /**
     * Whether the action was successful or not
     */
    SUCCESS(AnalyticsParamTypes.Success, "success"),
    /**
     * Quantity of something
     */
    QUANTITY(AnalyticsParamTypes.Count, "quantity"),
    /**
     * The start date of an object.
     */
    START_DATE(AnalyticsParamTypes.StartDate,"start_date"),

    /**
     * Sentinel returned by findByValue instead of null. Its empty key names no parameter, so
     * callers should check for it before using analyticParam.
     */
    NOT_FOUND(AnalyticsParamTypes.None, ""),
    ;

    companion object {
        /**
         * Never throws. A value equal to some staticParam's name is matched first, then a constant
         * name of this enum. valueOf throws on no match, which is logged and mapped to NOT_FOUND.
         */
        fun findByValue(value: String): FirebaseAnalyticsParamTypes =
            try {
                values().firstOrNull { it.staticParam.name == value }
                    ?: valueOf(value)
            } catch (ex: Exception) {
                Timber.d(ex,"Error reading AnalyticsViewTypes[$value]")
                null
            } ?: NOT_FOUND
    }
}
