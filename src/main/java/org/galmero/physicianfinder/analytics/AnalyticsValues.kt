/*
 * Maps each analytics value to the event name string it sends, read through eventName. The first
 * five constants use their own names as eventName. The rest send lowercase snake_case strings
 * unlike their constant names, so code that needs the sent text must read eventName, not name.
 */
package org.galmero.physicianfinder.analytics

import androidx.annotation.Keep

@Keep
enum class AnalyticsValues(val eventName: String) {
    Login("Login"),
    Signup("Signup"),
    ForgotUsername("ForgotUsername"),
    ForgotPassword("ForgotPassword"),
    Logout("Logout"),
    PBookingStarted("p_booking_started"),
    BookingStarted("booking_started"),
    UCBookingStarted("uc_booking_started"),
    ECBookingStarted("ec_booking_started"),
    BillPayStarted("bill_pay_started"),
    ArticleRead("article_read"),
    BookingCompleted("booking_completed"),
    FeaturedProviderViewed("featured_provider_viewed"),
    RecommendedSearch("recommended_search"),
    RecentSearch("recent_search"),
    QuickLink("quick_link"),
    ProviderBookingUnavailable("provider_viewed_booking_unavailable"),
    FilterOnlineScheduling("online_scheduling_filtered"),
    /**
     * For example, FilterGalmeroMedicalGroup sends ws_mg_filtered and MyChartBookingInitiated
     * sends mychart_book.
     */
    FilterGalmeroMedicalGroup("ws_mg_filtered"),
    FilterSpecialty("specialty_filtered"),
    FilterLocationType("location_type_filtered"),
    FilterGender("gender_filtered"),
    FilterLanguage("languages_filtered"),
    DoneBooking("done_booking"),
    BookAgainSame("book_again_same"),
    BookAgainDifferent("book_again_different"),
    MyChartLogin("mychart_login"),
    MyChartBookingInitiated("mychart_book"),
    MyChartBookingReturned("mychart_return"),
}
