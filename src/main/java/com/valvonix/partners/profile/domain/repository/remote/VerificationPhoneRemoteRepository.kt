/*
 * Wraps the phone-verification API in flows that emit domain values instead of raw network
 * responses. It can create a phone order for a new number and request a confirmation code for an
 * order. It can also submit the code the user typed and read the current confirmation status. Two
 * mappers build PhoneConfirmInfo from a response's attributes plus its meta block. Delivery-method
 * strings from the server are turned into DeliveryMethod values, or null when unrecognised.
 */
package com.valvonix.partners.profile.domain.repository.remote

import com.valvonix.partners.domain.interactor.DateTimeInteractor
import com.valvonix.partners.profile.domain.entity.DeliveryMethod
import com.valvonix.partners.profile.domain.entity.PhoneConfirmInfo
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiVerificationPhone
import com.valvonix.partners.services.network.request.CreatePhoneRequestAttribute
import com.valvonix.partners.services.network.request.PhoneConfirmCodeRequestAttribute
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.request.RequestData
import com.valvonix.partners.services.network.response.PhoneConfirmInfoAttribute
import com.valvonix.partners.services.network.response.PhoneConfirmInfoMeta
import com.valvonix.partners.services.network.response.SendConfirmationCodeAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * All calls go through the inherited api, whose type comes from the ApiVerificationPhone class
 * passed to the base constructor.
 */
class VerificationPhoneRemoteRepository :
    NetworkRepository<ApiVerificationPhone>(ApiVerificationPhone::class.java) {

    /**
     * Builds the status object from the info response, where expired and nextOtpDeliveryMethod are
     * taken as the server sent them; cooldown and attempt limits come from meta.
     */
    fun mapInfoAttributeToPhoneConfirmInfo(
        attributes: PhoneConfirmInfoAttribute,
        meta: PhoneConfirmInfoMeta,
    ) = PhoneConfirmInfo(
        codeSentDt = with(DateTimeInteractor) { attributes.sentAt.mapToDate() },
        attempts = attributes.attempts,
        remainingCodeSendCooldown = attributes.remainingCodeSendCooldown,
        expired = attributes.expired,
        otpDeliveryMethod = attributes.otpDeliveryMethod.mapToDeliveryMethod(),
        nextOtpDeliveryMethod = attributes.nextOtpDeliveryMethod.mapToDeliveryMethod(),
        remainingOtpRequests = attributes.remainingOtpRequests,
        remainingOtpRequestsForMethod = attributes.remainingOtpRequestsForMethod,
        remainingCodeVerificationAttempts = attributes.remainingCodeVerificationAttempts,
        codeSendCooldown = meta.codeSendCooldown,
        codeVerificationAttempts = meta.codeVerificationAttempts,
    )

    /**
     * Builds the same status object from a send-code response, with expired fixed to false and
     * nextOtpDeliveryMethod fixed to null rather than read from the response.
     */
    fun mapSendConfirmationCodeAttributeToPhoneConfirmInfo(
        attributes: SendConfirmationCodeAttribute,
        meta: PhoneConfirmInfoMeta,
    ) = PhoneConfirmInfo(
        codeSentDt = with(DateTimeInteractor) { attributes.codeSentAt.mapToDate() },
        attempts = attributes.attempts,
        remainingCodeSendCooldown = attributes.remainingCodeSendCooldown,
        expired = false,
        otpDeliveryMethod = attributes.otpDeliveryMethod.mapToDeliveryMethod(),
        nextOtpDeliveryMethod = null,
        remainingOtpRequests = attributes.remainingOtpRequests,
        remainingOtpRequestsForMethod = attributes.remainingOtpRequestsForMethod,
        remainingCodeVerificationAttempts = attributes.remainingCodeVerificationAttempts,
        codeSendCooldown = meta.codeSendCooldown,
        codeVerificationAttempts = meta.codeVerificationAttempts,
    )

    /**
     * Matching ignores case, so "SMS" gives SMS and "Call_Password" gives PHONE; a null or any
     * other string gives null.
     */
    private fun String?.mapToDeliveryMethod(): DeliveryMethod? = when (this?.lowercase()) {
        "sms" -> DeliveryMethod.SMS
        "call_password" -> DeliveryMethod.PHONE
        else -> null
    }

    /**
     * The empty map drops the response body, so each response is emitted as Unit and callers only
     * learn that it completed.
     */
    fun confirmCode(orderId: String, code: String): Flow<Unit> =
        api.confirmCode(
            orderId,
            Request(RequestData(type = "confirm_phone_order", attributes = PhoneConfirmCodeRequestAttribute(code = code)))
        ).map {  }

    /**
     * Each read of this property calls api.getPhoneConfirmInfo() again and returns a new flow.
     */
    val phoneConfirmInfo: Flow<PhoneConfirmInfo>
        get() = api.getPhoneConfirmInfo().map {
            mapInfoAttributeToPhoneConfirmInfo(
                attributes = it.data.attributes,
                meta = it.meta
            )
        }

    fun requestConfirmationCode(orderId: String): Flow<PhoneConfirmInfo> =
        api.requestConfirmationCode(orderId).map {
            mapSendConfirmationCodeAttributeToPhoneConfirmInfo(
                attributes = it.data.attributes,
                meta = it.meta
            )
        }

    fun sendNewPhone(
        userUid: String,
        newPhoneNumber: String
    ): Flow<String> {
        // The request body is tagged "create_phone_order" and carries the user uid with the new
        // number.
        val request = Request(
            data = RequestData(
                type = "create_phone_order",
                attributes = CreatePhoneRequestAttribute(
                    userUid = userUid,
                    phoneNumber = newPhoneNumber,
                )
            )
        )

        // Only the id from the response data is emitted; the rest of the response is discarded.
        return api.phoneCreate(request).map {
            it.data.id
        }
    }

}
