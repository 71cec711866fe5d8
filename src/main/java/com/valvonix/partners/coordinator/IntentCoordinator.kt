/*
 * Routes every intent carried by an intent action. Intents whose data scheme is the app's own are
 * parsed into navigation and queued on the interactor. All others are launched as activities.
 */
package com.valvonix.partners.coordinator

import com.valvonix.partners.MainActivity

open class IntentCoordinator(val mainActivity: MainActivity) {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val deeplinkHandlerInteractor = DeeplinkHandlerInteractor()

    suspend fun handle(action: IAction.Intent) {
        action.intents.forEach {
            // An intent with no data has a null scheme, so it is started as an activity.
            if (it.data?.scheme == "com.valvonix.partners") {
                // A null parse result drops the intent without any navigation.
                deeplinkHandlerInteractor.parseIntent(it)?.let { baseNavigate ->
                    coordinatorInteractor.addNavigate(baseNavigate)
                }
            } else {
                try {
                    mainActivity.startActivity(it)
                } catch (e: Exception) {
                    // an intent that cannot be started is ignored
                }
            }
        }
    }
}
