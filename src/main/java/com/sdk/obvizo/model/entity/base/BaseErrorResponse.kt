/*
 * Concrete response type that carries only the inherited status and error fields.
 */
package com.sdk.obvizo.model.entity.base

class BaseErrorResponse : BaseResponse() {
}
