/*
 * Declares a liveness session contract: the caller registers event and detect listeners, sets a
 * JWT and a server list, feeds camera frames as raw bytes, then reads back the face and video ids
 * and signatures, and calls dispose when done.
 */
package com.sdk.getidlib.model.data.repository.liveness

import com.sdk.getidlib.presentation.features.liveness.DetectListener
import com.sdk.getidlib.presentation.features.liveness.EventsListener

interface LivenessRepository {
    fun getFullFaceId(): String?
    fun getLivenessFullFaceSignature(): String?
    fun getLivenessServers(): String
    fun getLivenessVideoId(): String?
    fun getLivenessVideoSignature(): String?
    fun giveTask()
    fun init(listener: EventsListener)
    fun sendFrame(data: ByteArray)
    fun setJwt(jwt: String)
    fun setLivenessServers(servers: List<String>?)
    fun setupDetectListener(listener: DetectListener)
    fun dispose()
}
