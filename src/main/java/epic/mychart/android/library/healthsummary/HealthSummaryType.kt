package epic.mychart.android.library.healthsummary

/**
 * The tabs of the health summary page, by the value of its "tab" query parameter.
 */
enum class HealthSummaryType(val urlQueryParameter: String) {
    Immunizations("immunizations"),
    Allergies("allergies"),
    HealthIssues("healthissues")
}
