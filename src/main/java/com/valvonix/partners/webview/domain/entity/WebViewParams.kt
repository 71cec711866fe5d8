/*
 * Lists the pages a web view can open. Fixed pages are singleton objects, while Custom and
 * Articles carry their own data. Because the class is sealed, a when over it can be exhaustive.
 */
package com.valvonix.partners.webview.domain.entity

import com.valvonix.partners.front_page.entity.ArticleType

sealed class WebViewParams {
    data object CommissionCompensation : WebViewParams()
    data object PaymentMethod : WebViewParams()
    data object TransactionHistory : WebViewParams()
    data object Withdrawal : WebViewParams()
    data object Deposit : WebViewParams()
    data object Transfer : WebViewParams()
    data object Chat2Desk : WebViewParams()
    data object InternalTransfers : WebViewParams()

    data class Custom(
        val url: String,
        val title: String
    ) : WebViewParams()

    /**
     * The class holds a lambda, so two Articles values are equal only if they share the same
     * onClickShare instance.
     */
    data class Articles(
        val articleId: Long,
        val articleType: ArticleType,
        val subtitle: String,
        val onClickShare: () -> Unit
    ) : WebViewParams()
}
