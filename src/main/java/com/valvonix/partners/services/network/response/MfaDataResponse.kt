/*
 * Holds one pipeline value parsed from a network response body.
 */
package com.valvonix.partners.services.network.response

data class MfaDataResponse(val pipeline: Pipeline)
