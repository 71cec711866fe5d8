/*
 * Puts text on the system clipboard as a plain-text clip, and does nothing when the repository
 * gives no clipboard manager.
 */
package com.valvonix.partners.domain.interactor

import android.content.ClipData
import com.valvonix.partners.domain.repository.ResourceRepository

class CopyInteractor {
    private val resourceRepository = ResourceRepository()

    fun copyText(text: String) {
        val clip: ClipData = ClipData.newPlainText("CopyTag", text)
        resourceRepository.getClipboardManager()?.setPrimaryClip(clip)
    }
}
