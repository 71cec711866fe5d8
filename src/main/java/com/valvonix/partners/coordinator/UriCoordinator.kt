/*
 * Opens a URI action in one of two ways. URIs whose scheme is not the app's own go to the system
 * as a view intent. The app's own URIs are parsed into navigation actions and queued on the
 * coordinator interactor.
 */
package com.valvonix.partners.coordinator

import android.content.Intent

import com.valvonix.partners.MainActivity

class UriCoordinator(val activity: MainActivity) : IntentCoordinator(activity) {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val deeplinkHandlerInteractor = DeeplinkHandlerInteractor()

    suspend fun handle(uriAction: IAction.Uri) {
        val scheme = uriAction.uri.scheme

        // Links with a foreign scheme are handed to the system
        if ("com.valvonix.partners" != scheme) {
            // A URI with no scheme also takes this branch, because a null scheme never equals the
            // app's scheme.
            val intent = Intent(Intent.ACTION_VIEW, uriAction.uri)
            activity.startActivity(intent)
            return
        }

        val intent = Intent(Intent.ACTION_VIEW, uriAction.uri)
        val navigateActions = deeplinkHandlerInteractor.parseIntent(intent)
        // When parsing gives null, nothing is queued and the link is ignored.
        if (navigateActions != null) {
            coordinatorInteractor.addNavigate(navigateActions)
        }
    }
}
