/*
 * Names the Request envelope whose attributes are the password-reset token and passwords.
 */
package com.valvonix.partners.services.network.request

typealias ResetPasswordRequest = Request<ResetPasswordRequestAttr>
