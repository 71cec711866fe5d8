/*
 * Names the Request envelope whose attributes combine a sign-up profile and tokens.
 */
package com.valvonix.partners.services.network.request

typealias SignUpDemoAccountRequest = Request<SignUpDemoAccountAttributes>
