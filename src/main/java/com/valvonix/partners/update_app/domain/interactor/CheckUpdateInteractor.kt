/*
 * Works out which store installed the app and publishes whether a newer version is needed.
 * checkAndRunUpdate waits for the config, then either passes Google Play installs to
 * GooglePlayUpdateInteractor or stores an UpdateState in CheckUpdateRepository. The query methods
 * read that repository's StateFlow and drop null values, so they emit nothing until a state has
 * been stored.
 */
package com.valvonix.partners.update_app.domain.interactor

import android.os.Build
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.services.local_store.repository.AppDataStoreRepository
import com.valvonix.partners.update_app.domain.entity.SourceUpdateType
import com.valvonix.partners.update_app.domain.entity.UpdateState
import com.valvonix.partners.update_app.domain.repository.CheckUpdateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object CheckUpdateInteractor {

    private val appDataStoreRepository = AppDataStoreRepository()
    private val configInteractor = ConfigInteractor()
    private val checkUpdateRepository = CheckUpdateRepository()
    private val googlePlayUpdateInteractor = GooglePlayUpdateInteractor

    // The current version code is compared with the minimum useful version from the config
    private fun isCurrentVersionLessMinimum(): Boolean =
        ConfigInteractor().config.options.androidUsefulVersion?.toLong()?.let { 264951L < it } ?: false

    suspend fun checkAndRunUpdate() {
        // Suspends until the config flow emits once, so the version check below reads loaded
        // options; returns false when androidUsefulVersion is null.
        configInteractor.configFlow.first()
        when (val sourceUpdateType = getSourceUpdateType()) {
            SourceUpdateType.PLAY_MARKET -> googlePlayUpdateInteractor.checkGoogleUpdate()
            else -> {
                val versionLessMinimum = isCurrentVersionLessMinimum()
                // Both flags get the same value, so for non-Play sources any reported update is
                // always forced.
                checkUpdateRepository.setAvailableNewVersion(UpdateState(versionLessMinimum, versionLessMinimum, sourceUpdateType))
            }
        }
    }

    fun getAvailableNewVersion(): StateFlow<UpdateState?> = checkUpdateRepository.availableNewVersion

    fun getSourceUpdateType(): SourceUpdateType {
        val context = appDataStoreRepository.context
        // API 30 and above use getInstallSourceInfo, while older versions fall back to
        // getInstallerPackageName.
        val packageNameInstaller: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            context.packageManager.getInstallerPackageName(context.packageName)
        }
        // A null or unknown installer matches no entry and falls back to VALVONIX_REPO.
        return SourceUpdateType.values().find { it.packageName == packageNameInstaller } ?: SourceUpdateType.VALVONIX_REPO
    }

    /**
     * True only when a stored state reports a new version and its source is PLAY_MARKET.
     */
    fun isAvailableNewVersionGooglePlay(): Flow<Boolean> {
        return getAvailableNewVersion().filterNotNull().map {
            it.isAvailableNewVersion && it.sourceUpdateType == SourceUpdateType.PLAY_MARKET
        }
    }

    /**
     * Unlike the Play variant, this ignores the source.
     */
    fun isAvailableUpdate(): Flow<Boolean> {
        return checkUpdateRepository.availableNewVersion.filterNotNull().map {
            it.isAvailableNewVersion
        }
    }
}
