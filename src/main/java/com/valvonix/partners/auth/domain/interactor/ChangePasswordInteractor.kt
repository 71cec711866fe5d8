/*
 * Turns three password operations (changing it, resetting it with a token and requesting reset
 * instructions by email) into typed Result values. Each public suspend method builds a request
 * attribute object, collects the matching flow from the shared repository, and records Success for
 * any emitted value. If the flow throws, the method logs the stack trace and passes the throwable
 * to a private mapper. Each mapper reads the error list from an ErrorList exception and checks its
 * entries in a fixed priority order. It falls back to Other, using the first entry's detail, and
 * then to Unknown, which wraps the throwable.
 */
package com.valvonix.partners.auth.domain.interactor

import com.valvonix.partners.auth.domain.entity.ChangePasswordError
import com.valvonix.partners.auth.domain.entity.ResetInstructionsError
import com.valvonix.partners.auth.domain.entity.ResetPasswordError
import com.valvonix.partners.auth.domain.repository.AuthPasswordRemoteRepository
import com.valvonix.partners.domain.model.Error
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.services.network.request.ChangePasswordRequestAttr
import com.valvonix.partners.services.network.request.ResetPasswordRequestAttr
import com.valvonix.partners.services.network.request.SendResetInstructionRequestAttr

import kotlinx.coroutines.flow.catch

import timber.log.Timber

class ChangePasswordInteractor {
    /**
     * Created once per interactor and used by all three operations, so every call from one
     * instance goes through the same repository object.
     */
    private val remoteRepository = AuthPasswordRemoteRepository()

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Result<Unit, ChangePasswordError> {
        // Stays Result.Empty if the flow completes without emitting or throwing, and is then
        // returned unchanged.
        var changePasswordResult: Result<Unit, ChangePasswordError> = Result.Empty
        remoteRepository.changePasswordFlow(ChangePasswordRequestAttr(currentPassword, newPassword, confirmPassword))
            .catch { callException ->
                Timber.e(callException.stackTraceToString())
                // catch only sees exceptions thrown upstream, and after it runs the flow completes
                // normally, so this mapped error is what the method returns.
                changePasswordResult = mapToChangePasswordError(callException)
            }
            .collect {
                // If the flow emits and then throws, catch runs afterwards and overwrites this
                // Success with the error.
                changePasswordResult = Result.Success(Unit)
            }
        return changePasswordResult
    }

    /**
     * Check order decides the result when the list holds several errors. For example, an entry
     * with code WeakPassword and pointer /data/attributes/password becomes
     * IncorrectPasswordOrConfirmPassword, because the pointer check comes first. A non-ErrorList
     * throwable gives null errors, so every check is skipped.
     */
    private fun mapToChangePasswordError(callException: Throwable): Result<Unit, ChangePasswordError> {
        val errors: List<Error>? = (callException as? ErrorList)?.errors

        // An entry with a null source has a null pointer, which is not in the list, so it never
        // matches here.
        errors?.firstOrNull { it.source?.pointer in listOf("/data/attributes/password_confirmation", "/data/attributes/password") }
            ?.let {
                return Result.Error(ChangePasswordError.IncorrectPasswordOrConfirmPassword(it.detail))
            }

        errors?.firstOrNull { it.code == "IncorrectCurrentPassword" }
            ?.let {
                return Result.Error(ChangePasswordError.IncorrectCurrentPassword(it.detail))
            }

        errors?.firstOrNull { it.code == "WeakPassword" }
            ?.let {
                return Result.Error(ChangePasswordError.WeakPassword(it.detail))
            }

        errors?.firstOrNull { it.code == "PasswordContainsWhitespaces" }
            ?.let {
                return Result.Error(ChangePasswordError.PasswordContainsWhitespaces(it.detail))
            }

        errors?.firstOrNull { it.code == "SamePassword" }
            ?.let {
                return Result.Error(ChangePasswordError.SamePassword(it.detail))
            }

        // Takes whatever entry comes first in list order when no specific check matched.
        errors?.firstOrNull()
            ?.let {
                return Result.Error(ChangePasswordError.Other(it.detail))
            }

        // Reached when the throwable is not an ErrorList or its list is empty, since firstOrNull
        // then finds nothing.
        return Result.Error(ChangePasswordError.Unknown(callException))
    }


    /**
     * Same collect-and-catch pattern as changePassword, but it authorises with a reset token
     * instead of the current password.
     */
    suspend fun resetPassword(
        resetPasswordToken: String,
        newPassword: String,
        confirmPassword: String
    ): Result<Unit, ResetPasswordError> {
        var resetPasswordResult: Result<Unit, ResetPasswordError> = Result.Empty
        remoteRepository.resetPasswordFlow(ResetPasswordRequestAttr(resetPasswordToken, newPassword, confirmPassword))
            .catch { callException ->
                Timber.e(callException.stackTraceToString())
                resetPasswordResult = mapToResetPasswordError(callException)
            }
            .collect {
                resetPasswordResult = Result.Success(Unit)
            }
        return resetPasswordResult
    }

    /**
     * Mirrors the change-password mapper, except that InvalidToken takes the place of
     * IncorrectCurrentPassword in the priority order.
     */
    private fun mapToResetPasswordError(callException: Throwable): Result<Unit, ResetPasswordError> {
        val errors: List<Error>? = (callException as? ErrorList)?.errors

        errors?.firstOrNull { it.source?.pointer in listOf("/data/attributes/password_confirmation", "/data/attributes/password") }
            ?.let {
                return Result.Error(ResetPasswordError.IncorrectPasswordOrConfirmPassword(it.detail))
            }

        errors?.firstOrNull { it.code == "InvalidToken" }
            ?.let {
                return Result.Error(ResetPasswordError.InvalidToken(it.detail))
            }

        errors?.firstOrNull { it.code == "WeakPassword" }
            ?.let {
                return Result.Error(ResetPasswordError.WeakPassword(it.detail))
            }

        errors?.firstOrNull { it.code == "PasswordContainsWhitespaces" }
            ?.let {
                return Result.Error(ResetPasswordError.PasswordContainsWhitespaces(it.detail))
            }

        errors?.firstOrNull { it.code == "SamePassword" }
            ?.let {
                return Result.Error(ResetPasswordError.SamePassword(it.detail))
            }

        errors?.firstOrNull()
            ?.let {
                return Result.Error(ResetPasswordError.Other(it.detail))
            }

        return Result.Error(ResetPasswordError.Unknown(callException))
    }


    /**
     * Sends the email together with two fixed strings in the request, so callers only supply the
     * address.
     */
    suspend fun sendResetInstructions(email: String): Result<Unit, ResetInstructionsError> {
        var resetInstructionsResult: Result<Unit, ResetInstructionsError> = Result.Empty
        remoteRepository.sendResetInstructionsFlow(
            SendResetInstructionRequestAttr(email, "com.example.partners", "https://portal.example")
        )
            .catch { callException ->
                Timber.e(callException.stackTraceToString())
                resetInstructionsResult = mapToResetInstructionsError(callException)
            }
            .collect {
                resetInstructionsResult = Result.Success(Unit)
            }
        return resetInstructionsResult
    }

    private fun mapToResetInstructionsError(callException: Throwable): Result<Unit, ResetInstructionsError> {
        val errors: List<Error>? = (callException as? ErrorList)?.errors

        // Only the email field pointer is checked, and no error codes are checked, so all other
        // errors become Other or Unknown.
        errors?.firstOrNull { it.source?.pointer in listOf("/data/attributes/email") }
            ?.let {
                return Result.Error(ResetInstructionsError.IncorrectEmail(it.detail))
            }

        errors?.firstOrNull()
            ?.let {
                return Result.Error(ResetInstructionsError.Other(it.detail))
            }

        return Result.Error(ResetInstructionsError.Unknown(callException))
    }
}
