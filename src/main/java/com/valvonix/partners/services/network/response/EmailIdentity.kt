/*
 * Holds a uid and email; either may be absent, hence null.
 */
package com.valvonix.partners.services.network.response

data class EmailIdentity(val uid: String?, val email: String?)
