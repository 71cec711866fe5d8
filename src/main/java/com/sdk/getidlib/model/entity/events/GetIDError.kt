/*
 * Error kinds for keys and tokens, flow and schema lookup, configuration, permissions, application
 * sending and liveness, plus UNEXPECTED_ERROR.
 */
package com.sdk.getidlib.model.entity.events

enum class GetIDError {
    INVALID_KEY,
    INVALID_TOKEN,
    FLOW_NOT_FOUND,
    UNSUPPORTED_SCHEMA_VERSION,
    CUSTOMER_ID_ALREADY_EXIST,
    FAILED_TO_RECEIVE_CONFIGURATION,
    TOKEN_EXPIRED,
    DENY_PERMISSION,
    FAILED_TO_SEND_APPLICATION,
    INVALID_LIVENESS_TOKEN,
    UNSUPPORTED_LIVENESS_VERSION,
    UNEXPECTED_ERROR
}
