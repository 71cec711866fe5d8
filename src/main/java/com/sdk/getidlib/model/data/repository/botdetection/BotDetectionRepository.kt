/*
 * Contract for setting up a bot-check client by key, then fetching per-action tokens.
 */
package com.sdk.getidlib.model.data.repository.botdetection

interface BotDetectionRepository {

    fun initializeBotDetectionClient(keyId: String)
    suspend fun executeBotCheck(action: String): String

}
