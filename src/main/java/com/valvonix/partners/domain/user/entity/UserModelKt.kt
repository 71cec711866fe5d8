/*
 * Extension helpers walk nullable chains to report verification, contact values and document
 * status.
 */
@file:JvmName("UserModelKt")

package com.valvonix.partners.domain.user.entity

import com.valvonix.partners.services.network.response.DocumentConformState

/**
 * Returns false when any link up to the email is null.
 */
@Deprecated(message = "Use UserDataInteractor.checkEmailVerify()")
fun UserModel.isEmailVerify(): Boolean = data?.attributes?.emailIdentity?.email != null

@Deprecated(message = "Use UserDataInteractor.checkPhoneVerify()")
fun UserModel.isPhoneVerify(): Boolean = data?.attributes?.phoneIdentity?.number != null

// Prefers the verified identity, falls back to the pending order.
fun AttributesModel.getEmail(): String? = emailIdentity.email ?: emailOrder.email

/**
 * The identity number wins, and the result is null only when both sources are null.
 */
fun AttributesModel.getNumber(): String? = phoneIdentity.number ?: phoneOrder.number

/**
 * Returns null if data, attributes, the document identity or its status is absent.
 */
fun UserModel.getDocumentVerifyState(): DocumentConformState? = data?.attributes?.getDocumentIdentity()?.status
