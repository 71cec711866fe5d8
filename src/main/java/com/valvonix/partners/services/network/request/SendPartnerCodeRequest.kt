/*
 * Nests one code under data and attributes, matching Request's envelope shape.
 */
package com.valvonix.partners.services.network.request

data class SendPartnerCodeRequest(val data: Data) {

    data class Data(val type: String, val attributes: Code) {
        data class Code(val code: String)
    }
}
