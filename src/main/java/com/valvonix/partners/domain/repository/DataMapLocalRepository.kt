/*
 * Keeps one observable slot per key, each a MutableStateFlow that addData fills, clean resets to
 * null and getDataFlow exposes read-only. getDataFlow creates an empty slot on first request, so
 * collectors that subscribe early still receive later addData values.
 */
package com.valvonix.partners.domain.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class DataMapLocalRepository<K, T> {
    private val dataMap = mutableMapOf<K, MutableStateFlow<T?>>()

    fun addData(key: K, data: T) {
        if (!dataMap.containsKey(key)) {
            dataMap[key] = MutableStateFlow(data)
        } else {
            dataMap[key]?.update { data }
        }
    }

    /**
     * Nulls the value but keeps the key, so contains stays true afterwards.
     */
    fun clean(key: K) {
        dataMap[key]?.update { null }
    }

    fun cleanAll() {
        dataMap.entries.forEach { it.value.update { null } }
    }

    operator fun contains(key: K): Boolean {
        return key in dataMap
    }

    open fun getDataFlow(key: K): StateFlow<T?> {
        return dataMap[key]?.asStateFlow() ?: run {
            val dataFlow = MutableStateFlow<T?>(null)
            dataMap[key] = dataFlow
            return dataFlow.asStateFlow()
        }
    }
}
