/*
 * Builds intents to open a WhatsApp chat, a Telegram account, the phone dialer or an email
 * address; callers start them.
 */
package com.valvonix.partners.common.util

import android.content.Intent
import android.net.Uri

object BuildIntent {

    fun openWhatsApp(account: String) =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$account"))

    /**
     * Yields two candidates, the tg: scheme link first and the telegram.me web link second.
     */
    fun openTelegram(account: String) =
            listOf(Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=$account")),
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/$account")))

    fun openPhone(phone: String) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))

    fun openEmail(email: String) = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:$email"))
}
