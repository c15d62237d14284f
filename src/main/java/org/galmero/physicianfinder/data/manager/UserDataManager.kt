/*
 * Keeps the user's badge progress, profile and due date in step with a remote user-data API, a
 * gamification content document and local preferences. Construction starts background jobs in the
 * app scope that load the accomplishment options, reload and parse the gamification document, and
 * pass its rules and the earned badge ids to the rules store. Four MutableStateFlows hold the
 * shared state, and two lazily built shared flows join them into badge lists. Suspend methods
 * write to the API but leave the flows as they are, so the local flows change only after
 * syncAccomplishments or refresh.
 */
package org.galmero.physicianfinder.data.manager

import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.firestore.BadgeItem
import org.galmero.physicianfinder.compose.uimodels.firestore.GamificationUI
import org.galmero.physicianfinder.compose.uimodels.userdata.UserProfileUI
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.userdata.AccomplishmentItem
import org.galmero.physicianfinder.data.model.userdata.UserAccomplishmentItem
import org.galmero.physicianfinder.data.model.userdata.UserProfileRequest
import org.galmero.physicianfinder.data.repository.GamificationContentRepository
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.UserDataRepository
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.domainmodels.toUserProfileRequest
import org.galmero.physicianfinder.ui.domainmodels.toUserProfileUI
import org.galmero.physicianfinder.ui.util.epochToLocalDate
import org.galmero.physicianfinder.ui.util.formatAfterMillis
import org.galmero.physicianfinder.ui.util.formatIsoDateOrEmpty
import org.galmero.physicianfinder.ui.util.sortByDateNullsLast
import org.galmero.physicianfinder.ui.util.toEpochMillis
import org.galmero.physicianfinder.util.json.GsonProvider
import timber.log.Timber

/**
 * The init block reads the injected coroutine scope at once, so Koin must already be started when
 * this class is constructed.
 */
class UserDataManager : UserAccomplishmentRepository, KoinComponent {
    private val coroutineProvider: AppCoroutineScope by inject()
    private val apiRepository: UserDataRepository by inject()
    private val gamificationRepository: GamificationContentRepository by inject()
    private val preferencesRepository: PlainPreferenceStore by inject()
    private val gamificationRulesStore: GamificationRepository by inject()


    /**
     * Only refresh writes this, so observers see null until refresh runs.
     */
    private val dueDateState = MutableStateFlow<LocalDate?>(null)
    /**
     * Null until the gamification document has been parsed once. A later parse failure keeps the
     * last good value.
     */
    private val gamificationState = MutableStateFlow<GamificationUI?>(null)
    /**
     * All accomplishment options offered by the API. syncAccomplishmentsOf replaces the whole
     * list, and a failed call empties it.
     */
    private val accomplishmentsState = MutableStateFlow<List<AccomplishmentItem>>(emptyList())
    /**
     * The user's earned items. syncAccomplishments keeps them sorted by achieved date, with
     * undated items last.
     */
    private val userAccomplishmentsState = MutableStateFlow<List<UserAccomplishmentItem>>(emptyList())

    init {
        // Runs alongside the other jobs in no set order. addNewAccomplishment loads the options
        // itself if this job has not filled them yet.
        coroutineProvider.launch { syncAccomplishmentsOf() }

        coroutineProvider.launch {

            // The return value is unused. The parsed document comes only from the content flow
            // collected below.
            gamificationRepository.refreshContent()
        }

        coroutineProvider.launch {
            gamificationRepository.content.collectLatest { json ->
                try {
                    // collectLatest drops an unfinished parse when newer JSON arrives. Gson maps
                    // the whole document onto GamificationUI.
                    gamificationState.value = GsonProvider.gson.fromJson(json, GamificationUI::class.java)
                } catch (e: Exception) {
                    // On failure the state keeps its previous value, so both badge flows go on
                    // using the last parsed document.
                    Timber.e("Gamification document conversion failed, exception: ${e.message}")
                }
            }
        }

        coroutineProvider.launch {
            // Rules are pushed each time a non-null document is emitted. The initial null is
            // skipped.
            observeGamification().collectLatest { gamification ->
                gamification?.let { ui ->
                    gamificationRulesStore.setRules(ui.rules)
                }
            }
        }

        coroutineProvider.launch {
            // Every new earned list is sent as its non-null accomplishment ids. After a failed
            // sync this is an empty list.
            observeUserAccomplishments().collectLatest { items ->
                gamificationRulesStore.unlockBadges(items.mapNotNull { it.accomplishmentId })
            }
        }
    }

    fun observeGamification(): StateFlow<GamificationUI?> = gamificationState

    fun observeUserAccomplishments(): StateFlow<List<UserAccomplishmentItem>> = userAccomplishmentsState


    /**
     * Reads the current profile, replaces only its due date and saves the whole request back. It
     * returns false when the profile cannot be loaded or the save is not a Success. A null date
     * sends a null dueDate, and dueDateState is left unchanged.
     */
    override suspend fun isDueOn(dueDate: LocalDate?): Boolean {
        val currentProfile = loadUserProfile() ?: return false
        val updatedProfile = currentProfile.toUserProfileRequest().copy(dueDate = dueDate?.formatIsoDateOrEmpty())
        return apiRepository.saveUserProfile(updatedProfile) is ApiResult.Success
    }

    /**
     * When the read fails, this falls back to fetchProfileUi, so a failed read also sends an
     * opted-in update.
     */
    override suspend fun getUserProfile(): UserProfileUI? =
        loadUserProfile() ?: fetchProfileUi()

    /**
     * The first call shares one flow eagerly in the app scope; later calls reuse it and get the latest list at once. Until gamification content arrives, it
     * emits empty lists. Options without a matching badge asset, and inactive badges, are dropped.
     * Earned badges are ordered by achieved date, with unearned ones last.
     */
    override fun getAccomplishments(): SharedFlow<List<BadgeItem>> = accomplishmentsFlow

    /**
     * Example: options A, B and C exist, badge assets exist for A and B, B is inactive, and A is
     * earned. A becomes an earned item with the enabled description. B is mapped but then filtered
     * out. C has no asset, so mapNotNull drops it. A missing zOrder becomes 0.
     */
    private val accomplishmentsFlow: SharedFlow<List<BadgeItem>> by lazy {
        combine(
            accomplishmentsState,
            userAccomplishmentsState,
            gamificationState
        ) { available, earned, gamification ->
            available.mapNotNull { accomplishment ->
                gamification?.badgeAssets
                    ?.firstOrNull { it.badgeId == accomplishment.id }
                    ?.let { ui ->
                        val isEarned = earned.any { it.accomplishmentId == accomplishment.id }
                        BadgeItem(
                            id = accomplishment.id,
                            name = ui.name.orEmpty(),
                            description = if (isEarned) ui.altDescription?.enabled.orEmpty() else ui.altDescription?.disabled.orEmpty(),
                            imageAssets = ui.imageAssets,
                            badgeEarned = isEarned,
                            isActive = ui.isActive ?: false,
                            achievedDate = earned.firstOrNull { it.accomplishmentId == accomplishment.id }?.achievedDate,
                            zOrder = ui.zOrder ?: 0
                        )
                    }
            }.filter { it.isActive }.sortByDateNullsLast { it.achievedDate }
        }.shareIn(coroutineProvider, SharingStarted.Eagerly, replay = 1)
    }

    override suspend fun addNewAccomplishment(
        accomplishmentId: String?,
        badgeName: String?,
        additionalAchievedTimeInMillis: Long
    ): Boolean {
        // With no badge name, the given id is used as is. Otherwise the option with exactly that
        // name supplies the id, and the options are loaded first if none are cached. A name with
        // no match leaves id null.
        val id: String? = if (badgeName==null){ accomplishmentId } else {
            if (accomplishmentsState.value.isEmpty()) syncAccomplishmentsOf()
            accomplishmentsState.value.find { it.name == badgeName }?.id
        }

        // The achieved date is the string that formatAfterMillis builds from the given offset.
        val item = id?.let {
            UserAccomplishmentItem(
                accomplishmentId = it,
                achievedDate = formatAfterMillis(additionalAchievedTimeInMillis)
            )
        }
        // Returns false without calling the API when no id was found.
        if (item == null) return false

        // Only the API is updated. Callers must call syncAccomplishments before the flows show the
        // new badge.
        return apiRepository.addAccomplishment(item) is ApiResult.Success

    }

    /**
     * Deletes nothing itself. It reloads the options and then the earned list from the API, so
     * both states match the server, or become empty if a call fails.
     */
    override suspend fun clearAccomplishments(){
        syncAccomplishmentsOf()
        syncAccomplishments()
    }

    override suspend fun syncAccomplishments(){
        val result = apiRepository.getAccomplishments()

        // Any non-Success result gives an empty list. That clears the earned state and sends an
        // empty id list to unlockBadges through the init job.
        val list = (result as? ApiResult.Success)?.data?.accomplishments.orEmpty()

        userAccomplishmentsState.value = list.sortByDateNullsLast { it.achievedDate }

    }

    /**
     * Deletes every earned item concurrently and waits for all the calls. It then resets the rules
     * store, reloads both states and finally runs the callback. Delete results are not checked, so
     * a failed delete does not stop the later steps.
     */
    override suspend fun runWhenCompleted(onCompleted: suspend () -> Unit){
        // Deletes all of the user's accomplishments in parallel
        coroutineScope {
            // The list is read once here, so items added while the deletes run are not deleted.
            userAccomplishmentsState.value.map { accomplishmentItem ->

                async {
                    apiRepository.deleteAccomplishment(accomplishmentItem.id ?: "") is ApiResult.Success
                }

            }.awaitAll()
        }

        // Runs only after coroutineScope has waited for every delete to finish.
        gamificationRulesStore.reset()
        clearAccomplishments()
        onCompleted()
    }
    override fun observeAccomplishments(): SharedFlow<List<BadgeItem>> = earnedAccomplishmentsFlow

    /**
     * Unlike accomplishmentsFlow, this keeps inactive badges, uses the earned item's own id,
     * always shows the enabled description and keeps the order of the earned list. If an
     * accomplishment id appears twice, both entries get the first entry's achieved date.
     */
    private val earnedAccomplishmentsFlow: SharedFlow<List<BadgeItem>> by lazy {
        combine(
            userAccomplishmentsState,
            gamificationState
        ) { earned, gamification ->
            earned.mapNotNull { userAcc ->
                gamification?.badgeAssets
                    ?.firstOrNull { it.badgeId == userAcc.accomplishmentId }
                    ?.let { ui ->
                        BadgeItem(
                            id = userAcc.id,
                            name = ui.name.orEmpty(),
                            description = ui.altDescription?.enabled.orEmpty(),
                            imageAssets = ui.imageAssets,
                            badgeEarned = true,
                            isActive = ui.isActive ?: false,
                            achievedDate = earned.firstOrNull{it.accomplishmentId == userAcc.accomplishmentId}?.achievedDate,
                            zOrder = ui.zOrder ?: 0
                        )
                    }
            }
        }.shareIn(coroutineProvider, SharingStarted.Eagerly, replay = 1)
    }





    /**
     * The preference holds the epoch millis written by setDueDate. A missing value gives null.
     */
    override suspend fun getDueDate(): LocalDate? = preferencesRepository.getLong(PREF_DUE_DATE_KEY)?.let { it.epochToLocalDate() }

    override suspend fun setDueDate(dueDate: LocalDate?) {
        // For a null date, null is passed to setLong under the same key.
        preferencesRepository.setLong(PREF_DUE_DATE_KEY, dueDate?.let { it.toEpochMillis() })

    }

    /**
     * Changes only when refresh runs, not after setDueDate or isDueOn.
     */
    override fun observeDueDate(): StateFlow<LocalDate?> = dueDateState

    /**
     * The stored preference wins. The profile is read from the API only when no preference is
     * stored.
     */
    override suspend fun fetchDueDate(): LocalDate? = getDueDate() ?: fetchDueDateFromProfile()

    override suspend fun refresh() { dueDateState.value = fetchDueDate() }

    private suspend fun syncAccomplishmentsOf() {
        val result = apiRepository.getAccomplishmentOptions()

        // A failed call empties the options, and that empties accomplishmentsFlow as well.
        accomplishmentsState.value =  (result as? ApiResult.Success)?.data?.accomplishments.orEmpty()

    }


    private suspend fun loadUserProfile(): UserProfileUI? {
        val result = apiRepository.getUserProfile()
        // Any non-Success result, or a Success with null data, gives null.
        return (result as? ApiResult.Success)?.data?.toUserProfileUI()
    }

    private suspend fun fetchProfileUi(): UserProfileUI? {
        // Called only after the profile read has failed. It sends an update with optedIn set to
        // true and returns the profile from the response.
        val request = UserProfileRequest(optedIn = true)

        val result = apiRepository.updateUserProfile(request)
        return (result as? ApiResult.Success)?.data?.toUserProfileUI()
    }

    private suspend fun fetchDueDateFromProfile(): LocalDate? = loadUserProfile()?.dueDate



    companion object {
        private const val PREF_DUE_DATE_KEY = "mpjDueDateTimeStamp"
    }
}
