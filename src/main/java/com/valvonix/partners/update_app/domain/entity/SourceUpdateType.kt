/*
 * Maps each update source to an installer package name, a store link prefix and a store website.
 * The Myket and Samsung entries carry links, and the other two have blank values.
 */
package com.valvonix.partners.update_app.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
enum class SourceUpdateType(val packageName: String, val uri: String, val webSite: String) {
    PLAY_MARKET("com.android.vending","",""),
    VALVONIX_REPO("","",""),
    MYKET_MARKET("com.myket.android","myket://details?id=","https://myket.ir/"),
    SAMSUNG_STORE("com.sec.android.app.samsungapps","http://apps.samsung.com/appquery/appDetail.as?appId=","https://galaxystore.samsung.com")
}
