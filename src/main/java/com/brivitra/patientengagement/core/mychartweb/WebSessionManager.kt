/*
 * Keeps one hidden WebView logged in to a web session for the current user, patient and encounter,
 * so that callers can ask whether a direct URL will work without a new login. The public companion
 * calls turn lifecycle changes into session events and pass them to a mutex-guarded queue, which
 * runs them one at a time in a coroutine chain through runEvent. Each event loads a URL into a new
 * background WebView and suspends until that WebView's client completes a deferred with success,
 * failure or a timeout. A successful setup records the session context, fetches a logout URL and
 * starts a repeating keep-alive that adds events back to the queue. Queue-complete listeners
 * receive the outcome once the queue drains or an event fails.
 */
package com.brivitra.patientengagement.core.mychartweb

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.extensions.removeAllButLast
import com.brivitra.patientengagement.core.mychartweb.cache.WebViewDeepCache
import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.core.session.OrganizationContext
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.utilities.WebUtil
import com.brivitra.patientengagement.core.webservice.annotation.UrlType
import com.fullstory.FS
import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A singleton class that can set up a web session with a specific patient context
 * and cache the session in a background WebView
 */
class WebSessionManager private constructor() {
    /**
     * The user, patient and encounter that a session was set up for. A non-null value is what
     * hasSessionSetUp reports, and isNewContext compares incoming contexts against it.
     */
    private data class SessionContext(val user: UserContext, val patient: PatientContext?, val encounter: EncounterContext?)

    /**
     * A URL to load, with optional SSO form bytes. When postDataForSso is set, load posts those
     * bytes and does not send the headers; otherwise the headers go with a GET. The headers
     * default to the ones HttpHeaderFieldsManager returns when the request is built.
     */
    internal class WebSessionUrlRequest(
        val url: String,
        val postDataForSso: ByteArray? = null,
        val httpHeaders: Map<String, String> = HttpHeaderFieldsManager.getInstance().getAllHttpHeaderFields()
    )

    /**
     * Thrown when a load stalls and when a keep-alive ping fails. Every caller that fires a
     * background load catches it and reports false.
     */
    private class TimeoutException : Exception("Web session timed out")

    /**
     * Runs session events one at a time. Every change to its fields happens while lock is held
     * with the running coroutine's Job as owner, and guardHoldsLock checks this. The public entry
     * points start a coroutine that takes the lock first. Events are read from the tail: with [A,
     * B, C] queued while A runs, A is removed when it finishes and C runs before B.
     */
    private class WebSessionEventQueue {
        /**
         * Pending events. The event that is running stays in the list until startNextEvent removes
         * it after it finishes.
         */
        private val events = LinkedList<WebSessionEvent>()
        /**
         * Listeners held weakly. A listener that has been garbage-collected is skipped without
         * notice when listeners are notified.
         */
        private val weakQueueCompleteListeners = ArrayList<WeakReference<IWebSessionEventListener>>()
        /**
         * Listeners held strongly until the next notification clears them. webSessionIsReady uses
         * this list so its continuation cannot be lost to collection.
         */
        private val queueCompleteListeners = ArrayList<IWebSessionEventListener>()
        /**
         * Locked with a Job as owner, so holdsLock can tell whether the calling coroutine is the
         * one holding it.
         */
        private val lock = Mutex()
        /**
         * The Job running the current event chain. Null means no chain has started, or the queue
         * was reset or cancelled.
         */
        private var curJob: Job? = null

        /**
         * Must run under the lock. A SWITCH_CONTEXT or LOGOUT_CLEANUP_SESSION event trims the
         * queue with removeAllButLast and cancels any running chain. It then starts itself at
         * once. Any other event starts a chain only when no chain exists; otherwise the running
         * chain reaches it from the tail.
         */
        private suspend fun addEventAsync(context: Context, event: WebSessionEvent) {
            val parentJob = coroutineContext.job
            if (guardHoldsLock(parentJob) == null) return
            events.addLast(event)
            if (event.eventType == WebSessionEvent.SessionEventType.SWITCH_CONTEXT ||
                    event.eventType == WebSessionEvent.SessionEventType.LOGOUT_CLEANUP_SESSION) {
                events.removeAllButLast()
                // If a chain was cancelled, curJob is now null, so the replacement chain is
                // started here. If nothing was running, the normal start below handles it.
                if (cancelIfRunning()) {
                    events.lastOrNull()?.let { beginRunningQueueEvents(context, it) }
                    return
                }
            }
            // A non-null curJob means a chain owns the queue, so this event waits for that chain
            // to reach it.
            if ( curJob != null ) return
            events.lastOrNull()?.let { beginRunningQueueEvents(context, it) }
        }

        /**
         * Answers at once on the main thread when login is no longer pending and no chain is
         * active. Otherwise it keeps the listener until the next notification. An immediate
         * success needs curJob to be null and a session context to exist. For example, after a
         * drained queue has reset curJob to null while a context is set, the listener gets true.
         */
        private suspend fun addQueueCompleteListenerAsync(listener: IWebSessionEventListener, keepStrongReference: Boolean) {
            val parentJob = coroutineContext.job
            if (guardHoldsLock(parentJob) == null) return
            if (!instance.isAwaitingLoginComplete && (curJob == null || curJob?.isActive != true)) {
                withContext(Dispatchers.Main) {
                    val success = curJob == null && WebSessionManager.currentContext != null
                    listener.onWebSessionReady(success)
                }
            }
            else if ( keepStrongReference ) queueCompleteListeners.add(listener)
            else weakQueueCompleteListeners.add(WeakReference(listener))
        }

        /**
         * Must run under the lock. The new chain's job is stored in curJob before the lock is
         * released, so later addEventAsync calls see that a chain is in progress.
         */
        private suspend fun beginRunningQueueEvents(context: Context, nextEvent: WebSessionEvent) {
            val parentJob = coroutineContext.job
            if (guardHoldsLock(parentJob) == null) return
            curJob = newCoroutine {
                val success = startNextEvent(context, this, nextEvent)
                val job = coroutineContext.job
                // The lock is taken again with this job as owner because the chain itself ran
                // unlocked, and notifying requires the lock.
                lock.withLock(job) {
                    // Listeners are told once nothing is queued or an event has failed. Notifying
                    // also resets the queue and drops every listener.
                    if (events.isEmpty() || (!success && isActive)) { notifyAndRemoveAllQueueCompleteListenersAsync(success) }
                }
            }
        }

        /**
         * Returns true or null, never false. Callers test for null and return without changing
         * state when the given job is not the lock owner, after an error has been logged through
         * FS.
         */
        private fun guardHoldsLock(job: Job): Boolean? {
            if (!lock.holdsLock(job)) {
                FS.log_e("MyChart WebSessionManager","Illegal state mutation while unlocked")
                return null
            }
            return true
        }

        /**
         * Weak listeners are called first, then strong ones. The calls happen in the calling
         * coroutine and are not switched to Main as they are in addQueueCompleteListenerAsync.
         * resetAsync then drops all listeners, so each listener hears one outcome.
         */
        private suspend fun notifyAndRemoveAllQueueCompleteListenersAsync(success: Boolean) {
            val parentJob = coroutineContext.job
            if (guardHoldsLock(parentJob) == null) return
            weakQueueCompleteListeners.forEach { it.get()?.onWebSessionReady(success) }
            queueCompleteListeners.forEach { it.onWebSessionReady(success) }
            resetAsync()
        }

        /**
         * Clears the events and both listener lists, and cancels curJob. When this is reached from
         * a notification inside the chain, it cancels the chain's own finishing job, which has no
         * work left.
         */
        private suspend fun resetAsync() {
            val parentJob = coroutineContext.job
            if (guardHoldsLock(parentJob) == null) return
            events.clear()
            queueCompleteListeners.clear()
            weakQueueCompleteListeners.clear()
            curJob?.cancel()
            curJob = null
        }

        /**
         * Runs one event outside the lock, then recurses. Each success continues with the current
         * tail. The first failure stops with false. A cancelled scope returns false without
         * touching the queue. Example: with [A, B] and A failing, A is removed and B is found but
         * not run. The false result then leads the caller to notify and reset, which discards B.
         */
        private suspend fun startNextEvent(context: Context, scope: CoroutineScope, event: WebSessionEvent): Boolean {
            var success = instance.runEvent(context, event)
            if (!scope.isActive) return false
            val job = coroutineContext.job
            // The finished event is removed and the next event is read from the tail under the
            // lock. An empty queue ends the chain with the last result.
            val nextEvent = lock.withLock(job) { events.remove(event); events.lastOrNull() } ?: return success
            // This check comes after the removal, so a failed event never stays in the queue.
            if (!success) return false
            success = startNextEvent(context, scope, nextEvent)
            return success
        }

        /**
         * Starts a coroutine that takes the lock with its own Job as owner, which is the owner
         * guardHoldsLock checks inside the block.
         */
        private fun synchronizedCoroutineContext(code: suspend CoroutineScope.() -> Unit) {
            newCoroutine { lock.withLock(coroutineContext.job){ code() }}
        }

        fun addEvent(context: Context, event: WebSessionEvent) {
            synchronizedCoroutineContext { addEventAsync(context, event) }
        }

        /**
         * Takes the lock with no owner, so it must not be called by a coroutine that already holds
         * the lock, because the mutex would wait on itself. Chains read from the tail, so an event
         * added at the head runs after the events already queued.
         */
        suspend fun addPriorityEvent(event: WebSessionEvent) = lock.withLock { events.addFirst(event) }

        fun addQueueCompleteListener(listener: IWebSessionEventListener, keepStrongReference: Boolean) {
            synchronizedCoroutineContext { addQueueCompleteListenerAsync(listener, keepStrongReference) }
        }

        /**
         * Works whether or not the caller holds the lock, because it locks only when the caller is
         * not already the owner. Returns false when no chain is active. Otherwise it cancels the
         * chain, waits for it to finish, clears curJob and returns true.
         */
        suspend fun cancelIfRunning(): Boolean {
            var lockAcquired: Mutex? = if (lock.holdsLock(coroutineContext.job)) null else lock
            try {
                lockAcquired?.lock(coroutineContext.job)
                val job: Job? = curJob
                if (job == null || !job.isActive) return false
                job.cancel()
                // Release the lock before joining so the cancelled job can finish
                lockAcquired?.unlock()
                // Setting this to null stops the finally block from unlocking a second time.
                lockAcquired = null
                job.join()
                curJob = null
                return true
            } finally {
                lockAcquired?.unlock()
            }
        }
    }

    companion object {
        /**
         * Read once when the companion is initialized. A missing application API counts as not
         * internal, which turns every debug hook below into a no-op.
         */
        private val isInternalBuild = ComponentAPIProvider.get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)?.isInternalBuild() ?: false

        /**
         * Replaced on each onLoginStart. Any access before the first call throws
         * UninitializedPropertyAccessException. Each new instance starts with an empty queue, no
         * context and isAwaitingLoginComplete set.
         */
        internal lateinit var instance: WebSessionManager

        /**
         * Attempts to create a new background session for the specified patient context and user context
         * Replaces any existing background session that may exist
         */
        @JvmStatic
        @JvmOverloads
        fun setUpSession(context: Context, userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext? = null) {
            // Queued as INIT_SESSION, which clears the state and logs in again even when the
            // context is unchanged.
            queueEvent(context, WebSessionEvent.getInitEvent(userContext, patientContext, encounterContext))
        }

        /**
         * Set up a session for all the current contexts, ping the session to keep it alive
         * and set up the logout session request
         *
         * @param context The view context to attach the session to
         */
        @JvmStatic
        @JvmOverloads
        fun onContextChanged(context: Context, userContext: UserContext, patientContext: PatientContext? = null, encounterContext: EncounterContext? = null, ) {
            // Queued as SWITCH_CONTEXT, which cancels pending work and sets up a new session only
            // if isNewContext reports a change.
            queueEvent(context, WebSessionEvent.getSwitchContextEvent(userContext, patientContext, encounterContext))
        }

        /** Called when the client starts logging out */
        @Synchronized @JvmStatic
        fun onClientLogoutStarted() {
            // Once this is set, isReadyForRequest and setUpLogout refuse further requests for this
            // instance until onLoginStart creates a new one.
            instance.clientLogoutStarted = true
        }

        /** Called when login begins */
        @JvmStatic
        fun onLoginStart() {
            instance = WebSessionManager()
        }

        /** Called when login completes */
        @JvmStatic
        @JvmOverloads
        fun onLoginComplete(context: Context, userContext: UserContext?, patientContext: PatientContext? = null, encounterContext: EncounterContext? = null) {
            // A null user context queues nothing. The flag is cleared only after queuing; while it
            // is set, new queue-complete listeners are stored instead of being answered at once.
            userContext?.let { setUpSession(context, it, patientContext, encounterContext) }
            instance.isAwaitingLoginComplete = false
        }

        @JvmStatic
        @JvmOverloads
        fun addWebSessionQueueCompleteListener(keepStrongReference: Boolean = false, listener: IWebSessionEventListener) {
            // The default is a weak reference. A listener with no other strong reference may be
            // collected and never called.
            instance.eventQueue.addQueueCompleteListener(listener, keepStrongReference)
        }

        /** Cleans up the current session, isLogoutOfApp marks an app level logout */
        @JvmStatic
        fun cleanUpSession(context: Context, isLogoutOfApp: Boolean) {
            // With no session there is nothing to log out of. An app logout still clears the
            // waiting flag, so new listeners are answered at once.
            val sessionContext = currentContext ?: run {
                if (isLogoutOfApp) instance.isAwaitingLoginComplete = false
                return
            }
            // An app logout uses LOGOUT_CLEANUP_SESSION. queueEvent accepts this event even when
            // direct URLs are unsupported, and the event also trims pending events.
            val event = if (isLogoutOfApp) {
                WebSessionEvent.getLogoutCleanUpEvent(sessionContext.user, sessionContext.patient, sessionContext.encounter)
            } else {
                WebSessionEvent.getCleanUpEvent(sessionContext.user, sessionContext.patient, sessionContext.encounter)
            }
            queueEvent(context, event)
        }

        /**
         * Clear any current active session
         */
        @JvmStatic
        fun clearCurrentSession(context: Context) {
            // Without a session there is no logout URL to load, so only the local state is
            // cleared.
            val sessionContext = currentContext
            val event = if (sessionContext != null) {
                WebSessionEvent.getCleanUpEvent(sessionContext.user, sessionContext.patient, sessionContext.encounter)
            } else {
                WebSessionEvent.getClearContextEvent()
            }
            queueEvent(context, event)
        }

        /**
         * Check if there is currently a session set up for the given contexts
         * Generally, this should be checked before making a request as the backing session data
         * may be removed without warning such as when a user switches patients
         * @see hasSessionSetUp
         */
        @JvmStatic
        fun canUseDirectUrl(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?, isExternal: Boolean): Boolean {
            // The encounter falls back to the patient or user context when either of them also
            // implements EncounterContext. If none is found, the encounter is left out of the
            // comparison.
            val encounter = encounterContext ?: (patientContext as? EncounterContext) ?: (userContext as? EncounterContext)
            val isNewContext = if (encounter == null) instance.isNewContext(userContext, patientContext)
                               else instance.isNewContext(userContext, patientContext, encounter)
            // Example: with a session for user U and patient P, a call with patient Q makes
            // isNewContext true, so this returns false even when the server supports direct URLs.
            return !isExternal && isDirectUrlSupported(userContext) && hasSessionSetUp() && !isNewContext
        }

        /**
         * Get the patient context stored in the current session
         */
        @JvmStatic
        fun getSessionPatientContext(): PatientContext? {
            return currentContext?.patient
        }

        /**
         * Get the user context stored in the current session
         */
        @JvmStatic
        fun getSessionUserContext(): UserContext? {
            return currentContext?.user
        }

        /**
         * Checks to see if a session for the patient context has been set up in a background web view
         * @see canUseDirectUrl
         */
        @JvmStatic
        fun hasSessionSetUp(): Boolean {
            return currentContext != null
        }

        /**
         * Checks to see if Direct URL is supported on the server for the requested patient/user context
         * This will return false if the organization context is null
         */
        @JvmStatic
        fun isDirectUrlSupported(organizationContext: OrganizationContext?): Boolean {
            // Returns false when the organization context or its organization is null.
            val organization = organizationContext?.organization ?: return false
            return organization.isFeatureAvailable(SupportedFeature.MO_DIRECT_URL)
        }

        /** Force set a new keep alive ping */
        @JvmStatic
        fun doNotUseDebugSetKeepAlive(newPingTimeInSeconds: Long) {
            if (!isInternalBuild) return
            // Clamped to 1..60 seconds and stored in milliseconds. For example, 0 gives 1000 and
            // 120 gives 60000. The new value applies from the next scheduled ping.
            KEEPALIVE_PING = Math.min(Math.max(newPingTimeInSeconds, 1L), 60L) * 1000
        }

        /** Force clear the current session context */
        @JvmStatic
        fun debugToolTipClearSession() {
            if (!isInternalBuild) return
            // Only the context is cleared. Cookies, the logout URL and the keep-alive stay in
            // place.
            currentContext = null
        }

        /** Force a cache miss on every direct url request */
        @JvmStatic
        fun doNotUseDebugSetNoCache() {
            if (!isInternalBuild) return
            // Nothing here clears this flag once it is set. getWebRequestToLoad still returns any
            // URL that was cached before the flag was set.
            doNotCacheDirectUrls = true
        }

        /** Clear the logout request, it is only set again when the session is set up or updated */
        @JvmStatic
        fun doNotUseDebugClearLogoutRequest() {
            if (!isInternalBuild) return
            // setUpLogout fetches a new logout URL only when the session context changes.
            instance.logoutRequest = null
        }

        @JvmStatic
        @Synchronized
        private fun queueEvent(context: Context, event: WebSessionEvent) {
            // Events for users whose organization lacks direct URL support are dropped, except
            // app-logout cleanup. @Synchronized makes callers take turns on the companion.
            if (isDirectUrlSupported(event.userContext) || event.eventType == WebSessionEvent.SessionEventType.LOGOUT_CLEANUP_SESSION) {
                instance.eventQueue.addEvent(context, event)
            }
        }


        @JvmStatic
        fun updateCurrentSession(context: Context, userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?) {
            // Queued as SYNCHRONIZE_SESSION_CONTEXT, which records the given contexts as the
            // session without a background login.
            queueEvent(context,
                    WebSessionEvent.getSyncContextEvent(userContext, patientContext, encounterContext))
        }

        @JvmStatic
        fun updateCurrentSessionEncounter(context: Context, userContext: UserContext?, patientContext: PatientContext?, encounterContext: EncounterContext?) {
            // Without a user, the session is cleared, and that event bypasses queueEvent's direct
            // URL check.
            if (userContext != null) {
                queueEvent(context,
                        WebSessionEvent.getSyncEncounterEvent(userContext, patientContext, encounterContext))
            }
            else instance.eventQueue.addEvent(context, WebSessionEvent.getClearContextEvent())
        }

        /**
         * Suspends until the next queue notification, or answers at once when nothing is running
         * and login is complete. The listener is held strongly. resume is called once because
         * listeners are removed after they are notified.
         */
        suspend fun webSessionIsReady(): Boolean = suspendCoroutine { cont ->
            addWebSessionQueueCompleteListener(true, object : IWebSessionEventListener {
                override fun onWebSessionReady(success: Boolean) {
                    cont.resume(success)
                }
            })
        }

        /**
         * Empty unless this is an internal build and the user is fully authenticated. The
         * encounter line appears only when a patient is set, and its URL falls back to the
         * patient's Interconnect URL.
         */
        @JvmStatic
        val debugStatusForManager: String
            get() {
                val applicationApi = getApplicationApi()
                if (!isInternalBuild || applicationApi?.isFullyAuthenticated() != true) return ""
                val computedString = StringBuilder()
                computedString.append("Current Session User: ")
                val currentSessionUser = currentContext?.user
                currentSessionUser?.user?.let { user -> computedString.append("${user.identifier} - ${user.nickname}")}
                computedString.append("\nCurrent Session Patient: ")
                val currentSessionPatient = currentContext?.patient
                currentSessionPatient?.patient?.let { patient ->
                    computedString.append("${patient.identifier} - ${patient.nickname}")
                    computedString.append("\nCurrent Session Encounter: ")
                    val currentSessionEncounter = currentContext?.encounter
                    currentSessionEncounter?.encounter?.let { encounter ->
                        val webServiceUrl = encounter.getWebServiceUrl(UrlType.Interconnect) ?: patient.getWebServiceUrl(UrlType.Interconnect)
                        computedString.append("${encounter.identifier} - $webServiceUrl")
                    }
                }
                return computedString.toString()
            }

        /**
         * Keep-alive interval in milliseconds, shared by all instances.
         */
        private var KEEPALIVE_PING: Long = 30000
        private var doNotCacheDirectUrls = false

        /**
         * Delegates to the current instance, so the static helpers read the session of the latest
         * login.
         */
        private var currentContext: SessionContext?
            get() = instance.currentContext
            set(value) { instance.currentContext = value }
    }

    private var currentContext: SessionContext? = null
    /**
     * Logout URL fetched by setUpLogout. cleanUpCurrentWebSession loads it, and
     * clearCurrentSessionState reads its domain to clear cookies before setting it to null.
     */
    private var logoutRequest: String? = null
    private var clientLogoutStarted = false
    /**
     * Context for the keep-alive runnable, held weakly. startKeepAliveEvents stores the
     * application context when it is given an Activity.
     */
    private var weakContext: WeakReference<Context>? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts true for each instance. While it is true, queue-complete listeners are stored rather
     * than answered at once.
     */
    private var isAwaitingLoginComplete = true
    private val eventQueue: WebSessionEventQueue = WebSessionEventQueue()
    /**
     * Runs on the main looper after KEEPALIVE_PING ms. A missing context, session or user, or a
     * timed-out user, stops the cycle, because only a successful keepAlivePing schedules the next
     * run.
     */
    private val keepAliveRunnable = Runnable {
        val context = weakContext?.get() ?: return@Runnable
        val currentSessionContext = currentContext ?: return@Runnable
        val currentUser = currentSessionContext.user.user ?: return@Runnable
        if (!hasSessionSetUp() || currentUser.isTimeout()) return@Runnable
        eventQueue.addEvent(context, WebSessionEvent.getKeepAliveEvent(currentSessionContext.user, currentSessionContext.patient, currentSessionContext.encounter))
    }
    /**
     * Holds only the latest background WebView. setupWebViewReference destroys the previous one
     * before replacing it.
     */
    private var webViewReference: WebView? = null

    /**
     * newUser is true when the user matches, and newPatient is true when both the user and the
     * patient match; the result is the negation of newPatient. A null new user matches only when
     * the session has no user. A different user skips the patient check and reports a new context.
     * A null new patient matches only when the session has no patient.
     */
    private fun isNewContext(newUserContext: UserContext?, newPatientContext: PatientContext?): Boolean {
        val newUser = if (newUserContext != null) newUserContext.isSameUser(currentContext?.user)
        else currentContext?.user == null
        val newPatient = if (newUser) if (newPatientContext != null) newPatientContext.isSamePatient(currentContext?.patient)
        else (currentContext?.patient == null)
        else false
        return !newPatient
    }

    /**
     * Adds the encounter to the check. A null new encounter counts as new only when the session
     * has an encounter.
     */
    private fun isNewContext(newUserContext: UserContext?, newPatientContext: PatientContext?, newEncounterContext: EncounterContext?): Boolean {
        return isNewContext(newUserContext, newPatientContext) ||
                if (newEncounterContext != null) !newEncounterContext.isSameEncounter(currentContext?.encounter)
                else currentContext?.encounter != null
    }

    /**
     * Log out of the current web session and clear the session state
     */
    private suspend fun cleanUpCurrentWebSession(context: Context, userContext: UserContext?, patientContext: PatientContext?, encounterContext: EncounterContext?, skipCommunityLogout: Boolean = false): Boolean {
        // Keep-alive stops first, so no ping gets queued while the logout runs.
        try {
            stopKeepAliveEvents()
            val parameters = if (skipCommunityLogout) listOf(Parameter("skipCommunityLogout", "1")) else emptyList()
            // Loads the stored logout URL directly. Without one, it falls back to a cached or
            // newly requested LOGOUT direct URL built with the parameters.
            return fireBackgroundWebView(context, userContext, patientContext, encounterContext, WebSessionMode.LOGOUT, true, logoutRequest, parameters)
        }
        catch (e: Exception) {
            // Any failure, timeouts included, becomes false.
            return false
        }
        finally{
            // Runs after success, failure and cancellation, so the local session state is cleared
            // whatever the logout load did.
            clearCurrentSessionState()
        }
    }

    /**
     * With a domain, clearing is handed to the MyChartRef component, and nothing is cleared if
     * that component is absent. Without a domain, every cookie is removed and the call suspends
     * until CookieManager reports completion.
     */
    private suspend fun clearCookiesForDomain(url: String?) {
        val domain = WebUtil.getDomainFromUrl(url)
        val api = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
        if (domain != null) {
            api?.clearCookiesInDomain(domain, true)
            return
        }

        suspendCoroutine<Unit> { cont ->
            CookieManager.getInstance().removeAllCookies {
                cont.resume(Unit)
            }
        }
    }

    /**
     * Order matters: the cookie domain is read from logoutRequest before logoutRequest is set to
     * null. Always returns true, so it can serve as an event result.
     */
    internal suspend fun clearCurrentSessionState(): Boolean {
        currentContext = null
        clearCookiesForDomain(logoutRequest)
        logoutRequest = null
        stopKeepAliveEvents()
        WebSessionMode.clearCachedDirectUrls()
        return true
    }

    /**
     * Fire a background web login request
     */
    @Throws(TimeoutException::class, CancellationException::class)
    private suspend fun fireBackgroundWebView(context: Context, userContext: UserContext?, patientContext: PatientContext?, encounterContextExtra: EncounterContext?, resultMode: WebSessionMode, useDirect: Boolean = false, defaultUrl: String? = null, parameters: List<Parameter>? = null): Boolean  {
        // Returns false without loading when the manager is not ready or no URL can be obtained.
        // The WebView is created and loaded on the main thread. This then suspends until the
        // WebView's client completes the deferred; a client timeout surfaces from await as
        // TimeoutException.
        if (!isReadyForRequest(patientContext, useDirect)) return false
        val webRequest = getWebRequestToLoad(resultMode, defaultUrl, useDirect, userContext, patientContext, encounterContextExtra,parameters) ?: return false
        val callback = CompletableDeferred<Boolean>()
        withContext(Dispatchers.Main) { load(setupWebViewReference(context, resultMode, callback), webRequest) }
        return try {
            callback.await()
        } catch (e: CancellationException) {
            // On cancellation, only the timeout runnable of the current WebView's client is
            // removed. The client is looked up through FS because it was installed with
            // FS.setWebViewClient.
            val deepCacheWebView = webViewReference?.let { FS.getWebViewClient(it) }
            val webSessionManagerWebViewClient = deepCacheWebView as? WebSessionManagerWebViewClient
            webSessionManagerWebViewClient?.cleanupFromCancel()
            throw e
        }
    }

    /**
     * Order of precedence: an explicit URL first, then for direct requests a non-blank cached URL
     * for the mode, then a server call. Non-direct requests get a login token; its redirect is
     * registered with the deep cache and, for SSO, posted as form data. Direct requests fetch a
     * URL and cache it per mode. A failed call or a missing redirect returns null.
     */
    private suspend fun getWebRequestToLoad(resultMode: WebSessionMode, defaultUrl: String?, useDirect: Boolean, userContext: UserContext?, patientContext: PatientContext?, encounterContextExtra: EncounterContext?, parameters: List<Parameter>?): WebSessionUrlRequest? {

        if (defaultUrl != null) {
            return WebSessionUrlRequest(defaultUrl)
        }

        if (useDirect) {
            val cached = resultMode.cachedRedirectURL
            if (!cached.isNullOrBlank()) {
                return WebSessionUrlRequest(cached)
            }
        }

        if (!useDirect) {
            val tokenRequest = MyChartWebArgs(userContext, patientContext, encounterContextExtra, resultMode.mode, parameters)
            val getWebviewRequest = WebSessionWebServiceAPI.getLoginTokenAsync(tokenRequest) ?: return null // Api failed
            val redirectURL = getWebviewRequest.redirectURL ?: return null

            WebViewDeepCache.addCacheableSiteForJumpTokenUrl(redirectURL)

            return when {
                getWebviewRequest.isSSOPost ->
                    WebSessionUrlRequest(redirectURL, getWebviewRequest.getUriEncodedSsoPostData().toByteArray())
                else ->
                    WebSessionUrlRequest(redirectURL)
            }
        }

        val request = MyChartWebArgs(userContext, patientContext, encounterContextExtra, resultMode.mode, parameters)
        val directUrlResponse = WebSessionWebServiceAPI.requestMyChartUrlAsync(request) ?: return null // API failed
        val redirectURL = directUrlResponse.redirectURL ?: return null

        // With the debug flag set, each direct request calls the server again, though a URL cached
        // before the flag was set is still returned above.
        if (!doNotCacheDirectUrls) {
            resultMode.cacheDirectUrl(redirectURL)
        }

        return WebSessionUrlRequest(redirectURL)
    }

    /**
     * Requires full authentication and no client logout in progress. Direct requests need nothing
     * more. Other requests also need the patient's feature status to be neither FAILED nor
     * LOADING; a missing patient or status passes.
     */
    private fun isReadyForRequest(patientContext: PatientContext?, useDirect: Boolean): Boolean {
        val applicationApi = getApplicationApi()
        if (applicationApi?.isFullyAuthenticated() != true) return false
        if (clientLogoutStarted) return false // Client logout has already started

        // Direct requests skip the feature load check
        if (useDirect) return true

        // Do not fire a web login if patient features aren't loaded
        val status = patientContext?.patient?.featureLoadStatus
        return status == null || status !in listOf(IAuthenticationComponentAPI.FeatureLoadStatus.FAILED, IAuthenticationComponentAPI.FeatureLoadStatus.LOADING)
    }

    /**
     * Forces an API request to the standard and ASP MO server to keep the session from expiring
     */
    private suspend fun keepAlivePing(context: Context, userContext: UserContext?, patientContext: PatientContext?, encounterContextExtra: EncounterContext?): Boolean {
        // Pings the standard keep-alive mode, then the ASP mode. If either returns false, a
        // TimeoutException sends the call down the failure path. Success schedules the next ping,
        // which keeps the cycle going.
        if (!hasSessionSetUp()) return false
        return try {
            val keepAliveSucceeded = fireBackgroundWebView(context, userContext, patientContext, encounterContextExtra, WebSessionMode.KEEP_ALIVE, true)
            val keepAliveAspSucceeded = fireBackgroundWebView(context, userContext, patientContext, encounterContextExtra, WebSessionMode.KEEP_ALIVE_ASP, true)
            if (!(keepAliveSucceeded && keepAliveAspSucceeded)) throw TimeoutException()
            startKeepAliveEvents(context)
            true
        } catch (e: Exception) {
            // A cancelled ping leaves the session state as it is. Any other failure clears the
            // state, which also stops the cycle.
            if (currentCoroutineContext().isActive) clearCurrentSessionState()
            false
        }
    }

    /**
     * Must run on the main thread, as it does in fireBackgroundWebView. Each load registers the
     * WebView with FS before starting.
     */
    internal fun load(webView: WebView, webRequest: WebSessionUrlRequest) {
        if (webRequest.postDataForSso != null)
            webView.apply { FS.trackWebView(this); postUrl(webRequest.url, webRequest.postDataForSso) }
        else
            webView.apply { FS.trackWebView(this); loadUrl(webRequest.url, webRequest.httpHeaders) }
    }

    /**
     * Decides the outcome of one background load from page events and completes callback. A
     * CompletableDeferred keeps only its first completion, so later events are ignored. A 3 s
     * timer restarts on every page start and finish, so a load fails with TimeoutException only
     * after 3 s without progress.
     */
    private class WebSessionManagerWebViewClient(var resultMode: WebSessionMode,
                                                 var callback: CompletableDeferred<Boolean>)
        : WebViewClient() {
        private val handler = Handler(Looper.getMainLooper())
        private var initialUrl: String? = null
        private val timeoutDuration = 3000L
        /**
         * Completing exceptionally makes await in fireBackgroundWebView throw TimeoutException.
         */
        private val timeoutRunnable = Runnable {
            callback.completeExceptionally(TimeoutException())
        }

        /**
         * The timer starts when the client is created, before loading begins.
         */
        init { restartTimer() }

        private fun fireCallback(success: Boolean) {
            handler.removeCallbacks(timeoutRunnable)
            callback.complete(success)
        }

        private fun isLastPathSegment(uri: Uri, pathSegment: String): Boolean {
            return uri.lastPathSegment.equals(pathSegment, ignoreCase = true)
        }

        private fun restartTimer() {
            handler.removeCallbacks(timeoutRunnable)
            handler.postDelayed(timeoutRunnable, timeoutDuration)
        }

        fun cleanupFromCancel() {
            handler.removeCallbacks(timeoutRunnable)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val uri = Uri.parse(url)
            if (uri == null) {
                fireCallback(false)
                view?.destroy()
            }
            // Restarting here keeps the timer running across ignored pages, so a redirect chain
            // can continue.
            restartTimer()

            // Cases are checked in order: an ignored last segment waits for the next page,
            // mode=error fails, a target last segment succeeds, and anything else fails. Segment
            // comparison ignores case. Example: .../Home?mode=error fails even when Home is a
            // target segment.
            when {
                resultMode.ignorePathSegments.any { isLastPathSegment(uri, it) } -> return
                uri.getQueryParameter("mode")?.lowercase() == "error" -> fireCallback(false)
                resultMode.lastPathSegments.any { isLastPathSegment(uri, it)} -> fireCallback(true)
                else -> fireCallback(false)
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            restartTimer()
            // Only the URL of the latest page start counts for the error checks below.
            initialUrl = url
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Errors from subresources do not end the load.
            if (request?.url.toString() == initialUrl) {
                fireCallback(false)
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (request?.url.toString() != initialUrl) return
            // A missing response counts as status 0 and is not a failure. A 404 on the page URL,
            // by contrast, fails the load.
            if (errorResponse?.statusCode ?: 0 >= 400) {
                fireCallback(false)
            }
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Favicon requests get an empty response without going to the network.
            if ( request?.url?.toString()?.contains("/favicon.ico", true) == true )
            {
                return WebResourceResponse("image/png", null, ByteArrayInputStream(ByteArray(0)))
            }
            // Resources found in the deep cache are served from it; otherwise the WebView loads
            // them the default way.
            val webViewCache = WebViewDeepCache.getResourceFromDeepCache(request)
            return webViewCache ?: super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Returns true without any load when the contexts match the session.
     */
    private suspend fun onSessionChanged(context: Context, newUserContext: UserContext, newPatientContext: PatientContext?, newEncounterContext: EncounterContext?): Boolean {
        if (!isNewContext(newUserContext, newPatientContext, newEncounterContext)) return true
        // Context changed, set up a new session
        return setupSessionForPatient(context, newUserContext, newPatientContext, newEncounterContext)
    }

    /**
     * Runs a single session event and returns whether it succeeded
     */
    private suspend fun runEvent(context: Context, event: WebSessionEvent): Boolean {
        // Maps each event type to its handler. The boolean result decides whether the chain
        // continues.
        return when(event.eventType) {
            WebSessionEvent.SessionEventType.INIT_SESSION -> setupSessionForPatient(context, event.userContext, event.patientContext, event.encounterContext )
            WebSessionEvent.SessionEventType.SWITCH_CONTEXT -> onSessionChanged(context, event.userContext, event.patientContext, event.encounterContext )
            WebSessionEvent.SessionEventType.CLEANUP_SESSION,
            WebSessionEvent.SessionEventType.LOGOUT_CLEANUP_SESSION -> cleanUpCurrentWebSession(context, event.userContext, event.patientContext, event.encounterContext)
            WebSessionEvent.SessionEventType.KEEP_ALIVE -> keepAlivePing(context, event.userContext, event.patientContext, event.encounterContext)
            WebSessionEvent.SessionEventType.SET_UP_LOGOUT -> setUpLogout(event.userContext, event.patientContext, event.encounterContext)
            WebSessionEvent.SessionEventType.CLEAR_SESSION_CONTEXT -> clearCurrentSessionState()
            WebSessionEvent.SessionEventType.SYNCHRONIZE_SESSION_CONTEXT -> updateCurrentSessionInternal(context, event.userContext, event.patientContext, event.encounterContext)
            WebSessionEvent.SessionEventType.SYNCHRONIZE_ENCOUNTER_CONTEXT -> updateCurrentSessionEncounterInternal(context, event.userContext, event.patientContext, event.encounterContext)
        }
    }

    /**
     * Gets and caches the logout request
     */
    private suspend fun setUpLogout(userContext: UserContext?, patientContext: PatientContext?, encounterContext: EncounterContext?) : Boolean {
        // Returns false when not authenticated, once client logout has started, or when a logout
        // URL is already held, so it fetches at most once per session context. It also returns
        // false, leaving logoutRequest null, when the server gives no URL.
        val applicationApi = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)
        if (applicationApi?.isFullyAuthenticated() != true || clientLogoutStarted || logoutRequest != null) return false
        val logoutArgs = MyChartWebArgs(userContext, patientContext, encounterContext, WebSessionMode.LOGOUT.mode, null)
        logoutRequest = WebSessionWebServiceAPI.requestMyChartUrlAsync(logoutArgs)?.redirectURL ?: return false
        return true
    }

    /**
     * Set up a session and update current session state and set logout request
     */
    private suspend fun setupSessionForPatient(context: Context, newUserContext: UserContext, newPatientContext: PatientContext?, newEncounterContextExtra: EncounterContext?): Boolean{
        try {
            // Clear the old session
            clearCurrentSessionState()
            // A non-direct login through a token URL. On success, updateCurrentSessionInternal
            // sets the context, the logout URL and the keep-alive.
            val success = fireBackgroundWebView(context, newUserContext, newPatientContext, newEncounterContextExtra, WebSessionMode.INIT_MODE, false)
            if (success) {
                return updateCurrentSessionInternal(context, newUserContext, newPatientContext, newEncounterContextExtra)
            }

            // For a rel id, ask authentication to load the full feature access information
            if (newPatientContext?.patient?.accountIdType == IAuthenticationComponentAPI.IDType.REL_ID) {
                val authenticationComponentAPI = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)
                authenticationComponentAPI?.getFullFeatureAccessInformation(context, null)
            }

            // Cleared again after the failed attempt and any feature reload, so a failure leaves
            // no session.
            clearCurrentSessionState()
            return false
        } catch (e: Exception) {
            // Exceptions, timeouts included, queue a clear-context event at the head instead of
            // clearing here. Chains read from the tail, so that event runs after the events
            // already queued.
            eventQueue.addPriorityEvent(WebSessionEvent.getClearContextEvent())
            return false
        }
    }

    /**
     * Set up the reference for the WebView
     */
    internal fun setupWebViewReference(context: Context, resultMode: WebSessionMode, deferredResult: CompletableDeferred<Boolean>): WebView {
        // Errors from stopping or destroying the old WebView are ignored, so a new one is built in
        // every case.
        try {
            webViewReference?.stopLoading()
            webViewReference?.destroy()
        } catch (_: Exception) {}

        // Using the application context keeps the WebView from holding on to an Activity.
        val webView = WebView(context.applicationContext)
        webViewReference = webView
        webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        webView.webChromeClient = WebChromeClient()
        // Installed through FS so that fireBackgroundWebView can retrieve it with
        // FS.getWebViewClient on cancellation.
        FS.setWebViewClient(webView, WebSessionManagerWebViewClient(resultMode, deferredResult))
        return webView
    }

    /**
     * Any pending run is removed first, so at most one keep-alive is scheduled. A null context
     * stops the cycle without scheduling a new run.
     */
    private fun startKeepAliveEvents(context: Context?) {
        stopKeepAliveEvents()
        val fixedContext: Context = (context as? Activity)?.applicationContext ?: context ?: return
        weakContext = WeakReference(fixedContext)
        handler.postDelayed(keepAliveRunnable, KEEPALIVE_PING)
    }

    private fun stopKeepAliveEvents() {
        handler.removeCallbacks(keepAliveRunnable)
    }

    /**
     * Update the current session encounter if the user and patient are unchanged, otherwise clear the session
     */
    private suspend fun updateCurrentSessionEncounterInternal(context: Context, userContext: UserContext, newPatientContextExtra: PatientContext?, newEncounterContextExtra: EncounterContext?) : Boolean{
        // The update applies only when the user matches and a non-null new patient matches the
        // session patient. The fallback is off, so a null encounter replaces the session
        // encounter. Otherwise the whole session is cleared and false is returned.
        return if (userContext.isSameUser(currentContext?.user) && newPatientContextExtra?.isSamePatient(currentContext?.patient) == true)
        { updateCurrentSessionInternal(context, userContext, newPatientContextExtra, newEncounterContextExtra, false) }
        else { clearCurrentSessionState(); false }
    }

    /**
     * Update current session patient and start auxiliary events
     */
    private suspend fun updateCurrentSessionInternal(context: Context,
                                                     userContext: UserContext,
                                                     newPatientContext: PatientContext?,
                                                     newEncounterContextExtra: EncounterContext?,
                                                     useEncounterFallback: Boolean = true): Boolean {
        // Falls back from the explicit encounter to a patient or user context that also implements
        // EncounterContext.
        val firstFallback = newEncounterContextExtra
            ?: (newPatientContext as? EncounterContext)
            ?: (userContext as? EncounterContext)
        val encounterContext = if (useEncounterFallback) firstFallback else newEncounterContextExtra
        // Without any encounter, the encounter is left out of the comparison, so an encounter-only
        // change is not detected here.
        val isNewContext = if (useEncounterFallback && encounterContext == null)
            isNewContext(userContext, newPatientContext)
        else isNewContext(userContext, newPatientContext, encounterContext)
        // Unchanged contexts return true without refreshing the logout URL or the keep-alive.
        if (!isNewContext) return true

        // Direct URLs are cached per mode for the old context, so they are dropped before
        // switching.
        WebSessionMode.clearCachedDirectUrls()
        currentContext = SessionContext(userContext, newPatientContext, encounterContext)
        logoutRequest = null
        // The result is ignored, so a missing logout URL does not fail the update. logoutRequest
        // is set to null just before, so setUpLogout does not skip the fetch.
        setUpLogout(userContext, newPatientContext, encounterContext)
        startKeepAliveEvents(context)
        return true
    }
}
