/*
 * Keeps the allowed-features state in step with the user's identity, sign-in state and
 * connectivity, using one background coroutine scope built at construction. The identify-user
 * stream feeds the user model into the features interactor. Once configuration has emitted, each
 * change between signed-in and signed-out, and each new identity value, reloads banners and
 * refetches features for the user's phone number. Whenever connectivity reports true, features are
 * refetched with the current identity.
 */
package com.valvonix.partners.services

import com.valvonix.partners.banners.domain.interactor.BannersInteractor
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.domain.model.UserSession
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network_monitor.NetworkMonitorInteractor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class FeatureMonitorService {

    private val identifyUserInteractor = IdentifyUserInteractor()
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val networkMonitorInteractor = NetworkMonitorInteractor()
    private val bannersInteractor = BannersInteractor()
    private val configInteractor = ConfigInteractor()

    init {
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
        }
        // A plain Job is used, not a supervisor, so an uncaught failure in any launch here cancels
        // every other coroutine in this scope, after the handler prints it.
        val coroutineScope = CoroutineScope(Dispatchers.IO + Job() + exceptionHandler)

        allowedFeaturesInteractor.subscribeChangeFeature(coroutineScope)

        coroutineScope.launch {
            // catch only handles errors thrown upstream by identifyUser; an exception from
            // changeUserModel reaches the scope's handler instead.
            identifyUserInteractor.identifyUser.filterNotNull().catch { it.printStackTrace() }.collect {
                allowedFeaturesInteractor.changeUserModel(it)
            }
        }



        //load features and banners when appear new user session
        coroutineScope.launch {
            // Suspends until config emits once, so banner and feature loading never start before
            // configuration exists.
            configInteractor.configFlow.first()
            // The comparator drops a session only when it keeps the same signed-in state. "" then
            // "abc" passes, but "abc" then "xyz" is dropped. combine waits for both streams, then
            // re-emits on any identity change too. phoneOrder's number wins over phoneIdentity's,
            // and the result is null if both are missing.
            userDataStoreInteractor.userSessionFlow.filterNotNull().distinctUntilChanged { oldSession, newSession ->
                isSameAuthState(oldSession, newSession)
            }.combine(identifyUserInteractor.identifyUser) { _, identifyUser ->
                identifyUser?.data?.attributes?.phoneOrder?.number ?: identifyUser?.data?.attributes?.phoneIdentity?.number
            }.collect { phoneNumber ->
                bannersInteractor.loadBanners()
                allowedFeaturesInteractor.updateFeatureFromServer(phoneNumber)
            }
        }

        //load features on network collect back
        coroutineScope.launch {
            networkMonitorInteractor.internetStateWithoutFirstTrueFlow().collect {
                if (it) {
                    // Reads the identity snapshot at that moment rather than waiting, so a null
                    // identity sends a null phone number.
                    val identify = identifyUserInteractor.identifyUser.value
                    val phoneNumber = identify?.data?.attributes?.phoneOrder?.number ?: identify?.data?.attributes?.phoneIdentity?.number
                    allowedFeaturesInteractor.updateFeatureFromServer(phoneNumber)
                }
            }
        }
    }

    companion object {
        fun isSameAuthState(oldSession: UserSession, newSession: UserSession): Boolean {
            return oldSession.accessToken.isNotEmpty() == newSession.accessToken.isNotEmpty()
        }
    }
}
