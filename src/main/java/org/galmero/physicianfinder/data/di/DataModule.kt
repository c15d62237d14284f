package org.galmero.physicianfinder.data.di

import android.content.Context
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.galmero.physicianfinder.data.crashreporting.CrashReporter
import org.galmero.physicianfinder.data.crashreporting.CrashReporterImpl
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentRepository
import org.galmero.physicianfinder.data.model.DataModel
import org.galmero.physicianfinder.data.model.DataModelImpl
import org.galmero.physicianfinder.data.repository.DateTimeAdapter
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.infrastructure.coroutine.CoroutineDispatchers
import org.galmero.physicianfinder.infrastructure.coroutine.DefaultCoroutineDispatchers

/**
 * This is a Koin module meant to provide components and services used within the data
 * package and module.
 */
object DataModule {

    val module = module {

        single<CoroutineDispatchers> { DefaultCoroutineDispatchers() }

        // One shared Moshi instance with DateTimeAdapter registered, reused by every consumer.
        single<Moshi> {
            val moshi = Moshi.Builder()
                    .add(DateTimeAdapter())
                    .build()
            moshi
        }

        single<DataModel> {
            DataModelImpl()
        }

        // Coroutine scope for the application lifecycle, regardless of Activity lifecycles.
        single<AppCoroutineScope> {
            // SupervisorJob keeps one failed child from cancelling the whole scope; children run
            // on the main dispatcher unless they switch.
            AppCoroutineScope(
                    SupervisorJob() +
                            get<CoroutineDispatchers>().mainDispatcher +
                            CoroutineName("exampleApplicationScope")
            )
        }

        // Needs the Environment-named preferences defined below; Koin resolves definitions lazily,
        // so declaration order does not matter.
        single<EnvironmentProvider> {
            EnvironmentRepository(
                    sharedPref = get(named(KoinNamedSharedPreferences.Environment)),
                    buildConfigProvider = get()
            )
        }

        // Changing this file name would lose options already saved under the old name.
        single(named(KoinNamedSharedPreferences.Environment)) {
            androidContext()
                    .getSharedPreferences("dev_options_prefs", Context.MODE_PRIVATE)
        }

        single<CrashReporter> {
            CrashReporterImpl(
                    buildConfigProvider = get()
            )
        }

    }

}
