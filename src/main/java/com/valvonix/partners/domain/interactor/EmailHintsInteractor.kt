/*
 * Suggests email domain completions from a string-array resource, based on the text the user has
 * typed from the at sign onward.
 */
package com.valvonix.partners.domain.interactor

import com.valvonix.partners.R
import com.valvonix.partners.domain.repository.ResourceRepository

class EmailHintsInteractor {
    private val resourceRepository = ResourceRepository()

    fun filterEmailHints(email: String): List<String> {
        val emailDomainHints: List<String> = resourceRepository.getStringArray(R.array.email_hints).toList()

        val indexOfAt: Int = email.indexOf('@')
        // With no at sign, every hint is returned unchanged.
        if (indexOfAt == -1) return emailDomainHints

        val domain = email.substring(indexOfAt)
        val hints: List<String> = emailDomainHints.mapNotNull {
            // For a hint such as "@gmail.com" and typed "a@gm", the result is "ail.com". A hint
            // equal to the typed part, ignoring case, is dropped.
            val filteredDomain: String? = if (it.contains(domain) && !it.equals(domain, ignoreCase = true)) {
                it.replace(domain, "")
            } else {
                null
            }
            filteredDomain
        }
        return hints
    }
}
