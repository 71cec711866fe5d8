/*
 * Reads and refreshes a user's verification documents and checks agreement risks through a remote
 * repository. Fetched documents go into a documents repository, failed fetches set a separate
 * error repository, and callers observe both as flows. The verification and agreement flags are
 * read from the identified user's current value without fetching anything.
 */
package com.valvonix.partners.profile.domain.interactor

import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.profile.domain.entity.Document
import com.valvonix.partners.profile.domain.entity.VerifyAgreementRisksError
import com.valvonix.partners.profile.domain.repository.DocumentsErrorRepository
import com.valvonix.partners.profile.domain.repository.DocumentsRepository
import com.valvonix.partners.profile.domain.repository.remote.VerificationDocumentRemoteRepository
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

import timber.log.Timber

class VerificationDocumentInteractor {

    private val userDataStoreInteractor = UserDataStoreInteractor()

    private val identifyUserInteractor = IdentifyUserInteractor()

    private val verificationDocumentRemoteRepository = VerificationDocumentRemoteRepository()

    /**
     * Both repositories are referenced without construction, so every instance of this interactor
     * shares their data.
     */
    private val documentsRepository = DocumentsRepository
    private val documentsErrorRepository = DocumentsErrorRepository

    // Emits the document with the given uid, or the first document when none matches
    fun getDocumentStateFlow(docUid: String?): Flow<Document?> =
        documentsRepository.dataFlow.map { list ->
            list?.find { it.uid == docUid } ?: list?.firstOrNull()
        }

    /**
     * Emits Unit after a failed document fetch, and null again once a new fetch starts.
     */
    val documentsErrorFlow: Flow<Unit?>
        get() = documentsErrorRepository.dataFlow

    val isDocumentVerify: Boolean
        get() {
            val user = identifyUserInteractor.identifyUser.value
            // With no identified user yet, the document counts as unverified and is not checked.
            return if (user != null) {
                identifyUserInteractor.checkDocumentVerify(user)
            } else {
                false
            }
        }

    fun checkNeedCustomerAgreementRequired(): Boolean {
        return identifyUserInteractor.identifyUser.value?.data?.attributes?.customerAgreementRequired ?: false
    }

    internal suspend fun verifyAgreementRisks(): Result<Unit, VerifyAgreementRisksError> {
        // Stays Empty if the flow completes without emitting or failing; if it emits several
        // values, the last one wins.
        var verifyAgreementRisksResult: Result<Unit, VerifyAgreementRisksError> = Result.Empty
        verificationDocumentRemoteRepository.verifyAgreementRisks()
            .catch {
                Timber.e(it.stackTraceToString())
                // An ErrorList with a first error maps to Other with that error's detail. An
                // ErrorList whose errors are null or empty maps to Unknown, as any other exception
                // does.
                if (it is ErrorList) {
                    val error = it.errors?.firstOrNull()
                    verifyAgreementRisksResult = if (error != null) {
                        Result.Error(
                            VerifyAgreementRisksError.Other(error.detail)
                        )
                    } else {
                        Result.Error(
                            VerifyAgreementRisksError.Unknown(it)
                        )
                    }
                } else {
                    verifyAgreementRisksResult = Result.Error(VerifyAgreementRisksError.Unknown(it))
                }
            }
            .collect {
                verifyAgreementRisksResult = Result.Success(it)
            }

        return verifyAgreementRisksResult
    }

    suspend fun updateDocuments(isClear: Boolean) {
        if (isClear) {
            // Clearing runs before the fetch, so the old list is dropped even if the fetch later
            // fails or is skipped.
            documentsRepository.clean()
        }
        getDocumentsRemote()
    }

    private suspend fun getDocumentsRemote() {
        // Resets the error before fetching. With no stored uid nothing is fetched, so the error
        // stays null.
        documentsErrorRepository.setData(null)
        userDataStoreInteractor.uid?.let { userUid ->
            verificationDocumentRemoteRepository.getDocuments(userUid)
                .catch {
                    Timber.e(it.stackTraceToString())
                    // On failure the list is emptied before the error is set, so old documents do
                    // not remain beside the error.
                    documentsRepository.clean()
                    documentsErrorRepository.setData(Unit)
                }
                .collect { documentsRepository.setData(it) }
        }
    }
}
