/*
 * Turns one nullable dialog request into four pieces of display text and carries the user's button
 * choice back out. Assigning requestedType drives four parallel chains. Each chain maps the
 * request to a string resource id with a when table, resolves that id to text, and holds the
 * result in a StateFlow that starts as an empty string. The two click handlers push a CloseAction
 * into closeActions for whoever collects it. The chains read requestedType while the object is
 * being built, so requestedType must stay declared above them.
 */
package org.galmero.physicianfinder.ui.dialogfragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.CloseAction
import org.galmero.physicianfinder.util.ResourceResolver

class RequestedDialogViewModel : BaseViewModel() {
    /**
     * Starts at null, which every id table maps to common__none, so a new model describes no
     * dialog until a type is assigned. Java callers see its getter as getDialogType.
     */
    @get:JvmName("getDialogType")
    val requestedType = MutableStateFlow<RequestedDialogType?>(null)
    /**
     * Read-only view that hands back messageFlow, so outside code can observe the text but can
     * change it only by changing requestedType.
     */
    @get:JvmName("getBodyText")
    val message: StateFlow<String>
        get() = messageFlow
    /**
     * Built once at construction: requestedType feeds MessageIdMapper, then MessageMapper, and
     * stateInScopeOrDefault holds the latest string with "" as its start value. This initializer
     * reads requestedType, so that property has to be declared above it.
     */
    private val messageFlow = requestedType.mapToMessageId().mapToMessageString().stateInScopeOrDefault("")
    @get:JvmName("getTitleText")
    val title: StateFlow<String>
        get() = titleFlow
    /**
     * Same chain shape for the title. For example, LocationServices becomes the id
     * client_location_prompts_turn_on_device_location, which TitleMapper resolves to text.
     */
    private val titleFlow = requestedType.mapToTitleId().mapToTitleString().stateInScopeOrDefault("")
    @get:JvmName("getPositiveButtonText")
    val positiveLabel: StateFlow<String>
        get() = positiveLabelFlow
    /**
     * GeofenceNotificationPermissionRationale, for one, yields common_gen_allow here, while its
     * title comes from client_notifications_permission_rationale_title.
     */
    private val positiveLabelFlow = requestedType.mapToPositiveLabelId().mapToPositiveLabelString().stateInScopeOrDefault("")
    @get:JvmName("getNegativeButtonText")
    val negativeLabel: StateFlow<String>
        get() = negativeLabelFlow
    /**
     * GeofenceBackgroundSettings, for example, yields common_gen_deny on this chain.
     */
    private val negativeLabelFlow = requestedType.mapToNegativeLabelId().mapToNegativeLabelString().stateInScopeOrDefault("")
    /**
     * Created with default arguments, so it has no replay and no buffer. Each emit suspends until
     * every current subscriber has taken the action, and an action emitted while nobody collects
     * is lost rather than kept for a later subscriber.
     */
    val closeActions = MutableSharedFlow<CloseAction>()
    /**
     * emit is a suspend call, so this non-suspending click handler hands it to launchDefault from
     * BaseViewModel instead of running it inline. Java and data binding call it as
     * onNegativeButtonClick.
     */
    @JvmName("onNegativeButtonClick")
    fun emitNegativeClose() {
        launchDefault {
            closeActions.emit(CloseAction.Negative)
        }
    }

    /**
     * Mirror of the negative handler that sends CloseAction.Positive. Java sees it as
     * onPositiveButtonClick.
     */
    @JvmName("onPositiveButtonClick")
    fun emitPositiveClose() {
        launchDefault {
            closeActions.emit(CloseAction.Positive)
        }
    }

    /**
     * Cold flow that does nothing until collected. Each collect subscribes to source once and
     * translates every request into a title id through the inner collector.
     */
    private class TitleIdMapper(private val source: Flow<RequestedDialogType?>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(TitleIdCollector(collector))
        }

        /**
         * Wraps the downstream collector so each upstream value yields exactly one id, in the
         * order received. A null request still emits and gives common__none.
         */
        private class TitleIdCollector(private val collector: FlowCollector<Int>) : FlowCollector<RequestedDialogType?> {
            override suspend fun emit(value: RequestedDialogType?) {
                // The else branch covers null and any RequestedDialogType not named above, so the
                // chain keeps emitting an id instead of stopping.
                val titleId = when (value) {
                    RequestedDialogType.LocationServices -> R.string.client_location_prompts_turn_on_device_location
                    RequestedDialogType.LocationPermissionRationale -> R.string.client_location_prompts_allow_physician_finder_to_access_this_device_location
                    RequestedDialogType.BluetoothServices -> R.string.client_bluetooth_prompts_turn_on_bluetooth_permission_title
                    RequestedDialogType.BluetoothPermissionRationale -> R.string.client_bluetooth_prompts_allow_physician_finder_to_connect_to_nearby_devices
                    RequestedDialogType.PreciseLocationSettingRationale -> R.string.client_location_prompts_precise_location_rationale
                    RequestedDialogType.GeofenceNotificationPermissionRationale -> R.string.client_notifications_permission_rationale_title
                    RequestedDialogType.GeofenceBackgroundSettings -> R.string.client_location_prompts_allow_background_permission_title
                    // No dialog requested
                    else -> R.string.common__none
                }
                collector.emit(titleId)
            }
        }
    }

    /**
     * Same wrapping pattern as TitleIdMapper, but it picks the id of the body text.
     */
    private class MessageIdMapper(private val source: Flow<RequestedDialogType?>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(MessageIdCollector(collector))
        }

        private class MessageIdCollector(private val collector: FlowCollector<Int>) : FlowCollector<RequestedDialogType?> {
            override suspend fun emit(value: RequestedDialogType?) {
                // LocationServices, for example, yields
                // client_location_prompts_device_location_disabled_instruction. Null or unlisted
                // types fall back to common__none.
                val titleId = when (value) {
                    RequestedDialogType.LocationServices -> R.string.client_location_prompts_device_location_disabled_instruction
                    RequestedDialogType.LocationPermissionRationale -> R.string.client_location_prompts_we_collect_location_data_rationale
                    RequestedDialogType.BluetoothServices -> R.string.client_bluetooth_prompts_turn_on_bluetooth_permission_body
                    RequestedDialogType.BluetoothPermissionRationale -> R.string.client_bluetooth_prompts_bluetooth_permission_body
                    RequestedDialogType.PreciseLocationSettingRationale -> R.string.client_location_prompts_this_app_uses_precise_location_rationale
                    RequestedDialogType.GeofenceNotificationPermissionRationale -> R.string.client_notifications_permission_rationale_instruction
                    RequestedDialogType.GeofenceBackgroundSettings -> R.string.client_location_prompts_allow_background_permission_instruction
                    else -> R.string.common__none
                }
                collector.emit(titleId)
            }
        }
    }

    /**
     * Same wrapping pattern, choosing the id of the positive button's label.
     */
    private class PositiveLabelIdMapper(private val source: Flow<RequestedDialogType?>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(PositiveLabelIdCollector(collector))
        }

        private class PositiveLabelIdCollector(private val collector: FlowCollector<Int>) : FlowCollector<RequestedDialogType?> {
            override suspend fun emit(value: RequestedDialogType?) {
                // Wording varies by type: BluetoothServices gets client_bluetooth_prompts_accept,
                // while GeofenceBackgroundSettings gets common_gen_accept.
                val titleId = when (value) {
                    RequestedDialogType.LocationServices -> R.string.client_location_prompts_turn_on_location
                    RequestedDialogType.LocationPermissionRationale -> R.string.client_location_prompts_continue
                    RequestedDialogType.BluetoothServices -> R.string.client_bluetooth_prompts_accept
                    RequestedDialogType.BluetoothPermissionRationale -> R.string.client_bluetooth_prompts_continue
                    RequestedDialogType.PreciseLocationSettingRationale -> R.string.client_location_prompts_change_location_accuracy
                    RequestedDialogType.GeofenceNotificationPermissionRationale -> R.string.common_gen_allow
                    RequestedDialogType.GeofenceBackgroundSettings -> R.string.common_gen_accept
                    else -> R.string.common__none
                }
                collector.emit(titleId)
            }
        }
    }

    /**
     * Same wrapping pattern, choosing the id of the negative button's label.
     */
    private class NegativeLabelIdMapper(private val source: Flow<RequestedDialogType?>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(NegativeLabelIdCollector(collector))
        }

        private class NegativeLabelIdCollector(private val collector: FlowCollector<Int>) : FlowCollector<RequestedDialogType?> {
            override suspend fun emit(value: RequestedDialogType?) {
                val titleId = when (value) {
                    RequestedDialogType.LocationServices -> R.string.client_location_prompts_no_thanks
                    // Two location types share one negative label: both
                    // LocationPermissionRationale and PreciseLocationSettingRationale map to
                    // client_location_prompts_not_now.
                    RequestedDialogType.LocationPermissionRationale, RequestedDialogType.PreciseLocationSettingRationale -> R.string.client_location_prompts_not_now
                    RequestedDialogType.BluetoothServices -> R.string.client_bluetooth_prompts_reject
                    RequestedDialogType.BluetoothPermissionRationale -> R.string.client_bluetooth_prompts_not_now
                    RequestedDialogType.GeofenceNotificationPermissionRationale -> R.string.client_notifications_permission_rationale_not_now
                    RequestedDialogType.GeofenceBackgroundSettings -> R.string.common_gen_deny
                    else -> R.string.common__none
                }
                collector.emit(titleId)
            }
        }
    }

    /**
     * Second stage of the title chain. It turns each incoming id into display text and forwards
     * it, one string per id.
     */
    private class TitleMapper(private val source: Flow<Int>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(TitleCollector(collector))
        }

        private class TitleCollector(private val collector: FlowCollector<String>) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                // A new StringResolver is built for every emission, so the text is looked up again
                // each time an id arrives, including the common__none fallback.
                val title = ResourceResolver.StringResolver(value).getString()
                collector.emit(title)
            }
        }
    }

    /**
     * Second stage of the message chain, resolving each body id to text the same way TitleMapper
     * does.
     */
    private class MessageMapper(private val source: Flow<Int>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(MessageCollector(collector))
        }

        private class MessageCollector(private val collector: FlowCollector<String>) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                val message = ResourceResolver.StringResolver(value).getString()
                collector.emit(message)
            }
        }
    }

    /**
     * Second stage of the positive-label chain, resolving each id to button text.
     */
    private class PositiveLabelMapper(private val source: Flow<Int>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(PositiveLabelCollector(collector))
        }

        private class PositiveLabelCollector(private val collector: FlowCollector<String>) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                val positiveLabel = ResourceResolver.StringResolver(value).getString()
                collector.emit(positiveLabel)
            }
        }
    }

    /**
     * Second stage of the negative-label chain, resolving each id to button text.
     */
    private class NegativeLabelMapper(private val source: Flow<Int>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(NegativeLabelCollector(collector))
        }

        private class NegativeLabelCollector(private val collector: FlowCollector<String>) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                val negativeLabel = ResourceResolver.StringResolver(value).getString()
                collector.emit(negativeLabel)
            }
        }
    }

    /**
     * These extensions only wrap the receiver in a mapper. Nothing runs until the resulting flow
     * is collected, and each id stage must be followed by its matching string stage to give the
     * String flows used above.
     */
    private fun Flow<RequestedDialogType?>.mapToTitleId() = TitleIdMapper(this)

    private fun Flow<Int>.mapToTitleString() = TitleMapper(this)

    private fun Flow<RequestedDialogType?>.mapToMessageId() = MessageIdMapper(this)

    private fun Flow<Int>.mapToMessageString() = MessageMapper(this)

    private fun Flow<RequestedDialogType?>.mapToPositiveLabelId() = PositiveLabelIdMapper(this)

    private fun Flow<Int>.mapToPositiveLabelString() = PositiveLabelMapper(this)

    private fun Flow<RequestedDialogType?>.mapToNegativeLabelId() = NegativeLabelIdMapper(this)

    private fun Flow<Int>.mapToNegativeLabelString() = NegativeLabelMapper(this)
}
