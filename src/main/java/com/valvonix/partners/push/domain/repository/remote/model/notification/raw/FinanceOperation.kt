/*
 * Gson model of a financial-operation part: an optional tag, the account_uid kept as uuid, and the
 * account_type kept as type.
 */
package com.valvonix.partners.push.domain.repository.remote.model.notification.raw

import com.google.gson.annotations.SerializedName

data class FinanceOperation(

    @SerializedName("tag")
    val tag: Tag?,
    @SerializedName("account_uid")
    val uuid: String?,
    @SerializedName("account_type")
    val type: Type?

) {
    /**
     * Constant names differ from JSON names, so "payment" reads as FINANCIAL_OPERATION.
     */
    enum class Tag {
        @SerializedName("payment")
        FINANCIAL_OPERATION,

        @SerializedName("unfinished_payment")
        FINANCIAL_UNFINISHED_PAYMENT
    }

    enum class Type {
        /**
         * The match is exact, including the double colon in "Ramm::Client".
         */
        @SerializedName("Ramm::Client")
        RAMM_CLIENT,

        @SerializedName("RealAccount")
        REAL_ACCOUNT,

        @SerializedName("Wallet")
        WALLET
    }
}
