/*
 * Android Application subclass that, when the process starts, builds a fixed sequence of service
 * objects right after the base MultiDexApplication setup has run.
 */
package com.valvonix.partners.app

import androidx.multidex.MultiDexApplication

import com.valvonix.partners.push.presentation.service.FmcTokenService
import com.valvonix.partners.services.AppBackgroundMonitorService
import com.valvonix.partners.services.BlockedUserService
import com.valvonix.partners.services.ChangeUiLanguageService
import com.valvonix.partners.services.PinVerifyService
import com.valvonix.partners.services.ReCaptchaService
import com.valvonix.partners.services.ResourceService
import com.valvonix.partners.services.UpdaterService
import com.valvonix.partners.services.activity_result.ActivityResultService
import com.valvonix.partners.services.analytics.AnalyticsService
import com.valvonix.partners.services.local_store.LocalStoreService
import com.valvonix.partners.services.restrict_country.CheckRestrictCountryService
import com.valvonix.partners.services.technical_work.TechnicalWorkService

class App : MultiDexApplication() {
    override fun onCreate() {
        // The base setup must finish before any service receives this Application instance.
        super.onCreate()

        // Every constructor result is thrown away, so a service's work happens only inside its
        // constructor. The services are built in the order listed, and eight of the thirteen
        // receive the Application.
        ResourceService(this)
        LocalStoreService(this)
        AnalyticsService(this)
        AppBackgroundMonitorService(this)
        ActivityResultService(this)
        UpdaterService()
        CheckRestrictCountryService()
        TechnicalWorkService()
        PinVerifyService(this)
        ReCaptchaService(this)
        BlockedUserService()
        ChangeUiLanguageService()
        FmcTokenService(this)
    }
}
