/*
 * Holds a partner registration's attributes for Gson; annotated properties go under their
 * snake_case keys, others under their own names.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

/**
 * No property is nullable or has a default, so callers must supply every value.
 */
data class RegistrationPartnerAttributes(
    val kind: String,
    val country: String,
    val language: String,
    val birthday: String,
    val messenger: String,
    @SerializedName("messenger_login") val messengerLogin: String,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("client_base") val clientBase: Boolean,
    val agreement: Boolean,
    @SerializedName("trade_invest_company") val tradeInvestCompany: String,
    @SerializedName("affiliate_program_experience_in") val affiliateProgramExperience: String,
    @SerializedName("clients_attraction_company") val clientsAttractionCompany: String,
    @SerializedName("website_url") val websiteUrl: String,
    val message: String,
    @SerializedName("customer_services") val customerServices: String,
    @SerializedName("information_source") val informationSource: String,
    @SerializedName("experience_attract_client") val experienceAttractClient: Boolean,
    @SerializedName("site") val site: Boolean,
    @SerializedName("trade_experience") val tradeExperience: Boolean
)
