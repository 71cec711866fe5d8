/*
 * Builds the cooperation-model screen state once, at construction, and exposes it as a read-only
 * StateFlow. Each card and support row carries a click lambda that captures the interactors. A
 * card click records its model code in the shared repository and then pushes the registration
 * screen. Support rows hand intents to the coordinator, and logout runs on the IO dispatcher in
 * the caller's scope. The code here never writes _uiState after building it, so collectors see
 * only this initial value.
 */
package com.valvonix.partners.cooperation_models.presentation

import android.content.Intent
import android.net.Uri
import com.valvonix.partners.R
import com.valvonix.partners.common.util.BuildIntent
import com.valvonix.partners.cooperation_models.domain.interactor.CooperationModelsInteractor
import com.valvonix.partners.cooperation_models.presentation.ui.CooperationModelUiState
import com.valvonix.partners.cooperation_models.presentation.ui.SupportUiState
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.ResourceInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CooperationModelsScreenVM(
    val scope: CoroutineScope,
) {
    internal val coordinatorInteractor = CoordinatorInteractor()
    private val cooperationModelsInteractor = CooperationModelsInteractor()
    private val resourceInteractor = ResourceInteractor()

    /**
     * Initialized from initState(), which calls resourceInteractor and the other interactors right
     * away, so this property must stay declared after them; if it were moved above them, those
     * fields would still be null during construction.
     */
    private val _uiState: MutableStateFlow<CooperationModelsUiState> =
        MutableStateFlow(initState())
    val uiState: StateFlow<CooperationModelsUiState> = _uiState

    private fun initModels(): List<CooperationModelUiState> {
        // Builds two cards, agent then webmaster. Titles, subtitles and descriptions are passed as
        // resource ids, while the recommendation bullets are resolved to strings here, once, when
        // the state is built.
        return listOf(
            CooperationModelUiState(
                R.drawable.ic_ds_affiliate_group,
                R.string.cooperation_model_agent,
                R.string.cooperation_model_agent_subtitle,
                R.string.cooperation_model_agent_description,
                {
                    // Storing the code before pushing the screen means the shared repository
                    // already holds the choice when the registration screen is added.
                    cooperationModelsInteractor.setCooperationModel("mib")
                    coordinatorInteractor.add(ComposeScreen.RegistrationPartnerScreen)
                },
                licenceColorStart = Triple(238, 245, 246),
                licenceColorEnd = Triple(222, 224, 244),
                listOf(
                    resourceInteractor.getStringResource(R.string.recommended_for_agent_1),
                    resourceInteractor.getStringResource(R.string.recommended_for_agent_2),
                    resourceInteractor.getStringResource(R.string.recommended_for_agent_3),
                    resourceInteractor.getStringResource(R.string.recommended_for_agent_4),
                    resourceInteractor.getStringResource(R.string.recommended_for_agent_5)
                )
            ),
            CooperationModelUiState(
                R.drawable.ic_ds_desktop,
                R.string.cooperation_model_webmaster,
                R.string.cooperation_model_webmaster_subtitle,
                R.string.cooperation_model_webmaster_description,
                {
                    // Same order as the agent card, but records "web" instead of "mib".
                    cooperationModelsInteractor.setCooperationModel("web")
                    coordinatorInteractor.add(ComposeScreen.RegistrationPartnerScreen)
                },
                licenceColorStart = Triple(238, 245, 246),
                licenceColorEnd = Triple(222, 244, 241),

                listOf(
                    resourceInteractor.getStringResource(R.string.recommended_for_webmaster_1),
                    resourceInteractor.getStringResource(R.string.recommended_for_webmaster_2),
                    resourceInteractor.getStringResource(R.string.recommended_for_webmaster_3),
                    resourceInteractor.getStringResource(R.string.recommended_for_webmaster_4),
                )
            )
        )
    }

    private fun initState(): CooperationModelsUiState {
        return CooperationModelsUiState(
            models = initModels(),
            supports = initSupports(),
            {
                // Launched in the scope passed to the constructor, so cancelling that scope also
                // cancels a logout still running on the IO dispatcher.
                scope.launch(Dispatchers.IO) {
                    coordinatorInteractor.logout()
                }
            }
        )
    }

    private fun initSupports(): List<SupportUiState> {
        return listOf(
            SupportUiState(
                R.drawable.ic_ds_letter,
                R.string.email_support,
                {
                    // The row's label resource doubles as the address, so changing that string
                    // changes both the shown text and the mail recipient.
                    val emailAccount = resourceInteractor.getStringResource(R.string.email_support)
                    sendIntent(BuildIntent.openEmail(emailAccount))
                }
            ),
            SupportUiState(
                R.drawable.ic_ds_telegram,
                R.string.telegram_support,
                {
                    val telegramAccount = resourceInteractor.getStringResource(R.string.telegram_support)
                    // Builds IAction.Intent directly instead of calling sendIntent; both paths
                    // reach the coordinator in the same form.
                    coordinatorInteractor.doAction(IAction.Intent(BuildIntent.openTelegram(telegramAccount)))
                }
            )
        )
    }

    private fun onClickLink(linkString: String) {
        // Uri.parse does not validate its input, so a malformed link still becomes a Uri and is
        // handed to the coordinator.
        coordinatorInteractor.doAction(IAction.Uri(Uri.parse(linkString)))
    }

    private fun sendIntent(intent: Intent) {
        coordinatorInteractor.doAction(IAction.Intent(intent))
    }
}
