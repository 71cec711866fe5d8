/*
 * Names the phases a step event can carry: started, completed and going back.
 */
package com.sdk.obvizo.model.app.event

internal object EventStepPhase {
    const val STARTED = "started"
    const val COMPLETED = "completed"
    const val GO_BACK = "go-back"
}
