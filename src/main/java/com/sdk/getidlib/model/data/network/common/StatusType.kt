package com.sdk.getidlib.model.data.network.common

/**
 * Plain HTTP status codes that response codes are compared against.
 */
internal object StatusType {

    /**
     * The request has been processed successfully.
     * */

    const val OK: Int = 200


    const val INVALID_INPUT_DATA: Int = 400

}
