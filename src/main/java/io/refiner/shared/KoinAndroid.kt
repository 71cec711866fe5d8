/*
 * Registers Android singletons: settings backed by a SharedPreferences that another module must
 * provide, and the Ktor Android engine used by RefinerApiImpl.
 */
package io.refiner.shared

import android.content.SharedPreferences
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android
import org.koin.core.module.Module
import org.koin.dsl.module

val platformModule: Module = module {
    single<Settings> {
        SharedPreferencesSettings(get<SharedPreferences>())
    }
    single<HttpClientEngine> {
        Android.create()
    }
}
