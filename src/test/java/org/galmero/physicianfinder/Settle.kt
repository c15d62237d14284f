package org.galmero.physicianfinder

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf

/** Runs the main looper as its clock and real time pass, until [until] holds (at most ten seconds). */
fun settle(until: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (until()) return
        Thread.sleep(20)
    }
}

/**
 * Compose's main thread as in a new process, at a test's start. Its dispatcher (AndroidUiDispatcher.Main,
 * that runs the windows' recomposition and the snapshot notifications) is a static, while Robolectric
 * drops the main looper's messages and frame callbacks after each test and never destroys a test's
 * activities: the windows' compositions that earlier tests left end, and a dispatch that was still waiting
 * when a test ended, which leaves the dispatcher marked as scheduled so that it never schedules again,
 * gets its callback posted anew.
 */
fun newComposeMainThread() {
    val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
    if (!main.isInitialized()) return
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    Recomposer.runningRecomposers.value
        .map { it.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(it) as Recomposer }
        .filter { it.effectCoroutineContext[ContinuationInterceptor] === dispatcher }
        .forEach { it.cancel() }
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
    val callback = field("dispatchCallback")
    if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
    if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
}
