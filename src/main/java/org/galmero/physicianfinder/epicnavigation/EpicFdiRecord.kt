package org.galmero.physicianfinder.epicnavigation

// feature definition IDs used for restricting access to some screens
enum class EpicFdiRecord(val fdiRecordId: String, val healthPlanMemberOnly: Boolean = false) {
    /**
     * healthPlanMemberOnly defaults to false, so this entry is open to every member.
     */
    AskYourMyChartAnalystForAListOfTheseIfYouNeedThem("1234567");
}
