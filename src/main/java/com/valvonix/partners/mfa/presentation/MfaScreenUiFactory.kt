/*
 * Builds the MFA screen's UI state objects from MfaData and the state already on screen.
 * ResourceInteractor supplies strings, and MfaInteractor supplies channel rules and labels.
 * createInitialState produces a loading skeleton. createContentState fills it in once data
 * arrives, and the timer methods derive new states from the current one with copy. The main and
 * secondary buttons are rebuilt from the pipeline's workflow name, send URL and first fallback.
 * Click handlers always come from MfaScreenActions.
 */
package com.valvonix.partners.mfa.presentation

import com.valvonix.partners.R
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.mfa.domain.entity.Fallback
import com.valvonix.partners.mfa.domain.entity.MfaData
import com.valvonix.partners.mfa.domain.entity.MfaName
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType
import com.valvonix.partners.mfa.domain.interactor.MfaInteractor
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.pin_view.state.PinViewUiState

/**
 * Holds no mutable state of its own, so every result depends only on the arguments and on what the
 * two interactors return.
 */
class MfaScreenUiFactory(
    private val resourceInteractor: ResourceInteractor,
    private val mfaInteractor: MfaInteractor
) {
    /**
     * Only screenTitle and whyText are computed here, and the rest is placeholder content. The pin
     * view starts disabled and hidden, and the main button's click does nothing, so nothing on
     * screen can act until createContentState replaces these values.
     */
    fun createInitialState(
        workflowType: MfaWorkflowType,
        actions: MfaScreenActions
    ): MfaScreenUiState = MfaScreenUiState(
        isLoading = true,
        isSkeleton = true,
        screenTitle = mfaInteractor.getScreenTitle(workflowType),
        title = "",
        subtitle = "",
        mainButtonUiState = MainButtonUiState(
            text = "",
            buttonStyle = ButtonStyle.GHOST,
            buttonState = ButtonState.DEFAULT,
            onClick = {}
        ),
        secondaryButtonUiState = null,
        remainingSeconds = null,
        pinViewUiState = PinViewUiState(
            pinCodeMap = mfaInteractor.emptyPinCodeMap(),
            enabled = false,
            false,
            false,
            onPinEnter = actions.onPinEnter,
            onChangePin = actions.onChangePin
        ),
        isPinViewVisible = false,
        pinErrorText = null,
        isShowSupportCard = false,
        whyText = mfaInteractor.getWhyText(workflowType),
        onBack = actions.onBack,
        onClickWhyText = actions.onClickWhyText,
        onClickSupportCard = actions.onClickSupportCard
    )

    /**
     * Changes only the countdown and forces the main button to GHOST style. The button's text,
     * state and click handler are kept, and the secondary button is left as it was.
     */
    fun createTimerTickState(currentState: MfaScreenUiState, remainingSeconds: Int): MfaScreenUiState =
        currentState.copy(
            remainingSeconds = remainingSeconds,
            mainButtonUiState = currentState.mainButtonUiState.copy(buttonStyle = ButtonStyle.GHOST)
        )

    /**
     * Clears the countdown and rebuilds both buttons from mfaData, so the send, resend and
     * fallback checks run again once the timer ends. The title and pin view are kept from
     * currentState.
     */
    fun createTimerFinishedState(
        mfaData: MfaData,
        currentState: MfaScreenUiState,
        actions: MfaScreenActions
    ): MfaScreenUiState = currentState.copy(
        remainingSeconds = null,
        mainButtonUiState = createMainButtonUiState(
            mfaData = mfaData,
            actions = actions
        ),
        secondaryButtonUiState = createSecondaryButtonUiState(
            mfaData = mfaData,
            actions = actions
        )
    )

    /**
     * Starts from currentState rather than from scratch, so screenTitle, whyText and any digits
     * already typed survive. Everything that depends on mfaData is recomputed here.
     */
    fun createContentState(
        workflowType: MfaWorkflowType,
        mfaData: MfaData,
        currentState: MfaScreenUiState,
        actions: MfaScreenActions
    ): MfaScreenUiState = currentState.copy(
        isLoading = false,
        isSkeleton = false,
        title = mfaInteractor.getTitle(mfaData),
        subtitle = mfaInteractor.getSubtitle(mfaData),
        pinViewUiState = createPinViewUiState(
            mfaData = mfaData,
            currentState = currentState,
            actions = actions
        ),
        isPinViewVisible = mfaInteractor.shouldShowPinView(mfaData),
        mainButtonUiState = createMainButtonUiState(
            mfaData = mfaData,
            actions = actions
        ),
        secondaryButtonUiState = createSecondaryButtonUiState(
            mfaData = mfaData,
            actions = actions
        ),
        isShowSupportCard = mfaInteractor.shouldShowSupportCard(workflowType, mfaData)
    )

    private fun createPinViewUiState(
        mfaData: MfaData,
        currentState: MfaScreenUiState,
        actions: MfaScreenActions
    ): PinViewUiState {
        // If the validation length is zero or negative, the range 1..pinLength is empty and the
        // resulting pin map is empty.
        val pinLength = mfaData.pipeline.workFlow.options.validation.length

        // Keys are 1-based slot positions, and missing slots become empty strings. For example,
        // with length 4 and an old map of {1="7", 2="3"}, the result is {1="7", 2="3", 3="",
        // 4=""}. Old entries beyond the new length are dropped.
        val pinCode = buildMap {
            for (index in 1..pinLength) {
                val value = currentState.pinViewUiState.pinCodeMap[index].orEmpty()
                put(index, value)
            }
        }

        val enabled = mfaInteractor.isPinEnabled(mfaData)
        // The copy keeps the two unnamed boolean flags of the existing pin state and only
        // refreshes the digits, the enabled flag and the callbacks.
        return currentState.pinViewUiState.copy(
            pinCodeMap = pinCode,
            enabled = enabled,
            onPinEnter = actions.onPinEnter,
            onChangePin = actions.onChangePin
        )
    }

    /**
     * The when branches are checked in order, and the first true condition wins, so moving a
     * branch changes which button appears.
     */
    private fun createMainButtonUiState(
        mfaData: MfaData,
        actions: MfaScreenActions
    ): MainButtonUiState {
        val currentType = mfaData.pipeline.workFlow.name
        // Built up front even when another branch is chosen.
        val chatButton = createChatMainButton(actions)

        return when {
            // TOTP is tested before anything else, so it never reaches the send, resend or
            // fallback branches. Its click opens the first fallback's URL, and with no fallbacks
            // the URL is null and the click does nothing.
            currentType == MfaName.TOTP ->
                createSendButton(
                    type = currentType,
                    style = ButtonStyle.GHOST,
                    url = mfaData.pipeline.fallbacks.firstOrNull()?.url,
                    actions = actions
                )
            // A support channel shows the chat button. Any other channel gets a TRANSPARENT send
            // button that opens the pipeline's sendUrl.
            mfaInteractor.isCodeNotSent(mfaData) ->
                if (mfaInteractor.isSupport(currentType)) {
                    chatButton
                } else {
                    createSendButton(
                        type = currentType,
                        style = ButtonStyle.TRANSPARENT,
                        url = mfaData.pipeline.sendUrl,
                        actions = actions
                    )
                }
            // Resend targets the same sendUrl as the first send.
            mfaInteractor.canResendCurrent(mfaData) ->
                if (mfaInteractor.isSupport(currentType)) {
                    chatButton
                } else {
                    createResendButton(
                        type = currentType,
                        url = mfaData.pipeline.sendUrl,
                        actions = actions
                    )
                }
            // Only the first fallback is used. If the fallback list is empty, the screen shows the
            // disabled current-channel button instead.
            mfaInteractor.shouldUseFallback(mfaData) ->
                if (mfaInteractor.isSupport(currentType)) {
                    chatButton
                } else {
                    mfaData.pipeline
                        .fallbacks
                        .firstOrNull()
                        ?.let { fallback -> createFallbackMainButton(fallback, actions) }
                        ?: createDisabledCurrentChannelButton(currentType)
                }
            // Reached only when none of the checks above matched.
            mfaInteractor.isSupport(currentType) -> chatButton
            else -> createDisabledCurrentChannelButton(currentType)
        }
    }

    /**
     * Returns null when no secondary button should be shown. A button appears only while the code
     * is unsent or when the current channel is the support channel.
     */
    private fun createSecondaryButtonUiState(
        mfaData: MfaData,
        actions: MfaScreenActions
    ): SecondaryButtonUiState? {
        val currentType = mfaData.pipeline.workFlow.name
        val fallback = mfaData.pipeline.fallbacks.firstOrNull()
        // Null when the pipeline has no fallbacks, so the branches that return it also show no
        // button in that case.
        val fallbackButton = fallback?.let { nonNullFallback ->
            createFallbackSecondaryButton(nonNullFallback, actions)
        }

        return when {
            mfaInteractor.isCodeNotSent(mfaData) -> {
                // The inner when is an expression with no else branch, so it must stay exhaustive
                // over MfaName. Adding a new name will not compile until a branch for it is added
                // here.
                when (currentType) {
                    // The channel label is inserted into the resource template with String.format.
                    // The click opens the first fallback's URL, or does nothing if there is none.
                    MfaName.OTP_WHATSAPP,
                    MfaName.OTP_TELEGRAM -> SecondaryButtonUiState(
                        text = String.format(
                            resourceInteractor.getStringResource(R.string.mfa_not_using),
                            mfaInteractor.channelLabel(currentType)
                        ),
                        onClick = {
                            mfaData.pipeline.fallbacks.firstOrNull()?.url?.let(actions.executeMfaUrl)
                        }
                    )
                    MfaName.TOTP,
                    MfaName.OTP_CALL_VOICE,
                    MfaName.OTP_SMS -> null
                    MfaName.OTP_SUPPORT -> fallbackButton
                }
            }
            // Once the code has been sent, only the support channel keeps a secondary button.
            mfaInteractor.isSupport(currentType) -> fallbackButton
            else -> null
        }
    }

    private fun createChatMainButton(
        actions: MfaScreenActions
    ): MainButtonUiState = MainButtonUiState(
        text = resourceInteractor.getStringResource(R.string.mfa_label_chat),
        buttonStyle = ButtonStyle.TRANSPARENT,
        buttonState = ButtonState.DEFAULT,
        onClick = actions.onClickSupportCard
    )

    /**
     * A voice-call channel gets the channel-specific receive text instead of the generic resend
     * string. A null url makes the click do nothing.
     */
    private fun createResendButton(
        type: MfaName,
        url: String?,
        actions: MfaScreenActions
    ): MainButtonUiState = MainButtonUiState(
        text = if (type == MfaName.OTP_CALL_VOICE) {
            mfaInteractor.receiveCodeViaText(type)
        } else {
            resourceInteractor.getStringResource(R.string.mfa_resend)
        },
        buttonStyle = ButtonStyle.GHOST,
        buttonState = ButtonState.DEFAULT,
        onClick = {
            url?.let(actions.executeMfaUrl)
        }
    )

    /**
     * The caller picks the style. TOTP passes GHOST and the unsent-code case passes TRANSPARENT.
     */
    private fun createSendButton(
        type: MfaName,
        style: ButtonStyle,
        url: String?,
        actions: MfaScreenActions
    ): MainButtonUiState = MainButtonUiState(
        text = mfaInteractor.receiveCodeViaText(type),
        buttonStyle = style,
        buttonState = ButtonState.DEFAULT,
        onClick = {
            url?.let(actions.executeMfaUrl)
        }
    )

    /**
     * Shown when no action applies. The DISABLE state and the empty click handler keep it inert.
     */
    private fun createDisabledCurrentChannelButton(
        type: MfaName
    ): MainButtonUiState = MainButtonUiState(
        text = mfaInteractor.codeSentText(type),
        buttonStyle = ButtonStyle.GHOST,
        buttonState = ButtonState.DISABLE,
        onClick = {}
    )

    /**
     * A fallback whose type is the support channel gets the request-from-support text, and any
     * other fallback gets its channel's receive text. The fallback URL is passed straight to
     * executeMfaUrl without a null check.
     */
    private fun createFallbackMainButton(
        fallback: Fallback,
        actions: MfaScreenActions
    ): MainButtonUiState {
        val requestCodeText = if (mfaInteractor.isSupport(fallback.type)) {
            resourceInteractor.getStringResource(R.string.mfa_request_code_from_support)
        } else {
            mfaInteractor.receiveCodeViaText(fallback.type)
        }

        return MainButtonUiState(
            text = requestCodeText,
            buttonStyle = ButtonStyle.GHOST,
            buttonState = ButtonState.DEFAULT,
            onClick = {
                actions.executeMfaUrl(fallback.url)
            }
        )
    }

    /**
     * Uses the same text rules as createFallbackMainButton, but SecondaryButtonUiState carries no
     * style or state.
     */
    private fun createFallbackSecondaryButton(
        fallback: Fallback,
        actions: MfaScreenActions
    ): SecondaryButtonUiState {
        val requestCodeText = if (mfaInteractor.isSupport(fallback.type)) {
            resourceInteractor.getStringResource(R.string.mfa_request_code_from_support)
        } else {
            mfaInteractor.receiveCodeViaText(fallback.type)
        }

        return SecondaryButtonUiState(
            text = requestCodeText,
            onClick = {
                actions.executeMfaUrl(fallback.url)
            }
        )
    }
}
