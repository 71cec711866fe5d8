/*
 * Decides whether the current user must pass more verification before deposits or withdrawals, and
 * which screen to open for it. The user checks read the latest identified-user snapshot and test
 * email first, then phone, stopping at the first failure; the full check adds a document step.
 * Deposit checks consult the repository's verified flag first and use the user checks only when
 * that flag is false. The extra-verification checks instead read hold flags from the cached user
 * profile.
 */
package com.valvonix.partners.domain.user.interactor

import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.INavigation
import com.valvonix.partners.domain.user.repository.UserVerifyRepository

class NeedVerifyInteractor {

    private val identifyProfileInteractor: IdentifyUserInteractor = IdentifyUserInteractor()

    private val userProfileInteractor: UserProfileInteractor = UserProfileInteractor()

    private val userVerifyRepository = UserVerifyRepository

    /**
     * Returns a pair of (needs verification, screen to open). With no identified user it returns
     * (true, null), so a caller reading only the screen gets null even though verification is
     * needed.
     */
    private fun isNeedVerifyByUser(): Pair<Boolean, INavigation?> {
        val identifyUser = identifyProfileInteractor.identifyUser.value
        if (identifyUser != null) {
            val isCheckEmailVerify = identifyProfileInteractor.checkEmailVerify(identifyUser)
            if (!isCheckEmailVerify) {
                return Pair(true, ComposeScreen.EmailConfirm)
            }
            val isCheckPhoneVerify = identifyProfileInteractor.checkPhoneVerify(identifyUser)
            if (!isCheckPhoneVerify) {
                return Pair(true, ComposeScreen.PhoneVerify)
            }
            return Pair(false, null)
        }
        return Pair(true, null)
    }

    private fun isNeedVerifyForDepositFull(): Pair<Boolean, INavigation?> {
        // A true flag skips every user check, e.g. a user with an unconfirmed email still gets
        // (false, null).
        val isDepositVerify = userVerifyRepository.isUserVerify
        if (!isDepositVerify) {
            return isNeedVerifyByUser()
        }
        return Pair(false, null)
    }

    /**
     * Returns null both when all three checks pass and when no user is identified, so null alone
     * does not mean verified.
     */
    fun getFullVerifyScreenForNavigation(): INavigation? {
        val identifyUser = identifyProfileInteractor.identifyUser.value
        if (identifyUser != null) {
            val isCheckEmailVerify = identifyProfileInteractor.checkEmailVerify(identifyUser)
            if (!isCheckEmailVerify) {
                return ComposeScreen.EmailConfirm
            }
            val isCheckPhoneVerify = identifyProfileInteractor.checkPhoneVerify(identifyUser)
            if (!isCheckPhoneVerify) {
                return ComposeScreen.PhoneVerify
            }
            val isCheckDocumentVerify = identifyProfileInteractor.checkDocumentVerify(identifyUser)
            if (isCheckDocumentVerify.not()) {
                // On a failed document check, the agreement screen comes first when the agreement
                // is required; otherwise the document screen opens.
                return if (identifyProfileInteractor.checkDocumentCustomerAgreementRequired(identifyUser)) {
                    ComposeScreen.ClientAgreement
                } else {
                    ComposeScreen.DocumentVerify
                }
            }
            return null
        }
        return null
    }

    fun getVerifyScreenForNavigation(): INavigation? {
        val (isNeedVerify, screen) = isNeedVerifyForDepositFull()
        return screen
    }

    fun isNeedExtraVerifyForDeposit(): Boolean {
        // Returns false when no profile is loaded yet, so a missing profile does not count as a
        // hold.
        return userProfileInteractor.getUserProfile()?.holdDeposits ?: false
    }

    fun isNeedExtraVerifyForWithdrawal(): Boolean {
        return userProfileInteractor.getUserProfile()?.holdWithdrawals ?: false
    }

    fun isNeedVerifyForDeposit(): Boolean {
        val (isNeedVerify, screen) = isNeedVerifyForDepositFull()
        return isNeedVerify
    }

    fun isNeedVerifyForWithdrawal(): Boolean {
        val identifyUser = identifyProfileInteractor.identifyUser.value
        if (identifyUser != null) {
            val isCheckEmailVerifyPass =
                identifyProfileInteractor.checkEmailVerify(identifyUser)
            val isCheckPhoneVerifyPass =
                identifyProfileInteractor.checkPhoneVerify(identifyUser)
            // Returns true if either email or phone fails; this path uses no repository flag and
            // no document step.
            return !isCheckEmailVerifyPass || !isCheckPhoneVerifyPass
        }
        return true
    }
}
