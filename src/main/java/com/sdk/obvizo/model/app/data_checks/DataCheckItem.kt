/*
 * Holds one data check's type, title, order, processing state and status as mutable fields that
 * default to empty strings or null. Equality and hashing look only at processingState and status,
 * so sets and maps treat items with different types or titles as the same entry.
 */
package com.sdk.obvizo.model.app.data_checks

import com.sdk.obvizo.helpers.empty

class DataCheckItem(
    var type: String = String.empty,
    var title: String = String.empty,
    var order: Int? = null,
    var processingState: String = String.empty,
    var status: String = String.empty,
) {

    /**
     * Type, title and order are ignored here, so two checks with equal state and status compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataCheckItem) return false

        if (processingState != other.processingState) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Hash comes from processingState and status, matching equals.
     */
    override fun hashCode(): Int {
        var result = processingState.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataCheckItem String (" +
                "type=$type, " +
                "title=$title, " +
                "order=$order, " +
                "processingState=$processingState, " +
                "status=$status)"
    }
}
