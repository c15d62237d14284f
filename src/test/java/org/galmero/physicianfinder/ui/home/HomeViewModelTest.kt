/*
 * Checks HomeViewModel against Koin containers built in two ways. The first is StandInDataLayer's
 * container with the app's facet API and search repository added, used for the featured providers
 * and articles. The second is AccountScreensKoin's modules with local repositories added, used for
 * the search field. In each test the container is in place before the view model is created.
 * Because results arrive asynchronously, every check first waits with settle on the state it
 * reads.
 */
package org.galmero.physicianfinder.ui.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.AuthStateRepositoryImpl
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uievents.HomeUiEvent
import org.galmero.physicianfinder.data.repository.DataStorePreferences
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.FeatureFlagRepositoryImpl
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.SearchHistory
import org.galmero.physicianfinder.data.repository.SearchHistoryRepository
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.data.repository.UserSessionRepositoryImpl
import org.galmero.physicianfinder.data.repository.SearchRepository
import org.galmero.physicianfinder.data.repository.StandInDataLayer
import org.galmero.physicianfinder.di.FacetApiDefinition
import org.galmero.physicianfinder.di.SearchRepositoryFactory
import org.galmero.networking.api.FacetApi
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.AccountScreensKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home screen: its content from the stand-in servers, and the search field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    /**
     * Builds the container for the search test: AccountScreensKoin's modules first, then
     * preference, search history, auth state, session and feature flag repositories loaded on top.
     */
    private fun signedOutDevice() {
        AccountScreensKoin.start(ApplicationProvider.getApplicationContext())
        loadKoinModules(module {
            // DataStorePreferences gets the Android context from the container through get().
            single<PlainPreferenceStore> { DataStorePreferences(get(), Gson()) }
            single<SearchHistory> { SearchHistoryRepository() }
            single<AuthStateRepository> { AuthStateRepositoryImpl() }
            single<UserSessionRepository> { UserSessionRepositoryImpl() }
            single<FeatureFlagRepository> { FeatureFlagRepositoryImpl() }
        })
    }

    /**
     * Koin is stopped after every test, so the next test can start a container of its own.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeShowsTheStandInServersFeaturedProvidersAndNewestArticles() {
        // Any running context is stopped first, so StandInDataLayer.koin begins with no container
        // running.
        stopKoin()
        StandInDataLayer.koin(ApplicationProvider.getApplicationContext())
        loadKoinModules(module {
            // The app's own FacetApi and SearchRepository definitions are added on top of
            // StandInDataLayer's container.
            single<FacetApi>(definition = FacetApiDefinition)
            single<SearchRepository>(definition = SearchRepositoryFactory)
        })
        val home = HomeViewModel()
        // refreshAll only starts the loads. The wait that follows needs both lists to be
        // non-empty, because each list fills on its own.
        home.refreshAll()
        settle { home.featuredProviders.value.isNotEmpty() && home.articles.value.isNotEmpty() }

        // The featured providers are compared as a set, so their order does not matter. The
        // articles are compared as a list, so theirs does.
        assertEquals(
            setOf("Maya Patel", "James Okafor", "Laura Chen", "Robert Alvarez", "Sarah Whitfield", "Daniel Kim"),
            home.featuredProviders.value.map { it.name }.toSet()
        )
        // single fails if no provider, or more than one, has this name.
        assertEquals("/find-a-doctor/maya-patel", home.featuredProviders.value.single { it.name == "Maya Patel" }.urlField)
        assertEquals(
            listOf("Five heart-health habits to start at 40", "What to expect in your third trimester", "Urgent care or the emergency room?"),
            home.articles.value.map { it.title }
        )
    }

    @Test
    fun submittedSearchIsRememberedNewestFirstAndOpensTheSearchScreen() {
        signedOutDevice()
        val home = HomeViewModel()
        val commands = mutableListOf<NavigationCommand>()
        // observeForever records every navigation command without a lifecycle owner. Each
        // submitted search should add exactly one command.
        home.getNavigationDirections().observeForever { commands += it }

        // There are four searches, with "cardiology" given twice and one query holding a line
        // break. After each one, the test waits for one more command and for the newest entry to
        // equal the query with '\n' turned into a space, so the steps never overlap.
        listOf("cardiology", "knee\npain", "pediatrics", "cardiology").forEachIndexed { i, query ->
            home.onUiEvent(HomeUiEvent.SubmitSearch(query))
            settle { commands.size == i + 1 && home.recentSearches.value.firstOrNull() == query.replace('\n', ' ') }
        }

        // At most three, without repeats; the line break became a space.
        assertEquals(listOf("cardiology", "pediatrics", "knee pain"), home.recentSearches.value)
        // The last command comes from the final "cardiology" submit. The cast fails if that
        // command is not a Directions.
        val open = commands.last() as NavigationCommand.Directions
        assertEquals(R.id.action_homeFragment_to_searchFragment, open.directions.actionId)
        // The submitted term reaches the search screen as its "query" argument.
        assertEquals("cardiology", open.directions.arguments.getString("query"))
    }
}
