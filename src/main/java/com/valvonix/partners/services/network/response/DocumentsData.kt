/*
 * Wraps one DocumentAttribute under the JSON key attributes.
 */
package com.valvonix.partners.services.network.response

data class DocumentsData(val attributes: DocumentAttribute)
