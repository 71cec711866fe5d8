/*
 * Loads partner, wallet and user-name data from remote repositories into local holders, then
 * merges those holders into one home-screen state. Each fetch method copies every remote emission
 * into its local store and then emits Unit as a progress signal. getPartner combines the local
 * flows with the banner language setting and rebuilds the whole state whenever any of them
 * changes. Cooperation model, status and promo code all come from the first license found, with
 * agent licenses checked first. getWebmasterLevels and getStatus() read the cached partner value
 * directly and return empty results while that value is null.
 */
package com.valvonix.partners.home.domain.interactor

import com.valvonix.partners.R
import com.valvonix.partners.common.util.Utils
import com.valvonix.partners.common.util.toUsdString
import com.valvonix.partners.common.util.toUsdWithoutCentString
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.language.entity.Languages
import com.valvonix.partners.domain.language.interactor.LanguageInteractor
import com.valvonix.partners.domain.user.repository.UserNameRepository
import com.valvonix.partners.domain.user.repository.UserRemoteRepository
import com.valvonix.partners.domain.wallet.repository.WalletLocalRepository
import com.valvonix.partners.domain.wallet.repository.WalletRemoteRepository
import com.valvonix.partners.home.domain.entity.CooperationModel
import com.valvonix.partners.home.domain.repository.PartnerLocalRepository
import com.valvonix.partners.home.domain.repository.PartnerRemoteRepository
import com.valvonix.partners.home.presentation.HomeScreenUiState
import com.valvonix.partners.home.presentation.view.LastRegistrationsUiState
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.network.response.PartnerDataResponse
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Each instance creates its own remote repositories and interactors, but the local repositories
 * are shared objects, so every instance reads and writes the same cached data.
 */
class PartnerInteractor {
    private val resourceInteractor = ResourceInteractor()

    private val remoteRepository = PartnerRemoteRepository()

    private val localRepository = PartnerLocalRepository

    private val walletRemoteRepository = WalletRemoteRepository()

    private val walletLocalRepository = WalletLocalRepository

    private val userRemoteRepository = UserRemoteRepository()

    private val userLocalRepository = UserNameRepository

    private val appDataStoreInteractor = AppDataStoreInteractor()

    private val languageInteractor = LanguageInteractor()

    /**
     * The flow is cold, so nothing is requested until it is collected. Each name is stored before
     * Unit is emitted, so a collector resumed by Unit can already read it from the local
     * repository.
     */
    fun fetchUserName(): Flow<Unit> = flow {
        userRemoteRepository.getUserName()
            .collect {
                userLocalRepository.setData(it)
                emit(Unit)
            }
    }

    /**
     * Stores the partner before emitting Unit. This is what makes getPartner produce its first
     * state, because getPartner drops null partner values.
     */
    fun fetchPartner(): Flow<Unit> = flow {
        remoteRepository.getPartner().collect {
            localRepository.setData(it)
            emit(Unit)
        }
    }

    fun fetchWallet(): Flow<Unit> = flow {
        walletRemoteRepository.getAccountWallet().collect {
            // A null wallet response leaves the previously stored wallet untouched, yet Unit is
            // still emitted below.
            it?.let {
                walletLocalRepository.setData(it)
            }
            emit(Unit)
        }
    }

    fun getPartner(): Flow<HomeScreenUiState> {
        // combine emits only after all four flows have produced a value. Because partner is
        // filtered for non-null, no state appears before partner data is stored, while wallet and
        // user may still be null.
        return combine(
            localRepository.dataFlow.filterNotNull(),
            walletLocalRepository.dataFlow,
            userLocalRepository.dataFlow,
            appDataStoreInteractor.getBannerLanguageFlow()
        ) { partner, wallet, user, bannerIsoCode ->
            val partnerModel = getCooperationModel(partner.data.attributes)
            val fullName = user?.fullName ?: ""
            val partnerLisenseName = getLisenseName(partnerModel)
            val walletNumber =
                "${resourceInteractor.getStringResource(R.string.wallet)}: ${wallet?.attr?.number}"
            val walletBalance = wallet?.attr?.balance?.amount?.toUsdString().toString()
            // The loading flag is true exactly while no wallet has been stored, so the first
            // stored wallet switches the UI out of loading.
            val isWalletEmpty = wallet == null
            val total = resourceInteractor.getStringResource(R.string.total)
            val totalBalance = partner.data.attributes.paidRemunerationTotal.amount.toUsdString()
            val today = resourceInteractor.getStringResource(R.string.today)
            val todayBalance = partner.data.attributes.paidRemunerationToday.amount.toUsdString()
            val newClients = resourceInteractor.getStringResource(R.string.new_clients)
            val newClientsCount = partner.data.attributes.newClients.toString()
            val partnerLevel = resourceInteractor.getStringResource(R.string.remuneration_rate)
            val status = getStatus(partner.data.attributes)
            val promocode = getPromoCode(partner.data.attributes)
            val promocodeLink = getPromoCodeLink(partner.data.attributes, partnerModel, bannerIsoCode)
            // Copying is disabled for partners without a license, which matches the empty link
            // that getPromoCodeLink returns in that case.
            val shareButtonState = if (partnerModel == CooperationModel.NO_LISENSE) {
                ButtonState.DISABLE
            } else {
                ButtonState.DEFAULT
            }
            val lastRegistrationList = partner.data.attributes.lastRegistrations.map {
                LastRegistrationsUiState(
                    "${resourceInteractor.getStringResource(R.string.wallet)}: ${it.walletId}",
                    Utils.changeDateFormat(it.created, "yyyy-MM-dd", "dd.MM.yyyy")
                )
            }
            HomeScreenUiState(
                userName = fullName,
                cooperationModel = partnerModel,
                licenceName = partnerLisenseName,
                walletText = walletNumber,
                walletAmountText = walletBalance,
                isWalletLoading = isWalletEmpty,
                totalAmountLabel = total,
                totalAmountText = totalBalance,
                todayAmountLabel = today,
                todayAmountText = todayBalance,
                countNewClientsLabel = newClients,
                countNewClientsText = newClientsCount,
                statusLabel = partnerLevel,
                statusText = status,
                partnerCode = promocode,
                partnerLink = promocodeLink,
                lastRegistrations = lastRegistrationList,
                isHideShareCode = false,
                btnCopyState = shareButtonState
            )
        }
    }

    /**
     * Agent licenses take precedence, so a partner holding both an agent and a CPS license is
     * treated as AGENT. CPS or CPL without agent gives WEBMASTER.
     */
    private fun getCooperationModel(attributes: PartnerDataResponse.Data.Attributes): CooperationModel {
        return when {
            attributes.agentLicenses.isNotEmpty() -> CooperationModel.AGENT
            attributes.cpsLicenses.isNotEmpty() || attributes.cplLicenses.isNotEmpty() -> CooperationModel.WEBMASTER
            else -> CooperationModel.NO_LISENSE
        }
    }

    private fun getLisenseName(cooperationModel: CooperationModel): String {
        return when (cooperationModel) {
            CooperationModel.AGENT -> {
                resourceInteractor.getStringResource(R.string.cooperation_model_agent_title)
            }

            CooperationModel.WEBMASTER -> {
                resourceInteractor.getStringResource(R.string.cooperation_model_webmaster_title)
            }

            CooperationModel.NO_LISENSE -> {
                resourceInteractor.getStringResource(R.string.cooperation_no_model)
            }
        }
    }

    /**
     * This is a suspend function because it may wait for the first non-null app language. That
     * wait also holds back the combine transform in getPartner. For example, with an AGENT model,
     * a null banner code and the English key stored, the result is share_partner_link followed by
     * the promo code.
     */
    private suspend fun getPromoCodeLink(
        attributes: PartnerDataResponse.Data.Attributes,
        model: CooperationModel,
        bannerIsoCode: String?
    ): String {
        return if (model == CooperationModel.NO_LISENSE) {
            ""
        } else {
            // Without a banner language the app language is used
            val languageCode =
                bannerIsoCode?: appDataStoreInteractor.getLanguageFlow()
                    .filterNotNull()
                    .first()
            // If the language code is not matched, getTextLink returns an empty prefix, and the
            // link is just the promo code.
            getTextLink(languageCode) + getPromoCode(attributes)
        }
    }

    /**
     * Maps a language key to the share-link string resource for that language. Any key not listed
     * yields an empty string instead of a fallback language.
     */
    fun getTextLink(isoCode:String): String {
        return when (isoCode) {
            Languages.ENGLISH.key -> {
                resourceInteractor.getStringResource(R.string.share_partner_link)
            }

            Languages.RUSSIAN.key -> {
                resourceInteractor.getStringResource(R.string.share_partner_link_ru)
            }

            Languages.MALAY.key -> {
                resourceInteractor.getStringResource(R.string.share_partner_link_ms)
            }
            Languages.KAZAKHSTAN.key -> {
                resourceInteractor.getStringResource(R.string.share_partner_link_kz)
            }

            Languages.UZBEK.key -> {
                resourceInteractor.getStringResource(R.string.share_partner_link_uz)
            }

            Languages.INDIA.key -> {
                resourceInteractor.getStringResource(R.string.share_partner_link_hi)
            }

            Languages.FARSI.key -> {
                resourceInteractor.getStringResource(R.string.share_partner_link_fa)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Takes only the first license of each list, in the order agent, CPL, CPS. If that license has
     * a null promo code, the lookup falls through to the next list, and an empty string is
     * returned when none is found.
     */
    private fun getPromoCode(attributes: PartnerDataResponse.Data.Attributes): String {
        val partner = attributes

        return partner.agentLicenses.getOrNull(0)
            ?.promoCode
            ?.promoCode
            ?: partner.cplLicenses.getOrNull(0)
                ?.promoCode
                ?.promoCode
            ?: partner.cpsLicenses.getOrNull(0)
                ?.promoCode
                ?.promoCode
            ?: ""
    }

    /**
     * Built from the tariff scales of the first CPS license only. Each key is a "min-max" deposit
     * range and its value is the remuneration, all formatted without cents. Scales that format to
     * the same range collapse, and the later one wins. The result is an empty map when any link in
     * the chain is null.
     */
    fun getWebmasterLevels(): Map<String, String> {
        return localRepository.dataFlow.value?.data?.attributes?.cpsLicenses?.getOrNull(0)?.template?.tariffScales?.associate {
            "${it.depositMin.amount.toDouble().toUsdWithoutCentString()}-${it.depositMax.amount.toDouble().toUsdWithoutCentString()}" to it.remuneration.amount.toDouble().toUsdWithoutCentString()
        } ?: mapOf()
    }

    /**
     * Agent licenses report their current template name, while CPL and CPS licenses report their
     * own name. The result is "-" when no license yields a name.
     */
    private fun getStatus(attributes: PartnerDataResponse.Data.Attributes): String {
        val partner = attributes

        return partner.agentLicenses.getOrNull(0)
            ?.currentTemplate
            ?.name
            ?: partner.cplLicenses.getOrNull(0)
                ?.name
            ?: partner.cpsLicenses.getOrNull(0)
                ?.name
            ?: "-"
    }

    /**
     * Uses the cached partner, returning "" when nothing is cached. This differs from the "-"
     * returned when a partner is cached but has no license name.
     */
    fun getStatus(): String {
        return localRepository.dataFlow.value?.data?.attributes?.let {
            getStatus(it)
        } ?: ""
    }

}
