/*
 * Picks the support contact set matching the app's language and passes fixed support details
 * through from the repository. A table of CountryContact entries is built once, when the
 * interactor is constructed, with every text resolved through ResourceInteractor at that moment.
 * getContactForLocale then reads the app's language string and returns the first entry whose
 * locale language matches, or null. The email, Telegram and phone getters delegate to
 * SupportRepository, and only the Telegram getter changes the value, by adding an "@" prefix.
 */
package com.valvonix.partners.chat.domain.interactor

import com.valvonix.partners.R
import com.valvonix.partners.chat.domain.repository.SupportRepository
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.CountryContact
import java.util.Locale

class SupportInteractor {
    private val supportRepository = SupportRepository()
    /**
     * This must stay above contacts: Kotlin runs property initializers top to bottom, so contacts
     * would see a null resourceInteractor if this declaration moved below it.
     */
    private val resourceInteractor = ResourceInteractor()

    /**
     * Values are captured once at construction, so later changes to what getStringResource returns
     * are not seen by this list. Lookup compares only the language part of each locale, so the
     * second Locale argument (a country name here, not an ISO code) plays no part in matching.
     * Order matters when languages repeat: for "ru" the Russia entry comes before Ukraine, so
     * firstOrNull returns Russia. Spain, Indonesia, Thailand, Azerbaijan and India reuse the
     * English phone and WhatsApp resources, and every entry uses the same Telegram resource.
     */
    private val contacts = listOf(
        CountryContact(
            locale = Locale.ENGLISH,
            countryName = resourceInteractor.getStringResource(R.string.contact_english),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_en),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_en)
        ),
        CountryContact(
            locale = Locale("fa", "Iran"),
            countryName = resourceInteractor.getStringResource(R.string.contact_iran),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_ir),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_ir)
        ),

        CountryContact(
            locale = Locale("es", "Spain"),
            countryName = resourceInteractor.getStringResource(R.string.contact_spain),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_en),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_en)
        ),

        CountryContact(
            locale = Locale("tr", "turkey"),
            countryName = resourceInteractor.getStringResource(R.string.contact_turkey),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_tr),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_tr)
        ),

        CountryContact(
            locale = Locale("ru", "Russia"),
            countryName = resourceInteractor.getStringResource(R.string.contact_russian),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_rus),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_rus)
        ),

        CountryContact(
            locale = Locale("ru", "Ukraine"),
            countryName = resourceInteractor.getStringResource(R.string.contact_ukraine),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_uk),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_uk)
        ),

        // Kazakhstan
        CountryContact(
            locale = Locale("kk", "Kazakhstan"),
            countryName = resourceInteractor.getStringResource(R.string.contact_kazakh),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_kz),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_kz)
        ),
        //Indonesia
        CountryContact(
            locale = Locale("id", "Indonesian"),
            countryName = resourceInteractor.getStringResource(R.string.contact_english),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_en),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_en)
        ),
        //Uzbekistan
        CountryContact(
            locale = Locale("uz", "Uzbekistan"),
            countryName = resourceInteractor.getStringResource(R.string.contact_uzb),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_uzb),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_uzb)
        ),
        //Malaysia
        CountryContact(
            locale = Locale("ms", "Malaysia"),
            countryName = resourceInteractor.getStringResource(R.string.contact_ms),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_ms),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_ms)
        ),
        //Thailand
        CountryContact(
            locale = Locale("th", "Thailand"),
            countryName = resourceInteractor.getStringResource(R.string.contact_english),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_en),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_en)
        ),
        //Azerbaijan
        CountryContact(
            locale = Locale("az", "Azerbaijan"),
            countryName = resourceInteractor.getStringResource(R.string.contact_english),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_en),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_en)
        ),
        //India
        CountryContact(
            locale = Locale("hi", "India"),
            countryName = resourceInteractor.getStringResource(R.string.contact_english),
            telegram = resourceInteractor.getStringResource(R.string.contact_telegram),
            phone = resourceInteractor.getStringResource(R.string.phone_en),
            whatsApp = resourceInteractor.getStringResource(R.string.whats_app_en)
        ),
    )

    fun getContactForLocale(): CountryContact? {
        // Expects a bare language code such as "ru". Locale lowercases it, so "RU" still matches,
        // but a tag like "en-US" becomes "en-us" and matches no entry.
        val userLocale = resourceInteractor.getStringResource(R.string.language)
        // Example: "tr" gives Locale("tr").language "tr", which equals the Turkey entry's
        // language, so that entry is returned. An unlisted language such as "de" yields null, so
        // callers must handle a missing contact.
        return contacts.firstOrNull { it.locale.language == Locale(userLocale).language }
    }

    fun getSupportEmail() = supportRepository.getSupportEmail()

    fun getSupportTelegramLoginTitle() = "@${supportRepository.getSupportTelegramLogin()}"

    /**
     * Returns an Int string resource id rather than the number text, so callers must resolve it
     * themselves.
     */
    fun getSupportPhoneNumber() = supportRepository.getSupportPhoneNumber()
}
