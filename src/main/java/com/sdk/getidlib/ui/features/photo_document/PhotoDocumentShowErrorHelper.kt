/*
 * Gives screens a set of default error messages that all end in a single bottom-sheet call. Each
 * specific method picks localized title and message texts and hands them to showError. showError
 * appends a can-skip note when skipping is allowed and wraps the result as a general error model.
 * showDocumentError passes a ready model straight through. Implementers only need to supply
 * showBottomSheetError.
 */
package com.sdk.getidlib.ui.features.photo_document

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.helpers.empty
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.features.ErrorUiModel
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel

interface PhotoDocumentShowErrorHelper {

    interface View : BaseContract.View {

        fun showBottomSheetError(dialogError: ErrorUiModel)

        /**
         * Unknown sides use the no-document title, with a retake prompt as the message.
         */
        fun showUnknownSidesError(allowSkip: Boolean) {
            showError(
                title = Localization.translation(TranslationKey.DOCUMENT_BADPHOTO_NODOCUMENT),
                message = Localization.translation(TranslationKey.GLOBAL_SHARED_PLEASERETAKE),
                allowSkip = allowSkip
            )
        }

        fun showExpiredError(allowSkip: Boolean) {
            showError(
                title = Localization.translation(TranslationKey.GLOBAL_SHARED_ERROR),
                message = Localization.translation(TranslationKey.DOCUMENT_ERRORS_EXPIRED),
                allowSkip = allowSkip
            )
        }

        /**
         * A null minAge falls back to 18, which is formatted into the translated template in its
         * place.
         */
        fun showTooYoungError(minAge: Int?, allowSkip: Boolean) {
            showError(
                title = Localization.translation(TranslationKey.GLOBAL_SHARED_ERROR),
                message = Localization.translation(TranslationKey.DOCUMENT_ERRORS_TOOYOUNG).format(minAge ?: 18),
                allowSkip = allowSkip
            )
        }

        /**
         * A null maxAge falls back to 99 before formatting.
         */
        fun showTooOldError(maxAge: Int?, allowSkip: Boolean) {
            showError(
                title = Localization.translation(TranslationKey.GLOBAL_SHARED_ERROR),
                message = Localization.translation(TranslationKey.DOCUMENT_ERRORS_TOOOLD).format(maxAge ?: 99),
                allowSkip = allowSkip
            )
        }

        /**
         * This passes an empty message, so with allowSkip the description is only the can-skip
         * note.
         */
        fun showUnacceptableDocumentsError(allowSkip: Boolean) {
            showError(
                title = Localization.translation(TranslationKey.DOCUMENT_ERRORS_UNACCEPTABLEDOCUMENTTYPE),
                message = String.empty,
                allowSkip = allowSkip
            )
        }

        fun showUnacceptableCountryError(allowSkip: Boolean) {
            showError(
                title = Localization.translation(TranslationKey.DOCUMENT_ERRORS_UNACCEPTABLECOUNTRY),
                message = String.empty,
                allowSkip = allowSkip
            )
        }

        fun showDocumentError(dialogError: PhotoDocumentErrorUiModel) {
            showBottomSheetError(dialogError)
        }

        /**
         * A null title becomes an empty string, and the message goes into the description
         * unchanged unless allowSkip adds the note.
         */
        fun showError(title: String?, message: String, allowSkip: Boolean) {
            if (allowSkip) {
                // An empty message yields just the note; otherwise the message and the note are
                // joined by a line break.
                val danger = if (message.isEmpty()) {
                    Localization.translation(TranslationKey.DOCUMENT_SHARED_CANSKIPVALIDATION)
                } else {
                    "$message\n${Localization.translation(TranslationKey.DOCUMENT_SHARED_CANSKIPVALIDATION)}"
                }

                showBottomSheetError(
                    PhotoDocumentErrorUiModel.GeneralError(
                        title = title.orEmpty(),
                        description = danger
                    )
                )
            } else {
                showBottomSheetError(
                    PhotoDocumentErrorUiModel.GeneralError(
                        title = title.orEmpty(),
                        description = message
                    )
                )
            }
        }
    }
}
