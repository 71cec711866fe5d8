/*
 * Sends the user to Google Authenticator through coordinator actions. Without a secret it opens
 * the app, or the app's store page when it is absent. With a secret it builds a TOTP enrollment
 * link labelled with the saved email and opens it. When nothing can handle that link, it falls
 * back to the store page.
 */
package com.valvonix.partners.coordinator

import android.content.Intent
import android.net.Uri
import com.valvonix.partners.MainActivity
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.flow.firstOrNull

class GoogleAuthenticatorCoordinator(val mainActivity: MainActivity) {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()

    private fun checkInstalledAuthenticator(secret: String, email: String): Intent? {
        val keyUrl = "otpauth://totp/APartners:$email${Uri.parse("?secret=$secret&issuer=APartners")}"
        val authIntent = Intent(Intent.ACTION_VIEW, Uri.parse(keyUrl))
        authIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // Null when no installed activity handles the otpauth link.
        if (authIntent.resolveActivity(mainActivity.packageManager) != null) {
            return authIntent
        }

        return null
    }

    suspend fun handle(googleAuthenticator: IAction.GoogleAuthenticator) {
        val googleAuthPkg = "com.google.android.apps.authenticator2"
        val secret = googleAuthenticator.secretKey

        if (secret.isEmpty()) {
            val launchIntent = mainActivity.packageManager.getLaunchIntentForPackage(googleAuthPkg)
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                coordinatorInteractor.doAction(IAction.Intent(launchIntent))
            } else {
                val uri = Uri.parse("market://details?id=$googleAuthPkg")
                coordinatorInteractor.doAction(IAction.Uri(uri, ""))
            }
        } else {
            // Takes the first stored email, or an empty label when the flow ends without one.
            val userEmail = userDataStoreInteractor.userEmail.firstOrNull().orEmpty()
            val authIntent = checkInstalledAuthenticator(secret, userEmail)

            if (authIntent != null) {
                coordinatorInteractor.doAction(IAction.Intent(authIntent))
            } else {
                val uri = Uri.parse("market://details?id=$googleAuthPkg")
                coordinatorInteractor.doAction(IAction.Uri(uri, ""))
            }
        }
    }
}
