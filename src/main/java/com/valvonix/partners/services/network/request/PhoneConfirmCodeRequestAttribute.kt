/*
 * Holds one code string, with no annotation, so its JSON key is code.
 */
package com.valvonix.partners.services.network.request

data class PhoneConfirmCodeRequestAttribute(val code: String)
