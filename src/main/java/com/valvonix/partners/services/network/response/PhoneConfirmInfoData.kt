/*
 * Wraps the phone confirmation attributes under an attributes key.
 */
package com.valvonix.partners.services.network.response

data class PhoneConfirmInfoData(val attributes: PhoneConfirmInfoAttribute)
