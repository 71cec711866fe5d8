/*
 * Holds a user's profile as one immutable value: names, loyalty and gold figures, office settings,
 * country, verification details and deposit or withdrawal holds.
 */
package com.valvonix.partners.domain.user.entity

/**
 * Equality covers all seventeen properties, and copy yields changed instances; the date, name,
 * country and gold amount fields may be null.
 */
data class UserProfile(
    val createdAt: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val loyaltyStatus: String,
    val goldEquity: Long?,
    val goldVolume: Long?,
    val goldMaxVolume: Long?,
    val goldShow: Boolean,
    val officeLocale: String,
    val officeHasPayments: Boolean,
    val countryName: String?,
    val officeTotalLocked: Boolean,
    val additionalVerification: AdditionalVerification,
    val holdDeposits: Boolean,
    val holdWithdrawals: Boolean,
    val verificationType: String,
)
