/*
 * Turns turn-by-turn step and progress callbacks into a NavigationalDirectionUi published on a
 * StateFlow, speaking each new instruction through TextToSpeech. onStepChanged stores the step,
 * resolves placeholders through buildDirectionText and hands the result to updateDirection.
 * Placeholders are resolved using the route step from setRouteStep and the site and building from
 * setRouteContext. onProgress keeps rounded distances and republishes the text once the step
 * distance drifts past a threshold. Set the context and route step before step callbacks so names
 * resolve instead of falling back, and call reset between routes.
 */
package com.evvera.service

import android.speech.tts.TextToSpeech
import com.prinelio.map.GZMNavIcon
import com.prinelio.map.GZMNavStepInfo
import com.evvera.model.domain.DomainPlaceholder
import com.evvera.model.domain.Site
import com.evvera.model.ui.NavigationalDirectionUi
import com.evvera.util.AppContextHolder
import com.evvera.util.navIconToDrawable
import java.util.Locale
import java.util.Random
import kotlin.math.abs
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class NavDirectionsManager() : NavDirectionsController, KoinComponent {

    /**
     * The context is resolved lazily, and its first access happens inside initTts during
     * construction.
     */
    private val context by lazy { AppContextHolder.getAppContext() }
    /**
     * The scope is injected through Koin; it hosts centering-event emission and the sharing of
     * getOffRouteAlert.
     */
    private val scope by inject<CoroutineScope>()

    // State
    @Volatile
    private var routeStep: GZMNavStepInfo? = null
    /**
     * This is the step whose text is shown; routeStep above only supplies the start building and
     * floor for placeholders.
     */
    private var directionStep: GZMNavStepInfo? = null

    /**
     * Both values are kept as rounded multiples of roundingUnit. stepDistance is also the baseline
     * that onProgress compares against updateThreshold.
     */
    private var stepDistance: Int = 0
    private var routeDistance: Int = 0

    /**
     * This stays null until the first onProgress, so that call always counts as a step change.
     */
    private var lastStepIndex: Int? = null

    // Site-Route Information
    private var site: Site? = null
    private var buildingId: Int? = null

    /**
     * The instance is assigned in init; its language is set only once the engine reports SUCCESS.
     */
    private lateinit var textToSpeech: TextToSpeech
    private var speechEnabled = true

    /**
     * This is the minimum change in step distance before same-step progress rebuilds the text.
     */
    private val updateThreshold = 20
    private val roundingUnit = 5.0

    // map control
    private val _centerMapFlow = MutableSharedFlow<Boolean>()

    // Flows
    private var directionState: MutableStateFlow<NavigationalDirectionUi?> = MutableStateFlow(null)
    private var routeState = MutableStateFlow<DomainPlaceholder?>(null)
    private var recalculatingState = MutableStateFlow(false)
    private var offRouteState = MutableStateFlow(false)

    // route compliance
    private var offRoute = false
    /**
     * These compliance flags change only through their setters and reset, and they do not drive
     * offRouteState.
     */
    private var wrongWay = false

    init {
        initTts()
    }

    override fun getCenterMapEvents(): SharedFlow<Boolean> = _centerMapFlow

    override fun setRouteContext(site: Site?, buildingId: Int?) {
        this.site = site
        this.buildingId = buildingId
    }

    /**
     * Clearing lastStepIndex makes the next onProgress take the first-progress branch.
     */
    override fun reset() {
        routeStep = null
        directionStep = null

        stepDistance = 0
        routeDistance = 0

        lastStepIndex = null

        offRoute = false
        wrongWay = false

        routeState.value = null
        recalculatingState.value = false
        offRouteState.value = false
        directionState.value = null
    }

    override fun setSpeechEnabled(enabled: Boolean) {
        speechEnabled = enabled
    }

    override fun setOffRoute(isOffRoute: Boolean) {
        offRoute = isOffRoute
    }

    override fun setWrongWay(isWrongWay: Boolean) {
        wrongWay = isWrongWay
    }

    override fun onStepChanged(shouldCenterMapOnUser: Boolean, stepInfo: GZMNavStepInfo) {
        // Step 1: Request map centering when a new step starts
        if (directionStep?.let { stepInfo.index != it.index } != false) {
            // The condition holds when there is no previous step or the index changed. emit
            // suspends, so it runs in a coroutine, and it is dropped when nobody collects because
            // the flow has no replay.
            if (!shouldCenterMapOnUser){
                scope.launch { _centerMapFlow.emit(true) }
            }
        }

        //Step 2: Handle Turn direction & text output
        directionStep = stepInfo
        // directionStep must be assigned before this call, because buildDirectionText reads it.
        val processedDirection = buildDirectionText()

        updateDirection(stepInfo.iconIndex, processedDirection)
    }

    override fun onProgress(
        index: Int,
        distToNextStep: Long,
        distToDest: Long,
        distToStep: Long,
    ) {
        // Step changes or First Progress
        if ((lastStepIndex == null) || (index != lastStepIndex)) {
            // A new step refreshes distances regardless of the threshold but does not rebuild the
            // text here.
            lastStepIndex = index
            updateDistances(distToNextStep, distToDest)
        }
        // Same step progress updates. Update only if more than some meter changed
        else if (abs(stepDistance - distToNextStep) >= updateThreshold) {
            // For example, with stepDistance 40 and distToNextStep 61, |40-61|=21 ≥ 20, so
            // stepDistance becomes 60. A reading of 58 differs by only 18 and is ignored.
            updateDistances(distToNextStep, distToDest)

            //update direction text
            directionState.value?.let { updated ->
                val updateText = buildDirectionText()
                // copy keeps the icon and swaps only the text; speak is not called, so distance
                // refreshes stay silent.
                publishDirection(updated.copy(text = updateText))
            }
        }
    }

    override fun updateDirection(iconIndex: GZMNavIcon, text: String?) {
        Timber.d("Nav Directions. Icon Index: $iconIndex, Text: $text")

        //text does not change unless reassigned by provider
        var directionText = getDirectionFlow().value?.text ?: ""
        // directionText starts from the published text, so a null text keeps the previous
        // instruction.
        val icon = iconIndex.navIconToDrawable()

        // Speech fires only for new, different text; the icon is republished either way.
        if(text != null && directionText != text) {
            directionText = text
            speak(directionText)
        }

        publishDirection(NavigationalDirectionUi(icon, directionText))
    }

    override fun getDirectionFlow() = directionState

    /**
     * Updates distance values, rounded to multiples of `roundingUnit`
     */
    private fun updateDistances(distToNextStep: Long, distToDest: Long) {
        // For example, 123 gives 123/5.0=24.6, which rounds to 25 and becomes 125. Long inputs
        // divided by five never land on .5, so no ties arise.
        stepDistance = (round(distToNextStep / roundingUnit) * roundingUnit).toInt()
        routeDistance = (round(distToDest / roundingUnit) * roundingUnit).toInt()
    }

    /**
     * Builds the processed navigation direction text depending on what placeholders exist
     */
    private fun buildDirectionText(): String? {
        var processedDirection: String? = directionStep?.text
        // Without a route step, the name falls back to "Building" and the id falls back to the
        // context's buildingId.
        val fallbackBuildingName = routeStep?.startMapKey ?: "Building"
        val buildingIdForFloor = routeStep?.startMapBuildingId ?: buildingId

        // This is null when the site is unset or no building has a matching map building id.
        val building = site?.buildings?.firstOrNull {
            it.mapLocation?.mapBuildingId == buildingIdForFloor
        }

        // Floor 1 is assumed when no route step is set.
        val floorIdStart = (routeStep?.startMapFloorId ?: 1)
        val floor = building?.mapFloors?.firstOrNull {
            it.mapFloorId == floorIdStart
        }

        // An unmatched floor shows its numeric id instead of a name.
        val floorNameOrId = floor?.name ?: floorIdStart.toString()

        val buildingNameOrId = building?.name ?: fallbackBuildingName

        // Replace placeholders
        directionStep?.let { step ->
            if (step.text?.contains("\${NEXT_ELEV}") == true) {
                // Presence is tested on the raw step text while replacement runs on
                // processedDirection, and all three floor placeholders receive the same floor
                // value.
                if (floorNameOrId.isNotEmpty())
                    processedDirection = processedDirection?.replace("\${NEXT_ELEV}", floorNameOrId)
            }
            if (step.text?.contains("\${NEXT_STAIRS}") == true) {
                if (floorNameOrId.isNotEmpty())
                    processedDirection = processedDirection?.replace("\${NEXT_STAIRS}", floorNameOrId)
            }
            if (step.text?.contains("\${NEXT_FLOOR}") == true) {
                if (floorNameOrId.isNotEmpty())
                    processedDirection = processedDirection?.replace("\${NEXT_FLOOR}", floorNameOrId)
            }
            if (step.text?.contains("\${NEXT_BLDG}") == true) {
                if (buildingNameOrId.isNotEmpty())
                    processedDirection = processedDirection?.replace("\${NEXT_BLDG}", buildingNameOrId)
            }
            if (step.text?.contains("\${STEP_DIST}") == true) {
                // These are the rounded values from onProgress, which stay 0 until progress
                // arrives.
                processedDirection = processedDirection?.replace("\${STEP_DIST}", stepDistance.toString())
            }
            if (step.text?.contains("\${ROUTE_DIST}") == true) {
                processedDirection = processedDirection?.replace("\${ROUTE_DIST}", routeDistance.toString())
            }
            if (step.text?.contains("\${DESTINATION}") == true) {
                // The destination comes from this step's endMapKey, and an empty string is used
                // when it is null.
                processedDirection = processedDirection?.replace("\${DESTINATION}", step.endMapKey ?: "")
            }
        }
        Timber.d("Processed directions: $processedDirection")
        return processedDirection
    }

    override fun isOffRoute() = offRoute
    override fun isWrongWay() = wrongWay

    override fun setRouteStep(stepInfo: GZMNavStepInfo) {
        this.routeStep = stepInfo
    }

    override fun getOffRouteFlow(): StateFlow<Boolean> = offRouteState


    /**
     * The result is true while recalculating and not off route; it starts false and is shared
     * eagerly in the injected scope.
     */
    override fun getOffRouteAlert(): StateFlow<Boolean> {
        return getRecalculatingFlow()
            .combine(getOffRouteFlow()) { recalculating, offRoute ->
                recalculating && !offRoute
            }.stateIn(scope, SharingStarted.Eagerly, false)
    }

    override fun showRecalculating() {
        recalculatingState.value = true
    }

    override fun showOffRoute() {
        offRouteState.value = true
    }
    /**
     * This flag is set only by showRecalculating and cleared by reset.
     */
    fun getRecalculatingFlow(): StateFlow<Boolean> = recalculatingState

    // === Voice Support ===
    private fun initTts() {
        // The callback arrives asynchronously after construction.
        textToSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.language = Locale.getDefault()
            }
        }
    }

    fun speak(text: String) {
        if (!speechEnabled) return
        // The utterance id is a random number from 0 to 998. QUEUE_FLUSH drops anything still
        // playing, so the latest instruction replaces the previous one.
        val utteranceId = Random().nextInt(999).toString()
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    fun publishDirection(direction: NavigationalDirectionUi) {
        directionState.value = direction
    }
}
