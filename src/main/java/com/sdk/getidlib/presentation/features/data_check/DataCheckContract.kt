/*
 * Contract for the data check screen: the view shows a title and a list of check items, and the
 * presenter can finish the SDK.
 */
package com.sdk.getidlib.presentation.features.data_check

import com.sdk.obvizo.model.app.data_checks.DataCheckItem
import com.sdk.getidlib.presentation.global.BaseContract

interface DataCheckContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun finishSdk()
    }

    interface View : BaseContract.View {
        fun setItemsList(itemList: List<DataCheckItem>)
        fun showTitle(title: String)
    }
}
