/*
 * Keeps one shared flag that starts as null and becomes true on markShowed.
 */
package com.valvonix.partners.services.technical_work

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class TechnicalWorkRepository {

    companion object {
        /**
         * Companion storage lets every new repository instance see the same flag.
         */
        private val isShowBottomSheet = MutableStateFlow<Boolean?>(null)
    }

    fun isShowed(): StateFlow<Boolean?> {
        return isShowBottomSheet
    }

    fun markShowed() {
       isShowBottomSheet.update { true }
    }
}
