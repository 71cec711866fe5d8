/*
 * Runs the SDK's verification flow inside a single activity, whose fragments and toolbar are
 * driven by a presenter obtained from GetIDSDK.di. During setup the activity attaches itself to
 * the presenter, reads launch parameters from intent extras keyed by the companion constants,
 * passes them on, starts the presenter, and then sends the app version, locale and Android ID as
 * metadata. The presenter calls back into the view methods to recolor and retitle the toolbar,
 * toggle the loading and sending overlays, and show dialogs or error screens. A back press is
 * handled first by a visible error screen, then by a fragment that listens for back presses, and
 * otherwise by the presenter, which receives the back stack count.
 */
package com.sdk.getidlib.ui.activity

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.isVisible
import com.sdk.getidlib.app.utils.setTextColor
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.ActivityGetidBinding
import com.sdk.getidlib.helpers.visible
import com.sdk.obvizo.model.app.auth.AcceptableDocuments
import com.sdk.obvizo.model.app.auth.Label
import com.sdk.obvizo.model.app.auth.ProfileData
import com.sdk.obvizo.model.entity.configuration.Logo
import com.sdk.getidlib.presentation.activity.GetIdContract
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.ui.common.ClickActionMenuListener
import com.sdk.getidlib.ui.common.CustomMenuIconMode
import com.sdk.getidlib.ui.dialog.message.MessageDialog
import com.sdk.getidlib.ui.features.signature.SignatureFragment
import com.sdk.getidlib.ui.global.BaseActivity
import com.sdk.getidlib.ui.listener.OnBackPressedListener
import com.sdk.getidlib.ui.listener.OnGlobalErrorDismissListener
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector
import java.util.Locale

class GetIdActivity : BaseActivity<ActivityGetidBinding, GetIdContract.Presenter>(), GetIdContract.View {

    /**
     * Assigned in setup only after the DI check, so it stays null if setup returns early; the
     * keyboard methods use safe calls for that case.
     */
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Picks the custom menu item's icon in onPrepareOptionsMenu: PLUS maps to the add icon and
     * DONE to the done icon.
     */
    private var customMenuIconMode: CustomMenuIconMode = CustomMenuIconMode.PLUS

    var selfieStartingInfoShown = false

    /**
     * Cached in onCreateOptionsMenu; it is null until the menu exists or if the inflated menu has
     * no action_custom item.
     */
    private var menuItem: MenuItem? = null

    override val bindingInflater: (LayoutInflater) -> ActivityGetidBinding = ActivityGetidBinding::inflate

    /**
     * Resolved lazily, so the DI graph is read on first access; the !! throws if GetIDSDK.di is
     * null then, and setup checks di before its first use of presenter.
     */
    override val presenter: GetIdContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.activity()
    }

    /**
     * When non-null, showError passes this color to MessageDialog; otherwise the dialog is built
     * without a color.
     */
    private var primaryColor: String? = null
    /**
     * Stored from setBaseColors.
     */
    private var accentColor: String? = null

    /**
     * Edge-to-edge is enabled before super.onCreate so the window draws behind the system bars;
     * applySystemInsets then pushes the root layout back inside them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    override fun setup() {
        setTheme(R.style.GetIdTheme)

        applySystemInsets(binding.rootLayout)

        // Starts with dark status bar icons; setBaseColors later recomputes this from the actual
        // background color.
        WindowInsetsControllerCompat(
            window,
            window.decorView.rootView
        ).isAppearanceLightStatusBars = true

        // Without an initialized SDK graph, setup stops here: insets and status bar are
        // configured, but the presenter is never created and no data is loaded.
        GetIDSDK.di ?: return

        // The view is assigned before init, so the presenter already holds its view when init
        // runs.
        with(presenter) {
            this.view = this@GetIdActivity
            init(this@GetIdActivity)
        }

        setupFragmentManager()

        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        initToolbar()

        // Launch data is handed over before presenter.onStart, and metadata is added only after
        // it.
        setupDataToPresenter()
        presenter.onStart()
        addMetadata()
    }

    /**
     * Turns system bar insets into margins on the given view, so content sits between the status
     * and navigation bars. For example, a 63px top inset and a 126px bottom inset give topMargin
     * 63 and bottomMargin 126. Returning CONSUMED keeps child views from applying the same insets
     * again. The view's layoutParams must be MarginLayoutParams, or the cast throws.
     */
    private fun applySystemInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(
            view
        ) { v, windowInsets ->
            val insets =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams

            mlp.topMargin = insets.top
            mlp.leftMargin = insets.left
            mlp.bottomMargin = insets.bottom
            mlp.rightMargin = insets.right

            v.layoutParams = mlp

            WindowInsetsCompat.CONSUMED
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)

        // The custom back button and the home menu item both go through onBackPressed, so the
        // error-screen and fragment handling applies to each.
        binding.ibBackButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_main, menu)
        menuItem = menu?.findItem(R.id.action_custom)
        // Called after menuItem is cached, so the presenter's first toolbar mode can act on the
        // inflated menu.
        presenter.setFirstActionBarMode()
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val resourceId =
            when (customMenuIconMode) {
                CustomMenuIconMode.PLUS -> {
                    R.drawable.ic_add_white
                }

                CustomMenuIconMode.DONE -> {
                    R.drawable.ic_done
                }
            }
        // The icon is refreshed every time the menu is prepared, so a change to customMenuIconMode
        // shows after the menu is invalidated.
        menu?.findItem(R.id.action_custom)!!.icon = ContextCompat.getDrawable(this, resourceId)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else if (id == R.id.action_custom) {
            // The custom action goes to the presenter rather than straight to fragments; fragments
            // are reached through onClickActionMenu.
            presenter.onClickActionMenu()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val errorScreen = binding.errorScreen
        // A visible error screen absorbs the back press: it is hidden and dismiss listeners are
        // notified, but okayAction from showErrorScreen is not run and no navigation happens.
        if (errorScreen.root.isVisible()) {
            errorScreen.root.gone()

            triggerGlobalErrorDismissListener()
            return
        }

        // Only the first fragment in the manager's list that implements OnBackPressedListener gets
        // the event; if none does, the presenter decides via goBack.
        val fragment = supportFragmentManager.fragments.firstOrNull { it is OnBackPressedListener }
        if (fragment is OnBackPressedListener) {
            fragment.onBackPressed()
        } else {
            goBack()
        }
    }

    /**
     * Passes the current back stack size so the presenter can tell an empty stack (0) from one
     * with entries to pop.
     */
    override fun goBack() {
        val backStackFragmentCount = supportFragmentManager.backStackEntryCount
        presenter.backPressed(backStackFragmentCount)
    }

    /**
     * Routed through the presenter, so toolbar changes from orientation handling follow the same
     * logic as presenter-driven ones.
     */
    override fun changeToolbarMode(mode: ActionBarMode) {
        presenter.changeToolbarMode(mode)
    }

    override fun clearFragmentManager() {
        clearBackStackFragments()
    }

    /**
     * Relevant when orientation changes
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Remove the fragment and attach it again as a way of
        // forcing it to rebuild the views associated with the current layout
        resetSignatureFragmentOnConfigurationChange(newConfig)
    }

    /**
     * Function for removing and attaching the signature fragment on configuration change
     *
     * @param newConfig current configuration
     */
    private fun resetSignatureFragmentOnConfigurationChange(newConfig: Configuration) {
        val fragments = supportFragmentManager.fragments
        // lastOrNull() gives null if no fragment is attached.
        val lastFragment = fragments.lastOrNull()

        // Each commitNow runs synchronously, so the detach finishes before the attach and the
        // fragment's view is rebuilt with the new layout before the toolbar mode changes.
        if (lastFragment is SignatureFragment) {
            supportFragmentManager.beginTransaction()
                .detach(lastFragment).commitNow()
            supportFragmentManager.beginTransaction()
                .attach(lastFragment).commitNow()

            // Portrait shows the toolbar in BACK mode and landscape hides it; any other
            // orientation value leaves the toolbar as it is.
            when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT ->
                    changeToolbarMode(ActionBarMode.BACK)

                Configuration.ORIENTATION_LANDSCAPE ->
                    changeToolbarMode(ActionBarMode.HIDE)
            }
        }
    }

    /**
     * Custom action menu item is pressed
     */
    override fun onClickActionMenu() {
        // Fragments are walked newest-first, and every fragment implementing
        // ClickActionMenuListener is notified, not only the top one.
        supportFragmentManager.fragments.reversed().forEach {
            if (it is ClickActionMenuListener) {
                it.onActionMenuPressed()
            }
        }
    }

    /**
     * Notifies every fragment implementing OnGlobalErrorDismissListener, in the manager's order;
     * used both by a back press and by the error screen's main button.
     */
    private fun triggerGlobalErrorDismissListener() {
        supportFragmentManager.fragments.forEach {
            if (it is OnGlobalErrorDismissListener) {
                it.onGlobalErrorDismissed()
            }
        }
    }

    override fun hideKeyboard() {
        inputMethodManager?.let {
            // Uses the root layout's window token, so the keyboard can be hidden no matter which
            // view has focus; nothing happens when the input method is not active.
            if (it.isActive) {
                it.hideSoftInputFromWindow(binding.rootLayout.windowToken, 0)
            }
        }
    }

    override fun showKeyboard(v: View) {
        // SHOW_IMPLICIT asks for the keyboard as an implicit request, not a forced one.
        inputMethodManager?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun changeToolbarBackIcon(icon: Int) {
        binding.ibBackButton.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, null))
    }

    /**
     * Colors arrive as strings and are parsed with ColorUtils.parse; the back icon is tinted on
     * its current drawable, so a later changeToolbarBackIcon needs the tint applied again.
     */
    override fun changeToolbarContentColor(color: String) {
        binding.ibBackButton.drawable.setTint(ColorUtils.parse(color))
        binding.tvToolbarTitle.setTextColor(color)
    }

    override fun changeToolbarContentColor(color: Int) {
        // The resource id names a string holding color text, not a color resource; it is resolved
        // and then parsed like any other color string.
        changeToolbarContentColor(getString(color))
    }

    override fun changeToolbarTitle(title: String) {
        binding.tvToolbarTitle.text = title
    }

    override fun changeToolbarTitle(titleRes: Int) {
        binding.tvToolbarTitle.text = getString(titleRes)
    }

    override fun showToolbarTitle(show: Boolean) {
        binding.tvToolbarTitle.setVisibility(show)
    }

    /**
     * The overlay is shown with the progress bar so taps do not reach the screen underneath while
     * loading.
     */
    override fun showLoading() {
        binding.apply {
            progressBar.show()
            loadingClickBlockingOverlay.show()
        }
    }

    override fun hideLoading() {
        binding.apply {
            progressBar.gone()
            loadingClickBlockingOverlay.gone()
        }
    }

    override fun showSendingData() {
        binding.sendingDataView.root.show()
        // The title is looked up from Localization each time the view is shown, so it follows the
        // current translations.
        binding.sendingDataView.sendingDataTitle.text =
            Localization.translation(TranslationKey.V4_SENDING_DATA)
    }

    override fun hideSendingData() {
        binding.sendingDataView.root.hide()
    }

    /**
     * This overload takes a color resource id, resolved through ContextCompat, while the private
     * String overload parses a color string.
     */
    override fun setToolbarBackgroundColor(color: Int) {
        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                color
            )
        )
    }

    private fun setToolbarBackgroundColor(color: String) {
        binding.toolbar.setBackgroundColor(ColorUtils.parse(color))
    }

    /**
     * Unlike setToolbarBackgroundColor(Int), this takes an already resolved color int and tints
     * both rounded corner backgrounds after making them visible.
     */
    override fun setTopBarBackgroundColor(color: Int) {
        binding.toolbarLeftRoundedCorner.visible()
        binding.toolbarRightRoundedCorner.visible()
        binding.toolbarLeftRoundedCorner.background.setTint(color)
        binding.toolbarRightRoundedCorner.background.setTint(color)
    }

    override fun setBaseColors(
        primaryBackgroundColor: String,
        primaryTextColor: String,
        accentColor: String,
        primaryButtonBackgroundColor: String
    ) {
        this.accentColor = accentColor

        // The window needs this flag to draw the status bar background, so the statusBarColor set
        // next takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val backgroundColor = ColorUtils.parse(primaryBackgroundColor)
        window.statusBarColor = backgroundColor

        WindowInsetsControllerCompat(
            window,
            window.decorView.rootView
        ).isAppearanceLightStatusBars = !ColorUtils.isDark(backgroundColor)

        setBackgroundColor(primaryBackgroundColor)
    }

    /**
     * Set background color
     *
     * @param colorHex color string
     */
    private fun setBackgroundColor(colorHex: String?) {
        // A null or blank value leaves the current root background unchanged.
        if (!colorHex.isNullOrBlank()) {
            binding.rootLayout.setBackgroundColor(ColorUtils.parse(colorHex))
        }
    }

    override fun setLogo(logo: Logo?) {
    }

    /**
     * Sends the app version name, the first locale in the configuration and the device's Android
     * ID. If the package lookup throws NameNotFoundException, the stack trace is printed and no
     * metadata reaches the presenter.
     */
    private fun addMetadata() {
        try {
            val packageManager: PackageManager = packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(
                packageName, 0
            )
            val version = packageInfo.versionName
            val userLanguage = ConfigurationCompat.getLocales(resources.configuration).get(0)

            val androidID = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
            presenter.addMetadata(version, userLanguage, androidID)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads launch parameters from the intent. A missing url becomes an empty string, while the
     * other string extras may be null and are passed on as they are. The three parcelable extras
     * are forwarded only when present, and the flow name is passed as deviceLabel.
     */
    private fun setupDataToPresenter() {
        val token = intent.getStringExtra(TOKEN)
        val apiKey = intent.getStringExtra(API_KEY)
        val customerId = intent.getStringExtra(CUSTOMER_ID)
        val externalId = intent.getStringExtra(EXTERNAL_ID)
        val url = intent.getStringExtra(URL_KEY) ?: ""

        val flowName = intent.getStringExtra(FLOW_NAME)
        val locale = intent.getStringExtra(LOCALE)
        val dictionary = intent.getStringExtra(DICTIONARY)
        val metadata = intent.getParcelableExtra<Label>(METADATA)

        metadata?.let {
            presenter.setMetadataLabel(it)
        }

        val profileData = intent.getParcelableExtra<ProfileData>(PROFILE_DATA)

        profileData?.let {
            presenter.setProfileData(it)
        }

        val acceptableDocuments =
            intent.getParcelableExtra<AcceptableDocuments>(ACCEPTABLE_DOCUMENTS)

        acceptableDocuments?.let {
            presenter.setAcceptableDocumentsByClient(it)
        }

        // The external id is set before setData runs.
        presenter.setExternalId(externalId)
        presenter.setData(
            token = token,
            apiKey = apiKey,
            customerId = customerId,
            url = url,
            deviceLabel = flowName,
            locale = locale,
            dictionary = dictionary
        )
    }

    /**
     * A null or blank message shows nothing; otherwise a dialog titled with the error string
     * resource is shown under the tag error_dialog.
     */
    override fun showError(errorMessage: String?) {
        errorMessage?.takeIf {
            it.isNotBlank()
        }?.let { message ->
            val errorString = getString(R.string.error)
            primaryColor?.let {
                MessageDialog.newInstance(errorString, message, it)
                    .show(supportFragmentManager, "error_dialog")
            } ?: MessageDialog.newInstance(errorString, message)
                .show(supportFragmentManager, "error_dialog")
        }
    }

    override fun showFullScreenError(view: View) {
        // Earlier error views are removed first, so the container holds only the newest one.
        binding.fullScreenErrorContainer.removeAllViews()
        binding.fullScreenErrorContainer.visible()
        binding.fullScreenErrorContainer.addView(view)
    }

    override fun hideFullScreenError() {
        binding.fullScreenErrorContainer.removeAllViews()
        binding.fullScreenErrorContainer.gone()
    }

    /**
     * Fills the error overlay with theme colors from ThemeInstance and wraps the work in
     * runOnUiThread, so it can be called off the main thread. An empty or null action label hides
     * that button. The main button notifies dismiss listeners, runs okayAction and hides the
     * screen; the secondary button hides it and finishes the activity.
     */
    override fun showErrorScreen(
        title: String,
        description: String,
        mainAction: String?,
        secondaryAction: String?,
        okayAction: () -> Unit
    ) {
        runOnUiThread {
            val errorScreenBinding = binding.errorScreen
            val theme = ThemeInstance.theme

            // The toolbar content takes the theme's primary text color so it stays readable over
            // the error screen's background.
            changeToolbarContentColor(theme.primaryTextColor)

            with(errorScreenBinding) {
                root.setBackgroundColor(ColorUtils.parse(theme.primaryBackgroundColor))

                tvPageTitle.text = title
                tvPageSubtitle.text = description

                tvPageTitle.setTextColor(ColorUtils.parse(theme.primaryTextColor))
                tvPageSubtitle.setTextColor(ColorUtils.parse(theme.secondaryTextColor))

                if (!mainAction.isNullOrEmpty()) {
                    tvMain.text = mainAction

                    tvMain.setBackgroundDrawable(
                        makeButtonSelector(
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(theme.primaryButtonBackgroundColor),
                                resources
                            ),
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(theme.primaryButtonHoverBackgroundColor),
                                resources
                            )
                        )
                    )

                    tvMain.setTextColor(ColorUtils.parse(theme.primaryButtonTextColor))

                    tvMain.setOnClickListener {
                        triggerGlobalErrorDismissListener()
                        okayAction()
                        root.gone()
                    }

                    tvMain.show()
                } else {
                    tvMain.hide()
                }

                if (!secondaryAction.isNullOrEmpty()) {
                    tvSecondary.text = secondaryAction

                    tvSecondary.setBackgroundDrawable(
                        makeButtonSelector(
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(theme.secondaryButtonBackgroundColor),
                                resources
                            ),
                            createSolidButtonSelectorStateDrawable(
                                ColorUtils.parse(theme.secondaryButtonHoverBackgroundColor),
                                resources
                            )
                        )
                    )

                    tvSecondary.setTextColor(ColorUtils.parse(theme.secondaryButtonTextColor))
                    tvSecondary.setOnClickListener {
                        root.gone()
                        finish()
                    }

                    tvSecondary.show()
                } else {
                    tvSecondary.gone()
                }
                root.show()
            }
        }
    }

    /**
     * Changes the activity's resources configuration and the process-wide default Locale, and on
     * API 24 and up the default LocaleList too, so later lookups use the new locale. The toolbar's
     * direction is set explicitly, since the configuration change alone does not relayout existing
     * views.
     */
    fun setRTLDirection(locale: Locale, isRTL: Boolean) {
        val configuration = resources.configuration
        configuration.setLocale(locale)

        Locale.setDefault(locale)

        configuration.setLayoutDirection(locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.setDefault(LocaleList(locale))
            resources.updateConfiguration(
                configuration,
                resources.displayMetrics
            )
        } else {
            resources.updateConfiguration(
                configuration,
                resources.displayMetrics
            )
        }

        if (isRTL) {
            binding.toolbar.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            // The direction is written only when it is not already LTR.
            if (binding.toolbar.layoutDirection != View.LAYOUT_DIRECTION_LTR) {
                binding.toolbar.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
    }

    /**
     * Intent extra keys read by setupDataToPresenter; callers that start this activity must use
     * these exact keys.
     */
    companion object {
        const val TOKEN = "token"
        const val API_KEY = "api_key"
        const val CUSTOMER_ID = "customer_id"
        const val EXTERNAL_ID = "externalId"
        const val FLOW_NAME = "flow_name"
        const val LOCALE = "locale"
        const val DICTIONARY = "dictionary"
        const val URL_KEY = "url"
        const val PROFILE_DATA = "profile_data"
        const val METADATA = "metadata"
        const val ACCEPTABLE_DOCUMENTS = "acceptable_documents"
    }
}
