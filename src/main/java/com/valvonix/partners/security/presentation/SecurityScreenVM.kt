/*
 * Drives a security settings screen: it publishes a list of four items (active sessions, 2FA,
 * password change and a Touch ID switch) through a StateFlow and turns item clicks into
 * coordinator navigation, bottom sheets or actions. The init block subscribes to the stored Touch
 * ID flag and rebuilds the items on every change, so the switch mirrors storage rather than local
 * clicks. clickSwitch only writes that flag, and the new value reaches the screen through the same
 * subscription. update2FaStatus refreshes the 2FA status on the IO dispatcher and reports failures
 * with a toast.
 */
package com.valvonix.partners.security.presentation

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.FingerprintInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.FingerprintState
import com.valvonix.partners.security.domain.interactor.SecurityInteractor
import com.valvonix.partners.security.domain.interactor.TwoFaInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.response.Status2FAValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SecurityScreenVM : ViewModel() {

    internal val resourceInteractor = ResourceInteractor()
    internal val coordinatorInteractor = CoordinatorInteractor()
    private val twoFaInteractor = TwoFaInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val securityInteractor = SecurityInteractor()
    internal val appDataStoreInteractor = AppDataStoreInteractor()
    internal val fingerprintInteractor = FingerprintInteractor()

    /**
     * getItems runs while this initializer runs, so the interactor properties above must stay
     * declared first; Kotlin runs property initializers in order, and moving this line up would
     * call getItems before resourceInteractor is set. The switch starts off until the stored flag
     * arrives.
     */
    internal val _uiState = MutableStateFlow(
        SecurityUiState(
            getItems(false),
            ::update2FaStatus,
            ::clickBack,
            ::clickLogOut,
        )
    )
    val uiState: StateFlow<SecurityUiState> = _uiState

    init {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope, and `it == true` treats a null
            // stored value as off.
            appDataStoreInteractor.isTouchIdEnabled().collect {
                _uiState.update { state ->
                    state.copy(items = getItems(it == true))
                }
            }
        }
    }

    internal fun clickBack() {
        coordinatorInteractor.onBack()
    }

    internal fun clickLogOut() {
        coordinatorInteractor.logout()
    }

    internal fun clickSwitch() = viewModelScope.launch {
        // If either sensor check matches, the user gets the settings bottom sheet instead of a
        // toggle.
        val noBiometry = fingerprintInteractor.isSensorStateAt(FingerprintState.NOT_BLOCKED)
        val noFingerprintsToSetup = fingerprintInteractor.isSensorStateAt(FingerprintState.NO_FINGERPRINTS)
        // first() reads the current stored flag once, and null counts as disabled.
        val isTouchIdEnabled: Boolean = appDataStoreInteractor.isTouchIdEnabled().first() ?: false

        // Disabling Touch ID requires a successful fingerprint check first
        val onSuccessAuth: () -> Unit = {
            viewModelScope.launch {
                // This only runs after the fingerprint action reports success, so disabling never
                // happens without a passed check.
                appDataStoreInteractor.setTouchIdEnabled(false)
            }
        }

        when {
            noBiometry || noFingerprintsToSetup -> showBottomSheetShouldEnableTouchId()
            isTouchIdEnabled -> coordinatorInteractor.doAction(IAction.Fingerprint(onSuccessAuth))
            else -> appDataStoreInteractor.setTouchIdEnabled(true)
        }
    }

    internal fun clickTo2FA() {
        if (
            twoFaInteractor.status2Fa.value == Status2FAValue.FORBIDDEN)
            // A FORBIDDEN status always opens the verification sheet without reading the stored
            // count.
            coordinatorInteractor.showBottomSheet(BottomSheetScreen.VerifyForSecurityBottomSheet)
        else
            viewModelScope.launch {
                // A missing count counts as 0, which leads to the verification sheet.
                val lastCountVerification = userDataStoreInteractor.lastCountVerificationItems.firstOrNull() ?: 0
                // For example, a count of 2 opens the verification sheet and a count of 3 opens
                // the 2FA screen.
                if (lastCountVerification <= 2)
                    coordinatorInteractor.showBottomSheet(BottomSheetScreen.VerifyForSecurityBottomSheet)
                else
                    coordinatorInteractor.add(ComposeScreen.TwoFaAuth)
            }
    }

    internal fun clickToActiveSessions() {
        coordinatorInteractor.add(ComposeScreen.ActiveSession)
    }

    internal fun clickToChangePassword() {
        coordinatorInteractor.add(ComposeScreen.ChangePasswordScreen(null))
    }

    /**
     * The list order is the display order. Only the last item is a switch and has no bottom
     * divider, and its selected state comes from isTouchIdOn.
     */
    internal fun getItems(isTouchIdOn: Boolean) = buildList {
        SecurityItemUiState(
            label = resourceInteractor.getStringResource(R.string.active_session),
            iconResId = R.drawable.ic_ds_desktop,
            isNeedDownDivider = true,
            testTag = "SecurityScreen.ActiveSession",
            onClick = ::clickToActiveSessions,
        ).also(::add)

        SecurityItemUiState(
            label = resourceInteractor.getStringResource(R.string.double_authentication),
            iconResId = R.drawable.ic_ds_shield_verified,
            isNeedDownDivider = true,
            testTag = "SecurityScreen.2fa",
            onClick = ::clickTo2FA,
        ).also(::add)

        SecurityItemUiState(
            label = resourceInteractor.getStringResource(R.string.security_change_password),
            iconResId = R.drawable.ic_ds_password,
            isNeedDownDivider = true,
            testTag = "SecurityScreen.Password",
            onClick = ::clickToChangePassword,
        ).also(::add)

        SecurityItemUiState(
            label = resourceInteractor.getStringResource(R.string.access_with_touch_id),
            iconResId = R.drawable.ic_ds_shape,
            isNeedDownDivider = false,
            isSwitch = true,
            testTag = "SecurityScreen.TouchId",
            onClick = {
                clickSwitch()
            },
            isSwitchSelected = isTouchIdOn,
        ).also(::add)
    }

    internal fun showBottomSheetShouldEnableTouchId() {
        val title = resourceInteractor.getStringResource(R.string.access_with_touch_id)
        val content = resourceInteractor.getStringResource(R.string.touch_id_is_disabled_message)

        val btnText = resourceInteractor.getStringResource(R.string.dialog_yes)
        // The confirm button closes the sheet first and then opens the system security settings
        // through an Intent action.
        val btnListener: () -> Unit = {
            coordinatorInteractor.hideBottomSheet()
            val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
            coordinatorInteractor.doAction(IAction.Intent(intent))
        }

        val secondaryBtnText = resourceInteractor.getStringResource(R.string.cancel)
        // Cancel only closes the sheet and leaves the stored flag unchanged.
        val secondaryBtnListener: () -> Unit = {
            coordinatorInteractor.hideBottomSheet()
        }

        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleBottomSheet(
                title = title,
                subtitle = content,
                buttonLabel1 = btnText,
                onClickBtn1 = btnListener,
                buttonLabel2 = secondaryBtnText,
                onClickBtn2 = secondaryBtnListener,
            )
        )
    }

    // Two FA

    internal fun update2FaStatus() {
        // Runs on IO because the status refresh may block. This method never touches _uiState, so
        // any status change has to come through the interactor.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                securityInteractor.update2FaStatus()
            } catch (e: Throwable) {
                Timber.e("Error update2FaStatus: ${e.stackTraceToString()}")
                // Switches back to Main before building the toast through the coordinator.
                withContext(Dispatchers.Main) {
                    val errorText = resourceInteractor.getStringResource(R.string.unknown_error)
                    coordinatorInteractor.doAction(IAction.Toast(errorText))
                }
            }
        }
    }
}
