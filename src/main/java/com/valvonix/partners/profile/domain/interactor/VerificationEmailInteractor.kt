/*
 * Runs email verification for the current user. It maps the identified-user stream into an Email
 * with a verify state, and picks the verification screen from the first value. It also sends a new
 * email or a confirmation code through the remote repository. Each remote call collects a flow:
 * exceptions caught upstream become typed Result errors, and an emitted value becomes success. A
 * result left at Result.Empty means the flow completed without emitting or failing.
 */
package com.valvonix.partners.profile.domain.interactor

import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.domain.model.GeneralError
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.domain.user.entity.UserModel
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.profile.domain.entity.Email
import com.valvonix.partners.profile.domain.entity.EmailConfirmCodeError
import com.valvonix.partners.profile.domain.entity.EmailVerifyState
import com.valvonix.partners.profile.domain.repository.remote.VerificationEmailRemoteRepository
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber

class VerificationEmailInteractor {
    private val identifyUserInteractor = IdentifyUserInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val verificationInteractor = VerificationInteractor()

    private val verificationEmailRemoteRepository = VerificationEmailRemoteRepository()

    /**
     * Only nulls are checked, so an empty-string email still counts as present. For example,
     * identity "a@b" with a null order email gives IDENTITY.
     */
    private fun getEmailVerifyState(userModel: UserModel?): EmailVerifyState {
        val emailIdentity = userModel?.data?.attributes?.emailIdentity?.email
        val emailOrder = userModel?.data?.attributes?.emailOrder?.email
        return when {
            emailIdentity != null && emailOrder != null -> EmailVerifyState.IDENTITY_AND_ORDER
            emailIdentity != null -> EmailVerifyState.IDENTITY
            emailOrder != null -> EmailVerifyState.ORDER
            else -> EmailVerifyState.NONE
        }
    }

    internal suspend fun confirmCode(code: String): Result<Unit, out EmailConfirmCodeError> {
        // Stays Result.Empty if the flow completes without emitting or throwing.
        var result: Result<Unit, out EmailConfirmCodeError> = Result.Empty

        verificationEmailRemoteRepository.sendConfirmCode(code)
            .catch { exception ->
                Timber.e(exception.stackTraceToString())
                when (exception) {
                    is ErrorList -> {
                        // Codes are matched in priority order across the whole list: "InvalidCode"
                        // anywhere wins over "OrderNotExist", and both win over whichever error is
                        // first.
                        val invalidCodeError =
                            exception.errors?.firstOrNull { it.code == "InvalidCode" }
                        if (invalidCodeError != null) {
                            result = Result.Error(EmailConfirmCodeError.InvalidCode(invalidCodeError.detail))
                            // This leaves only the catch lambda; the flow has already terminated,
                            // so collect returns and the mapped result is returned.
                            return@catch
                        }
                        val orderNotExistError =
                            exception.errors?.firstOrNull { it.code == "OrderNotExist" }
                        if (orderNotExistError != null) {
                            result = Result.Error(EmailConfirmCodeError.OrderNotExist(orderNotExistError.detail))
                            return@catch
                        }
                        val emailOrderError = exception.errors?.firstOrNull()
                        if (emailOrderError != null) {
                            result = Result.Error(EmailConfirmCodeError.Other(emailOrderError.detail))
                        } else {
                            // Reached when the errors list is null or empty.
                            result = Result.Error(EmailConfirmCodeError.Unknown(exception))
                        }
                    }
                    else -> {
                        result = Result.Error(EmailConfirmCodeError.Unknown(exception))
                    }
                }
            }
            .collect {
                // Runs before success is set. Since catch sits upstream of collect, an exception
                // thrown here is not mapped and escapes confirmCode.
                verificationInteractor.updateProfileData()
                result = Result.Success(Unit)
            }

        return result
    }

    fun getData(): Flow<Email> {
        // Every emission maps to an Email, a null user included. Missing fields become empty
        // strings, so a null user yields three empty strings and state NONE.
        return identifyUserInteractor.identifyUser.map {
            Email(
                it?.data?.attributes?.emailIdentity?.email.orEmpty(),
                it?.data?.attributes?.emailOrder?.email.orEmpty(),
                it?.data?.attributes?.emailOrder?.uid.orEmpty(),
                emailVerifyState = getEmailVerifyState(it)
            )
        }
    }

    suspend fun getEmailVerificationScreen(): ComposeScreen {
        // Only the first emitted value is read. ORDER alone selects EmailConfirm; IDENTITY,
        // IDENTITY_AND_ORDER, NONE or an empty flow select EmailVerify.
        return if (getData().firstOrNull()?.let { it.emailVerifyState } == EmailVerifyState.ORDER) {
            ComposeScreen.EmailConfirm
        } else {
            ComposeScreen.EmailVerify
        }
    }

    suspend fun sendEmailConfirmation(email: String): Result<Unit, out GeneralError> {
        var result: Result<Unit, GeneralError> = Result.Empty

        val uid = userDataStoreInteractor.uid

        // With a null uid or an empty email nothing is sent, and the final return gives
        // Result.Empty.
        uid?.let {
            email.takeIf { it.isNotEmpty() }?.let {

                verificationEmailRemoteRepository.updateEmail(userUid = uid, email = email)
                    .catch { exception ->
                        Timber.e(exception.stackTraceToString())
                        when (exception) {
                            is ErrorList -> {
                                // Only the first error's detail is surfaced; a null or empty list
                                // falls through to Unknown.
                                exception.errors?.firstOrNull()?.let {
                                    result = Result.Error(GeneralError.General(it.detail))
                                } ?: run {
                                    result =
                                        Result.Error(GeneralError.Unknown(exception))
                                }
                            }
                            else -> {
                                result = Result.Error(GeneralError.Unknown(exception))
                            }
                        }
                    }
                    .collect {
                        // Each emitted value overwrites result with success.
                        result = Result.Success(Unit)
                    }

                // The let lambdas are inline, so this returns from sendEmailConfirmation itself.
                return result
            }
        }

        return result
    }
}
