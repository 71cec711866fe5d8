/*
 * Names the four flow events an Event can report, each sent to its own listener method.
 */
package com.sdk.obvizo.app.common.receivers.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EventType : Parcelable {
    EVENT_ERROR,
    EVENT_START,
    EVENT_CANCEL,
    EVENT_COMPLETE
}
