package epic.mychart.android.library.trackmyhealth

import java.util.ArrayList
import java.util.HashMap

/**
 * Process-wide state kept until clearAll. The summary, row and reading-list getters create and
 * store an empty container on first access. Callers therefore mutate the cached instance directly.
 */
object EpisodeCache {

    // Episode id → readings
    private val readingsByEpisode = HashMap<String, List<FlowsheetReadingBase>>()

    // Episode id → summary map
    private val summaryMap = HashMap<String, HashMap<String, String?>>()

    // Episode id → row map
    private val rowMap = HashMap<String, HashMap<String, FlowsheetReadingBase?>>()

    // Episode id → list of rows with readings
    private val readingListMap = HashMap<String, ArrayList<FlowsheetRowWithReadings>>()

    /**
     * Stores readings for an episode.
     */
    @JvmStatic
    fun putReadings(episodeId: String, readings: List<FlowsheetReadingBase>) {
        // Replaces any list already stored for this episode.
        readingsByEpisode[episodeId] = readings
    }

    /**
     * Returns previously stored readings for an episode, or null if none.
     */
    @JvmStatic
    fun getReadings(episodeId: String): List<FlowsheetReadingBase>? =
        readingsByEpisode[episodeId]

    @JvmStatic
    fun getSummaryMap(episodeId: String): HashMap<String, String?> =
        summaryMap.computeIfAbsent(episodeId) { HashMap() }

    @JvmStatic
    fun getRowMap(episodeId: String): HashMap<String, FlowsheetReadingBase?> =
        rowMap.computeIfAbsent(episodeId) { HashMap() }

    @JvmStatic
    fun getReadingList(episodeId: String): ArrayList<FlowsheetRowWithReadings> =
        readingListMap.computeIfAbsent(episodeId) { ArrayList() }

    /**
     * Adds a row to the episode's reading list.
     */
    @JvmStatic
    fun addRow(episodeId: String, rowWithReadings: FlowsheetRowWithReadings) {
        // Appends without checking for duplicates. The list is created on first use.
        getReadingList(episodeId).add(rowWithReadings)
    }

    @JvmStatic
    fun clearAll() {
        // All four maps are emptied together, so no episode keeps partial data.
        readingsByEpisode.clear()
        summaryMap.clear()
        rowMap.clear()
        readingListMap.clear()
    }
}
