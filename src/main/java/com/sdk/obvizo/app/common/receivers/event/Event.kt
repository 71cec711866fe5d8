/*
 * Parcelable payload for one flow event: the receiver reads errorValue only for EVENT_ERROR and
 * application only for EVENT_COMPLETE.
 */
package com.sdk.obvizo.app.common.receivers.event

import android.os.Parcelable
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import kotlinx.parcelize.Parcelize

@Parcelize
data class Event(
    var eventType: EventType,
    var errorValue: GetIDError? = null,
    var application: GetIDApplication? = null
): Parcelable
