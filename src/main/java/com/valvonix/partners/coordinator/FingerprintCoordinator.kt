/*
 * Shows a biometric prompt with a localized title, message and cancel text, and routes its outcome
 * to the callbacks carried by the Fingerprint action. A new prompt and callback are built on each
 * call, and the callbacks run on the main thread.
 */
package com.valvonix.partners.coordinator

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.valvonix.partners.MainActivity
import com.valvonix.partners.R
import com.valvonix.partners.domain.interactor.ResourceInteractor
import timber.log.Timber

class FingerprintCoordinator(val mainActivity: MainActivity) {
    private val resourceInteractor = ResourceInteractor()

    fun handle(
        fingerprint: IAction.Fingerprint,
    ) {
        val biometricPrompt = BiometricPrompt(
            mainActivity,
            ContextCompat.getMainExecutor(mainActivity),
            object : BiometricPrompt.AuthenticationCallback() {
                // Terminal errors, including the user tapping the cancel button, report through
                // onError.
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    fingerprint.onError()
                }

                // An unrecognized biometric only logs here; the prompt stays open so the user can
                // try again.
                override fun onAuthenticationFailed() {
                    Timber.e("onAuthenticationFailed")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    fingerprint.onSuccess()
                }
            },
        )

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(resourceInteractor.getStringResource(R.string.fingerprint_title))
            .setSubtitle(resourceInteractor.getStringResource(R.string.fingerprint_message))
            .setNegativeButtonText(resourceInteractor.getStringResource(R.string.cancel))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }
}
