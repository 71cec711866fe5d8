/*
 * Moves language choices between the device resources, the app's data store and a remote locale
 * setting. The list getters map the repository's code lists to display entries. changeUiLang and
 * setLocalLanguageByOfficeLocale convert office-style codes before calling setLocalLanguage.
 * setLocalLanguage checks the code, can re-localize resources on the main thread, and stores the
 * result. setLocalAndRemoteLanguage updates the remote side first, and only then runs the callback
 * and the local update.
 */
package com.valvonix.partners.domain.language.interactor

import android.content.res.Resources
import com.valvonix.partners.domain.country.interactor.CountryInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.language.entity.LanguageData
import com.valvonix.partners.domain.language.entity.Languages
import com.valvonix.partners.domain.language.repository.LanguageRepository
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LanguageInteractor {
  private val languageRepository = LanguageRepository()
  private val countryInteractor = CountryInteractor()
  private val appDataStoreInteractor = AppDataStoreInteractor()
  private val resourceInteractor = ResourceInteractor()

  /**
   * Builds the display entry for one code. isSelected is always false here, and flagUrl becomes an
   * empty string when no country matches.
   */
  private fun transformLanguages(code: String): LanguageData {
    val language = Languages.map(code)
    // Language name in its own locale, first letter capitalized
    val title = language.locale.getDisplayLanguage(language.locale).replaceFirstChar {
      if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
    }
    val flagUrl = countryInteractor.getCountryByLanguage(Languages.transformLocalToOffice(language.key))?.flagIconUrl.orEmpty()

    return LanguageData(
      title = title,
      code = language.key,
      flagUrl = flagUrl,
      isSelected = false
    )
  }

  private suspend fun setLocalLanguage(languageCode: String, updateUI: Boolean) {
    // The code is lowercased, and any code not in defaultLanguages falls back to English. For
    // example, "DE" becomes "de", and if "de" is not listed, the English key is used instead.
    val locale = languageCode.lowercase()
      .takeIf { languageRepository.defaultLanguages.contains(it) } ?: Languages.ENGLISH.key
    if (updateUI) applyNewLanguageInUI(locale)
    // The same checked code is stored as both the app language and the banner language.
    appDataStoreInteractor.setLanguage(locale)
    appDataStoreInteractor.setBannerLanguage(locale)
  }

  suspend fun changeUiLang(lang: String) {
    // Resources are only re-localized when the incoming code differs from the stored language.
    val isListUpdated = lang != appDataStoreInteractor.getLanguage()
    setLocalLanguageByOfficeLocale(Languages.transformOfficeToLocal(lang), isListUpdated)
  }

  suspend fun setLocalLanguageByOfficeLocale(officeLocale: String?, isApplyLangOnUi: Boolean) {
    setLocalLanguage(
      Languages.transformOfficeToLocal(officeLocale),
      isApplyLangOnUi
    )
  }

  suspend fun applyNewLanguageInUI(localeCode: String): Resources =
    withContext(Dispatchers.Main) {
      resourceInteractor.localizeResource(localeCode)
    }

  suspend fun setLocalAndRemoteLanguage(language: String, doAfterLocalUpdate: () -> Unit) {
    runCatching {
      // If the remote update throws, the rest of the block is skipped and the error is only
      // logged, so no local state changes.
      languageRepository.updateRemoteLocale(language)

      appDataStoreInteractor.setSwitchingAppToBackgroundDateInMs(System.currentTimeMillis())

      // The callback runs before the new language is applied and stored locally.
      doAfterLocalUpdate.invoke()
      setLocalLanguage(language, true)
    }.onFailure {
      Timber.e(it)
    }
  }

  /**
   * Each getter maps its repository code list through transformLanguages, keeping the list's
   * order.
   */
  fun getAllowedLanguages(): List<LanguageData> = languageRepository.defaultLanguages.map(::transformLanguages)
  fun getBannerLanguages(): List<LanguageData> = languageRepository.bannerLanguages.map(::transformLanguages)
  fun getSpeakersLanguages(): List<LanguageData> = languageRepository.speakersLanguages.map(::transformLanguages)
}
