package epic.mychart.android.library.prelogin.organizationSelection.models

/**
 * A country that organizations are in, with the states named in it ([nameOptions], null when none
 * is) and the one chosen ([selectedName]).
 */
class OrgLocationModel(val name: String, val nameOptions: List<String>?) {
    var selectedName: String? = null
}
