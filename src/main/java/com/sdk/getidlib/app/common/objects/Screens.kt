/*
 * Defines the identity flow's navigation destinations as Cicerone screens, each pairing a string
 * key with a factory for the fragment shown there. A router passes these objects to a navigator,
 * which calls getFragment to build a fresh fragment, or getActivityIntent to launch an activity
 * for the external browser screen. Several screens also expose getTitle, which returns an Android
 * string resource id rather than text, so callers resolve it through a Context. The form screen
 * alone holds mutable state: its title string lives on the shared companion object and is read
 * when the fragment is built.
 */
package com.sdk.getidlib.app.common.objects

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sdk.getidlib.R
import com.sdk.obvizo.helpers.empty
import com.sdk.getidlib.ui.features.consent.ConsentFragment
import com.sdk.getidlib.ui.features.data_check.DataCheckFragment
import com.sdk.getidlib.ui.features.document_action.BackDocumentActionFragment
import com.sdk.getidlib.ui.features.document_action.FrontDocumentActionFragment
import com.sdk.getidlib.ui.features.document_type.PickDocumentImageFragment
import com.sdk.getidlib.ui.features.form.FormFieldsFragment
import com.sdk.getidlib.ui.features.form.FormFieldsFragmentMain
import com.sdk.getidlib.ui.features.gallery_document.BackGalleryDocumentFragment
import com.sdk.getidlib.ui.features.gallery_document.FrontGalleryDocumentFragment
import com.sdk.getidlib.ui.features.guideline.BackGuidelineFragment
import com.sdk.getidlib.ui.features.guideline.FrontGuidelineFragment
import com.sdk.getidlib.ui.features.guideline.PassportGuidelineFragment
import com.sdk.getidlib.ui.features.guideline.SelfieGuidelineFragment
import com.sdk.getidlib.ui.features.liveness.LivenessFragment
import com.sdk.getidlib.ui.features.loading.LoadingFragment
import com.sdk.getidlib.ui.features.photo_document.BackPhotoDocumentFragment
import com.sdk.getidlib.ui.features.photo_document.FrontPhotoDocumentFragment
import com.sdk.getidlib.ui.features.photo_document.LibraryDocumentFragment
import com.sdk.getidlib.ui.features.selfie.SelfieFragment
import com.sdk.getidlib.ui.features.signature.SignatureFragment
import com.sdk.getidlib.ui.features.thank_you.ThankYouFragment
import com.sdk.getidlib.ui.features.video_recording.VideoRecordingFragment
import com.sdk.getidlib.ui.features.video_recording.VideoRecordingPreviewFragment
import com.sdk.getidlib.ui.features.welcome.WelcomeFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Acts as a namespace. Each nested screen is a singleton object, except the browser screen, which
 * carries a url, and Form, which is the companion object and so is reachable as Screens.Form or
 * through Screens itself.
 */
class Screens {
    /**
     * Welcome Screen
     */
    object Welcome : SupportAppScreen() {
        /**
         * The key replaces Cicerone's default of the class name. Back navigation by key matches
         * against it, so changing a key string affects any caller that returns to this screen by
         * name.
         */
        override fun getScreenKey() = "Welcome"
        /**
         * Returns a new fragment on every call, so navigating to the same screen twice yields two
         * independent fragment instances. The object itself holds no state.
         */
        override fun getFragment() = WelcomeFragment()
    }

    /**
     * Loading Screen
     */
    object Loading : SupportAppScreen() {
        override fun getScreenKey() = "Loading"
        override fun getFragment() = LoadingFragment()
    }

   /**
     * Choose Document Type Screen
     */
    object ChooseDocumentType : SupportAppScreen() {
        override fun getScreenKey() = "Welcome"
        override fun getFragment() = WelcomeFragment()
    }

    /**
     * Pick Document Image Screen
     */
    object PickDocumentImage : SupportAppScreen() {
        override fun getScreenKey() = "Pick document image"
        /**
         * Returns an R.string id (an Int), not the title text; the caller turns it into text, for
         * example with getString.
         */
        fun getTitle() = R.string.screen_title_choosing_document_type
        override fun getFragment() = PickDocumentImageFragment()
    }

    /**
     * Front Guideline Screen
     */
    object FrontGuideline : SupportAppScreen() {
        override fun getScreenKey() = "FrontGuideline"
        fun getTitle() = R.string.screen_title_front_side_photo
        override fun getFragment() = FrontGuidelineFragment()
    }

    /**
     * Back Guideline Screen
     */
    object BackGuideline : SupportAppScreen() {
        override fun getScreenKey() = "BackGuideline"
        fun getTitle() = R.string.screen_title_back_side_photo
        override fun getFragment() = BackGuidelineFragment()
    }

    /**
     * Front Document Action Screen
     */
    object FrontDocumentAction : SupportAppScreen() {
        override fun getScreenKey() = "Front document action"
        override fun getFragment() = FrontDocumentActionFragment()
    }

    /**
     * Front Photo Document Screen
     */
    object FrontPhotoDocument : SupportAppScreen() {
        override fun getScreenKey() = "Front photo document"
        override fun getFragment() = FrontPhotoDocumentFragment()
    }

    /**
     * Library Photo Document Screen
     */
    object LibraryPhotoDocument : SupportAppScreen() {
        override fun getScreenKey() = "Photo document"
        override fun getFragment() = LibraryDocumentFragment()
    }

    /**
     * Front Gallery Document Screen
     */
    object FrontGalleryDocument : SupportAppScreen() {
        override fun getScreenKey() = "Front gallery document"
        override fun getFragment() = FrontGalleryDocumentFragment()
    }

    /**
     * Back Document Action Screen
     */
    object BackDocumentAction : SupportAppScreen() {
        override fun getScreenKey() = "Back document action"
        override fun getFragment() = BackDocumentActionFragment()
    }

    /**
     * Back Photo Document Screen
     */
    object BackPhotoDocument : SupportAppScreen() {
        override fun getScreenKey() = "Back photo document"
        override fun getFragment() = BackPhotoDocumentFragment()
    }

    /**
     * Back Gallery Document Screen
     */
    object BackGalleryDocument : SupportAppScreen() {
        override fun getScreenKey() = "Back gallery document"
        override fun getFragment() = BackGalleryDocumentFragment()
    }


    /**
     * Liveness Check Screen
     */
    object LivenessCheck : SupportAppScreen() {
        override fun getScreenKey() = "Liveness check"
        override fun getFragment() = LivenessFragment()
    }


    /**
     * Consent Screen
     */
    object Consent : SupportAppScreen() {
        override fun getScreenKey() = "Consent"
        override fun getFragment() = ConsentFragment()
    }


    /**
     * Data Check Screen
     */
    object DataCheck : SupportAppScreen() {
        override fun getScreenKey() = "Data check"
        override fun getFragment() = DataCheckFragment()
    }


    /**
     * Thank You Screen
     */
    object ThankYou : SupportAppScreen() {
        override fun getScreenKey() = "Thank you"
        override fun getFragment() = ThankYouFragment()
    }

    /**
     * Nfc Screen
     */
    object Nfc : SupportAppScreen() {
        override fun getScreenKey() = "Nfc"
        override fun getFragment() = WelcomeFragment()
    }

    /**
     * Passport Guideline Screen
     */
    object PassportGuideline : SupportAppScreen() {
        override fun getScreenKey() = "PassportGuideline"
        fun getTitle() = R.string.passport
        override fun getFragment() = PassportGuidelineFragment()
    }

    /**
     * Selfie Guideline Screen
     */
    object SelfieGuideline : SupportAppScreen() {
        override fun getScreenKey() = "SelfieGuideline"
        fun getTitle() = R.string.screen_title_selfie_photo
        override fun getFragment() = SelfieGuidelineFragment()
    }

    /**
     * Selfie Screen
     */
    object Selfie : SupportAppScreen() {
        override fun getScreenKey() = "Selfie"
        override fun getFragment() = SelfieFragment()
    }

    /**
     * Signature Screen
     */
    object Signature : SupportAppScreen() {
        override fun getScreenKey() = "Signature"
        override fun getFragment() = SignatureFragment()
    }

    /**
     * Opens the given url in an external browser.
     */
    data class ExternalBrowserFlow(private val url: String) : SupportAppScreen() {
        /**
         * Overriding this instead of getFragment makes the navigator start an activity for this
         * screen. ACTION_VIEW with the url as data lets the system choose a handler such as a
         * browser.
         */
        override fun getActivityIntent(context: Context?): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            // Uri.parse does not validate the string. A malformed url still yields a Uri, and the
            // problem only appears when the system looks for an activity to handle it.
            intent.data = Uri.parse(url)
            return intent
        }
    }
    /**
     * Because this is the companion object, formTitle is a single value shared by every use of the
     * form screen for the life of the process.
     */
    companion object Form : SupportAppScreen() {
        private val title = R.string.screen_title_form
        /**
         * Starts empty, so FormFieldsFragment.create receives an empty title unless setTitle ran
         * first.
         */
        var formTitle: String = String.empty
        override fun getScreenKey() = "Form"
        /**
         * Reads formTitle when the navigator builds the fragment, so setTitle must be called
         * before navigating here. A later setTitle does not change a fragment that already exists.
         * For example, setTitle("Address") followed by navigating to Form creates the fragment
         * with "Address".
         */
        override fun getFragment(): FormFieldsFragmentMain = FormFieldsFragment.create(formTitle)
        fun setTitle(title: String) {
            formTitle = title
        }
        /**
         * Returns the fixed resource id in title, which is independent of the string stored
         * through setTitle; the two are separate values.
         */
        fun getTitle() = title
    }

    object VideoRecording : SupportAppScreen() {
        override fun getScreenKey() = "Video recording"
        /**
         * Both recording screens return the same title resource, so the recording screen and its
         * preview share one header text.
         */
        fun getTitle() = R.string.screen_title_video_recording
        override fun getFragment() = VideoRecordingFragment()
    }

    object VideoRecordingPreview : SupportAppScreen() {
        override fun getScreenKey() = "Video recording preview"
        fun getTitle() = R.string.screen_title_video_recording
        override fun getFragment() = VideoRecordingPreviewFragment()
    }
}
