/*
 * Holds liveness session values: face and video ids, their signatures, a server list and a token
 * string, and clean() returns each of them to its initial value.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.obvizo.helpers.empty

class LivenessState {
    var fullFaceId: String? = null
    var videoLivenessId: String? = null
    var servers: List<String>? = ArrayList()
    var fullFaceSignature: String? = null
    var videoLivenessSignature: String? = null
    var jwt: String = String.empty

    fun clean() {
        servers = ArrayList()
        fullFaceSignature = null
        videoLivenessSignature = null
        fullFaceId = null
        videoLivenessId = null
        jwt = String.empty
    }
}
