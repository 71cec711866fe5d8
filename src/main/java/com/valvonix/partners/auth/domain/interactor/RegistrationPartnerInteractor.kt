/*
 * Builds partner registration requests and supplies the option lists for the registration form.
 * createPartner wraps the caller's attributes in a data block tagged with the fixed type
 * "partner_registrations", puts that inside the request and returns the repository's flow
 * unchanged. Each of the three lists is built from string resources on its first read and then
 * reused.
 */
package com.valvonix.partners.auth.domain.interactor

import com.valvonix.partners.R
import com.valvonix.partners.auth.domain.repository.RegistrationPartnerRepository
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.services.network.request.RegistrationPartnerAttributes
import com.valvonix.partners.services.network.request.RegistrationPartnerData
import com.valvonix.partners.services.network.request.RegistrationPartnerRequest
import kotlinx.coroutines.flow.Flow

class RegistrationPartnerInteractor {

    /**
     * Both collaborators are created by each interactor instance rather than passed in.
     */
    private val remoteRepository = RegistrationPartnerRepository()
    private val resourceInteractor = ResourceInteractor()

    /**
     * The flow is typed Any, so callers must check the type of each emitted value themselves.
     */
    fun createPartner(attributes: RegistrationPartnerAttributes): Flow<Any> =
        remoteRepository.createPartner(
            RegistrationPartnerRequest(
                RegistrationPartnerData(
                    "partner_registrations",
                    attributes
                )
            )
        )

    /**
     * Because of lazy, the strings are looked up on the first read rather than at construction,
     * and later reads return that same list.
     */
    val getMessangerList : List<String> by lazy {
        listOf(
            resourceInteractor.getStringResource(R.string.telegram),
            resourceInteractor.getStringResource(R.string.whats_app),
            resourceInteractor.getStringResource(R.string.facebook),
            resourceInteractor.getStringResource(R.string.instagram),
        )
    }
    /**
     * Nine entries: index 0 holds option1 and index 8 holds option9, so index i maps to option
     * i+1.
     */
    val getHearAboutValvonixList : List<String> by lazy {
        listOf(
            resourceInteractor.getStringResource(R.string.heart_about_valvonix_option1),
            resourceInteractor.getStringResource(R.string.heart_about_valvonix_option2),
            resourceInteractor.getStringResource(R.string.heart_about_valvonix_option3),
            resourceInteractor.getStringResource(R.string.heart_about_valvonix_option4),
            resourceInteractor.getStringResource(R.string.heart_about_valvonix_option5),
            resourceInteractor.getStringResource(R.string.heart_about_valvonix_option6),
            resourceInteractor.getStringResource(R.string.heart_about_valvonix_option7),
            resourceInteractor.getStringResource(R.string.heart_about_valvonix_option8),
            resourceInteractor.getStringResource(R.string.heart_about_valvonix_option9),
        )
    }
    /**
     * Eight entries in resource order: index i holds offer i+1, so index 7 is offer8.
     */
    val getOfferYourClientsList : List<String> by lazy {
        listOf(
            resourceInteractor.getStringResource(R.string.registration_partner_offer1),
            resourceInteractor.getStringResource(R.string.registration_partner_offer2),
            resourceInteractor.getStringResource(R.string.registration_partner_offer3),
            resourceInteractor.getStringResource(R.string.registration_partner_offer4),
            resourceInteractor.getStringResource(R.string.registration_partner_offer5),
            resourceInteractor.getStringResource(R.string.registration_partner_offer6),
            resourceInteractor.getStringResource(R.string.registration_partner_offer7),
            resourceInteractor.getStringResource(R.string.registration_partner_offer8),
        )
    }
}
