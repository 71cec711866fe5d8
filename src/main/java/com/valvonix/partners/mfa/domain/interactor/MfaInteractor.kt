/*
 * Drives the multi-factor screens: it starts or resumes a workflow of a given type, runs MFA URLs
 * through MfaRepository with the current bearer token and the user's phone number, and turns the
 * returned MfaData into UI decisions and localized text. Request methods read the token, phone
 * number and auth URL from the current dataFlow values of the shared repositories, so those values
 * must be set before the flows are built or collected. The state checks build on one another.
 * shouldUseFallback is evaluated first, and the cooldown, resend and code-not-sent checks each
 * rule out that case before they look at the sending options.
 */
package com.valvonix.partners.mfa.domain.interactor

import com.valvonix.partners.R
import com.valvonix.partners.auth.domain.repository.AccessTokenRepository
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.domain.user.repository.IdentifyUserRepository
import com.valvonix.partners.mfa.domain.entity.MfaData
import com.valvonix.partners.mfa.domain.entity.MfaName
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowStatus
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType
import com.valvonix.partners.mfa.domain.repository.AuthMfaUrlRepository
import com.valvonix.partners.mfa.domain.repository.MfaRepository
import com.valvonix.partners.security.domain.interactor.Auth2FAInteractor
import com.valvonix.partners.services.network.request.MfaRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class MfaInteractor {
    /**
     * Each interactor creates its own instances of these. The three repositories below are
     * referenced as shared objects, and their dataFlow values supply the request context.
     */
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val mfaRepository = MfaRepository()
    private val auth2FAInteractor = Auth2FAInteractor()
    private val authMfaUrlRepository = AuthMfaUrlRepository
    private val accessTokenRepository = AccessTokenRepository
    private val identifyUserRepository = IdentifyUserRepository

    fun getMfaData(
        workflowType: MfaWorkflowType,
    ): Flow<MfaData> {
        // The when is exhaustive over MfaWorkflowType, so a new workflow type needs a branch here.
        return when (workflowType) {
            MfaWorkflowType.CREATE_TOTP -> createTotp(workflowType)
            MfaWorkflowType.AUTH_TOTP -> authTotp()
            MfaWorkflowType.VERIFY_PHONE -> verifyPhone()
        }
    }

    fun executeMfaUrl(url: String): Flow<MfaData> {
        // The token and phone number are read when this method is called, not when the returned
        // flow is collected. A missing token leaves accessToken null instead of sending a bare
        // Bearer prefix.
        val accessToken = accessTokenRepository.dataFlow.value?.let { "Bearer $it" }
        return mfaRepository.executeMfaRequest(
            MfaRequest(url),
            phoneNumber = identifyUserRepository.dataFlow.value?.data?.attributes?.phoneOrder?.number,
            accessToken = accessToken
        )
    }

    /**
     * Executes an MFA URL with [code] and emits the result.
     * For AUTH_TOTP the MFA auth state is checked before emitting.
     */
    fun executeMfaUrlWithCode(
        workflowType: MfaWorkflowType,
        url: String,
        code: String
    ): Flow<MfaData> = flow {

        // Unlike executeMfaUrl, these reads run inside the flow builder, so they use the values
        // current at collection time.
        val accessToken = accessTokenRepository.dataFlow.value?.let { "Bearer $it" }
        // Only the first response is taken, and any later emissions from the repository flow are
        // ignored.
        val data = mfaRepository.executeMfaRequest(
            req = MfaRequest(url),
            phoneNumber = identifyUserRepository.dataFlow.value?.data?.attributes?.phoneOrder?.number,
            code = code,
            accessToken = accessToken
        ).first()

        when (workflowType) {
            MfaWorkflowType.CREATE_TOTP, MfaWorkflowType.VERIFY_PHONE -> {
                emit(data)
            }

            // The emit waits for the first result of checkMfaAuth, and that result is discarded.
            // If the check throws, the flow fails and the data is never emitted.
            MfaWorkflowType.AUTH_TOTP -> {
                auth2FAInteractor.checkMfaAuth().first()
                emit(data)
            }
        }
    }

    private fun verifyPhone(): Flow<MfaData> {
        // Begins phone verification, then executes the verificationUrl of each begin response in
        // order, without an access token. Errors from either step are rethrown through toMfaError,
        // so an ErrorList carries the VERIFY_PHONE tag.
        return mfaRepository.phoneVerificationBegin()
            .flatMapConcat { response ->
                val verificationUrl = response.verificationUrl
                mfaRepository.executeMfaRequest(
                    req = MfaRequest(verificationUrl),
                    phoneNumber = identifyUserRepository.dataFlow.value?.data?.attributes?.phoneOrder?.number,
                )
            }
            .catch { e -> throw e.toMfaError() }
    }

    private fun createTotp(
        workflowType: MfaWorkflowType
    ): Flow<MfaData> {
        // totpBegin is called as soon as createTotp is called, but its flow is collected only when
        // the returned flow is collected.
        val flow = mfaRepository.totpBegin()
        return flow {
            flow.collect { begin ->
                val mfaUrl = begin.mfaUrl
                val strategy = begin.strategy
                // Only the mfa strategy with a non-null URL continues inside this flow. The result
                // is copied with the begin response's credentialsUrl, so the emitted data carries
                // it.
                if (strategy == "mfa" && mfaUrl != null) {
                    val data = mfaRepository.executeMfaRequest(
                        req = MfaRequest(mfaUrl),
                        phoneNumber = identifyUserRepository.dataFlow.value?.data?.attributes?.phoneOrder?.number
                    ).first()
                    emit(data.copy(credentialsUrl = begin.credentialsUrl))
                } else {
                    // Any other begin response emits nothing here. Instead it pushes the Enable2Fa
                    // screen through the coordinator, together with an Mfa screen for the same
                    // workflow type.
                    val screen = ComposeScreen.Enable2Fa(begin.credentialsUrl, begin.workFlowId)
                    coordinatorInteractor.add(
                        screen, false, ComposeScreen.Mfa(workflowType), true
                    )
                }
            }
        }
    }

    /**
     * All request values, including the stored auth MFA URL, are read when authTotp is called. A
     * null stored URL becomes an empty string through orEmpty.
     */
    private fun authTotp(): Flow<MfaData> = mfaRepository.executeMfaRequest(
        req = MfaRequest(authMfaUrlRepository.dataFlow.value.orEmpty()),
        accessToken = accessTokenRepository.dataFlow.value?.let { "Bearer $it" },
        phoneNumber = identifyUserRepository.dataFlow.value?.data?.attributes?.phoneOrder?.number,
    )

    /**
     * Returns the whole seconds left in the sending cooldown, truncated. With sendingCooldownUntil
     * 4500 ms ahead, 4500 / 1000 gives 4, and 800 ms ahead gives 0. It returns null outside
     * cooldown, when there is no fallback and no sendings remain, when no cooldown time is set, or
     * once the cooldown time has passed.
     */
    fun getRemainingSeconds(mfaData: MfaData): Int? {
        if (!isCooldownState(mfaData)) return null
        val options = mfaData.pipeline.workFlow.options
        if (mfaData.pipeline.fallbacks.firstOrNull() == null && options.remainingSendings == 0) return null
        val sendingCooldownUntil = options.sendingCooldownUntil ?: return null
        val remainingMs = sendingCooldownUntil.time - System.currentTimeMillis()
        return if (remainingMs > 0) (remainingMs / 1000).toInt() else null
    }

    fun isCooldownExpired(mfaData: MfaData): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val sendingCooldownUntil = mfaData.pipeline.workFlow.options.sendingCooldownUntil
        // Elvis binds tighter than <=, so a null cooldown compares the current time with itself
        // and counts as expired. A cooldown ending exactly at the current millisecond also counts
        // as expired.
        return sendingCooldownUntil?.time ?: currentTimeMillis <= currentTimeMillis
    }

    fun shouldUseFallback(mfaData: MfaData): Boolean {
        val workFlow = mfaData.pipeline.workFlow
        val options = workFlow.options
        // Fallback applies when the workflow is DEPLETED. It also applies when a code was sent,
        // the cooldown is over and remainingSendings is 0.
        return workFlow.status == MfaWorkflowStatus.DEPLETED ||
                (options.isOtpSent && isCooldownExpired(mfaData) && options.remainingSendings == 0)
    }

    fun isCooldownState(mfaData: MfaData): Boolean {
        val options = mfaData.pipeline.workFlow.options
        // Cooldown means a code was sent and the cooldown time is still ahead, outside the
        // fallback case.
        return !shouldUseFallback(mfaData) && options.isOtpSent && !isCooldownExpired(mfaData)
    }

    fun canResendCurrent(mfaData: MfaData): Boolean {
        val options = mfaData.pipeline.workFlow.options
        // Resending on the same channel needs a sent code, an expired cooldown and at least one
        // sending left. With zero sendings left, shouldUseFallback is true instead.
        return !shouldUseFallback(mfaData) &&
                options.isOtpSent &&
                isCooldownExpired(mfaData) &&
                options.remainingSendings > 0
    }

    fun shouldShowPinView(mfaData: MfaData): Boolean {
        val workFlow = mfaData.pipeline.workFlow
        // SMS, voice, support and TOTP show the pin view at once. Telegram and WhatsApp show it
        // only after a code is sent or once the fallback case applies.
        return when (workFlow.name) {
            MfaName.OTP_SMS, MfaName.OTP_CALL_VOICE, MfaName.OTP_SUPPORT, MfaName.TOTP -> true
            MfaName.OTP_TELEGRAM, MfaName.OTP_WHATSAPP -> {
                !isCodeNotSent(mfaData)
            }
        }
    }

    fun shouldShowSupportCard(
        workflowType: MfaWorkflowType,
        mfaData: MfaData
    ): Boolean {
        if (workflowType != MfaWorkflowType.VERIFY_PHONE) return false
        val hasFallback = mfaData.pipeline.fallbacks.firstOrNull() != null

        // Only phone verification can show the support card. In the fallback case it shows when
        // the pipeline has no fallbacks. Otherwise it needs an active cooldown, no fallbacks and
        // no sendings left.
        return if (shouldUseFallback(mfaData)) {
            !hasFallback
        } else {
            isCooldownState(mfaData) &&
                    !hasFallback &&
                    mfaData.pipeline.workFlow.options.remainingSendings == 0
        }
    }

    fun isPinEnabled(mfaData: MfaData): Boolean {
        val workFlow = mfaData.pipeline.workFlow
        val options = workFlow.options
        val currentTimeMillis = System.currentTimeMillis()
        // A code is accepted only while the workflow is ACTIVE, a code was sent, verifications
        // remain and codeExpiresAt is in the future. A null codeExpiresAt compares the current
        // time with itself, so the code is not ready.
        val otpReady = options.isOtpSent &&
                workFlow.status == MfaWorkflowStatus.ACTIVE &&
                options.remainingVerifications > 0 &&
                (options.codeExpiresAt?.time ?: currentTimeMillis) > currentTimeMillis
        // Support and TOTP skip every readiness check above, so the pin stays enabled for them.
        val ignoringExpirationCheck = mfaData.pipeline.workFlow.name in listOf(
            MfaName.OTP_SUPPORT,
            MfaName.TOTP
        )
        return otpReady || ignoringExpirationCheck
    }

    fun isCodeNotSent(mfaData: MfaData): Boolean {
        val options = mfaData.pipeline.workFlow.options
        // This is false in the fallback case even when no code was sent. In that case getTitle and
        // getSubtitle take their sent-state branches.
        return !shouldUseFallback(mfaData) && !options.isOtpSent
    }

    /**
     * Only the four message channels have a label. Support and TOTP return an empty string.
     */
    fun channelLabel(type: MfaName): String = when (type) {
        MfaName.OTP_TELEGRAM ->
            resourceInteractor.getStringResource(R.string.mfa_label_telegram)

        MfaName.OTP_WHATSAPP ->
            resourceInteractor.getStringResource(R.string.mfa_label_whatsapp)

        MfaName.OTP_SMS ->
            resourceInteractor.getStringResource(R.string.mfa_label_sms)

        MfaName.OTP_CALL_VOICE ->
            resourceInteractor.getStringResource(R.string.mfa_label_call)

        MfaName.OTP_SUPPORT, MfaName.TOTP ->
            ""
    }

    /**
     * Message channels fill the shared receive-via template with channelLabel. Support and TOTP
     * use fixed strings.
     */
    fun receiveCodeViaText(type: MfaName): String = when (type) {
        MfaName.OTP_TELEGRAM,
        MfaName.OTP_WHATSAPP,
        MfaName.OTP_SMS,
        MfaName.OTP_CALL_VOICE ->
            resourceInteractor.getStringResource(R.string.mfa_receive_code_via)
                .format(channelLabel(type))

        MfaName.OTP_SUPPORT ->
            resourceInteractor.getStringResource(R.string.mfa_request_code_from_support)

        MfaName.TOTP ->
            resourceInteractor.getStringResource(R.string.auth_2fa_wrong_code_label)
    }

    /**
     * Voice calls get their own incoming-call text instead of the formatted code-sent template.
     */
    fun codeSentText(type: MfaName): String = when (type) {
        MfaName.OTP_TELEGRAM,
        MfaName.OTP_WHATSAPP,
        MfaName.OTP_SMS ->
            resourceInteractor.getStringResource(R.string.mfa_code_sent)
                .format(channelLabel(type))

        MfaName.OTP_CALL_VOICE ->
            resourceInteractor.getStringResource(R.string.mfa_incoming_call)

        MfaName.OTP_SUPPORT ->
            resourceInteractor.getStringResource(R.string.mfa_form_is_support)

        MfaName.TOTP ->
            resourceInteractor.getStringResource(R.string.auth_2fa_wrong_code_label)
    }

    /**
     * For the message channels, phoneMask is the first format argument and the channel label the
     * second. The call title takes only the mask.
     */
    fun codeIsSentToTitle(type: MfaName, phoneMask: String?): String = when (type) {
        MfaName.OTP_TELEGRAM,
        MfaName.OTP_WHATSAPP,
        MfaName.OTP_SMS ->
            resourceInteractor.getStringResource(R.string.mfa_code_is_sent_to)
                .format(phoneMask, channelLabel(type))

        MfaName.OTP_CALL_VOICE ->
            resourceInteractor.getStringResource(R.string.mfa_call_title)
                .format(phoneMask)

        MfaName.OTP_SUPPORT ->
            resourceInteractor.getStringResource(R.string.mfa_form_is_support)

        MfaName.TOTP ->
            resourceInteractor.getStringResource(R.string.auth_2fa_text_confirm_two_fa)
    }

    /**
     * Unlike codeIsSentToTitle, voice calls share the formatted template here with the other
     * message channels.
     */
    fun verificationCodeTitle(type: MfaName, phoneMask: String?): String = when (type) {
        MfaName.OTP_TELEGRAM,
        MfaName.OTP_WHATSAPP,
        MfaName.OTP_SMS,
        MfaName.OTP_CALL_VOICE ->
            resourceInteractor.getStringResource(R.string.mfa_verification_code)
                .format(phoneMask, channelLabel(type))

        MfaName.OTP_SUPPORT ->
            resourceInteractor.getStringResource(R.string.mfa_form_is_support)

        MfaName.TOTP ->
            resourceInteractor.getStringResource(R.string.auth_2fa_text_confirm_two_fa)
    }

    /**
     * Creates four digit slots keyed 1 to 4, each starting empty.
     */
    fun emptyPinCodeMap(): Map<Int, String> =
        buildMap { (1..4).forEach { put(it, "") } }

    fun getScreenTitle(workflowType: MfaWorkflowType): String = when (workflowType) {
        MfaWorkflowType.CREATE_TOTP ->
            resourceInteractor.getStringResource(R.string.auth_2fa_manual_view_title)

        MfaWorkflowType.VERIFY_PHONE ->
            resourceInteractor.getStringResource(R.string.verification_phone_title)

        MfaWorkflowType.AUTH_TOTP ->
            resourceInteractor.getStringResource(R.string.auth_2fa_confirm_enter)
    }

    fun getSubtitle(mfaData: MfaData): String {
        // Before a code is sent, no channel has a subtitle. After it, only voice calls get one.
        if (isCodeNotSent(mfaData)) return ""

        return when (mfaData.pipeline.workFlow.name) {
            MfaName.OTP_SMS,
            MfaName.OTP_TELEGRAM,
            MfaName.OTP_WHATSAPP,
            MfaName.OTP_SUPPORT,
            MfaName.TOTP -> ""

            MfaName.OTP_CALL_VOICE ->
                resourceInteractor.getStringResource(R.string.mfa_call_subtitle)
        }
    }

    fun isSupport(type: MfaName) = type == MfaName.OTP_SUPPORT

    /**
     * Only phone verification has explanatory text. Both TOTP workflows return null.
     */
    fun getWhyText(workflowType: MfaWorkflowType): String? = when (workflowType) {
        MfaWorkflowType.VERIFY_PHONE ->
            resourceInteractor.getStringResource(R.string.mfa_why_verify_phone_text)

        MfaWorkflowType.CREATE_TOTP,
        MfaWorkflowType.AUTH_TOTP -> null
    }

    fun getTitle(mfaData: MfaData): String {
        val workFlow = mfaData.pipeline.workFlow
        val phoneMask = workFlow.options.phoneMask
        val mfaName = workFlow.name
        // Uses the pre-send title while no code has been sent. Otherwise, including the fallback
        // case, it uses the sent-to title.
        return if (isCodeNotSent(mfaData)) {
            verificationCodeTitle(mfaName, phoneMask)
        } else {
            codeIsSentToTitle(mfaName, phoneMask)
        }
    }

    /**
     * Only an ErrorList is retagged, through its copy, with VERIFY_PHONE. Any other throwable
     * passes through unchanged.
     */
    private fun Throwable.toMfaError(): Throwable = when (this) {
        is ErrorList -> copy(tag = MfaWorkflowType.VERIFY_PHONE)
        else -> this
    }
}
