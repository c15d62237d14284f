package org.galmero.physicianfinder.data.crashreporting

/**
 * The CrashReporter is used by components to explicitly force a crash, so that crash
 * handling can be tested.
 */
interface CrashReporter {

    /**
     * Implementations may return without crashing, depending on build type.
     */
    fun crashForTesting()

}
