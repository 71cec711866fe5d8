package com.valvonix.partners.push

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.valvonix.partners.push.presentation.service.ValvonixFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part that Robolectric leaves out: the process has the app's name, androidx.startup's provider initialises
 * WorkManager (as the manifest lists), and the active network is up and validated, which the workers' constraint waits for.
 */
fun hostReady() {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    context.applicationInfo.processName = context.packageName // WorkManager runs work only in the app's main process
    ShadowApplication.setProcessName(context.packageName)
    AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
    val cm = context.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
}

/** Firebase's delivery is the host's part: the app's messaging service as the system starts it. */
fun messagingService(): ValvonixFirebaseMessagingService = Robolectric.setupService(ValvonixFirebaseMessagingService::class.java)

/**
 * Firebase's token service, which Google Play services reaches and Robolectric has none of: the registration request
 * FirebaseMessaging sends to Play services is answered with [token] (use with instrumentedPackages of its package).
 */
@Implements(Rpc::class, isInAndroidSdk = false)
class TokenFromPlayServices {
    @Implementation
    fun send(request: Bundle): Task<Bundle> = Tasks.forResult(Bundle().apply { putString("registration_id", token) })

    companion object {
        var token = ""
    }
}
