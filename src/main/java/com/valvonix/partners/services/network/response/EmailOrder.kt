/*
 * Same fields as EmailIdentity, both nullable, as a separate type.
 */
package com.valvonix.partners.services.network.response

data class EmailOrder(val uid: String?, val email: String?)
