/*
 * Declares the network calls a flow makes: verifying an application, uploading documents, files
 * and selfies, and sending events. Every call needs a Token and returns a Result typed by its
 * success value and a call-specific error.
 */
package com.sdk.obvizo.internal

internal interface FlowAPIClient {
    suspend fun verifyApplication(application: Application, token: Token): Result<String, VerifyApplicationError>
    suspend fun uploadDocument(document: DocumentToUpload, token: Token): Result<UploadedDocument, UploadFileError>
    suspend fun uploadFile(file: ByteArray, fileType: FileType, token: Token): Result<String, UploadFileError>
    suspend fun uploadSelfie(selfie: ByteArray, token: Token): Result<UploadedSelfie, UploadFileError>
    /**
     * Success carries a nullable Void, so there is no payload to read.
     */
    suspend fun sendEvent(event: Event, token: Token): Result<Void?, SendEventError>
}
