/*
 * Passes calls through to a shared singleton repository that records whether the app is in the
 * background. The flow variant drops nulls, so collectors see only states that were actually set.
 */
package com.valvonix.partners.domain.interactor

import com.valvonix.partners.domain.repository.IsAppBackgroundRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class IsAppBackgroundInteractor {
    private val isAppBackgroundRepository: IsAppBackgroundRepository = IsAppBackgroundRepository

    fun setIsAppBackground(isAppBackground: Boolean) {
        isAppBackgroundRepository.setIsAppBackground(isAppBackground)
    }

    fun getIsAppBackground(): Boolean? = isAppBackgroundRepository.getIsAppBackground()

    fun getIsAppBackgroundFlow(): Flow<Boolean> = isAppBackgroundRepository.getIsAppBackgroundFlow().filterNotNull()
}
