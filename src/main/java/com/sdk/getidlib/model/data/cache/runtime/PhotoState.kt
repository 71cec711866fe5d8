/*
 * Holds capture settings and results for the document, selfie and signature steps, and clean()
 * resets most of them to the defaults from the private helpers. Media files start as null, and the
 * video duration starts at 3 seconds and can only be lowered through
 * setSelfieVideoSecondsDuration.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.obvizo.model.entity.selfie.PassiveLiveness
import java.io.File
import kotlin.math.min

class PhotoState {

    var selfieVideoSecondsDuration: Int = defaultSelfieVideoSecondsDuration()
    var frontDocumentMedia: File? = defaultMedia()
    var backDocumentMedia: File? = defaultMedia()
    var selfieMediaPic: File? = defaultMedia()
    var isVideoPermission: Boolean = false
    var isShowGuideline: Boolean = true
    var selfieFileId: String? = null
    var signatureImage: File? = defaultMedia()
    var passiveLiveness: PassiveLiveness? = null
    var showErrorAfterFailedValidation: Boolean = false
    var numberOfValidationRetries: Int = 5
    var useAutoCapture: Boolean = true
    var injectionCheckEnabled: Boolean = false
    var cachedInjectionFrames: MutableList<InjectionFrame> = ArrayList()

    fun clean() {
        selfieVideoSecondsDuration = defaultSelfieVideoSecondsDuration()
        frontDocumentMedia = defaultMedia()
        backDocumentMedia = defaultMedia()
        selfieMediaPic = defaultMedia()
        isVideoPermission = false
        isShowGuideline = true
        // The selfie file id starts as null, but clean() sets it to an empty string, and clean()
        // leaves showErrorAfterFailedValidation and numberOfValidationRetries as they are.
        selfieFileId = String.empty
        signatureImage = defaultMedia()
        passiveLiveness = null
        useAutoCapture = true
        injectionCheckEnabled = false
        cachedInjectionFrames = ArrayList()
    }

    // Caps the current duration at the given maximum; null leaves it unchanged.
    fun setSelfieVideoSecondsDuration(maxVideoDuration: Int?) {
        maxVideoDuration?.let {
            // Example: with the current value at 3, a maximum of 10 keeps it at 3 and a maximum of
            // 2 makes it 2, so repeated calls keep the smallest value until clean() restores 3.
            selfieVideoSecondsDuration = min(it, selfieVideoSecondsDuration)
        }
    }

    private fun defaultSelfieVideoSecondsDuration(): Int = 3

    private fun defaultMedia(): File? = null
}
