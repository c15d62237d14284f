/*
 * Stand-in for the wayfinding SDK's navigation-event types (com.evvera, not published), which
 * createNavigationalMapViewListener sends on: a navigation event with its instruction, and the
 * move to the next route step. The other two it sends are OnNavStep and OnNavStepUpdate.
 */
package com.evvera.ui.events

import com.prinelio.map.GZMNavEvent
import com.prinelio.map.GZMNavIcon
import com.prinelio.map.GZMNavStepInfo

data class NavEvent(val navEvent: GZMNavEvent, val iconIndex: GZMNavIcon, val text: String)

data class NavNextStepEvent(val stepInfo: GZMNavStepInfo)
