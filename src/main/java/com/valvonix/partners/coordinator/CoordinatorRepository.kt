/*
 * Acts as a process-wide hub through which screens and coordinators exchange navigation, dialog,
 * snackbar, keyboard and intent events. One-shot events travel on shared flows with no replay, so
 * anything emitted while nothing collects is dropped. The non-suspending emitters launch on a
 * background scope so their callers return at once. Lasting UI state, meaning the back stack and
 * the current alert dialog, lives in state flows that new collectors read immediately.
 */
package com.valvonix.partners.coordinator

import android.content.Intent
import com.valvonix.partners.domain.model.SnackbarData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object CoordinatorRepository {
    /**
     * Background scope that lets the emitters return at once while each emit waits for its
     * collectors.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    internal val _action: MutableSharedFlow<IAction> = MutableSharedFlow()
    val action: MutableSharedFlow<IAction> = _action

    internal val _snackBarState = MutableSharedFlow<SnackbarData?>()
    val snackBarState: SharedFlow<SnackbarData?> = _snackBarState

    internal val _hideKeyboard: MutableSharedFlow<Unit> = MutableSharedFlow()

    private val _alertDialog = MutableStateFlow<AlertDialogScreen?>(null)
    val alertDialog: StateFlow<AlertDialogScreen?> = _alertDialog.asStateFlow()

    /**
     * Holds only Splash until the first update.
     */
    private val _backStack = MutableStateFlow<List<ComposeScreen>>(listOf(ComposeScreen.Splash))
    val backStack: StateFlow<List<ComposeScreen>> = _backStack.asStateFlow()

    private val _onNewIntent = MutableSharedFlow<Intent>()
    val onNewIntent: SharedFlow<Intent> = _onNewIntent

    fun updateBackStack(backStack: List<ComposeScreen>) = _backStack.update { backStack }

    /**
     * Removes the top screen; a one-screen stack becomes empty, and an empty stack stays empty.
     */
    fun onBackScreen() = _backStack.update { backStack.value.dropLast(1) }

    fun hideKeyboard() = scope.launch { _hideKeyboard.emit(Unit) }

    fun hideKeyboardEvent(): SharedFlow<Unit> = _hideKeyboard

    fun action(action: IAction) {
        scope.launch {
            _action.emit(action)
        }
    }

    /**
     * Suspends the caller until every current collector has taken the intent, unlike the launched
     * emitters in this object.
     */
    suspend fun saveOnNewIntent(intent: Intent) {
        _onNewIntent.emit(intent)
    }

    fun showAlertDialog(alertDialogScreen: AlertDialogScreen?) = _alertDialog.update { alertDialogScreen }

    fun showSnackBar(snackBarData: SnackbarData?) {
        scope.launch { _snackBarState.emit(snackBarData) }
    }
}
