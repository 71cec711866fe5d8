/*
 * Sets up startup navigation for a MainActivity and then keeps routing app-wide events through
 * CoordinatorInteractor. On construction it checks for an update, reads the launching intent for a
 * notification or deeplink, and builds the first screen stack. It then collects actions, new
 * intents and keyboard-hide events on the activity's lifecycleScope. Each action is handed by type
 * to a helper coordinator that holds the activity. start() returns the root composable, which
 * applies the stored language's resources and layout direction and stacks the screen, overlay and
 * offline layers.
 */
package com.valvonix.partners.coordinator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.lifecycleScope
import com.valvonix.partners.MainActivity
import com.valvonix.partners.common.tooltip.TooltipScreen
import com.valvonix.partners.common.ui.NoInternetScreen
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.onboarding.entity.Tooltip
import com.valvonix.partners.domain.onboarding.interactor.OnBoardingInteractor
import com.valvonix.partners.domain.user.interactor.UserProfileInteractor
import com.valvonix.partners.push.domain.interactor.NotificationInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Locale

class AppCoordinator(
    val mainActivity: MainActivity,
    intent: Intent
) {

    private val onBoardingInteractor = OnBoardingInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val intentCoordinator = IntentCoordinator(mainActivity)
    private val toastCoordinator = ToastCoordinator(mainActivity)
    private val filePickerCoordinator = FilePickerCoordinator(mainActivity)
    private val googleUpdateAppCoordinator = GoogleUpdateAppCoordinator(mainActivity)
    private val uriCoordinator = UriCoordinator(mainActivity)
    private val fingerprintCoordinator = FingerprintCoordinator(mainActivity)
    private val googleAuthenticatorCoordinator = GoogleAuthenticatorCoordinator(mainActivity)
    private val resourceInteractor = ResourceInteractor()
    private val notificationInteractor = NotificationInteractor()
    private val deeplinkHandlerInteractor = DeeplinkHandlerInteractor()
    /**
     * Referenced without a constructor call, so this is a single shared instance, unlike the
     * interactors built above.
     */
    private val checkUpdateInteractor = CheckUpdateInteractor
    private val userProfileInteractor = UserProfileInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()

    init {

        // Runs on Dispatchers.Default and suspends until the update check emits its first non-null
        // value, so no startup screen is added before that.
        mainActivity.lifecycleScope.launch(Dispatchers.Default) {
            val availableNewVersion = checkUpdateInteractor.getAvailableNewVersion().filterNotNull().first()

            // The profile is fetched only for its side effect, and runCatching keeps a failure
            // here from cancelling the navigation below.
            runCatching {
                userProfileInteractor.getUserProfileData()
            }

            when {
                // A forced update sends the user to Splash, and the intent's notification or
                // deeplink is then ignored.
                availableNewVersion.isAvailableNewVersionForce -> {
                    coordinatorInteractor.forceNavigate(ComposeScreen.Splash)
                }

                else -> {

                    // Notification data wins over a deeplink. In both branches HomeScreen is added
                    // before the pushed items, so they follow it in order.
                    val navigations = notificationInteractor.processedNotificationNav(intent)
                    if (navigations != null) {
                        coordinatorInteractor.add(ComposeScreen.HomeScreen, true)
                        pushNavigation(navigations)
                    } else {
                        val deeplinkNavigation = deeplinkHandlerInteractor.parseIntent(intent)

                        coordinatorInteractor.add(ComposeScreen.HomeScreen, true)
                        if (deeplinkNavigation != null) {
                            coordinatorInteractor.addNavigate(deeplinkNavigation)
                        }
                    }
                }
            }
        }

        // collect handles actions one at a time, so a slow suspending handler delays the next
        // action instead of being cancelled.
        mainActivity.lifecycleScope.launch {
            coordinatorInteractor.action
                .filterNotNull()
                .collect { action ->
                    handleIAction(action)
                }
        }


        // Intents that arrive while the app is running are checked only for notification
        // navigation and are never parsed as deeplinks.
        mainActivity.lifecycleScope.launch {
            coordinatorInteractor.onNewIntent
                .filterNotNull()
                .collect { intent ->
                    val navigations = notificationInteractor.processedNotificationNav(intent)
                    if (navigations != null) {
                        pushNavigation(navigations)
                    }
                }
        }

        // collectLatest restarts on each event, but the synchronous hideKeyboard call finishes
        // before the next event is taken.
        mainActivity.lifecycleScope.launch {
            coordinatorInteractor
                .hideKeyboardEvent()
                .collectLatest {
                    hideKeyboard(mainActivity)
                }
        }
    }

    /**
     * Each action type is handed to the coordinator built for it, and this method waits while that
     * handler suspends.
     */
    private suspend fun handleIAction(action: IAction) {
        when (action) {
            is IAction.Uri -> {
                uriCoordinator.handle(action)
            }

            is IAction.Intent -> {
                intentCoordinator.handle(action)
            }

            is IAction.Toast -> {
                toastCoordinator.handle(action)
            }

            is IAction.FilePicker -> {
                filePickerCoordinator.handle(action)
            }

            is IAction.GoogleUpdateNotification -> {
                googleUpdateAppCoordinator.handle(action)
            }

            is IAction.Fingerprint -> {
                fingerprintCoordinator.handle(action)
            }

            is IAction.GoogleAuthenticator -> {
                googleAuthenticatorCoordinator.handle(action)
            }
        }
    }

    /**
     * On API 30 and above the IME inset is hidden through the window's controller. Older versions
     * go through InputMethodManager, which needs a window token from the focused view or a fresh
     * View. In both cases focus is cleared afterwards.
     */
    private fun hideKeyboard(activity: AppCompatActivity) {
        val view = activity.currentFocus ?: View(activity)
        val windowInsetsController: WindowInsetsController?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = activity.window.insetsController
            windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        activity.currentFocus?.clearFocus()
    }

    /**
     * Items are applied in list order. Actions run immediately, while screens, sheets and dialogs
     * are queued through CoordinatorInteractor, so a list such as Toast followed by a
     * ComposeScreen shows the toast first.
     */
    private suspend fun pushNavigation(navigation: List<INavigation>?) {
        if (navigation == null) return

        navigation.forEach { nav ->
            when (nav) {
                is IAction -> handleIAction(nav)
                is ComposeScreen -> coordinatorInteractor.add(nav)
                is BottomSheetScreen -> coordinatorInteractor.showBottomSheet(nav)
                is AlertDialogScreen -> coordinatorInteractor.showAlertDialog(nav)
            }
        }
    }

    /**
     * Returns the content lambda rather than emitting UI, so the caller chooses where the root
     * tree is composed.
     */
    @SuppressLint("LocalContextResourcesRead")
    @Composable
    fun start(): @Composable () -> Unit {
        return {

            // Every system back press goes to CoordinatorInteractor.onBack, which replaces the
            // default activity back behaviour.
            BackHandler {
                coordinatorInteractor.onBack()
            }

            val tooltip = onBoardingInteractor.tooltipFlow.collectAsState(null).value
            // Starts from the synchronously read language so the first frame already uses it, then
            // follows later changes from the flow.
            val language = appDataStoreInteractor.getLanguageFlow()
                .collectAsState(appDataStoreInteractor.getLanguage()).value

            // Recomputed only when the language changes. For example, "ar" maps to Rtl through the
            // platform locale rules and "en" maps to Ltr.
            val direction = remember(key1 = language) {
                if (TextUtils.getLayoutDirectionFromLocale(Locale(language ?: "")) == View.LAYOUT_DIRECTION_RTL) {
                    LayoutDirection.Rtl
                } else {
                    LayoutDirection.Ltr
                }
            }

            val context = LocalContext.current
            // A non-null language gets localized resources, and a null language falls back to the
            // activity's own resources. Both are cached per language value.
            val resource = remember(key1 = language) {
                language?.let { resourceInteractor.localizeResource(language) } ?: context.resources
            }
            CompositionLocalProvider(
                LocalResources provides resource,
                LocalLayoutDirection provides direction,
            ) {
                // The weighted Box takes all the Column's height. Its children are drawn in order,
                // so later layers such as dialogs and the offline screen appear above the screen
                // content.
                Column {
                    Box(
                        Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ScreenCoordinator()

                        // The tooltip overlay exists only while the onboarding flow holds a
                        // non-null tooltip. It starts absent because collectAsState begins with
                        // null.
                        if (tooltip != null) {
                            TooltipScreen()
                        }

                        BottomSheetCoordinator()
                        AlertDialogCoordinator()
                        SnackBarCoordinator()
                        NoInternetScreen()
                    }
                }
            }
        }
    }
}
