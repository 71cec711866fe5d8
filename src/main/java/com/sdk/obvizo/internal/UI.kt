package com.sdk.obvizo.internal

import android.app.Application

/**
 * Types for managing layout features.
 */
class UI {

    /**
     * All screens that can be displayed to the user.
     */
    sealed class Screen {
        /**
         * Data access information.
         */
        sealed class Consent : Screen()

        /**
         * Final screen of the flow.
         */
        sealed class Thanks : Screen()

        /**
         * Information about the recording process.
         */
        sealed class VideoThanks : Screen()

        /**
         * Selecting the source of the document photo 1st page.
         */
        sealed class DocumentSourceChoice : Screen()

        /**
         * Select document.
         */
        sealed class DocumentTypeChoice(
                val input: Input.DocumentTypeChoice
        )

        /**
         * Document photo 1st page from gallery
         */
        sealed class DocumentFromGallery(
            val input: Input.DocumentFromGallery
        )

        /**
         * Document photo 1st page.
         */
        sealed class DocumentPhoto(
                val input: Input.DocumentPhoto
        )

        /**
         * Loading indicator screen.
         */
        sealed class Loading(
                val input: Input.Loading
        )

        /**
         * Recorded video preview.
         */
        sealed class VideoPreview(
                val input: Input.VideoPreview
        )

        /**
         * Photo of yourself.
         */
        sealed class Selfie : Screen()

        /**
         * Video recording.
         */
        sealed class Video(
                val input: Input.Video
        )

        /**
         * Filling out the form.
         */
        sealed class Form(
                val input: Input.Form
        ) : Screen()

        /**
         * Instruction screen.
         */
        sealed class AnimatedGuide(
                val input: Input.AnimatedGuide
        ) : Screen()

        /**
         * Body recognition screen for further verification.
         */
        sealed class Liveness(
                val input: Input.Liveness
        )
    }

    /**
     * All output data from the screen.
     */
    sealed class Output {
        /**
         * The screen only has an appearance without information.
         */
        sealed class Void : Output()

        /**
         * Loading indicator screen.
         */
        sealed class Loading(val applicationID: String) : Output()

        /**
         * Document photo 1st page.
         */
        sealed class DocumentPhoto : Output()

        /**
         * Selecting the source of the document photo 2nd page
         */
        sealed class DocumentSource : Output()

        /**
         * Choosing a document type.
         */
        sealed class DocumentType(val country: String)

        /**
         * Document photo from gallery.
         */
        sealed class DocumentFromGallery : Output()

        /**
         * Selfie.
         */
        sealed class Selfie(val fileId: String) : Output()

        /**
         * Video.
         */
        sealed class Video : Output()

        /**
         * Video preview.
         */
        sealed class VideoPreview(val fileId: String) : Output()

        /**
         * Fields with filled in information.
         */
        sealed class Form : Output()

        /**
         * Body recognized.
         */
        sealed class Liveness : Output()

    }

    /**
     * All input data to the screen.
     */
    sealed class Input {
        /*
         * Consent. Nothing from the outside
         */

        /**
         * Type of document for which you need to take a photo.
         */
        data class DocumentPhoto internal constructor(
                val pageType: ExpectedPageType
        )

        /**
         * Expected composition of the document picked from the gallery.
         */
        data class DocumentFromGallery internal constructor(
                val expectedComposition: ExpectedDocumentFromGalleryComposition
        )


        /**
         * Application data for the loading screen.
         */
        data class Loading internal constructor(
                val application: Application
        )

        /**
         * Preview URL for the local recording file.
         */
        data class VideoPreview constructor(
                val localFileURL: String
        )

        /**
         * JWT and servers list
         */
        data class Liveness internal constructor(
                val servers: List<String>,
                val jwt: String
        )

        /*
         * Selfie. Nothing from the outside
         */

        /**
         * The maximum duration of the recording video and the phrases to read.
         */
        data class Video internal constructor(
                val maxVideoDuration: Int,
                val phrases: List<String>
        )

        /**
         * List of screens corresponding to form fields.
         */
        data class Form constructor(
                val fields: List<FormField>
        )

        /**
         * The type of animated presentation that needs to be played.
         */
        data class AnimatedGuide internal constructor(
                val type: AnimatedGuideType
        )

        /**
         * Selection of available document types by country.
         */
        data class DocumentTypeChoice constructor(
                val countriesDocumentTypes: List<CountryDocumentTypes>
        )
    }
}
