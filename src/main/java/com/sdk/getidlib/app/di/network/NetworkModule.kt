/*
 * Supplies the app and JWT service objects, delegating both to one RetrofitFactory built from
 * storage and the bot-detection repository.
 */
package com.sdk.getidlib.app.di.network

import com.sdk.getidlib.app.di.storage.StorageComponent
import com.sdk.getidlib.model.data.network.RetrofitFactory
import com.sdk.getidlib.model.data.repository.botdetection.BotDetectionRepository
import com.sdk.getidlib.model.data.service.AppService
import com.sdk.getidlib.model.data.service.JwtService

internal class NetworkModule(
    private val storage: StorageComponent,
    private val botDetectionRepository: BotDetectionRepository,
) : NetworkComponent {

    /**
     * Created on the first request and then reused, so both services come from one factory; the
     * default lazy mode constructs it only once, even under concurrent first calls.
     */
    private val retrofitFactory: RetrofitFactory by lazy {
        RetrofitFactory(storage, botDetectionRepository)
    }

    override fun appService(): AppService = retrofitFactory.appService()
    override fun appJwtService(): JwtService = retrofitFactory.appJwtService()

}
