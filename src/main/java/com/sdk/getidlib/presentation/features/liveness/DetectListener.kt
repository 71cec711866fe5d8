package com.sdk.getidlib.presentation.features.liveness

import com.sdk.getidlib.model.entity.liveness.LivenessResponse

/**
 * What the liveness connection reports while it checks the user.
 */
interface DetectListener {
    fun connecting()
    fun startTask(task: String?)
    fun taskComplete()
    fun warning(warning: LivenessResponse.LivenessWarning)
    fun failure(failure: String)
    fun success()
}
