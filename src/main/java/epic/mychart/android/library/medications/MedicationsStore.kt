package epic.mychart.android.library.medications

/**
 * An object which holds the cached medications in memory.
 * */
@Suppress("MemberVisibilityCanBePrivate")
object MedicationsStore {
    /**
     * The cached list of medications.
     * */
    @JvmStatic
    var medications: ArrayList<Any?> = arrayListOf()

    /**
     * Clears the contents of [medications]
     * */
    @JvmStatic
    fun clear() {
        // Empties the existing list in place, so any code holding a reference to it sees it empty.
        // Assigning `medications` would swap the list instead.
        medications.clear()
    }
}
