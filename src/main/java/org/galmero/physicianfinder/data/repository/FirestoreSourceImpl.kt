/*
 * Reads app content from Firestore under an environment-specific root and either returns it as UI
 * models or hands it to JsonDocumentStore as JSON strings. Every path starts at
 * mobileConsumerApp/environments/<env>, where the environment name "production" maps to the
 * segment "prod" and any other name is used as is. Release notes resolve a version through
 * getAuthToken before querying the notes for it. The sheet, gamification and single-document
 * fetches serialize each document with Gson, save the JSON, then pass the same string to an
 * optional callback.
 */
package org.galmero.physicianfinder.data.repository

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.firestore.ReleasePageUI
import org.galmero.physicianfinder.compose.uimodels.firestore.VideoThumbnailDocUI
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.util.DebugLog
import timber.log.Timber

class FirestoreSourceImpl : FirestoreSource, KoinComponent {

    private val coroutineProvider by inject<AppCoroutineScope>()
    private val environmentProvider by inject<EnvironmentProvider>()
    private val jsonDocumentStore by inject<JsonDocumentStore>()
    private val firestore = Firebase.firestore
    /**
     * Keeps only the text before the first hyphen, so "1.2.3-beta" would become "1.2.3"; a string
     * without a hyphen is kept whole.
     */
    private val version = "5.10.189082".split("-")[0]
    /**
     * Read once when the instance is built, so every later path uses the environment selected at
     * that moment.
     */
    private val environmentName = environmentProvider.selectedConfig.environmentType.shortName.lowercase()
    private fun getDocumentPath(documentName: String): String {
        // For example, an environment named "staging" and document "gamification" give
        // mobileConsumerApp/environments/staging/gamification.
        val path = "mobileConsumerApp/environments/${if (environmentName == "production") "prod" else environmentName}/$documentName"
        DebugLog.log("getDocumentPath() => " + path)
        return path
    }
    private fun getMpjSheetDetailsCollectionPath(): String {
        val path = "mobileConsumerApp/environments/${if (environmentName == "production") "prod" else environmentName}/mpjsV2/mpjSheetDetails"
        DebugLog.log("getMPJSheetDetailsCollectionPath() => " + path)
        return path
    }
    private fun getThumbnailsDocumentPath(): String {
        val path = "mobileConsumerApp/environments/${if (environmentName == "production") "prod" else environmentName}/prenatalVideoThumbnails"
        DebugLog.log("getThumbnailsDocumentPath() => " + path)
        return path
    }
    private fun getReleaseNotesCollectionPath(releaseVersion: String): String {
        val path = "mobileConsumerApp/environments/${if (environmentName == "production") "prod" else environmentName}/androidReleaseNotes/$releaseVersion"
        DebugLog.log("getReleaseNotesCollectionPath() => " + path)
        return path
    }
    /**
     * Outside production this returns "test" without any Firestore read. In production it returns
     * this build's version only if it appears in the prod document's "versions" array. It returns
     * "" when that array is missing or not a list, when the version is absent, or when the read
     * throws.
     */
    override suspend fun getAuthToken(): String {
        if(environmentName != "production")
            return "test"
        try {
            val res : DocumentSnapshot = firestore.document("mobileConsumerApp/environments/prod/androidReleaseNotes")
                .get()
                .await()
            val data = res.data
            val versionsAsAny = data?.get("versions")
            val versions = versionsAsAny as? ArrayList<String> ?: return ""
            val currentRelease = versions.lastOrNull { it == version }
            return currentRelease.orEmpty()
        }
        catch (e: Exception) {
            Timber.e("Exception occurred, no release name found: ${e.message}")
            return ""
        }
    }
    override suspend fun fetchReleasePages(
        collectionName: String
    ): List<ReleasePageUI>? {
        try {
            // An empty collectionName falls back to the version from getAuthToken. If that is also
            // empty, no query is made and the result is null.
            val releaseVersion = if (collectionName != "") collectionName else getAuthToken()
            if (releaseVersion == "") return null
            val snapshot : QuerySnapshot = firestore.collection(getReleaseNotesCollectionPath(releaseVersion)).get().await()
            val pageList : MutableList<ReleasePageUI> = mutableListOf()
            // Each entry points to its page through a "pageRef" reference, and each page is
            // fetched in turn. Entries without a reference, or whose page does not map to
            // ReleasePageUI, are skipped.
            snapshot.documents.forEach { doc ->
                val pageRef : DocumentReference? = doc?.data?.get("pageRef") as? DocumentReference
                if (pageRef != null) {
                    val releasePageSnapshot : DocumentSnapshot? = pageRef.get().await()
                    if (releasePageSnapshot != null) {
                        val page = releasePageSnapshot.toObject(ReleasePageUI::class.java)
                        if(page != null) {
                            // The entry's own zOrder replaces the page's zOrder. The page's list
                            // items are reordered by their zOrder before the copy is stored.
                            val zOrder = doc.data?.get("zOrder") as? Long
                            val listItems = page.listItems?.sortedBy { it -> it.zOrder }
                            val pageItem = page.copy(zOrder = zOrder, listItems = listItems)
                            pageList.add(pageItem)
                        }
                    }
                }

            }
            // A single page is kept as is; two or more are ordered by pageNumber.
            val sortedPageList =  when(pageList.count()) {
                1 -> pageList.toList()
                else -> pageList.sortedBy { page -> page.pageNumber }.toList()
            }
            // An empty list is reported as null, so callers see the same result for "no pages" as
            // for a failed fetch.
            return when(sortedPageList.count()) {
                0 -> null
                else -> sortedPageList
            }
        } catch (e: Exception) {
            Timber.e("Exception occurred, unable to fetch release notes: ${e.message}")
            return null
        }
    }
    /**
     * Returns at once because the work runs in the app coroutine scope on the IO dispatcher. The
     * callback receives its result later, from that background coroutine.
     */
    override fun fetchMPJSheetDetails(documentStoredBlock: (suspend (Boolean) -> Unit)?) {
         coroutineProvider.launch(Dispatchers.IO) {
            try {
                val querySnapshot: QuerySnapshot = firestore.collection(getMpjSheetDetailsCollectionPath()).get().await()
                // Each document is stored under its id. A document that fails to serialize or save
                // is only logged, and the loop continues.
                querySnapshot.documents.forEach { doc ->
                    try {
                        // serializeNulls keeps null fields in the JSON, and disableHtmlEscaping
                        // leaves characters such as < and & unescaped.
                        val docString = com.google.gson.GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(doc.data)
                        jsonDocumentStore.saveDocument(jsonAsString = docString, documentName = doc.id)
                    } catch (e: Exception) {
                        Timber.e("Exception occurred, unable to fetch mpj sheet details: ${e.message}")
                    }

                }
                // Reports true once the loop finishes, even if some documents failed individually.
                // false is passed only when the collection query itself throws.
                documentStoredBlock?.invoke(true)
            } catch (e: Exception) {
                Timber.e("Exception occurred, unable to fetch mpj sheet details: ${e.message}")
                documentStoredBlock?.invoke(false)
            }
        }
        return
    }
    /**
     * The gamification document is stored as the store's default JSON. The callback gets the same
     * string only when the read, serialization and save all succeed; on any failure it is never
     * invoked.
     */
    override suspend fun fetchSheetLink(documentLoadedBlock: (suspend (String) -> Unit)?) {
        try {
            val data = firestore.document(getDocumentPath("gamification")).get().await()
            data?.let {
                try {
                    val docString = com.google.gson.GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(it.data)
                    jsonDocumentStore.saveDefaultJson(jsonAsString = docString)
                    documentLoadedBlock?.invoke(docString)
                }
                catch (e: Exception) {
                    Timber.e("Exception occurred, unable to fetch gamification content: ${e.message}")
                }
            }
        } catch (e: Exception) {
            Timber.e("Exception occurred, unable to fetch gamification content: ${e.message}")
        }
    }
    /**
     * Same flow as fetchSheetLink, but for the mpjsV2 document, which is stored through saveJson.
     */
    override suspend fun fetchSheetStatus(documentLoadedBlock: (suspend (String) -> Unit)?) {
        try {
            val data = firestore.document(getDocumentPath("mpjsV2")).get().await()
            data?.let {
                try {
                    val docString = com.google.gson.GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(it.data)
                    jsonDocumentStore.saveJson(docString)
                    documentLoadedBlock?.invoke(docString)
                }
                catch (e: Exception) {
                    Timber.e("Exception occurred, unable to fetch mpj content: ${e.message}")
                }
            }
        } catch (e: Exception) {
            Timber.e("Exception occurred, unable to fetch mpj content: ${e.message}")
        }
    }
    /**
     * Maps the thumbnails document to VideoThumbnailDocUI. The result is null if the document does
     * not exist or if the read throws.
     */
    override suspend fun fetchVideoThumbnail(): VideoThumbnailDocUI? {
        try {
            val documentSnapshot: DocumentSnapshot = firestore.document(getThumbnailsDocumentPath()).get().await()
            return documentSnapshot.toObject(VideoThumbnailDocUI::class.java)
        } catch (e: Exception) {
            Timber.e("Exception occurred, unable to fetch prenatal video thumbnails: ${e.message}")
            return null
        }
    }
    /**
     * Reads one document from the mpjSheetDetails collection and saves it under documentName.
     * fetchMPJSheetDetails stores its documents under their ids, so fetching by an id here
     * replaces that same stored entry.
     */
    override suspend fun fetchDocumentByName(documentName: String, documentLoadedBlock: (suspend (String) -> Unit)?) {
        try {
            val data = firestore.document(getMpjSheetDetailsCollectionPath() + "/" + documentName).get().await()
            data?.let {
                try {
                    val docString = com.google.gson.GsonBuilder().serializeNulls().disableHtmlEscaping().create().toJson(data.data)
                    jsonDocumentStore.saveDocument(jsonAsString = docString, documentName = documentName)
                    documentLoadedBlock?.invoke(docString)
                }
                catch (e: Exception) {
                    Timber.e("Exception occurred, unable to fetch mpj sheet details: ${e.message}")
                }
            }
        } catch (e: Exception) {
            Timber.e("Exception occurred, unable to fetch mpj sheet details: ${e.message}")
        }
    }
    companion object
}
