package com.sdk.getidlib.app.di.service

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The system services the SDK uses: the in-process broadcasts that carry its events to the host.
 */
interface ServiceComponent {
    val localBroadcast: LocalBroadcastManager
}
