/*
 * Holds one lazily created instance of each runtime state object and of AppPreferences, so every
 * reader of a given property gets the same object for the life of this module. Each one is built
 * on its first read through Kotlin's lazy, whose default mode synchronizes initialization, so
 * concurrent first reads still produce a single instance. clean resets these objects in place
 * instead of replacing them, which keeps references already held by repositories pointing at live
 * state.
 */
package com.sdk.getidlib.app.di.storage

import android.content.Context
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

internal class StorageModule(context: Context) : StorageComponent {
    /**
     * Only AppPreferences and FormState are given the context; their lazy lambdas capture it until
     * they run.
     */
    private val preferencesDelegate = lazy { AppPreferences(context) }
    private val setupStateDelegate = lazy { SetupState() }
    private val flowStateDelegate = lazy { FlowState() }
    private val consentStateDelegate = lazy { ConsentState() }
    private val documentTypeStateDelegate = lazy { DocumentTypeState() }
    private val formStateDelegate = lazy { FormState(context) }
    private val photoStateDelegate = lazy { PhotoState() }
    private val livenessStateDelegate = lazy { LivenessState() }
    private val videoRecordingStateDelegate = lazy { VideoRecordingState() }
    private val dataCheckStateDelegate = lazy { DataCheckState() }
    private val documentActionStateDelegate = lazy { DocumentActionState() }
    private val thankYouStateDelegate = lazy { ThankYouState() }
    private val signatureStateDelegate = lazy { SignatureState() }
    private val userDataStateDelegate = lazy { UserDataState() }

    /**
     * Reading each property through its getter forces its delegate, so clean creates any state not
     * yet used, including AppPreferences with the context, only to clear it. setupState is not
     * touched here, so whatever it holds survives a clean.
     */
    override fun clean() {
        preferences.clear()
        flowState.clean()
        consentState.clean()
        documentTypeState.clean()
        formState.clean()
        photoState.clean()
        livenessState.clean()
        videoRecordingState.clean()
        dataCheckState.clean()
        documentActionState.clean()
        thankYouState.clean()
        signatureState.clean()
        userDataState.clean()
    }

    /**
     * Each getter reads its private delegate, so the first read builds the object and every later
     * read returns that same instance.
     */
    override val consentState: ConsentState get() = consentStateDelegate.value
    override val dataCheckState: DataCheckState get() = dataCheckStateDelegate.value
    override val documentActionState: DocumentActionState get() = documentActionStateDelegate.value
    override val documentTypeState: DocumentTypeState get() = documentTypeStateDelegate.value
    override val flowState: FlowState get() = flowStateDelegate.value
    override val formState: FormState get() = formStateDelegate.value
    override val livenessState: LivenessState get() = livenessStateDelegate.value
    override val photoState: PhotoState get() = photoStateDelegate.value
    override val preferences: AppPreferences get() = preferencesDelegate.value
    override val setupState: SetupState get() = setupStateDelegate.value
    override val signatureState: SignatureState get() = signatureStateDelegate.value
    override val thankYouState: ThankYouState get() = thankYouStateDelegate.value
    override val userDataState: UserDataState get() = userDataStateDelegate.value
    override val videoRecordingState: VideoRecordingState get() = videoRecordingStateDelegate.value
}
