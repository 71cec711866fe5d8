/*
 * androidx.startup initializer that sets up networking-related services when the app starts.
 * Startup runs it after SentryInitializer, which it declares as a dependency. It builds the
 * network service first and starts a remote-config fetch on an IO coroutine without waiting for
 * it. It then builds three more services while that fetch may still be running.
 */
package com.valvonix.partners.app.initializer

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.rts.presentation.service.RealTimeService
import com.valvonix.partners.services.FeatureMonitorService
import com.valvonix.partners.services.network.NetworkService
import com.valvonix.partners.services.network_monitor.NetworkMonitorService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("EnsureInitializerMetadata")
class MainInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // NetworkService receives the Application rather than whatever Context startup passed in.
        val app = context.applicationContext as Application

        NetworkService(app)

        // Load the remote config in the background
        GlobalScope.launch(Dispatchers.IO) {
            // GlobalScope ties the fetch to no lifecycle, so create returns before the config
            // arrives. The services below cannot assume the config is loaded.
            ConfigInteractor().fetchConfig()
        }

        RealTimeService()
        NetworkMonitorService()
        FeatureMonitorService()
    }

    /**
     * Listing SentryInitializer here makes startup create it before this initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(SentryInitializer::class.java)
    }
}
