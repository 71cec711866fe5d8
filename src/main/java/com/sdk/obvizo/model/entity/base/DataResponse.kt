/*
 * Internal envelope that adds a nullable generic data payload to the shared response fields.
 */
package com.sdk.obvizo.model.entity.base

internal data class DataResponse<T>(var data: T? = null): BaseResponse()
