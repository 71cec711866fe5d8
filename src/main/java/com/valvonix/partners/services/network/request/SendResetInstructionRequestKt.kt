/*
 * Names the Request envelope carrying email, client id and redirect URI attributes.
 */
package com.valvonix.partners.services.network.request

typealias SendResetInstructionRequest = Request<SendResetInstructionRequestAttr>
