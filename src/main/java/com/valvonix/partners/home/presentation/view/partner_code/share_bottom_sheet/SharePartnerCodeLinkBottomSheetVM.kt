/*
 * Drives a bottom sheet that shares the partner code as a banner image, text and link. The init
 * block watches the stored banner language and falls back to the app language when none is set.
 * For each language it fills the state with the partner code, a capitalised language code and the
 * matching banner drawable. The save, copy and more buttons call onSave, onCopy and onShare. Save
 * and share run on the IO dispatcher and switch their own button to LOAD and back through
 * updateState, which finds a button by its icon id.
 */
package com.valvonix.partners.home.presentation.view.partner_code.share_bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.CopyInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.language.entity.Languages
import com.valvonix.partners.domain.language.interactor.LanguageInteractor
import com.valvonix.partners.domain.model.SnackbarData
import com.valvonix.partners.home.domain.interactor.PartnerInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.snackbar.SnackbarIconType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SharePartnerCodeLinkBottomSheetVM : ViewModel() {

    /**
     * These hold the running save and share coroutines so that a second tap is ignored while the
     * first job is still active.
     */
    private var onSaveJob: Job? = null
    private var onShareJob: Job? = null

    private val partnerInteractor = PartnerInteractor()
    private val languageInteractor = LanguageInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val copyInteractor = CopyInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()

    /**
     * The state starts with the English banner and the default partner code until the collector in
     * the init block fills it.
     */
    private val _uiState = MutableStateFlow(init())
    val uiState get() = _uiState

    init {
        viewModelScope.launch {
            val bannerLanguageFlow = appDataStoreInteractor.getBannerLanguageFlow()
            // collectLatest cancels the earlier block when a new banner language arrives, for
            // example while it is still waiting on the app language flow.
            bannerLanguageFlow.collectLatest {

                // fall back to the app language if no banner language is selected
                val savedLanguage = it ?: appDataStoreInteractor.getLanguageFlow()
                    .filterNotNull()
                    .first()

                // set ui state
                _uiState.update {
                    // If the partner flow emits nothing, the code becomes an empty string, so copy
                    // and share do nothing. The button list is replaced here, so any LOAD state
                    // set by updateState is overwritten.
                    it.copy(
                        partnerCode = partnerInteractor.getPartner().firstOrNull()?.partnerCode ?: "",
                        isoCode = getTitleByLanguage(savedLanguage),
                        resId = getResIdByLanguage(savedLanguage),
                        buttonActions = initButtonActions()
                    )
                }
            }
        }
    }

    /**
     * The language-change action hides this sheet first and then opens the banner language
     * selection sheet.
     */
    private fun init() =
        ShareBottomSheetUiState(
            resId = R.drawable.en_land,
            buttonActions = initButtonActions(),
            onChangeLanguage = {
                // hide current bottom sheet and show language selection
                coordinatorInteractor.hideBottomSheet()
                coordinatorInteractor.showBottomSheet(BottomSheetScreen.SelectLanguageForBanner)
            }
        )

    /**
     * The list order sets the order of the buttons. Icon ids double as keys for updateState, so
     * each icon must stay unique within this list.
     */
    private fun initButtonActions(): List<ShareItemActionUiState> {
        val saveText = resourceInteractor.getStringResource(R.string.save)
        val onSaveLink = ShareItemActionUiState(saveText, ::onSave, R.drawable.ic_ds_upload)
        val copyText = resourceInteractor.getStringResource(R.string.copy_link)
        val onCopyLink = ShareItemActionUiState(copyText, ::onCopy, R.drawable.ic_ds_copy)
        val shareText = resourceInteractor.getStringResource(R.string.more)
        val onShareLink = ShareItemActionUiState(shareText, ::onShare, R.drawable.ic_ds_share)
        return listOf(onSaveLink, onCopyLink, onShareLink)
    }

    /**
     * This does nothing until a non-blank partner code has been loaded.
     */
    private fun onCopy() {
        if (uiState.value.partnerCode.isBlank()) return
        copyInteractor.copyText(getCopyText())
        coordinatorInteractor.doAction(IAction.Toast(resourceInteractor.getStringResource(R.string.partner_text_and_link_copied)))
    }

    private fun onSave() {
        // A tap while a save is still running is dropped.
        if (onSaveJob?.isActive == true) return

        updateState(R.drawable.ic_ds_upload, ButtonState.LOAD)
        onSaveJob = viewModelScope.launch(Dispatchers.IO) {
            // This uses the resId current when the job runs. Any non-null result counts as a
            // successful save.
            val res = resourceInteractor.saveBanner(uiState.value.resId)
            val text = when (res != null) {
                true -> R.string.banner_saved
                false -> R.string.not_banner_saved
            }
            val style = when (res != null) {
                true -> SnackbarIconType.SUCCESS
                false -> SnackbarIconType.ERROR
            }
            coordinatorInteractor.showSnackBar(
                SnackbarData(
                    title = resourceInteractor.getStringResource(text),
                    iconType = style,
                )
            )
            updateState(R.drawable.ic_ds_upload, ButtonState.DEFAULT)
        }
    }

    private fun onShare() {
        // Unlike onSave, sharing also needs a non-blank partner code.
        if (onShareJob?.isActive == true || uiState.value.partnerCode.isBlank()) return

        updateState(R.drawable.ic_ds_share, ButtonState.LOAD)
        onShareJob = viewModelScope.launch(Dispatchers.IO) {
            coordinatorInteractor.shareBanner(uiState.value.resId, getCopyText())
            updateState(R.drawable.ic_ds_share, ButtonState.DEFAULT)
        }
    }

    /**
     * The language code is lowercased, so "Ru" becomes "ru". The result is the localized text, a
     * newline, the link, and then the code appended right after the link with no separator.
     */
    private fun getCopyText(): String {
        val lang = uiState.value.isoCode.lowercase()
        val text = getText(lang)
        val link = partnerInteractor.getTextLink(lang)
        return text.plus("\n").plus(link).plus(uiState.value.partnerCode)
    }

    private fun getText(lang: String): String {
        // An unmatched language gives an empty text, so the copied text then starts with the
        // newline.
        val text = when (lang) {
            Languages.ENGLISH.key -> resourceInteractor.getStringResource(R.string.share_partner_code_text)
            Languages.RUSSIAN.key -> resourceInteractor.getStringResource(R.string.share_partner_code_text_ru)
            Languages.MALAY.key -> resourceInteractor.getStringResource(R.string.share_partner_code_text_ms)
            Languages.KAZAKHSTAN.key -> resourceInteractor.getStringResource(R.string.share_partner_code_text_kz)
            Languages.UZBEK.key -> resourceInteractor.getStringResource(R.string.share_partner_code_text_uz)
            Languages.INDIA.key -> resourceInteractor.getStringResource(R.string.share_partner_code_text_hi)
            Languages.FARSI.key -> resourceInteractor.getStringResource(R.string.share_partner_code_text_fa)
            else -> ""
        }
        return text
    }

    /**
     * Only the button whose icon id equals btnId changes. If no icon matches, the list comes back
     * unchanged.
     */
    private fun updateState(btnId: Int, btnState: ButtonState) {
        _uiState.update { state ->
            state.copy(
                buttonActions = state.buttonActions.map {
                    if (it.iconResId == btnId) it.copy(buttonState = btnState)
                    else it
                }
            )
        }
    }

    /**
     * A null language falls back to the stored language or its default. Only the first character
     * is uppercased, so "ru" becomes "Ru".
     */
    fun getTitleByLanguage(lang: String?): String {
        val res = lang ?: appDataStoreInteractor.getLanguageOrDefault()
        return res.replaceFirstChar { it.uppercase() }
    }

    /**
     * Unknown keys fall back to the English banner, while getText returns an empty text for the
     * same keys.
     */
    fun getResIdByLanguage(lang: String): Int {
        val res = when (lang) {
            Languages.ENGLISH.key -> R.drawable.en_land
            Languages.RUSSIAN.key -> R.drawable.ru_land
            Languages.MALAY.key -> R.drawable.ms_land
            Languages.KAZAKHSTAN.key -> R.drawable.kz_land
            Languages.UZBEK.key -> R.drawable.uz_land
            Languages.INDIA.key -> R.drawable.hi_land
            Languages.FARSI.key -> R.drawable.fa_land
            else -> R.drawable.en_land
        }
        return res
    }
}
