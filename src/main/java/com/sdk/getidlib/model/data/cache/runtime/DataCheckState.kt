/*
 * Holds the current DataCheckItem in memory; clean swaps in a freshly constructed default
 * instance.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.obvizo.model.app.data_checks.DataCheckItem

class DataCheckState {
    var dataCheckItem: DataCheckItem = defaultDataCheckItem()

    private fun defaultDataCheckItem() = DataCheckItem()

    fun clean() {
        dataCheckItem = defaultDataCheckItem()
    }
}
