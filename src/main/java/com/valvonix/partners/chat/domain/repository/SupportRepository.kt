/*
 * Supplies fixed support contacts: the email and Telegram login as literals, and the phone as a
 * resource id.
 */
package com.valvonix.partners.chat.domain.repository

import com.valvonix.partners.R

class SupportRepository {

    fun getSupportEmail() = "partner@mail.example"

    fun getSupportTelegramLogin() = "Example_Support_Bot"

    fun getSupportPhoneNumber() = R.string.support_phone_number
}
