/*
 * Reads the "data" extra of each received intent as an Event and calls the listener method that
 * matches its EventType. Intents that are null or lack that extra are ignored.
 */
package com.sdk.obvizo.app.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sdk.obvizo.app.common.receivers.event.Event
import com.sdk.obvizo.app.common.receivers.event.EventType

class EventBroadcastReceiver(
    private val listener: BroadcastReceiverListener
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let { it ->
            val resultEvent: Event? = it.getParcelableExtra("data")
            resultEvent?.let { event ->
                when (event.eventType) {
                    EventType.EVENT_ERROR -> {
                        // A sender must set errorValue for EVENT_ERROR, because a null there makes
                        // !! throw NullPointerException inside onReceive.
                        listener.verificationFlowFail(event.errorValue!!)
                    }
                    EventType.EVENT_CANCEL -> {
                        listener.verificationFlowCancel()
                    }
                    EventType.EVENT_COMPLETE -> {
                        // Likewise, EVENT_COMPLETE needs application set.
                        listener.verificationFlowComplete(event.application!!)
                    }
                    EventType.EVENT_START -> {
                        listener.verificationFlowStart()
                    }
                }
            }
        }
    }

}
