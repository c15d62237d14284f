package epic.mychart.android.library.preferences

/**
 * A ui representation of a PreferenceGroup, which gives a titleRes and an
 * inner list of [BasePreference] objects
 * @property [titleRes] string resource id which will be used to display the title
 * @property [items] a list of [BasePreference] objects to render in this group, in their
 * corresponding order and UI representation
 * */
class PreferenceGroup(
    val titleRes: Int,
    val items: List<BasePreference>
)
