package org.galmero.physicianfinder

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper as its clock and real time pass, until [until] holds (at most ten seconds; a
 * wait that ends without it says so in the test's output, and the test asserts what it waited for).
 */
fun settle(until: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (until()) return
        Thread.sleep(20)
    }
    System.err.println("settle: the condition did not hold within ten seconds, at " + Throwable().stackTrace.drop(1).first { !it.className.startsWith("org.galmero.physicianfinder.SettleKt") })
}

/**
 * As [settle], until [until] holds while the app is idle, five times in a row: no message of the main
 * looper is due and no background work runs (see [busy]). For a screen that events of the app's start
 * may still change.
 */
fun settleIdle(until: () -> Boolean) {
    var times = 0
    settle { if (until() && shadowOf(Looper.getMainLooper()).isIdle && busy().isEmpty()) ++times == 5 else { times = 0; false } }
}

/** The threads that run background work now: coroutine workers that run a task, OkHttp's threads that make a call (named after it). */
fun busy(): List<Thread> = Thread.getAllStackTraces().keys.filter { thread ->
    thread.name.startsWith("OkHttp http") ||
        thread.javaClass.name == "kotlinx.coroutines.scheduling.CoroutineScheduler\$Worker" &&
        thread.javaClass.getField("state").get(thread).toString() in setOf("CPU_ACQUIRED", "BLOCKING")
}

/**
 * Waits, at most twenty seconds, until the work that the last test's process left running on background
 * threads has ended ([busy] is empty for a tenth of a second on end), so that it ends with its own Koin.
 * Its coroutines that wait for something (a flow, a message of that test's main looper) stay waiting.
 */
fun awaitBackgroundWork() {
    val end = System.nanoTime() + 20_000_000_000
    var idleSince = System.nanoTime()
    while (System.nanoTime() < end) {
        if (busy().isNotEmpty()) idleSince = System.nanoTime() else if (System.nanoTime() - idleSince > 100_000_000) return
        Thread.sleep(10)
    }
    System.err.println("Background work still running: " + busy().map { thread -> thread.name + thread.stackTrace.take(12).joinToString(" < ") })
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
