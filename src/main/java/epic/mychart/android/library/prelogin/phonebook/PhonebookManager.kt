package epic.mychart.android.library.prelogin.phonebook

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.webservice.UserAgentProvider
import com.brivitra.patientengagement.core.webservice.WebProcessorProvider
import com.brivitra.patientengagement.core.webservice.WebService
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat
import com.brivitra.patientengagement.core.webservice.processor.MyChartJsonResponseProcessor
import epic.mychart.android.library.customobjects.DeviceListData
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.customobjects.ServerErrorInfo
import epic.mychart.android.library.prelogin.BookingConfirmationScreenState
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.preferences.OrganizationServer
import epic.mychart.android.library.utilities.AsyncTaskListener
import epic.mychart.android.library.utilities.CustomAsyncTask
import epic.mychart.android.library.utilities.HealthLogUtils
import epic.mychart.android.library.utilities.JsonParser
import java.io.StringReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

object PhonebookManager {
    private const val PREF_KEY_PHONEBOOK_CACHE_CURRENT_URL = "PHONEBOOK_CACHE_CURRENT_URL"

    interface PhonebookCallback {
        fun onGetPhonebook(
            phonebook: DeviceListData<WebServer>,
            isCachedVersion: Boolean,
            isNewRequest: Boolean = false
        )

        fun onError(e: ServerErrorInfo)
    }

    private var database: CareType? = null
    private var cachedPhonebook: DeviceListData<WebServer>? = null
    /**
     * IO dispatcher with a SupervisorJob parented to the process lifecycle scope: one failed
     * launch does not cancel the others, and all are cancelled with that scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob(ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.job))

    /**
     * Makes no changes to the given map.
     */
    private fun processMap(map: Map<*, *>?) {
    }

    /**
     * Stores the given [url] as the current phonebook URL.
     */
    private fun saveCurrentUrl(url: String?) {
        HealthLogUtils.putString(PREF_KEY_PHONEBOOK_CACHE_CURRENT_URL, url)
    }

    /**
     * Retrieves the stored current phonebook URL.
     */
    private fun getCurrentUrl(): String? {
        return HealthLogUtils.getStringOrDefault(PREF_KEY_PHONEBOOK_CACHE_CURRENT_URL, null)
    }

    /**
     * @return [CareType] that is used to query for cached Phonebooks
     */
    @JvmStatic
    fun getDatabase() = database

    /**
     * @return [DeviceListData] that contains cached Phonebook
     */
    @JvmStatic
    fun getCachedPhonebook(): DeviceListData<WebServer>? =
        cachedPhonebook ?: cacheNSLookup()

    /**
     * Blocks the calling thread for up to 1000 ms on the database read. On timeout, with no
     * database or with no current URL, the in-memory cache is returned unchanged, possibly null.
     */
    private fun cacheNSLookup(): DeviceListData<WebServer>? {
        getCurrentUrl()?.let { url ->
            runBlocking {
                val cachedWebServers = getDatabase()?.let {
                    withTimeoutOrNull(1000) {
                        it.getCachedWebServers(url)
                    }
                }

                if (cachedWebServers != null) {
                    // Joins the stored per-org webserver fragments with no separator and wraps
                    // them in ArrayOfWebserver tags so they parse as one list.
                    val cachedXML =
                        "<ArrayOfWebserver>" + cachedWebServers.joinToString("") + "</ArrayOfWebserver>"
                    cachedPhonebook = JsonParser.parseObjectList(
                        cachedXML,
                        "WebServer",
                        WebServer::class.java
                    )

                    getApplicationApi()?.let {
                        if (it.isInternalBuild()) {
                            // Only read on internal builds; the sizes are not used further
                            cachedPhonebook?.objectList?.size
                            cachedWebServers.size
                        }
                    }
                }
            }
        }
        return cachedPhonebook
    }

    /**
     * Initializes the phonebook database.
     *
     * @param application Application instance for retrieval of SQLite database.
     */
    @JvmStatic
    fun initialize(application: Application) {
        try {
            // On failure the database stays null. Cache lookups then return nothing, and
            // storePhonebook throws, which leads to the orgInfo fallback.
            database = CareType(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getPhonebook(context: Context?, getPhonebookCallback: PhonebookCallback) {
        val webServer = WebServer.getWebServer(context)
        val isInternalBuild = getApplicationApi()?.isInternalBuild() ?: false

        // A custom phonebook URL bypasses the service. The configured server is passed as a
        // temporary entry that overrides any listed server with the same orgId.
        if (WebServer.getCustomServerType() == WebServer.CustomServerType.CUSTOM_SERVER_PHONEBOOK) {
            loadFromUrl(
                HealthLogUtils.getString(MyChartManager.sPrefKeyCustomServerUrl),
                getPhonebookCallback,
                webServer
            )
        } else if (webServer != null) {
            // A single configured server short-circuits loading. It is returned as a one-item list
            // and never cached.
            val webServerList = DeviceListData<WebServer>(1)
            webServerList.objectList.add(webServer)
            BookingConfirmationScreenState.setOrgId(webServer.orgId)
            getPhonebookCallback.onGetPhonebook(webServerList, false)
        } else if (!isInternalBuild) {
            coroutineScope.launch {
                fetchPhonebook(
                    "https://phonebook-primary.example/mychart/web/Phonebook/GetPhonebook",
                    "https://phonebook-primary.example/mychart/orginfo.xml",
                    "orginfo.xml",
                    getPhonebookCallback
                )
            }
        } else {
            coroutineScope.launch {
                loadCurrentPhonebook(getPhonebookCallback)
            }
        }
    }

    private suspend fun loadCurrentPhonebook(callback: PhonebookCallback) {
        val preferredProductionOrgInfoUrl = HealthLogUtils.getString(MyChartManager.sPrefKeyPhoneBook)!!
        val orgInfoUrl =
            if (preferredProductionOrgInfoUrl.isBlank()) {
                // A blank preference falls back to the default orgInfo URL.
                OrganizationServer.getDefaultOrgInfoUrl()
            } else {
                preferredProductionOrgInfoUrl
            }
        // Text after the last '/', or the whole string if there is none. For example,
        // ".../orginfo-qa.xml" gives "orginfo-qa.xml".
        val orgInfoFile =
            orgInfoUrl.substring(orgInfoUrl.lastIndexOf('/') + 1)

        when (orgInfoFile) {
            "orginfo.xml" -> {
                fetchPhonebook(
                    "https://phonebook-primary.example/mychart/web/Phonebook/GetPhonebook",
                    orgInfoUrl,
                    orgInfoFile,
                    callback
                )
            }

            "orginfo-dev.xml", "orginfo-qa.xml" -> {
                // Dev and QA files use the QA service.
                fetchPhonebook(
                    "https://phonebook-qa.example/PhonebookCache/Phonebook/GetPhonebook",
                    orgInfoUrl,
                    orgInfoFile,
                    callback
                )
            }

            else -> {
                // Any other file name skips the service and cache and loads the URL directly.
                loadFromUrl(orgInfoUrl, callback, null)
            }
        }
    }

    /**
     * Retrieves the phonebook
     *
     * @param serviceUrl
     * -- The web service that returns the phonebook.
     *
     *
     * @param orgInfoUrl
     * -- The xml document that is loaded as the fallback phonebook.
     *
     *
     * @param orgInfo
     * -- The filename that is sent to the web service.
     *
     *
     * @param callback
     * -- The callback that is called with the phonebook that is retrieved.
     *
     */
    private suspend fun fetchPhonebook(
        serviceUrl: String,
        orgInfoUrl: String,
        orgInfo: String,
        callback: PhonebookCallback
    ) {
        // Demo and review modes never use the service or the database cache.
        if (isDemoOrReviewMode()) {
            loadFromUrl(orgInfoUrl, callback, null)
            return
        }

        // Must be read before storePhonebook, which may overwrite the stored current URL.
        val isNewRequest = orgInfoUrl != getCurrentUrl()

        // An empty date is sent when no last update date is stored
        val lastUpdateDate = database?.getLastUpdateDate(orgInfoUrl) ?: ""
        // Yields a query such as ?date=&filename=orginfo.xml when no update date is stored.
        val fullServiceUrl = Uri.Builder()
            .encodedPath(serviceUrl)
            .appendQueryParameter("date", lastUpdateDate)
            .appendQueryParameter("filename", orgInfo)
            .build()
            .toString()

        // Fetches the phonebook from the web service
        val response: GetPhonebookResponse? = fetchPhonebookResponse(fullServiceUrl)

        // A service error resumes with null, so the orgInfo XML document is used instead.
        if (response == null) {
            loadFromUrl(orgInfoUrl, callback, null)
        } else {
            try {
                processMap(response.getOrgMap())

                val phoneBook = storePhonebook(response, orgInfoUrl, isNewRequest)

                // The cache-valid flag is passed as isCachedVersion.
                callback.onGetPhonebook(
                    phoneBook,
                    response.isCacheValid(),
                    isNewRequest = isNewRequest
                )
            } catch (e: Exception) {
                // Any parse or store failure drops both the memory and database cache for this
                // URL, so a bad cache is not served again.
                removeCachedPhonebook(orgInfoUrl)
                loadFromUrl(orgInfoUrl, callback, null)
            }
        }
    }

    /**
     * <b>Store Phonebook</b>
     * - if [GetPhonebookResponse.isCacheValid] == true, this means that the cache is still valid, and the in memory
     * cache should be returned.
     * - Otherwise (if [GetPhonebookResponse.isCacheValid] == false), this means that the phonebook cache is out
     * of date, and should be reprocesed.
     */
    private suspend fun storePhonebook(
        response: GetPhonebookResponse,
        orgInfoUrl: String,
        isNewRequest: Boolean
    ): DeviceListData<WebServer> {
        // The memory cache may belong to the previous URL. When the URL changed, it is cleared and
        // the URL switched so getCachedPhonebook reloads rows for the new URL. If nothing is
        // cached, the exception sends fetchPhonebook to its fallback.
        if (response.isCacheValid()) {
            if (isNewRequest) {
                setCachedPhonebook(null)
                saveCurrentUrl(orgInfoUrl)
            }
            return getCachedPhonebook()
                ?: throw Exception("Cached phonebook is null despite cache being valid")
        }
        // Throws before the current URL is changed when the database failed to initialize.
        val dbInstance = database ?: throw Exception("Unexpected SQLLite error")

        // Saved even when the XML turns out null, in which case the database is left untouched.
        saveCurrentUrl(orgInfoUrl)

        // Parse the phonebook into a map of webservers, org ID -> WebserverXML
        val phonebookMap = parsePhonebookXml(response.getPhonebookXml())

        // Store the parsed webservers in the database
        if (phonebookMap != null) {
            dbInstance.saveCachedPhonebook(
                orgInfoUrl, phonebookMap,
                response.getUpdateDate(), response.isFullPhonebook()
            )
        }

        // Clearing memory forces getCachedPhonebook to read back the stored rows rather than the
        // response alone.
        setCachedPhonebook(null)

        return getCachedPhonebook()
            ?: throw Exception("Cached phonebook is null after parsing")
    }

    /**
     * Create a map of webservers from raw xml. If given
     * repeat orgIds, the latest webserver will be set
     * as the dominant one.
     *
     * org ID -> WebserverXML
     */
    @Throws(Exception::class)
    fun parsePhonebookXml(xml: String?): MutableMap<String, String>? {
        // Null input gives null, which storePhonebook treats as nothing to save.
        if (xml == null) return null

        val map = mutableMapOf<String, String>()
        val factory: XmlPullParserFactory = XmlPullParserFactory.newInstance()
        val pullParser = factory.newPullParser()

        pullParser.setInput(StringReader(xml))
        val webServerXML: StringBuilder = StringBuilder()
        var eventType: Int = pullParser.eventType
        val orgIdTag = "orgId"
        val webserverTag = "webserver"
        var orgId: String? = null
        var isParsingWebserver = false

        // Iterate through all the events
        while (eventType != XmlPullParser.END_DOCUMENT) {
            val tagName = pullParser.name

            // On start tag
            if (eventType == XmlPullParser.START_TAG) {
                // On a webserver start tag, clear the builder and start collecting
                if (tagName.equals(webserverTag, ignoreCase = true)) {
                    // Each webserver element starts a fresh fragment. A later element with the
                    // same orgId replaces the earlier map entry.
                    webServerXML.setLength(0)
                    isParsingWebserver = true
                }
                // If it is parsing a webserver, append on the string builder
                if (isParsingWebserver) {
                    // Only tag names are rebuilt, so attributes on any element inside a webserver
                    // are dropped.
                    webServerXML.append("<").append(tagName).append(">")
                    // On the org ID tag
                    if (tagName.equals(orgIdTag, ignoreCase = true)) {
                        // Moves onto the orgId text. An empty orgId element yields null text and
                        // throws. The loop's own next() then lands on the orgId end tag, which is
                        // appended as usual.
                        pullParser.next()
                        orgId = pullParser.text
                        if (orgId == null) {
                            throw Exception("orgID cannot be null")
                        }
                        webServerXML.append(orgId)
                    }
                }
                // On end tag
            } else if (eventType == XmlPullParser.END_TAG) {
                // Append the tag
                if (isParsingWebserver) {
                    webServerXML.append("</").append(tagName).append(">")
                    // When we hit the end of webserver
                    if (tagName.equals(webserverTag, ignoreCase = true)) {
                        // add to map
                        if (orgId == null) {
                            // A webserver element with no orgId fails the whole parse rather than
                            // being skipped.
                            throw Exception("orgID cannot be null")
                        }
                        map[orgId] = webServerXML.toString()
                        // Reset variables
                        isParsingWebserver = false
                        orgId = null
                    }
                }
                // If it is text inside a webserver append it
            } else if (eventType == XmlPullParser.TEXT && isParsingWebserver) {
                // Re-escape ampersands in the text
                webServerXML.append(pullParser.text.replace("&", "&amp;"))
            }
            eventType = pullParser.next()
        }
        return map
    }

    private fun loadFromUrl(orgInfoUrl: String?, callback: PhonebookCallback, temporaryPhonebookEntry: WebServer?) {
        // A null URL yields an empty list, not an error.
        if (orgInfoUrl == null) {
            callback.onGetPhonebook(DeviceListData<WebServer>(), false)
            return
        }

        val asyncTask = CustomAsyncTask(object : AsyncTaskListener<String> {
            override fun onTaskComplete(json: String?) {
                val webServerList: DeviceListData<WebServer>? =
                    JsonParser.parseObjectList(
                        json,
                        "WebServer",
                        WebServer::class.java
                    )

                if (json != null && webServerList != null) {
                    getApplicationApi()?.let { publicApi ->
                        if (publicApi.isDemoModeEnabled()) {
                            val demoWebServerList = JsonParser.parseObjectList(
                                json, "DemoWebServer",
                                WebServer::class.java
                            )
                            for (wbSrvr in demoWebServerList!!.objectList) {
                                wbSrvr.markAsDemo()
                            }
                            webServerList.objectList.addAll(demoWebServerList.objectList)
                        }
                    }

                    processMap(webServerList.objectMap)
                    // Entries whose orgId matches ignoring case are replaced, and the temporary
                    // entry goes last.
                    if (temporaryPhonebookEntry != null) {
                        // Remove any web servers with the same OrgId
                        webServerList.objectList.removeIf { isSameOrg(temporaryPhonebookEntry, it) }
                        // Add temporary phonebook entry
                        webServerList.objectList.add(temporaryPhonebookEntry)
                    }
                    // Clearing the current URL makes the next fetchPhonebook treat its URL as a
                    // new request.
                    setCachedPhonebook(webServerList)
                    // Clear the current URL
                    saveCurrentUrl(null)
                    callback.onGetPhonebook(webServerList, false)
                } else {
                    // Unparseable content is handled like a network error.
                    handleOrgInfoError(
                        ServerErrorInfo(),
                        orgInfoUrl,
                        callback,
                        temporaryPhonebookEntry
                    )
                }
            }

            override fun onTaskError(info: ServerErrorInfo) {
                handleOrgInfoError(info, orgInfoUrl, callback, temporaryPhonebookEntry)
            }
        })
        asyncTask.execute(orgInfoUrl, 500)
    }

    /**
     * A failure on the primary orgInfo URL retries the secondary once with the same temporary
     * entry. The secondary is not the primary, so this cannot loop. Any other failure falls back
     * to a valid cached phonebook, flagged as cached, and otherwise reports the error.
     */
    private fun handleOrgInfoError(errorInfo: ServerErrorInfo, orgInfoUrl: String, callback: PhonebookCallback, temporaryPhonebookEntry: WebServer?) {
        val primaryOrgInfoUrl = "https://phonebook-primary.example/mychart/orginfo.xml"
        val secondaryOrgInfoUrl = "https://phonebook-secondary.example/mychart/orginfo.xml"
        if (orgInfoUrl.equals(primaryOrgInfoUrl, ignoreCase = true)) {
            loadFromUrl(secondaryOrgInfoUrl, callback, temporaryPhonebookEntry)
        } else {
            val phonebook = getCachedPhonebook()
            if (phonebook != null && phonebook.isValid()) {
                callback.onGetPhonebook(phonebook, true)
            } else {
                callback.onError(errorInfo)
            }
        }
    }

    private fun isSameOrg(temporaryOrg: WebServer, attachedOrg: WebServer): Boolean {
        return attachedOrg.orgId.equals(temporaryOrg.orgId, ignoreCase = true)
    }

    /**
     * Fetches the Phonebook from the web service as a [GetPhonebookResponse]. If the response
     * is unable to be retrieved null is returned.
     * @param urlPathName - the path name used to create the WebService which fetches the Phonebook.
     * @return A [GetPhonebookResponse] if one was able to be created, null if a response was not able to be made.
     */
    private suspend fun fetchPhonebookResponse(urlPathName: String): GetPhonebookResponse? {
        // The error listener resumes with null, so callers see failures only as a null response.
        return suspendCoroutine { continuation ->
            val webService = WebService<GetPhonebookResponse>(true)
            webService.url = urlPathName
            webService.userAgent = UserAgentProvider.getInstance().userAgentString
            webService.requestProcessor =
                WebProcessorProvider.getRequestProcessor(RequestFormat.Get)
            webService.responseProcessor =
                MyChartJsonResponseProcessor(GetPhonebookResponse::class.java, null)
            webService.setCompleteListener { response ->
                continuation.resume(response)
            }.setErrorListener {
                continuation.resume(null)
            }
            webService.run()
        }
    }

    @JvmStatic
    fun setCachedPhonebook(phonebook: DeviceListData<WebServer>?) {
        cachedPhonebook = phonebook
    }

    @JvmStatic
    suspend fun removeCachedPhonebook(orgInfoUrl: String?) {
        cachedPhonebook = null
        database?.deleteCachedPhonebook(orgInfoUrl)

        // Do not reuse if it had been the current URL.
        if (orgInfoUrl == getCurrentUrl()) {
            saveCurrentUrl(null)
        }
    }

    private fun isDemoOrReviewMode(): Boolean {
        if (MyChartManager.isAppReviewModeEnabled()) {
            return true
        } else {
            getApplicationApi()?.let { publicApi ->
                if (publicApi.isDemoModeEnabled()) { return true }
            }
        }

        return false
    }
}
