/*
 * Loads the signed-in user's identity record, caches it in a shared repository and answers
 * verification questions from it. fetchIdentifyUserModel reads the stored uid, takes the first
 * remote response, maps it with toModel, stores it and then updates the verification counters kept
 * in the local store. The parameterless check methods go through getUserDataRemote, which always
 * tries a fresh fetch and then reads the cache, so they fall back to older data when a fetch
 * fails. The overloads that take a UserModel only inspect it and do no I/O.
 */
package com.valvonix.partners.domain.user.interactor

import com.valvonix.partners.domain.user.entity.AttributesModel
import com.valvonix.partners.domain.user.entity.DocumentsIdentityModel
import com.valvonix.partners.domain.user.entity.EmailIdentityModel
import com.valvonix.partners.domain.user.entity.EmailOrderModel
import com.valvonix.partners.domain.user.entity.PhoneIdentityModel
import com.valvonix.partners.domain.user.entity.PhoneOrderModel
import com.valvonix.partners.domain.user.entity.UserDataModel
import com.valvonix.partners.domain.user.entity.UserModel
import com.valvonix.partners.domain.user.repository.IdentifyUserRepository
import com.valvonix.partners.domain.user.repository.UserRemoteRepository
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.response.DocumentConformState
import com.valvonix.partners.services.network.response.IdentifyUserResponse
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class IdentifyUserInteractor {

    private val userRemoteRepository = UserRemoteRepository()
    /**
     * IdentifyUserRepository is referenced as an object, so its cached user is shared by every
     * instance of this interactor, while the fields above and below are created per instance.
     */
    private val identifyUserRepository = IdentifyUserRepository
    private val userDataStoreInteractor = UserDataStoreInteractor()

    /**
     * As a getter, each read returns the repository's current flow rather than one captured at
     * construction.
     */
    val identifyUser: StateFlow<UserModel?> get() = identifyUserRepository.dataFlow

    private val phoneUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.getInstance()
    }

    /**
     * Any exception from the fetch is logged and swallowed. The result is whatever identifyUser
     * holds afterwards, which may be an earlier cached user or null when nothing was ever loaded.
     */
    private suspend fun getUserDataRemote(): UserModel? {
        try {
            fetchIdentifyUserModel()
        } catch (e: Exception) {
            Timber.e(e, "Error")
        }
        return identifyUser.value
    }

    /**
     * Missing type, id, uid, email and name become empty strings, while null data or attributes
     * stay null, so the checks below must handle both empty and null values.
     */
    private fun toModel(data: IdentifyUserResponse): UserModel {
        return UserModel(
            data.data?.let { model ->
                UserDataModel(
                    type = model.type ?: "",
                    id = model.id ?: "",
                    attributes = model.attributes?.let { attr ->
                        AttributesModel(
                            uid = attr.uid ?: "",
                            email = attr.email ?: "",
                            name = attr.name ?: "",
                            firstName = attr.firstName,
                            lastName = attr.lastName,
                            emailOrder = EmailOrderModel(
                                uid = attr.emailOrder.uid,
                                email = attr.emailOrder.email
                            ),
                            emailIdentity = EmailIdentityModel(
                                uid = attr.emailIdentity.uid,
                                email = attr.emailIdentity.email
                            ),
                            phoneOrder = PhoneOrderModel(
                                uid = attr.phoneOrder.uid,
                                number = attr.phoneOrder.number,
                                isMobile = attr.phoneOrder.isMobile
                            ),
                            phoneIdentity = PhoneIdentityModel(
                                uid = attr.phoneIdentity.uid,
                                number = attr.phoneIdentity.number
                            ),
                            documentIdentity = attr.documentIdentity.map {
                                DocumentsIdentityModel(
                                    uid = it.uid,
                                    status = it.status,
                                    comment = it.comment
                                )
                            },
                            customerAgreementRequired = attr.customerAgreementRequired
                        )
                    }
                )
            }
        )
    }

    /**
     * Nothing changes when no uid is stored or the remote flow emits nothing or null, and only the
     * first emission is used. The model is stored before updateVerifyData runs.
     */
    suspend fun fetchIdentifyUserModel() {
        val uid = userDataStoreInteractor.uid ?: return
        userRemoteRepository.getIdentifyUser(uid).firstOrNull()?.let {
            val model = toModel(it)
            identifyUserRepository.setData(model)
            updateVerifyData(model)
        }
    }

    /**
     * Fetches only when nothing is cached, so an already loaded user is not refreshed here.
     */
    suspend fun checkAndUpdateIdentifyUserData() {
        if (identifyUser.value == null) fetchIdentifyUserModel()
    }

    /**
     * A broken null chain and an empty uid both count as unverified.
     */
    fun checkEmailVerify(userData: UserModel) =
        userData.data?.attributes?.emailIdentity?.uid.isNullOrEmpty().not()

    fun checkPhoneVerify(userData: UserModel) =
        userData.data?.attributes?.phoneIdentity?.uid.isNullOrEmpty().not()

    /**
     * True when at least one document is Accepted. A missing or empty list gives false.
     */
    fun checkDocumentVerify(userData: UserModel) =
        userData.data?.attributes?.documentIdentity?.any {
            it.status == DocumentConformState.Accepted
        } ?: false

    fun checkDocumentCustomerAgreementRequired(userData: UserModel): Boolean {
        return userData.data?.attributes?.customerAgreementRequired ?: false
    }

    suspend fun checkDocumentCustomerAgreementRequired(): Boolean {
        return getUserDataRemote()?.let {
            checkDocumentCustomerAgreementRequired(it)
        } ?: false
    }

    /**
     * The function checks the availability of opening payment.
     * @param userData user data to check
     */
    fun checkOpenPaymentAvailable(userData: UserModel) =
        checkEmailVerify(userData) && checkPhoneVerify(userData) && checkDocumentVerify(userData)

    /**
     * The function checks the availability of opening payment.
     * @return Boolean - if true, the payment opening is available
     */
    suspend fun checkOpenPaymentAvailable(): Boolean {
        return getUserDataRemote()?.let {
            checkOpenPaymentAvailable(it)
        } ?: false
    }

    /**
     * The function checks the availability of opening a phone.
     */
    suspend fun checkOpenPhoneAvailable(): Boolean {
        // Opening the phone step needs only a verified email.
        return getUserDataRemote()?.let {
            checkEmailVerify(it)
        } ?: false
    }

    /**
     * Requires verified email and phone. With no documents yet the answer is true. Otherwise the
     * document from getDocumentIdentity must have a status that is set and not Accepted, so an
     * accepted document, a status-less document or no such document all give false.
     */
    suspend fun checkOpenDocumentAvailable(): Boolean {
        return getUserDataRemote()?.let {
            if (!checkEmailVerify(it) || !checkPhoneVerify(it)) {
                return@let false
            }
            val attributes = it.data?.attributes
            val documentIdentity: List<DocumentsIdentityModel> =
                attributes?.documentIdentity ?: mutableListOf()
            if (documentIdentity.isEmpty()) {
                true
            } else {
                attributes?.getDocumentIdentity()?.let { document ->
                    document.status != null && document.status != DocumentConformState.Accepted
                } ?: false
            }
        } ?: false
    }

    /**
     * Unlike checkEmailVerify, an identity counts here whenever its uid is non-null, even when
     * that uid is empty. Null attributes skip all counting and storing.
     */
    suspend fun updateVerifyData(userModel: UserModel) {
        userModel.data?.attributes?.let { attributes ->

            // Counting starts at one; every present identity and an accepted document add one more
            val countVerifyItems: Int = 1 + listOf(
                attributes.emailIdentity.uid != null,
                attributes.phoneIdentity.uid != null,
                attributes.getDocumentIdentity()?.let { document ->
                    document.status == DocumentConformState.Accepted
                } ?: false
            ).count { it }
            // The threshold falls back to 3. Example: email and phone uids present and no accepted
            // document give 1 + 2 = 3. With a stored last count of 2 the difference is 1, so the
            // date is stamped. A second call with the same data sees a difference of 0 and leaves
            // the date alone.
            val countVerifyItemsConst =
                userDataStoreInteractor.countVerifyItems.firstOrNull() ?: 3
            val dateAllVerifyUser = userDataStoreInteractor.dateAllVerifyUser.firstOrNull() ?: 0L
            val lastCountVerificationItems =
                userDataStoreInteractor.lastCountVerificationItems.firstOrNull() ?: 0

            // A stored date of -1 or lower blocks stamping, while the absent default 0 allows it.
            // The count must rise by exactly one since the last call, so a jump from 1 to 3 does
            // not stamp.
            val flagAllVerify =
                countVerifyItems >= countVerifyItemsConst && dateAllVerifyUser > -1 && countVerifyItems - lastCountVerificationItems == 1
            if (flagAllVerify) {
                userDataStoreInteractor.setDateAllVerifyUser(System.currentTimeMillis())
            }
            // Both counts are written on every call, stamped or not, so the next comparison starts
            // from this count.
            userDataStoreInteractor.setLastCountVerificationItems(countVerifyItems)
            userDataStoreInteractor.setCountVerifyItems(countVerifyItems)

        }
    }

    /**
     * Throws NumberParseException when the chosen number cannot be parsed.
     */
    @Throws(NumberParseException::class)
    fun isMalaysianPhoneNumber(): Boolean {
        // Reads only the cached user and never fetches.
        val value = identifyUser.value
        // The identity number wins over the order number. With neither, false is returned before
        // any parsing.
        val phoneNumber =
            value?.data?.attributes?.phoneIdentity?.number
                ?: value?.data?.attributes?.phoneOrder?.number
                ?: return false
        // A plus sign is added and no default region is passed, so the stored number must already
        // begin with its country calling code.
        val numberProto: Phonenumber.PhoneNumber = phoneUtil.parse("+$phoneNumber", null)
        // An unknown region gives an empty code outside the list, giving false.
        val countryCode = phoneUtil.getRegionCodeForNumber(numberProto).orEmpty().lowercase()
        // Matches only the two lowercase region codes listed.
        return listOf("my", "id").contains(countryCode)
    }
}
