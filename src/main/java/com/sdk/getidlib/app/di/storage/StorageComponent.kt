/*
 * Holds the runtime state of a flow, one object per step, together with the stored preferences.
 * Repositories read and write these objects: SetupRepositoryImpl uses setupState, and
 * SignatureRepositoryImpl uses photoState and signatureState. clean is the single entry point for
 * resetting this state.
 */
package com.sdk.getidlib.app.di.storage

import com.sdk.getidlib.model.data.cache.local.AppPreferences
import com.sdk.getidlib.model.data.cache.runtime.ConsentState
import com.sdk.getidlib.model.data.cache.runtime.DataCheckState
import com.sdk.getidlib.model.data.cache.runtime.DocumentActionState
import com.sdk.getidlib.model.data.cache.runtime.DocumentTypeState
import com.sdk.getidlib.model.data.cache.runtime.FlowState
import com.sdk.getidlib.model.data.cache.runtime.FormState
import com.sdk.getidlib.model.data.cache.runtime.LivenessState
import com.sdk.getidlib.model.data.cache.runtime.PhotoState
import com.sdk.getidlib.model.data.cache.runtime.SetupState
import com.sdk.getidlib.model.data.cache.runtime.SignatureState
import com.sdk.getidlib.model.data.cache.runtime.ThankYouState
import com.sdk.obvizo.model.data.cache.runtime.UserDataState
import com.sdk.obvizo.model.data.cache.runtime.VideoRecordingState

/**
 * The state of a flow, one object per step, and the preferences.
 */
interface StorageComponent {
    val preferences: AppPreferences
    /**
     * Holds the server URL, key, configuration name, both locales, application, external and
     * device ids, labels and logo, which SetupRepositoryImpl reads and writes.
     */
    val setupState: SetupState
    val flowState: FlowState
    val consentState: ConsentState
    val documentTypeState: DocumentTypeState
    val formState: FormState
    /**
     * Also holds the signature image, which SignatureRepositoryImpl writes here and later uploads
     * from here.
     */
    val photoState: PhotoState
    val livenessState: LivenessState
    val videoRecordingState: VideoRecordingState
    val dataCheckState: DataCheckState
    val documentActionState: DocumentActionState
    val thankYouState: ThankYouState
    val signatureState: SignatureState
    val userDataState: UserDataState
    /**
     * The implementing class decides which of the objects above clean resets, including whether
     * preferences are kept.
     */
    fun clean()
}
