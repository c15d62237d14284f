package org.galmero.physicianfinder.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModulesTest {
    /** Every definition of the modules the app starts resolves: each one's own dependencies are registered. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        // The registry can index one definition under more than one key, so distinct() keeps each
        // definition from being tried twice.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Each failure becomes the type's simple name plus the innermost cause, reached by
        // following cause links to the end, so the message names the unresolved dependency rather
        // than a wrapping exception.
        val failures = definitions.mapNotNull { definition ->
            runCatching {
                // Every definition gets a SavedStateHandle as its parameter, so definitions that
                // take one can be built; those that take no parameters leave it unused.
                koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(SavedStateHandle()) }
            }.exceptionOrNull()?.let { "${definition.primaryType.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // Comparing against an empty list, rather than asserting emptiness, prints every failure
        // line when the test fails.
        assertEquals(emptyList<String>(), failures)
    }
}
