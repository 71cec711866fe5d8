/*
 * Maps a raw device type string to a label and icon resource.
 */
package com.valvonix.partners.active_session.domain.model

import com.valvonix.partners.R

enum class DeviceType(val id: String, val textId: Int?, val imageId: Int) {
    ANDROID("android", R.string.android, R.drawable.ic_android),
    IOS("ios", R.string.iphone, R.drawable.ic_apple),
    DESKTOP("desktop", R.string.desktop, R.drawable.ic_desctop),
    WEB("web", R.string.web, R.drawable.ic_desctop),
    DEFAULT("", R.string.unknown, R.drawable.ic_desctop);

    companion object {
        fun map(typeId:String?):DeviceType {
            // Matching is exact and case-sensitive, so null, unlisted or differently cased ids
            // such as "Android" fall back to DEFAULT.
            return entries.find { it.id == typeId } ?: DEFAULT
        }
    }
}
