package com.sdk.obvizo.app.common.receivers

import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError

/**
 * What the host app hears of a verification flow: its start, its completion with the
 * application, its cancellation or its failure.
 */
interface BroadcastReceiverListener {
    fun verificationFlowStart()
    fun verificationFlowComplete(application: GetIDApplication)
    fun verificationFlowCancel()
    fun verificationFlowFail(error: GetIDError)
}
