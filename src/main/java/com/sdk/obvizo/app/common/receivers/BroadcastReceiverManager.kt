/*
 * Connects a caller's BroadcastReceiverListener to local broadcasts with the action "event_data".
 * Construction wraps the listener in an EventBroadcastReceiver and registers it with
 * LocalBroadcastManager straight away. stop unregisters that same receiver. Call stop once for
 * each manager, because the receiver stays registered with the process-wide LocalBroadcastManager
 * until then.
 */
package com.sdk.obvizo.app.common.receivers

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError

internal class BroadcastReceiverManager(val context: Context, eventListener: BroadcastReceiverListener) {

    /**
     * Assigned only in initBroadcastReceivers and read by stop, so it must be set before stop
     * runs.
     */
    private lateinit var eventBroadcastManager: EventBroadcastReceiver

    init {
        initBroadcastReceivers(context, eventListener)
    }


    private fun initBroadcastReceivers(context: Context, eventListener: BroadcastReceiverListener?) {
        if (eventListener == null) return

        // Each callback passes its arguments unchanged to eventListener.
        eventBroadcastManager = EventBroadcastReceiver(object : BroadcastReceiverListener {
            override fun verificationFlowFail(error: GetIDError) {
                eventListener.verificationFlowFail(error)
            }

            override fun verificationFlowStart() {
                eventListener.verificationFlowStart()
            }

            override fun verificationFlowCancel() {
                eventListener.verificationFlowCancel()
            }

            override fun verificationFlowComplete(application: GetIDApplication) {
                eventListener.verificationFlowComplete(application)
            }
        })

        LocalBroadcastManager.getInstance(context).registerReceiver(
            eventBroadcastManager,
            IntentFilter("event_data")
        )
    }

    fun stop() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(eventBroadcastManager)
    }

}
