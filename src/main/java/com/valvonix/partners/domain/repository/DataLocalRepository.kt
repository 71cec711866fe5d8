/*
 * Base for subclasses that keep one nullable value in memory, published as a read-only StateFlow
 * that setData replaces and clean resets.
 */
package com.valvonix.partners.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@StabilityInferred(parameters = 0)
abstract class DataLocalRepository<T> {
    private val _dataFlow: MutableStateFlow<T?> = MutableStateFlow(null)
    val dataFlow: StateFlow<T?>
        get() = _dataFlow.asStateFlow()

    fun clean() {
        // Null is also the initial value, so a cleared state and a never-set state look the same.
        _dataFlow.update { null }
    }

    fun setData(data: T?) {
        _dataFlow.update { data }
    }
}
