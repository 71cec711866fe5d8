/*
 * Declares data store key names for user values such as partner manager contacts, onboarding,
 * blocking, verification counts, email and session. Only countVerifyItems is public, so it is the
 * only key here that other files can reach.
 */
@file:JvmName("UserDataStoreInteractorKt")

package com.valvonix.partners.services.local_store.interactor

private const val partnerManagerName = "partner_manager_name"

private const val partnerManagerPhone = "partner_manager_phone"

private const val partnerManagerEmail = "partner_manager_email"

private const val partnerManagerTelegram = "partner_manager_telegram"

/**
 * The stored key is the string value, "need_to_show_onboarding", not the constant's name, so
 * renaming the constant keeps existing data.
 */
private const val needToShowedOnboarding = "need_to_show_onboarding"

private const val isShowedOnboarding = "is_showed_onboarding"

private const val isBlockedUser = "is_blocked_user"

private const val dateAllVerifyUser = "date_all_verify_user"

private const val isShowRestrictCountryBs = "is_show_restrict_country_bs"

private const val userEmail = "user_email"

const val countVerifyItems = "count_verify_items"

private const val lastCountVerifyItems = "last_count_verify_items"

private const val userSession = "user_session"
