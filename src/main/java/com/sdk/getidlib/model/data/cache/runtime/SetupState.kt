/*
 * Holds session setup values such as identifiers, locale, logo and metadata. apiUrl and apiKey
 * start from the private default helpers and can be overwritten, and this class has no reset
 * method.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.model.entity.configuration.Logo

class SetupState {
    var deviceId: String? = null
    var externalId: String? = null
    var applicationId = String.empty
    var configurationName = String.empty
    var apiUrl: String = setDefaultDomain()
    var apiKey: String = setupDefaultApiKey()
    var sdkVersion: String? = null
    var locale: String? = null
    var logo: Logo? = null
    var isThankYouScreen: Boolean = false
    var selectedLocale: String? = null
    var metadataExtensions: Map<String, String>? = null

    private fun setDefaultDomain() = "..."

    private fun setupDefaultApiKey(): String = "..."
}
