/*
 * Wraps a single AuthProfileData under the top-level "data" key.
 */
package com.valvonix.partners.services.network.response

data class AuthProfilesResponse(val data: AuthProfileData)
