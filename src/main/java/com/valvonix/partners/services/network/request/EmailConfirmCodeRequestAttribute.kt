/*
 * Holds one code string, which Gson writes under the JSON key code.
 */
package com.valvonix.partners.services.network.request

data class EmailConfirmCodeRequestAttribute(val code: String)
