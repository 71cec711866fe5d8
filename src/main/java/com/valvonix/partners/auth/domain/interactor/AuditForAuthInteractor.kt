/*
 * Holds the audit hooks for registration, password change, password reset, login and passcode
 * screens, each taking the event's details as parameters and returning nothing. Callers create
 * their own instance and report events through it. LoginInteractor calls loginOnAuth after a login
 * without a second factor and loginOnAuthError when the login request fails.
 */
package com.valvonix.partners.auth.domain.interactor

import com.valvonix.partners.auth.domain.entity.ChangePasswordError
import com.valvonix.partners.services.network.request.TradingPlatform

class AuditForAuthInteractor {

    private val passCodeSetScreen = "Passcode Set Screen"

    fun registrationOnClickTerms(type: String) {}

    fun registrationOnClickShowPartnerCode(type: String) {}

    fun registrationOnCreateAccount(isDemo: Boolean, platform: TradingPlatform, uuid: String) {}

    fun registrationOnFocusField(fieldName: String, type: String) {}

    fun registrationFailOnCreateAccount(errorId: String, errorName: String) {}

    fun registrationAccountType(type: String) {}

    fun registrationChangeAccountType(type: String) {}

    fun registrationCheckAgreement(isChecked: Boolean, type: String) {}

    fun registrationCheckAgreementEvent(isChecked: Boolean, type: String) {}

    fun changePasswordOnClickShowPassword(isShowPassword: Boolean) {}

    fun changePasswordOnClickConfirmBtn() {}

    fun changePasswordOnShowErrorBlock() {}

    fun changePasswordEventSuccess() {}

    fun changePasswordEventError(error: ChangePasswordError) {}

    fun changePasswordOnFocusChangedConfirmPassword() {}

    fun changePasswordOnFocusChangedNewPassword() {}

    fun changePasswordOnFocusChangedCurrentPassword() {}

    fun resetPasswordOnClickSend(email: String) {}

    fun loginOnOpenScreenCaptcha() {}

    fun loginOnAuth() {}

    /**
     * LoginInteractor passes the error message as errorType and the HTTP status, turned into text,
     * as errorId, so a status of 401 arrives as "401".
     */
    fun loginOnAuthError(errorType: String, errorId: String) {}

    fun loginOnClickForgotPassword() {}

    /**
     * Only the email is passed here, never the password.
     */
    fun loginOnClickLoginBtn(email: String) {}

    fun onFocusChangeLoginField(fieldName: String, screenFrom: String) {}

    /**
     * The visibility state is an Int, not a Boolean, unlike changePasswordOnClickShowPassword.
     */
    fun onChangeVisiblePassword(stateVisible: Int) {}

    fun pinCreateOnClickBtnExit() {}

    fun pinConfirmScreenOpenScreenEvent() {}

    fun pinCreateErrorCodeNotMatch() {}

    fun pinConfirmPinsAreCorrectEvent() {}

    fun pinSettingPinCodesEvent() {}
}
