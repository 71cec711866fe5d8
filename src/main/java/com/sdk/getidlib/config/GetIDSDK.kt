/*
 * Starts GetIdActivity for a verification flow, passing the URL, flow name, credentials and
 * optional data as Intent extras. The shorter startVerificationFlow overloads fill the missing
 * arguments with null and call the full one. The full one sets a process-wide isCreated flag,
 * builds DI, starts the activity and then registers an optional event listener. Further starts are
 * ignored until close() clears the flag, stops the listener and cleans DI. This state lives in the
 * companion, so every instance shares it.
 */
package com.sdk.getidlib.config

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatDelegate

import com.sdk.obvizo.app.common.receivers.BroadcastReceiverListener
import com.sdk.obvizo.app.common.receivers.BroadcastReceiverManager
import com.sdk.obvizo.app.di.DI
import com.sdk.obvizo.model.app.auth.AcceptableDocuments
import com.sdk.obvizo.model.app.auth.AuthInterface
import com.sdk.obvizo.model.app.auth.Key
import com.sdk.obvizo.model.app.auth.Label
import com.sdk.obvizo.model.app.auth.ProfileData
import com.sdk.obvizo.model.app.auth.Token
import com.sdk.obvizo.model.app.document.DocumentEnum
import com.sdk.getidlib.model.app.metadata.Metadata
import com.sdk.getidlib.ui.activity.GetIdActivity

class GetIDSDK {

    private fun initListeners(
        context: Context,
        eventListener: BroadcastReceiverListener?
    ) {
        // Forwards received SDK events to the caller's listener; with no listener, they are
        // dropped. Kept in the companion so close() can stop it.
        broadCastManager = eventListener?.let { BroadcastReceiverManager(context, it) }
    }

    /**
     * Turns each non-null argument into an extra under its own key, so the activity receives only
     * the values the caller supplied.
     */
    private fun startActivityWithToken(
        context: Context,
        token: String? = null,
        apiKey: Key? = null,
        baseUrl: String,
        flowName: String,
        metadata: Metadata?,
        locale: String?,
        dictionary: String?,
        acceptableDocuments: Map<String, List<DocumentEnum>>?,
        profileData: Map<String, String>?
    ) {
        // isCreated is set by startVerificationFlow just before this call, so this only returns
        // while no flow has been started.
        if (!isCreated) return
        val intent = Intent(context, GetIdActivity::class.java)
        // NEW_TASK allows starting the activity from a context that is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra("url", baseUrl)
        intent.putExtra("flow_name", flowName)
        profileData?.let {
            val updatedProfileData = ProfileData(data = profileData)
            intent.putExtra("profile_data", updatedProfileData)
        }

        acceptableDocuments?.let {
            val updatedAcceptableDocuments = AcceptableDocuments(data = acceptableDocuments)
            intent.putExtra("acceptable_documents", updatedAcceptableDocuments)
        }

        // Only the labels of metadata are wrapped in Label. The externalId is sent as its own
        // extra below.
        metadata?.let {
            it.labels?.let { labels ->
                val updatedLabels = Label(metadata = labels)
                intent.putExtra("metadata", updatedLabels)
            }
        }

        metadata?.let {
            it.externalId?.let { externalId ->
                intent.putExtra("externalId", externalId)
            }
        }

        token?.let {
            intent.putExtra("token", token)
        }
        // Only the sdkKey string of the Key is sent. Its customerId goes under a separate key only
        // when it is present.
        apiKey?.let {
            intent.putExtra("api_key", apiKey.sdkKey)
        }
        apiKey?.let {
            it.customerId?.let { customerId ->
                intent.putExtra("customer_id", customerId)
            }
        }

        locale?.let {
            intent.putExtra("locale", locale)
        }

        dictionary?.let {
            intent.putExtra("dictionary", dictionary)
        }

        context.startActivity(intent)
    }

    fun startVerificationFlow(
        context: Context,
        apiUrl: String,
        auth: AuthInterface,
        flowName: String,
        metadata: Metadata? = null,
        locale: String? = null,
        profileData: Map<String, String>? = null,
        eventListener: BroadcastReceiverListener? = null
    ) {
        // Passes null for acceptableDocuments to the overload that takes it.
        startVerificationFlow(context, apiUrl, auth, flowName, metadata, locale, profileData, null, eventListener)
    }

    fun startVerificationFlow(
        context: Context,
        apiUrl: String,
        auth: AuthInterface,
        flowName: String,
        metadata: Metadata? = null,
        locale: String? = null,
        profileData: Map<String, String>? = null,
        acceptableDocuments: Map<String, List<DocumentEnum>>? = null,
        eventListener: BroadcastReceiverListener? = null
    ) {
        // Passes null for dictionary to the full overload.
        startVerificationFlow(
            context, apiUrl, auth, flowName, metadata, locale, null, profileData, acceptableDocuments, eventListener
        )
    }

    fun startVerificationFlow(
        context: Context,
        apiUrl: String,
        auth: AuthInterface,
        flowName: String,
        metadata: Metadata? = null,
        locale: String? = null,
        dictionary: String? = null,
        profileData: Map<String, String>? = null,
        acceptableDocuments: Map<String, List<DocumentEnum>>? = null,
        eventListener: BroadcastReceiverListener? = null
    ) {
        // This runs before the isCreated check, so it happens even when the call is then ignored.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        if (isCreated) return
        // The flag is set before launching, so a second call made while the flow is running
        // returns at the check above.
        isCreated = true
        // A new DI is built from the caller's context and kept in the companion until close()
        // cleans it.
        di = DI(context)
        // A Key sends its sdkKey and customerId, and a Token sends its jwt. Any other
        // AuthInterface matches no branch, so no activity starts, yet the flag stays set and the
        // listener is still registered.
        when (auth) {
            is Key -> startActivityWithToken(
                context = context,
                token = null,
                apiKey = auth,
                baseUrl = apiUrl,
                flowName = flowName,
                metadata = metadata,
                locale = locale,
                dictionary = dictionary,
                acceptableDocuments = acceptableDocuments,
                profileData = profileData
            )
            is Token -> startActivityWithToken(
                context = context,
                token = auth.jwt,
                apiKey = null,
                baseUrl = apiUrl,
                flowName = flowName,
                metadata = metadata,
                locale = locale,
                dictionary = dictionary,
                acceptableDocuments = acceptableDocuments,
                profileData = profileData
            )
        }
        // The listener is registered after the activity start has been requested.
        initListeners(context, eventListener)
    }

    companion object {
        /**
         * Present only when the caller gave an eventListener.
         */
        private var broadCastManager: BroadcastReceiverManager? = null
        private var isCreated = false
        var di: DI? = null

        /**
         * Resets all shared state so that a later startVerificationFlow can run again. A second
         * call finds nulls and does nothing more than clear the flag.
         */
        fun close() {
            isCreated = false
            broadCastManager?.stop()
            broadCastManager = null
            di?.clean()
            di = null
        }

    }


}
