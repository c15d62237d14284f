/*
 * Throws a deliberate RuntimeException when the injected build configuration reports a debug or
 * internal build. On any other build the call does nothing.
 */
package org.galmero.physicianfinder.data.crashreporting

import java.time.LocalDateTime
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider

class CrashReporterImpl(
        private val buildConfigProvider: BuildConfigProvider
) : CrashReporter {

    companion object {
        private const val CRASH_COMMAND_PRODUCTION = "crashthisapp!"
    }

    /**
     * Forces the app to crash for testing purposes, on debug and internal builds only.
     */
    override fun crashForTesting() {
        if (buildConfigProvider.isDebug() || buildConfigProvider.isInternalBuild()) {
            throwTestCrash(CRASH_COMMAND_PRODUCTION)
        }
    }

    fun throwTestCrash(input: String) {
        // throwTestCrash is public, so a caller may pass any string. Only an exact, case-sensitive
        // match with the constant throws; any other input returns normally.
        if (input == CRASH_COMMAND_PRODUCTION) {
            throw RuntimeException(
                    "TEST: forcing crash for testing purposes on production-release @ ".plus(
                            LocalDateTime.now()
                    )
            )
        }
    }

}
