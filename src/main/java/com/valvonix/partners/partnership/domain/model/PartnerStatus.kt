/*
 * Maps each raw status string to a string resource id used for its display label.
 */
package com.valvonix.partners.partnership.domain.model

import com.valvonix.partners.R

enum class PartnerStatus(val status: String, val text: Int) {
    INITIAL("initial", R.string.partner_status_progress),
    CANCELED("canceled", R.string.partner_status_canceled),
    /**
     * REJECTED uses the same text resource as CANCELED, so both show the same label.
     */
    REJECTED("rejected", R.string.partner_status_canceled),
    ACCEPTED("accepted", R.string.partner_status_approved),
}
