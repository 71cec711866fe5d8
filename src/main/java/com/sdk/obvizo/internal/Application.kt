/*
 * Models an application as nested immutable data classes, with metadata, form fields, documents
 * and face captures all held in the single application property.
 */
package com.sdk.obvizo.internal

data class Application (
    val application: ApplicationDetails
) {

    data class ApplicationDetails(
        val metadata: Metadata,
        val fields: List<Field>,
        val documents: List<Document>,
        val faces: List<Face>,
    ) {

        // Printed under the "Application" prefix.
        override fun toString(): String =
            "Application(metadata=$metadata, fields=$fields, documents=$documents, faces=$faces)"

        data class Face(
            val kind: Kind,
            val fileId: String,
            val signature: String?
        ) {
            enum class Kind {
                SELFIE,
                VIDEO,
                LIVENESS_VIDEO,
                LIVENESS_FULL_FACE
            }
        }

        data class Metadata(
            val flowName: String,
            val labels: Map<String, String>?,
            val externalId: String?,
            val selectedLocale: String
        )

        /**
         * Sealed, so a field is either a RegularField typed by FieldType or a CustomField
         * described by free-text category and contentType, and a when over Field needs only these
         * two branches.
         */
        sealed class Field {
            data class RegularField(val fieldType: FieldType, val content: String): Field()
            data class CustomField(val category: String, val contentType: String, val content: String): Field()
        }

        data class Document(
            val issuingCountry: String?,
            val images: Images,
            val fromGallery: Boolean
        ) {
            /**
             * Only front is required, since back is nullable.
             */
            data class Images(
                val front: String,
                val back: String?
            )
        }
    }
}
