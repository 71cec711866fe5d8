/*
 * Routes the app's navigation requests (screens, bottom sheets, alert dialogs and actions). For a
 * requested screen, it decides where the user actually goes from their roles, stored PIN and
 * verification state. Each screen change copies the current back stack, edits the copy and hands
 * the new list to CoordinatorRepository, which also holds the dialog, snackbar, action and intent
 * state exposed here. add() applies the routing rules, while forceNavigate() pushes screens
 * directly without them. A BlockedUser screen on top of the stack stops add(), and one at the
 * bottom of the stack stops showBottomSheet().
 */
package com.valvonix.partners.coordinator

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebStorage

import com.valvonix.partners.R
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.domain.model.SnackbarData
import com.valvonix.partners.domain.repository.ResourceRepository
import com.valvonix.partners.domain.user.interactor.NeedVerifyInteractor
import com.valvonix.partners.domain.user.repository.UserNameRepository
import com.valvonix.partners.domain.wallet.repository.WalletLocalRepository
import com.valvonix.partners.home.domain.repository.PartnerLocalRepository
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.update_app.domain.entity.SourceUpdateType

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking

class CoordinatorInteractor {
    /**
     * CoordinatorRepository is referenced without a constructor call, so the back stack and event
     * streams live there and are shared by every CoordinatorInteractor.
     */
    private val coordinatorRepository = CoordinatorRepository
    private val bottomSheetInteractor = BottomSheetInteractor()
    private val resourceRepository = ResourceRepository()
    private val needVerifyInteractor = NeedVerifyInteractor()

    /**
     * Supplies the stored PIN that decides the HomeScreen route, and is cleared by forceLogout
     * along with the user data store.
     */
    internal val appDataStoreInteractor = AppDataStoreInteractor()
    internal val userDataStoreInteractor = UserDataStoreInteractor()
    private val userAuth = UserAuthorisedInteractor

    /**
     * These getters read from the repository on each access instead of keeping copies, so they
     * always reflect its current state.
     */
    val alertDialog get() = coordinatorRepository.alertDialog

    val snackBar: SharedFlow<SnackbarData?>
        get() = coordinatorRepository.snackBarState

    val backStack get() = coordinatorRepository.backStack
    val action get() = coordinatorRepository.action
    val onNewIntent get() = coordinatorRepository.onNewIntent

    fun showAlertDialog(alertDialogData: AlertDialogScreen?) {
        coordinatorRepository.showAlertDialog(alertDialogData)
    }

    /**
     * Applies every entry in list order, so later screens end up above earlier ones; screens go
     * through add() and its routing rules, unlike forceNavigate().
     */
    fun addNavigate(navigations: List<INavigation>) {
        for (navigation in navigations)
            when (navigation) {
                is ComposeScreen -> add(navigation)
                is BottomSheetScreen -> showBottomSheet(navigation)
                is IAction -> doAction(navigation)
                is AlertDialogScreen -> showAlertDialog(navigation)
            }
    }

    /**
     * Screens are pushed straight onto the stack here, bypassing add()'s BlockedUser guard and
     * role checks; add() uses this to show a screen once it has chosen it.
     */
    fun forceNavigate(navigation: INavigation, isClearBackStack: Boolean = false) {
        when (navigation) {
            is ComposeScreen -> updateBackStack(navigation, isClearBackStack)
            is BottomSheetScreen -> showBottomSheet(navigation)
            is IAction -> doAction(navigation)
            is AlertDialogScreen -> showAlertDialog(navigation)
        }
    }

    /**
     * Closes the topmost layer first: an open alert dialog, then a bottom sheet, and only then the
     * screen. The last screen is never popped, so a one-entry stack stays as it is.
     */
    fun onBack() {
        if (coordinatorRepository.alertDialog.value != null) {
            coordinatorRepository.showAlertDialog(null)
        } else if (bottomSheetInteractor.bottomSheet.value != null) {
            hideBottomSheet()
        } else {
            if (backStack.value.size >= 2) {
                coordinatorRepository.onBackScreen()
            }
        }
    }

    fun hideKeyboardEvent(): SharedFlow<Unit> = coordinatorRepository.hideKeyboardEvent()

    fun hideKeyboard() = coordinatorRepository.hideKeyboard()

    /**
     * popUp trims the stack before the push. For [A,B,C,D] with popUp B, the result is [A,B,S], or
     * [A,S] when inclusive. If popUp isn't in the stack, nothing is removed. isClearBackStack
     * takes precedence and empties the stack instead.
     */
    private fun updateBackStack(
        screen: ComposeScreen,
        isClearBackStack: Boolean = false,
        popUp: ComposeScreen? = null,
        inclusive: Boolean = false
    ) {
        val mutableEntryList = backStack.value.toMutableList()
        if (isClearBackStack) {
            // Removing every element of the current stack from its own copy leaves the list empty.
            mutableEntryList.removeAll(backStack.value)
        } else if (popUp != null) {
            val index = mutableEntryList.indexOf(popUp)
            if (index != -1) {
                if (inclusive) {
                    mutableEntryList.subList(index, mutableEntryList.size).clear()
                } else {
                    mutableEntryList.subList(index + 1, mutableEntryList.size).clear()
                }
            }
        }
        mutableEntryList.add(screen)
        coordinatorRepository.updateBackStack(mutableEntryList)
    }

    /**
     * Appends several screens in one update, so the last one in the list ends up on top.
     */
    private fun updateBackStack(backStack: List<ComposeScreen>, isClearBackStack: Boolean) {
        val mutableEntryList = this.backStack.value.toMutableList()
        if (isClearBackStack) {
            mutableEntryList.removeAll(this.backStack.value)
        }
        mutableEntryList.addAll(backStack)
        coordinatorRepository.updateBackStack(mutableEntryList)
    }

    fun showSnackBar(snackBarData: SnackbarData?) {
        coordinatorRepository.showSnackBar(snackBarData)
    }

    fun doAction(action: IAction) {
        coordinatorRepository.action(action)
    }

    fun add(
        screen: ComposeScreen,
        isClearBackStack: Boolean = false,
        popUp: ComposeScreen? = null,
        inclusive: Boolean = false
    ) {
        // Once BlockedUser is the top screen, every screen request through add() is ignored.
        if (coordinatorRepository.backStack.value.lastOrNull() == ComposeScreen.BlockedUser) {
            return
        }

        // Some screens are swapped for another screen or a bottom sheet, and only the else branch
        // honours all of the caller's back stack options.
        when (screen) {
            is ComposeScreen.HomeScreen -> {
                val isUserAuthorized = userAuth.isUserAuthorised()
                val isKYCCompleted = userAuth.isExistRolePartner()
                val isUserBlocked = userAuth.isExistRolePartnerFriend()
                val isUserPreTrader = userAuth.isExistRolePreTrader()
                // A missing PIN counts as no PIN; only a stored PIN of exactly four characters
                // passes.
                val isCodePin = appDataStoreInteractor.getPinCode()?.length == 4
                // Branch order matters and every outcome clears the stack. The partner-friend role
                // goes to Disable, and pre-traders go to FullRegistration or PinCreate depending
                // on the PIN. Unauthorised users go to Start. An authorised partner with a PIN
                // reaches HomeScreen, an authorised user without a PIN goes to PinCreate, and an
                // authorised user with a PIN but without the partner role goes to
                // CooperationModels.
                when {
                    isUserBlocked -> {
                        updateBackStack(ComposeScreen.Disable, true)
                    }

                    isUserPreTrader && isCodePin -> {
                        updateBackStack(ComposeScreen.FullRegistrationScreen, true)
                    }

                    isUserPreTrader && !isCodePin -> {
                        updateBackStack(ComposeScreen.PinCreateScreen, true)
                    }

                    (!isUserAuthorized) -> {
                        updateBackStack(ComposeScreen.StartScreen, true)
                    }

                    isUserAuthorized && (isKYCCompleted && !isUserBlocked) && isCodePin -> {
                        updateBackStack(screen, true)
                    }

                    isUserAuthorized && !isCodePin -> {
                        updateBackStack(ComposeScreen.PinCreateScreen, true)
                    }

                    (!isUserBlocked) -> {
                        updateBackStack(ComposeScreen.CooperationModelsScreen, true)
                    }

                    else -> {
                        updateBackStack(ComposeScreen.Disable, true)
                    }
                }
            }

            is ComposeScreen.ChangePasswordScreen -> {
                // An unauthorised user with a token gets the stack replaced by [StartScreen,
                // ChangePasswordScreen(token)], so going back lands on StartScreen. An authorised
                // user gets the screen pushed without the token. Anyone else is pushed LoginScreen
                // instead.
                if (!userAuth.isUserAuthorised() && screen.resetPasswordToken?.isNotEmpty() == true) {
                    // Если есть токен, то перейдем сразу на экран восстановления пароля
                    val screenWithToken =
                        ComposeScreen.ChangePasswordScreen(resetPasswordToken = screen.resetPasswordToken)

                    // Добавим в бэк стек экран приветствия
                    updateBackStack(listOf(ComposeScreen.StartScreen, screenWithToken), true)
                } else if (userAuth.isUserAuthorised()) {
                    // Если пользователь авторизован - перейдем в экран смены пароля без токена
                    updateBackStack(ComposeScreen.ChangePasswordScreen(resetPasswordToken = null))
                } else {
                    updateBackStack(ComposeScreen.LoginScreen)
                }
            }

            is ComposeScreen.Deposit -> {
                // Needing basic verification wins over needing extra verification. Only when
                // neither applies does Deposit itself get pushed through forceNavigate, which
                // avoids re-entering this branch.
                val navigation = when {
                    needVerifyInteractor.isNeedVerifyForDeposit() -> {
                        BottomSheetScreen.SimpleBottomSheet(
                            title = resourceRepository.getStringResource(R.string.verify_your_account),
                            subtitle = resourceRepository.getStringResource(R.string.deposit_available_only_verified_accounts),
                            buttonLabel1 = resourceRepository.getStringResource(R.string.verify_your_account),
                            onClickBtn1 = {
                                hideBottomSheet()
                                needVerifyInteractor.getVerifyScreenForNavigation()?.let {
                                    // Профиль станет экраном, на который вернемся при закрытии верификации
                                    updateBackStack(ComposeScreen.Profile)
                                    // If getVerifyScreenForNavigation returns null, the button
                                    // only hides the sheet and Profile is not pushed.
                                    forceNavigate(it)
                                }
                            }
                        )
                    }

                    needVerifyInteractor.isNeedExtraVerifyForDeposit() -> {
                        BottomSheetScreen.ExtraVerification
                    }

                    else -> {
                        screen
                    }
                }
                forceNavigate(navigation)
            }

            is ComposeScreen.Withdrawal -> {
                // Uses the same routing as Deposit, but with the withdrawal checks and text.
                val navigation = when {
                    needVerifyInteractor.isNeedVerifyForWithdrawal() -> {
                        BottomSheetScreen.SimpleBottomSheet(
                            title = resourceRepository.getStringResource(R.string.verify_your_account),
                            subtitle = resourceRepository.getStringResource(R.string.withdrawal_available_only_verified_accounts),
                            buttonLabel1 = resourceRepository.getStringResource(R.string.verify_your_account),
                            onClickBtn1 = {
                                hideBottomSheet()
                                needVerifyInteractor.getVerifyScreenForNavigation()?.let {
                                    // Профиль станет экраном, на который вернемся при закрытии верификации
                                    updateBackStack(ComposeScreen.Profile)
                                    forceNavigate(it)
                                }
                            }
                        )
                    }

                    needVerifyInteractor.isNeedExtraVerifyForWithdrawal() -> {
                        BottomSheetScreen.ExtraVerification
                    }

                    else -> {
                        screen
                    }
                }

                forceNavigate(navigation)
            }

            is ComposeScreen.ChatScreen -> {
                // When the flag is already set, the screen is pushed unchanged. Otherwise the
                // first parameter of the copy is set to true unless the user is authorised, has
                // the partner role and lacks the partner-friend role.
                if (screen.isHideVisibleBottomBar) {
                    updateBackStack(screen)
                } else {
                    val isUserAuthorized = userAuth.isUserAuthorised()
                    val isKYCCompleted = userAuth.isExistRolePartner()
                    val isUserBlocked = userAuth.isExistRolePartnerFriend()
                    val isUserAuthFullCompleted =
                        isUserAuthorized && (isKYCCompleted && !isUserBlocked)

                    updateBackStack(screen.copy(!isUserAuthFullCompleted))
                }
            }

            is ComposeScreen.Reports -> {
                // Reports never enters the back stack; only a sheet is shown, and its callback
                // hides that sheet.
                showBottomSheet(
                    BottomSheetScreen.ReportsWillBeSoon(
                        { hideBottomSheet() }
                    )
                )
            }

            is ComposeScreen.LoginScreen -> {
                // Authorised users are left where they are. Unlike RegistrationScreen below, the
                // caller's popUp and clear options are passed through.
                if (!userAuth.isUserAuthorised()) {
                    updateBackStack(screen, isClearBackStack, popUp, inclusive)
                }
            }

            is ComposeScreen.RegistrationScreen -> {
                if (!userAuth.isUserAuthorised()) {
                    updateBackStack(screen)
                }
            }

            else -> updateBackStack(screen, isClearBackStack, popUp, inclusive)
        }
    }

    /**
     * Only asks for confirmation: the first button hides the sheet, and the second runs
     * forceLogout.
     */
    fun logout() {
        val description = resourceRepository.getStringResource(R.string.do_you_want_to_exit)
        val action = { hideBottomSheet() }
        val rightButton = resourceRepository.getStringResource(R.string.dialog_yes)
        val rightAction = { forceLogout() }
        val simpleBottomSheet = BottomSheetScreen.SimpleBottomSheet(
            title = description,
            buttonLabel1 = resourceRepository.getStringResource(R.string.dialog_no),
            onClickBtn1 = action,
            buttonLabel2 = rightButton,
            onClickBtn2 = rightAction,
        )
        showBottomSheet(simpleBottomSheet)
    }

    fun forceLogout() {
        // runBlocking makes the caller wait until the stores are cleared and the cached partner,
        // wallet and user name data are reset, before navigation happens.
        runBlocking {
            userDataStoreInteractor.clear()
            appDataStoreInteractor.clear()
            PartnerLocalRepository.setData(null)
            WalletLocalRepository.setData(null)
            UserNameRepository.setData(null)

            // Cookie and web storage removal is posted to the main looper, so it runs
            // asynchronously on the main thread and may finish after the navigation below.
            Handler(Looper.getMainLooper()).post {
                CookieManager.getInstance().removeAllCookies { }
                WebStorage.getInstance().deleteAllData()
            }

            // forceNavigate skips add()'s BlockedUser guard, so the stack is replaced by
            // StartScreen even when BlockedUser is on top.
            forceNavigate(ComposeScreen.StartScreen, true)
            // Hides the confirmation sheet that logout() opened.
            hideBottomSheet()
        }
    }

    fun showBottomSheet(bottomSheetScreen: BottomSheetScreen) {
        val currentBackStack = coordinatorRepository.backStack.value
        // Unlike add(), this checks the bottom of the stack, so no sheets are shown while
        // BlockedUser is the root screen.
        if (currentBackStack.getOrNull(0) == ComposeScreen.BlockedUser) {
            return
        }
        BottomSheetInteractor().enqueue(bottomSheetScreen)
    }

    fun hideBottomSheet() = bottomSheetInteractor.hideBottomSheet()

    suspend fun saveOnNewIntent(intent: Intent) {
        coordinatorRepository.saveOnNewIntent(intent)
    }

    fun shareBanner(imageId: Int, text: String) {
        with(resourceRepository) {
            // with(resourceRepository) puts drawableToShareUri in scope, which turns the drawable
            // id into the URI attached as EXTRA_STREAM with a fixed webp type.
            val (type, uri) = "image/webp" to drawableToShareUri(imageId)
            val intent = Intent(Intent.ACTION_SEND).apply {
                setType(type)
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the app chosen in the chooser read the shared content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The chooser has no title, and it is sent as an action rather than started here.
            val chooserIntent = Intent.createChooser(intent, null)
            this@CoordinatorInteractor.doAction(
                IAction.Intent(chooserIntent)
            )
        }
    }

    fun openValvonixApp() {
        // Dispatched as a Uri action; how the link opens is left to whatever consumes the action
        // stream.
        this@CoordinatorInteractor.doAction(
            IAction.Uri(
                Uri.parse("https://broker-app.example/open")
            )
        )
    }

    /**
     * Any source other than the two listed ones falls back to the other-store sheet; like every
     * sheet, it is suppressed under a BlockedUser root.
     */
    fun showBottomSheetForceUpdate(sourceUpdateType: SourceUpdateType) {
        when (sourceUpdateType) {
            SourceUpdateType.PLAY_MARKET -> {
                this@CoordinatorInteractor.showBottomSheet(BottomSheetScreen.ForceUpdateGooglePlay)
            }

            SourceUpdateType.VALVONIX_REPO -> {
                this@CoordinatorInteractor.showBottomSheet(BottomSheetScreen.ForceUpdateApk)
            }

            else -> {
                this@CoordinatorInteractor.showBottomSheet(BottomSheetScreen.ForceUpdateOtherStore)
            }
        }
    }
}
