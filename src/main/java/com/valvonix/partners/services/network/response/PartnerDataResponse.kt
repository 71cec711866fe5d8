/*
 * Describes the shape of a partner data JSON response so Gson can map it into immutable Kotlin
 * objects. The root wraps one Data record whose Attributes hold wallet totals, recent
 * registrations and three lists of license records, each nested class mirroring one JSON object.
 * Snake_case keys are bound to camelCase properties through @SerializedName, while properties
 * without it must match their JSON key exactly. Nothing here parses values, so timestamps,
 * deposits and statuses stay as raw strings.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection rather than through this constructor, so a key missing from the
 * JSON can leave a non-null property holding null instead of failing at parse time.
 */
data class PartnerDataResponse(val data: Data) {

    data class Data(val id: String, val type: String, val attributes: Attributes) {

        data class Attributes(
            @SerializedName("wallet_id") val walletId: Long,
            @SerializedName("paid_remuneration_total") val paidRemunerationTotal: Money,
            @SerializedName("paid_remuneration_today") val paidRemunerationToday: Money,
            @SerializedName("new_clients") val newClients: Int,
            @SerializedName("last_registrations") val lastRegistrations: List<LastRegistration>,
            @SerializedName("agent_licenses") val agentLicenses: List<AgentLicense>,
            @SerializedName("cpl_licenses") val cplLicenses: List<CplLicense>,
            @SerializedName("cps_licenses") val cpsLicenses: List<CpsLicense>
        ) {

            /**
             * walletId is the only nullable field here, so code reading a registration must handle
             * a missing wallet; deposit and created are kept as unparsed strings.
             */
            data class LastRegistration(
                @SerializedName("wallet_id") val walletId: Long?, val deposit: String, val created: String
            )

            /**
             * Reused for both paid totals and for each agent and CPL license's remuneration.
             */
            data class Money(val currency: String, val fractional: Long, val amount: Double)

            data class AgentLicense(
                val uuid: String,
                @SerializedName("created_at") val createdAt: String,
                @SerializedName("updated_at") val updatedAt: String,
                @SerializedName("promo_code") val promoCode: PromoCode,
                val name: String,
                @SerializedName("basic_template") val basicTemplate: Template,
                @SerializedName("current_template") val currentTemplate: Template,
                @SerializedName("activated_at") val activatedAt: String,
                @SerializedName("default_contract_status") val defaultContractStatus: String,
                @SerializedName("current_template_updated_at") val currentTemplateUpdatedAt: String,
                val remuneration: Money,
                @SerializedName("min_clients_number") val minClientsNumber: Int,
                @SerializedName("min_turnover") val minTurnover: MinTurnover
            ) {

                data class PromoCode(val uuid: String, @SerializedName("promo_code") val promoCode: String)

                data class Template(val uuid: String, val name: String)

                data class MinTurnover(val lots: Int, val volume: Int)
            }

            /**
             * CPL and CPS licenses reuse AgentLicense.PromoCode, so changing that class changes
             * how all three license kinds read their promo_code object.
             */
            data class CplLicense(
                val uuid: String,
                @SerializedName("created_at") val createdAt: String,
                @SerializedName("updated_at") val updatedAt: String,
                @SerializedName("promo_code") val promoCode: AgentLicense.PromoCode,
                val name: String,
                val region: String,
                val remuneration: Money,
                @SerializedName("auto_moderation") val autoModeration: Boolean
            )

            data class CpsLicense(
                val uuid: String,
                @SerializedName("created_at") val createdAt: String,
                @SerializedName("updated_at") val updatedAt: String,
                @SerializedName("promo_code") val promoCode: AgentLicense.PromoCode,
                val name: String, val region: String,
                @SerializedName("auto_moderation") val autoModeration: Boolean, val template: Template
            ) {

                /**
                 * Inside CpsLicense this Template shadows AgentLicense.Template and adds
                 * tariff_scales, which is nullable and may be absent from the JSON.
                 */
                data class Template(
                    val uuid: String, val name: String,
                    @SerializedName("tariff_scales") val tariffScales: List<TariffScaleItem>?
                ) {

                    data class TariffScaleItem(
                        val lvl: Int,
                        @SerializedName("deposit_min") val depositMin: TariffScaleObject,
                        @SerializedName("deposit_max") val depositMax: TariffScaleObject,
                        val remuneration: TariffScaleObject
                    ) {

                        /**
                         * Both numbers are Int, unlike Money, so a JSON value such as 12.5 makes
                         * Gson throw rather than truncate it.
                         */
                        data class TariffScaleObject(val currency: String, val fractional: Int, val amount: Int)
                    }
                }
            }
        }
    }
}
