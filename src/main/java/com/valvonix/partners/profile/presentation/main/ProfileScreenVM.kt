/*
 * Builds the profile screen's verification list and publishes it as observable UI state: email,
 * phone, an optional document row and an optional payment-method row, each with a status icon and
 * an enabled flag. On creation it starts background loads of profile and payment-system data, then
 * rebuilds the whole list each time the identified-user flow emits a non-null model. The state
 * starts as four skeleton placeholders, and pull-to-refresh is ignored until the first real list
 * replaces them. Row clicks and back navigation are passed to the coordinator, which opens full
 * screens or a bottom sheet.
 */
package com.valvonix.partners.profile.presentation.main

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.allowed_features.interactor.AllowedFeaturesInteractor
import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.payment_system.interactor.PaymentSystemInteractor
import com.valvonix.partners.domain.user.entity.UserModel
import com.valvonix.partners.domain.user.entity.getDocumentVerifyState
import com.valvonix.partners.domain.user.entity.getEmail
import com.valvonix.partners.domain.user.entity.getNumber
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.domain.user.interactor.NeedVerifyInteractor
import com.valvonix.partners.profile.domain.entity.Helper
import com.valvonix.partners.profile.domain.interactor.VerificationDocumentInteractor
import com.valvonix.partners.profile.domain.interactor.VerificationEmailInteractor
import com.valvonix.partners.profile.domain.interactor.VerificationInteractor
import com.valvonix.partners.services.network.response.DocumentConformState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileScreenVM(private val coroutineScope: CoroutineScope) {
    private val identifyUserInteractor = IdentifyUserInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val verificationInteractor = VerificationInteractor()
    private val verificationDocumentInteractor = VerificationDocumentInteractor()
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()
    private val needVerifyInteractor = NeedVerifyInteractor()
    /**
     * Referenced by name without a constructor call, unlike the other interactors, so this view
     * model does not create its own instance.
     */
    private val paymentSystemInteractor = PaymentSystemInteractor
    private val emailVerificationInteractor = VerificationEmailInteractor()

    /**
     * Declared above the init block, so Kotlin's top-to-bottom initialization sets it before init
     * launches coroutines that update it.
     */
    private val _uiStateFlow: MutableStateFlow<ProfileScreenUiState> = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<ProfileScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * Returning null here makes updateUiState leave the document row out of the list entirely,
     * rather than showing it disabled.
     */
    private fun getDocumentItemUiState(userModel: UserModel): VerificationItemUiState? {
        return if (isDocVerificationFeature()) {
            getDocumentVerificationUiState(userModel)
        } else {
            null
        }
    }

    private fun getDocumentVerificationUiState(userModel: UserModel): VerificationItemUiState {
        val emailVerify = identifyUserInteractor.checkEmailVerify(userModel)
        val phoneVerify = identifyUserInteractor.checkPhoneVerify(userModel)

        val conformState = userModel.getDocumentVerifyState()
        // A missing state uses the not-started icon, and the three terminal failures Cancelled,
        // Rejected and Revoked all share the REJECT icon.
        val icon = when (conformState) {
            null -> IconType.PROCRASTINATION
            DocumentConformState.Accepted -> IconType.SUCCESS
            DocumentConformState.Review -> IconType.PROCESSIONS
            DocumentConformState.Cancelled, DocumentConformState.Rejected, DocumentConformState.Revoked -> IconType.REJECT
        }
        // The document row's enabled flag depends only on email and phone being verified, never on
        // the document state itself.
        val isValid = emailVerify && phoneVerify
        return VerificationItemUiState(
            isSkeleton = false,
            label = resourceInteractor.getStringResource(R.string.document_profile),
            caption = resourceInteractor.getStringResource(R.string.passport_or_id_card),
            iconType = icon,
            enabled = isValid,
            isNeedDownDivider = true,
            onClick = ::onClickDocumentItem
        )
    }

    private fun getEmailItemUiState(userModel: UserModel): VerificationItemUiState {
        val email = userModel.data?.attributes?.getEmail()
        val isVerify = identifyUserInteractor.checkEmailVerify(userModel)
        // Branch order matters: an empty or null email gives REJECT and a disabled row; a verified
        // email gives SUCCESS; an email that is present but unverified gives PROCESSIONS and stays
        // enabled, so the user can tap it.
        val (icon, isValid) = when {
            email.isNullOrEmpty() -> IconType.REJECT to false
            isVerify -> IconType.SUCCESS to true
            else -> IconType.PROCESSIONS to true
        }
        return VerificationItemUiState(
            isSkeleton = false,
            label = resourceInteractor.getStringResource(R.string.email_profile),
            caption = email.orEmpty(),
            iconType = icon,
            enabled = isValid,
            isNeedDownDivider = true,
            onClick = ::onClickEmailItem
        )
    }

    /**
     * Four placeholders for the skeleton, the fourth without a divider, matching the payment item
     * that is built last.
     */
    private fun getInitItems(): List<VerificationItemUiState> {
        return listOf(
            verificationItemUiStateForSkeleton,
            verificationItemUiStateForSkeleton,
            verificationItemUiStateForSkeleton,
            verificationItemUiStateForSkeleton.copy(isNeedDownDivider = false)
        )
    }

    /**
     * The payment-system state is read once per rebuild, so a later change to it shows up only
     * when the user model emits again.
     */
    private suspend fun getPaymentSystemItemUiState(userModel: UserModel): VerificationItemUiState {
        val isOpenPayment = identifyUserInteractor.checkOpenPaymentAvailable(userModel)
        val state = paymentSystemInteractor.paymentSystemStateFlow.firstOrNull()
        val icon = when (state) {
            null -> IconType.PROCRASTINATION
            Helper.StateProfileItem.PROCESSIONS -> IconType.PROCESSIONS
            Helper.StateProfileItem.PROCRASTINATION -> IconType.PROCRASTINATION
            Helper.StateProfileItem.REJECT -> IconType.REJECT
            Helper.StateProfileItem.SUCCESS -> IconType.SUCCESS
        }
        // The row's title string depends on whether document verification is enabled, while the
        // caption stays the same.
        val title = if (isDocVerificationFeature()) {
            R.string.payment_system
        } else {
            R.string.payment_system2
        }.let { resourceInteractor.getStringResource(it) }
        return VerificationItemUiState(
            isSkeleton = false,
            label = title,
            caption = resourceInteractor.getStringResource(R.string.withdraw_method),
            iconType = icon,
            isNeedDownDivider = false,
            enabled = isOpenPayment,
            onClick = ::onClickPaymentSystemItem
        )
    }

    private fun getPhoneItemUiState(userModel: UserModel): VerificationItemUiState {
        val phone = userModel.data?.attributes?.getNumber()
        val isPhoneVerify = identifyUserInteractor.checkPhoneVerify(userModel)
        val isEmailVerify = identifyUserInteractor.checkEmailVerify(userModel)
        // The phone row is chained behind email: a missing phone gives REJECT and is enabled only
        // if email is verified; otherwise an unverified email disables the row. A verified email
        // with an unverified phone gives PROCESSIONS, enabled. Both verified gives SUCCESS.
        val (icon, isValid) = when {
            phone.isNullOrEmpty() -> IconType.REJECT to isEmailVerify
            !isEmailVerify -> IconType.PROCRASTINATION to false
            !isPhoneVerify -> IconType.PROCESSIONS to true
            else -> IconType.SUCCESS to true
        }
        return VerificationItemUiState(
            isSkeleton = false,
            label = resourceInteractor.getStringResource(R.string.phone_profile),
            caption = phone.orEmpty(),
            iconType = icon,
            enabled = isValid,
            isNeedDownDivider = true,
            onClick = ::onClickPhoneItem
        )
    }

    private fun initUiState(): ProfileScreenUiState {
        return ProfileScreenUiState(
            isRefresh = false,
            isSkeleton = true,
            items = getInitItems(),
            onBack = ::onBack,
            onPullToRefresh = ::onPullToRefresh
        )
    }

    private fun isDocVerificationFeature(): Boolean {
        return allowedFeaturesInteractor.isAllowedFeature(AllowedFeatures.ALLOW_DOC_VERIFICATION)
    }

    private fun navigateToChangeDocumentVerification() {
        coordinatorInteractor.showBottomSheet(BottomSheetScreen.ChangeDocumentVerification)
    }

    /**
     * updateData starts the loads and subscribeRelatedData listens for their results; neither
     * waits for the other, because each one launches its own coroutine.
     */
    init {
        updateData()
        subscribeRelatedData()
        subscribePushData()
    }

    fun onBack() {
        coordinatorInteractor.onBack()
    }

    /**
     * A verified document with no extra verification required for deposit or withdrawal opens the
     * change bottom sheet. Otherwise the client agreement screen comes first when it is required,
     * and the document verification screen opens directly when it is not.
     */
    fun onClickDocumentItem() {
        if (verificationDocumentInteractor.isDocumentVerify &&
            !needVerifyInteractor.isNeedExtraVerifyForDeposit() &&
            !needVerifyInteractor.isNeedExtraVerifyForWithdrawal()
        ) {
            navigateToChangeDocumentVerification()
        } else {
            if (verificationDocumentInteractor.checkNeedCustomerAgreementRequired()) {
                coordinatorInteractor.add(ComposeScreen.ClientAgreement)
            } else {
                coordinatorInteractor.add(ComposeScreen.DocumentVerify)
            }
        }
    }

    fun onClickEmailItem() {
        // Launched because resolving which email screen to open is a suspend call.
        coroutineScope.launch {
            val screen = emailVerificationInteractor.getEmailVerificationScreen()
            coordinatorInteractor.add(screen)
        }
    }

    fun onClickPaymentSystemItem() {
        coordinatorInteractor.add(ComposeScreen.PaymentMethods)
    }

    fun onClickPhoneItem() {
        coordinatorInteractor.add(ComposeScreen.PhoneVerify)
    }

    fun onPullToRefresh() {
        // While the skeleton is shown, no user model has been rendered yet, so a refresh request
        // is dropped.
        if (!uiStateFlow.value.isSkeleton) {
            onRefresh()
        }
    }

    private fun onRefresh() {
        // The refresh indicator stays on across both fetches, which run one after the other. The
        // new user model reaches the list through the identifyUser collector, not through this
        // coroutine.
        coroutineScope.launch {
            _uiStateFlow.update {
                it.copy(
                    isRefresh = true
                )
            }
            identifyUserInteractor.fetchIdentifyUserModel()
            paymentSystemInteractor.updateStatePaymentSystem()
            _uiStateFlow.update {
                it.copy(
                    isRefresh = false
                )
            }
        }
    }

    private fun subscribePushData() {
        coroutineScope.launch {

        }
    }

    private fun subscribeRelatedData() {
        coroutineScope.launch {
            // filterNotNull skips the empty state before a user is loaded. collectLatest cancels
            // an unfinished rebuild, which may be suspended on the payment state, when a newer
            // model arrives.
            identifyUserInteractor.identifyUser
                .filterNotNull()
                .collectLatest {
                    updateUiState(it)
                }
        }
    }

    private fun updateData() {
        // The two loads are launched separately so they run concurrently and neither one waits for
        // the other.
        coroutineScope.launch {
            verificationInteractor.updateProfileData()
        }
        coroutineScope.launch {
            paymentSystemInteractor.updateStatePaymentSystem()
        }
    }

    private suspend fun updateUiState(userModel: UserModel) {
        // All four rows are built before the feature checks, so the payment lookup runs even when
        // that row is later left out.
        val emailUiState = getEmailItemUiState(userModel)
        val phoneUiState = getPhoneItemUiState(userModel)
        val documentUiState = getDocumentItemUiState(userModel)
        val paymentSystemUiState = getPaymentSystemItemUiState(userModel)
        // Rows are added in the order email, phone, document, payment. Only the payment row has no
        // divider, so it is meant to be last, matching the skeleton.
        val items = mutableListOf<VerificationItemUiState>().apply {
            add(emailUiState)
            add(phoneUiState)
            if (documentUiState != null) {
                add(documentUiState)
            }
            // The list can hold two to four rows. For example, with both document and payment
            // features off, only the email and phone rows are shown.
            if (allowedFeaturesInteractor.isAllowedFeature(AllowedFeatures.ALLOW_PM_VERIFICATION_PARTNER)) {
                add(paymentSystemUiState)
            }
        }

        // Replaces the items and leaves skeleton mode, but keeps isRefresh as it is, so an ongoing
        // refresh still controls its own indicator.
        _uiStateFlow.update {
            it.copy(
                isSkeleton = false,
                items = items
            )
        }
    }
}
