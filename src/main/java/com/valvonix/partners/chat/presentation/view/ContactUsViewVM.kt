/*
 * Builds the contact screen state once, at construction, from the locale's support contacts, a
 * feature flag and the authorisation check. It also turns row clicks into navigation. The
 * Chat2Desk click pushes a compose screen through the coordinator. The Telegram and WhatsApp
 * clicks read the phone from the current state, build an external intent and hand it to the
 * coordinator as an action. The handlers are bound into the state by reference, so the view calls
 * back here without knowing this class.
 */
package com.valvonix.partners.chat.presentation.view

import com.valvonix.partners.chat.domain.interactor.SupportInteractor
import com.valvonix.partners.common.util.BuildIntent
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactUsViewVM {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val supportInteractor = SupportInteractor()
    private val userAuthorisedInteractor = UserAuthorisedInteractor
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()

    /**
     * initUiState runs while the object is being constructed, so the interactor properties above
     * must stay declared before this line, or they would still be null when it reads them.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    internal val uiStateFlow: StateFlow<ContactusViewUiState> = _uiStateFlow.asStateFlow()

    /**
     * takeIf drops the number to null when CHAT_WHATSAPP_PARTNER is not allowed, which also hides
     * the row.
     */
    private fun getWhatsAppPhone(): String? {
        return supportInteractor.getContactForLocale()?.whatsApp?.takeIf {
            allowedFeaturesInteractor.isAllowedFeature(AllowedFeatures.CHAT_WHATSAPP_PARTNER)
        }
    }

    private fun initUiState(): ContactusViewUiState =
        ContactusViewUiState(
            telegramPhone = supportInteractor.getContactForLocale()?.telegram,
            whatsAppPhone = getWhatsAppPhone(),
            isAuthorized = userAuthorisedInteractor.isUserAuthorised(),
            onClickChat2Desk = ::onClickChat2Desk,
            onClickTelegram = ::onClickTelegram,
            onClickWhatsApp = ::onClickWhatsApp
        )

    private fun onClickChat2Desk() {
        coordinatorInteractor.add(ComposeScreen.Chat2DeskScreen)
    }

    private fun onClickTelegram() {
        // The phone comes from the current state snapshot; when it is null no intent is built and
        // the click is ignored.
        val intent = uiStateFlow.value.telegramPhone?.let {
            BuildIntent.openTelegram(it)
        }
        intent?.let {
            coordinatorInteractor.doAction(IAction.Intent(intent))
        }
    }

    private fun onClickWhatsApp() {
        val intent = uiStateFlow.value.whatsAppPhone?.let {
            // WhatsApp gets the number stripped of plus signs and spaces: "+1 234 567" becomes
            // "1234567".
            BuildIntent.openWhatsApp(it.replace("+", "").replace(" ", "").trim())
        }
        intent?.let {
            coordinatorInteractor.doAction(IAction.Intent(intent))
        }
    }

}
