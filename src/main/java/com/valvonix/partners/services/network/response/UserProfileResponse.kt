/*
 * Describes the user profile JSON body for Gson: a root holding one data object with type,
 * attributes and links, where attributes nest the partner manager, refer-a-friend, settings and
 * additional verification objects. LoyaltyStatus turns the raw loyalty status string into an enum
 * by matching its key.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

/**
 * The top-level JSON object carries everything under a single "data" key.
 */
data class UserProfileResponse(
    val data: UserProfileData
) {
    data class UserProfileData(
        val type: String,
        val attributes: Attributes,
        val links: LinksData
    ) {

        /**
         * Each property reads the snake_case JSON key named in its annotation, so a Kotlin
         * property can be renamed freely, but changing the annotation string changes which key is
         * read. loyaltyStatus stays a raw string here and is turned into the enum by
         * LoyaltyStatus.map.
         */
        data class Attributes(
            @SerializedName("created_at") val createdAt: String?,
            @SerializedName("first_name") val firstName: String?,
            @SerializedName("last_name") val lastName: String?,
            @SerializedName("full_name") val fullName: String?,
            @SerializedName("loyalty_status") val loyaltyStatus: String,
            @SerializedName("gold_equity") val goldEquity: Long?,
            @SerializedName("gold_volume") val goldVolume: Long?,
            @SerializedName("gold_max_volume") val goldMaxVolume: Long?,
            @SerializedName("gold_date_of_assignment") val goldDateOfAssignment: String,
            @SerializedName("gold_show") val goldShow: Boolean,
            @SerializedName("office_locale") val officeLocale: String,
            @SerializedName("office_has_payments") val officeHasPayments: Boolean,
            @SerializedName("country_name") val countryName: String?,
            @SerializedName("office_total_locked") val officeTotalLocked: Boolean,
            @SerializedName("partner_manager") val partnerManager: PartnerManager?,
            @SerializedName("office_refer_a_friend") val officeReferFriend: OfficeReferFriend,
            @SerializedName("settings") val settings: Settings,
            @SerializedName("additional_verification") val additionalVerification: AdditionalVerificationResp,
            @SerializedName("hold_deposits") val holdDeposits: Boolean,
            @SerializedName("hold_withdrawals") val holdWithdrawals: Boolean,
            @SerializedName("verification_type") val verificationType: String,
        )

        /**
         * Pairs a flag saying whether extra verification is required with an optional url.
         */
        data class AdditionalVerificationResp(
            @SerializedName("required") val required: Boolean,
            @SerializedName("url") val url: String?,
        )

        data class LinksData(
            @SerializedName("self") val self: String
        )

        /**
         * promoCodes is read from a JSON array of strings.
         */
        data class OfficeReferFriend(
            @SerializedName("promo_codes") val promoCodes: List<String>,
            @SerializedName("is_referal") val isReferal: Boolean,
            @SerializedName("bonus_received") val bonusReceived: Boolean,
            @SerializedName("already_participant") val alreadyParticipant: Boolean,
            @SerializedName("qualified_to_participate") val qualifiedToParticipate: Boolean,
            @SerializedName("hide_menu") val hideMenu: Boolean,
            @SerializedName("has_partner") val hasPartner: Boolean
        )

        /**
         * Every field is nullable, including the tech-manager flag; the JSON key "tg" fills the
         * telegram property.
         */
        data class PartnerManager(
            @SerializedName("name") val name: String?,
            @SerializedName("email") val email: String?,
            @SerializedName("phone") val phone: String?,
            @SerializedName("tg") val telegram: String?,
            @SerializedName("is_tech_manager") val isTechManager: Boolean?
        )

        data class Settings(
            @SerializedName("show_premium_analytics") val showPremiumAnalytics: Boolean?
        )

        /**
         * key holds the exact string expected in the loyalty_status field.
         */
        enum class LoyaltyStatus(val key: String) {
            GOLD("gold"),
            BASIC("basic");

            companion object {
                /**
                 * Scans values() in declaration order and compares each key with ==, which is
                 * case-sensitive: "gold" gives GOLD, while "Gold", an unknown string or null all
                 * give null.
                 */
                fun map(key: String?): LoyaltyStatus? {
                    for (status in values()) {
                        if (status.key == key) return status
                    }
                    return null
                }
            }
        }
    }
}
