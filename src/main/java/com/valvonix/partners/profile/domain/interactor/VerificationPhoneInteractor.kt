/*
 * Coordinates phone verification for the current user: it derives a Phone summary and verify state
 * from the identified-user flow, fetches or requests confirmation info remotely, and submits codes
 * and new numbers. Remote confirmation info is written into two repositories that are referenced
 * as objects rather than constructed, so every instance of this class reads and writes the same
 * state. requestCode and confirmCode both read only the first value of data and do nothing without
 * an order phone uid. A successful confirm or number submission calls updateProfileData before
 * reporting success.
 */
package com.valvonix.partners.profile.domain.interactor

import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.domain.user.entity.UserModel
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.profile.domain.entity.Phone
import com.valvonix.partners.profile.domain.entity.PhoneConfirmCodeError
import com.valvonix.partners.profile.domain.entity.PhoneConfirmInfo
import com.valvonix.partners.profile.domain.entity.PhoneCreateError
import com.valvonix.partners.profile.domain.entity.PhoneVerifyState
import com.valvonix.partners.profile.domain.repository.CurrentDeliveryMethodRepository
import com.valvonix.partners.profile.domain.repository.PhoneConfirmInfoRepository
import com.valvonix.partners.profile.domain.repository.remote.VerificationPhoneRemoteRepository
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.util.Date

class VerificationPhoneInteractor {

    private val verificationInteractor = VerificationInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val identifyUserInteractor = IdentifyUserInteractor()
    private val verificationPhoneRemoteRepository = VerificationPhoneRemoteRepository()
    /**
     * Referenced without a constructor call, so this confirmation state is shared with any other
     * code using the same object; the same holds for the delivery-method repository below.
     */
    private val phoneConfirmInfoRepository = PhoneConfirmInfoRepository
    private val currentDeliveryMethodRepository = CurrentDeliveryMethodRepository

    val phoneConfirmInfoFlow: Flow<PhoneConfirmInfo?>
        get() = phoneConfirmInfoRepository.dataFlow

    /**
     * Recomputed on every access: each identified-user emission becomes a Phone, with empty
     * strings wherever the user, attributes or phones are missing.
     */
    val data: Flow<Phone>
        get() = identifyUserInteractor.identifyUser.map {
            val identityPhone = it?.data?.attributes?.phoneIdentity?.number.orEmpty()
            val orderPhone =  it?.data?.attributes?.phoneOrder?.number.orEmpty()
            val orderUid =  it?.data?.attributes?.phoneOrder?.uid.orEmpty()
            val phoneVerifyState = getPhoneVerifyState(it)
            Phone(identityPhone, orderPhone, orderUid, phoneVerifyState)
        }

    /**
     * Reads the current snapshot instead of collecting, so it returns false until a user with a
     * non-null identity phone number is held.
     */
    fun isPhoneVerify(): Boolean {
        val phoneIdentity = identifyUserInteractor.identifyUser.value?.data?.attributes?.phoneIdentity?.number
        return phoneIdentity != null
    }

    /**
     * On any failure the error is logged and the stored confirm info is cleared, so it does not
     * keep data from an earlier fetch.
     */
    private suspend fun getPhoneConfirmInfoRemote() {
        verificationPhoneRemoteRepository.phoneConfirmInfo
            .catch {
                Timber.e(it.stackTraceToString())
                phoneConfirmInfoRepository.clean()
            }
            .collect {
                phoneConfirmInfoRepository.setData(it)
                currentDeliveryMethodRepository.setData(it.otpDeliveryMethod)
            }
    }

    /**
     * Only non-null numbers count, so an empty string is still present. Example: identity number
     * set and order number null gives IDENTITY.
     */
    private fun getPhoneVerifyState(userModel: UserModel?): PhoneVerifyState {
        val phoneIdentity = userModel?.data?.attributes?.phoneIdentity?.number
        val phoneOrder = userModel?.data?.attributes?.phoneOrder?.number

        return when {
            phoneIdentity != null && phoneOrder != null -> PhoneVerifyState.IDENTITY_AND_ORDER
            phoneIdentity != null && phoneOrder == null -> PhoneVerifyState.IDENTITY
            phoneIdentity == null && phoneOrder != null -> PhoneVerifyState.ORDER
            else -> PhoneVerifyState.NONE
        }
    }

    /**
     * An empty order uid sends no request; remote errors are only logged, leaving the stored
     * confirm info as it was.
     */
    internal suspend fun requestCode() {
        data.firstOrNull()?.let { phone ->
            if (!phone.phoneOrderUid.isNullOrEmpty()) {
                verificationPhoneRemoteRepository.requestConfirmationCode(phone.phoneOrderUid)
                    .catch { Timber.e(it.stackTraceToString()) }
                    .collect {
                        phoneConfirmInfoRepository.setData(it)
                        currentDeliveryMethodRepository.setData(it.otpDeliveryMethod)
                    }
            }
        }
    }

    internal suspend fun confirmCode(
        code: String,
    ): Result<Unit, PhoneConfirmCodeError> {
        // Stays Empty when data emits nothing, the order uid is missing, or the confirm flow
        // completes without emitting.
        var result: Result<Unit, PhoneConfirmCodeError> = Result.Empty

        // phoneOrderUid comes from orEmpty in data, so the takeIf is what skips an absent order
        // phone.
        data.firstOrNull()?.let { phone ->
            phone.phoneOrderUid?.takeIf { it.isNotEmpty() }?.let { uid ->
                verificationPhoneRemoteRepository.confirmCode(uid, code)
                    .catch {
                        Timber.e(it.stackTraceToString())
                        // A throwable that is not an ErrorList, or one whose errors are null or
                        // empty, falls through every branch to Unknown.
                        val errorList = it as? ErrorList

                        result = when {
                            // Checked first, so a list holding both CodeExpired and CodeMismatch
                            // is treated as expired. Stored info is marked expired with zero
                            // cooldown and zero attempts; with nothing stored, only the error is
                            // returned.
                            errorList?.errors?.find { it.code == "CodeExpired" } != null -> {
                                errorList.errors?.find { it.code == "CodeExpired" }
                                    ?.let { err ->
                                        phoneConfirmInfoRepository.dataFlow.value?.let { value ->
                                            phoneConfirmInfoRepository.setData(
                                                value.copy(
                                                    codeSendCooldown = 0,
                                                    expired = true,
                                                    remainingCodeVerificationAttempts = 0,
                                                )
                                            )
                                        }
                                        Result.Error(
                                            PhoneConfirmCodeError.CodeExpired(
                                                err.detail,
                                                err.code ?: "CodeExpired"
                                            )
                                        )
                                    }
                            }

                            errorList?.errors?.find { it.code == "CodeMismatch" } != null -> {
                                errorList.errors?.find { it.code == "CodeMismatch" }?.let { mismatchError ->
                                    phoneConfirmInfoRepository.dataFlow.value?.let { value ->
                                        // Remaining resend cooldown in seconds since the code was sent
                                        val diff = (Date().time - (value.codeSentDt?.time ?: 0L)) / 1000
                                        // Example: cooldown 60 s and code sent 20 s ago gives diff
                                        // 20 and newCd 40; sent 90 s ago gives 0. A null
                                        // codeSentDt makes diff the seconds since the epoch, so
                                        // the cooldown becomes 0.
                                        val newCd = if (diff <= value.codeSendCooldown) value.codeSendCooldown - diff else 0L
                                        // One verification attempt is subtracted locally for each
                                        // mismatch; nothing here stops the count from going below
                                        // zero.
                                        phoneConfirmInfoRepository.setData(
                                            value.copy(
                                                remainingCodeVerificationAttempts = (value.remainingCodeVerificationAttempts - 1),
                                                codeSendCooldown = newCd.toInt(),
                                            )
                                        )
                                    }
                                    Result.Error(
                                        PhoneConfirmCodeError.CodeMismatch(
                                            mismatchError.detail,
                                            mismatchError.code ?: "CodeMismatch"
                                        )
                                    )
                                }
                            }

                            // Any other codes map to Other built from the first entry only, with
                            // "Other" used when its code is null.
                            errorList?.errors?.isNotEmpty() == true -> {
                                errorList.errors?.firstOrNull()?.let {
                                    Result.Error(
                                        PhoneConfirmCodeError.Other(
                                            it.detail, it.code ?: "Other"
                                        )
                                    )
                                }
                            }

                            else -> null
                        } ?: Result.Error(PhoneConfirmCodeError.Unknown(it))
                    }
                    .collect {
                        // The profile reload finishes before success is recorded, and it runs
                        // again for every emission of the confirm flow.
                        verificationInteractor.updateProfileData()
                        result = Result.Success(Unit)
                    }
            }
        }

        return result
    }

    suspend fun sendNewNumber(
        phoneNumber: String,
    ): Result<String, PhoneCreateError> {
        var result: Result<String, PhoneCreateError> = Result.Empty

        // Without a stored uid an empty string is sent as the user uid.
        val userUid = userDataStoreInteractor.uid.orEmpty()
        verificationPhoneRemoteRepository.sendNewPhone(userUid, phoneNumber)
            .catch {
                Timber.e(it.stackTraceToString())
                val errorList = it as? ErrorList

                result = when {
                    // Only the first error's detail is kept; its code is dropped, and a null or
                    // empty list gives Unknown.
                    errorList?.errors?.isNotEmpty() == true -> {
                        errorList.errors?.firstOrNull()?.let {
                            Result.Error(PhoneCreateError.Other(it.detail))
                        }
                    }
                    else -> null
                } ?: Result.Error(PhoneCreateError.Unknown(it))
            }
            .collect {
                verificationInteractor.updateProfileData()
                // The result carries the string emitted by the remote call; if the flow emits more
                // than once, the last value wins.
                result = Result.Success(it)
            }

        // Stays Empty when the flow completes without emitting or failing.
        return result
    }

    /**
     * With isClear true the stored info is emptied before the fetch, so the old info is not held
     * while the remote request runs; with false it stays until new data arrives or the fetch
     * fails.
     */
    suspend fun updatePhoneConfirmInfo(isClear: Boolean) {
        if (isClear) { phoneConfirmInfoRepository.clean() }
        getPhoneConfirmInfoRemote()
    }
}
