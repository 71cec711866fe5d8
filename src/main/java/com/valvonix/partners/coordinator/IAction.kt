/*
 * Models each request as an immutable data class under a sealed interface that also extends
 * INavigation, so a when over IAction can list every case without an else branch.
 */
package com.valvonix.partners.coordinator

sealed interface IAction : INavigation {

    data class Uri(
        val uri: android.net.Uri,
        val title: String = ""
    ) : IAction

    data class Intent(val intents: List<android.content.Intent>) : IAction {

        /**
         * Wraps one intent in a one-element list, so callers with a single intent need not build
         * the list.
         */
        constructor(intent: android.content.Intent) : this(listOf(intent))

    }

    data class FilePicker(val types: List<String>) : IAction

    data class GoogleAuthenticator(val secretKey: String) : IAction

    data class Toast(val message: String) : IAction

    data class Fingerprint(
        val onSuccess: () -> Unit = {},
        val onError: () -> Unit = {},
    ) : IAction

    data class GoogleUpdateNotification(
        val block: () -> Unit,
        val askPermission: Boolean = true
    ) : IAction

}
