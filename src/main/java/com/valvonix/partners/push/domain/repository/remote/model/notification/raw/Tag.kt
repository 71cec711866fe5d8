/*
 * Notification kinds for NotificationRaw's tag key; an unknown tag string yields null.
 */
package com.valvonix.partners.push.domain.repository.remote.model.notification.raw

import com.google.gson.annotations.SerializedName

enum class Tag {

    @SerializedName("articles")
    ARTICLES,

    /**
     * "articles" and "article" map to different constants, so plural and singular are not
     * interchangeable.
     */
    @SerializedName("article")
    ARTICLE,

    @SerializedName("verification")
    VERIFICATION,

    @SerializedName("financial_operation")
    FINANCIAL_OPERATION,

    @SerializedName("trade_warning")
    TRADE_WARNING,

    @SerializedName("account_group_request")
    ACCOUNT_GROUP_REQUEST,

    @SerializedName("document")
    DOCUMENT

}
