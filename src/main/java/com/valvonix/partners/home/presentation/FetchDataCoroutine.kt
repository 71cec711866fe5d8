/*
 * Runs the home screen's loads concurrently in the caller's scope, waits for all of them, then
 * calls onFinished; results are discarded. Only a failure in loadFirstPart or loadNotifications
 * makes awaitAll throw and skips onFinished.
 */
package com.valvonix.partners.home.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun CoroutineScope.fetchDataCoroutine(
    onFinished: () -> Unit,
    vm: HomeScreenVM,
    skipUserName: Boolean,
) {
    val first = async { vm.loadFirstPart() }
    val fetchWallet = async {
        // catch {} drops upstream errors; firstOrNull takes only the first value, or null on error
        // or an empty flow.
        vm.partnerInteractor.fetchWallet().catch {}.firstOrNull()
    }
    val fetchUserName = async {
        if (!skipUserName) {
            vm.partnerInteractor.fetchUserName().catch {}.firstOrNull()
        }
    }
    val fetchIdentifyUser = async {
        // runCatching turns a thrown exception into a failed Result.
        runCatching {
            vm.identifyUserInteractor.fetchIdentifyUserModel()
        }
    }
    val fetchNotifications = async {
        // Unauthorised users skip notifications.
        if (vm.userAuthorisedInteractor.isUserAuthorised()) {
            vm.notificationsInteractor.loadNotifications()
        }
    }
    val fetchFrontData = async {
        vm.frontPageInteractor.getFrontData().catch {}.firstOrNull()
    }

    awaitAll(
        first,
        fetchWallet,
        fetchUserName,
        fetchIdentifyUser,
        fetchNotifications,
        fetchFrontData,
    )
    onFinished()
}
