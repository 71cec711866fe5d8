/*
 * Supplies the two network services: token requests go through appJwtService, while configuration,
 * translation and upload calls go through appService.
 */
package com.sdk.getidlib.app.di.network

import com.sdk.getidlib.model.data.service.AppService
import com.sdk.getidlib.model.data.service.JwtService

/**
 * The SDK's network services.
 */
interface NetworkComponent {
    fun appService(): AppService
    fun appJwtService(): JwtService
}
