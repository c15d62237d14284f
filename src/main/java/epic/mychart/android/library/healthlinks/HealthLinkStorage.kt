package epic.mychart.android.library.healthlinks

import com.brivitra.patientengagement.core.utilities.StringUtils
import epic.mychart.android.library.utilities.HealthLogUtils

/**
 * Stores the health data changesTokens for each link and row type, along with the set of row types saved per link.
 */
class HealthLinkStorage {
    companion object {
        /**
         * Returns a map of datatypes to their corresponding stored changesTokens.
         */
        fun getChangesTokens(linkId: String, enabledRowTypes: IntArray): Map<Int, String> {
            // Only row types with a non-blank saved token are included. Missing or blank ones are
            // absent from the map, not mapped to "". Types outside enabledRowTypes are never read.
            val changesTokenMap = HashMap<Int, String>()
            enabledRowTypes.forEach { rowType ->
                val savedData = HealthLogUtils.getString(changesTokenKey(linkId, rowType), "")
                if (!StringUtils.isNullOrWhiteSpace(savedData)) {
                    changesTokenMap[rowType] = savedData
                }
            }
            return changesTokenMap
        }

        /**
         * Clears all changesTokens stored for the given link, along with its row type set.
         */
        @JvmStatic
        fun deleteLinkData(linkId: String) {
            // Tokens are removed only for row types recorded in the set. Entries that don't parse
            // as Int are skipped. With no stored set, nothing is removed.
            loadRowTypeSet(linkId)?.let { rowTypes ->
                rowTypes.mapNotNull { it.toIntOrNull() }.forEach {
                    HealthLogUtils.remove(changesTokenKey(linkId, it))
                }
                deleteRowTypeSet(linkId)
            }
        }

        /**
         * Stores the changesToken associated with the given datatype
         */
        @JvmStatic
        fun saveChangesToken(linkId: String, rowType: Int, changesToken: String?) {
            HealthLogUtils.putString(changesTokenKey(linkId, rowType), changesToken)
            // The token is written first in every case. The set is updated only if one is already
            // stored; a missing set is not created here.
            loadRowTypeSet(linkId)?.let {
                val rowTypeString = rowType.toString()
                // Each row type is recorded once, and the set is saved only when a new type is
                // added.
                if (!it.contains(rowTypeString)) {
                    it.add(rowTypeString)
                    saveRowTypeSet(linkId, it)
                }
            }
        }

        /**
         * For example, link "A1" and row type 5 give "A1ChangesToken5". There is no separator
         * after linkId.
         */
        private fun changesTokenKey(linkId: String, rowType: Int) = "${linkId}ChangesToken$rowType"

        private fun rowTypeSetKey(linkId: String) = "${linkId}RowTypeSet"

        private fun loadRowTypeSet(linkId: String) = HealthLogUtils.getStringSet(rowTypeSetKey(linkId))

        private fun saveRowTypeSet(linkId: String, set: Set<String>) = HealthLogUtils.setStringSet(rowTypeSetKey(linkId), set)

        private fun deleteRowTypeSet(linkId: String) = HealthLogUtils.remove(rowTypeSetKey(linkId))
    }
}
