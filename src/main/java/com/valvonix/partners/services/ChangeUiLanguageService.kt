/*
 * Keeps the UI language in line with the user profile. A coroutine on the IO dispatcher, started
 * in the constructor, collects the profile flow and passes each profile's officeLocale to
 * changeUiLang.
 */
package com.valvonix.partners.services

import com.valvonix.partners.domain.language.interactor.LanguageInteractor
import com.valvonix.partners.domain.user.interactor.UserProfileInteractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ChangeUiLanguageService {
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val userProfileInteractor = UserProfileInteractor()
    private val languageInteractor = LanguageInteractor()

    init {
        coroutineScope.launch {
            // Null profiles are skipped, so the language stays as it was while no profile is
            // present.
            userProfileInteractor.getUserProfileFlow()
                .filterNotNull()
                .collectLatest { profile ->
                    languageInteractor.changeUiLang(profile.officeLocale)
                }
        }
    }
}
