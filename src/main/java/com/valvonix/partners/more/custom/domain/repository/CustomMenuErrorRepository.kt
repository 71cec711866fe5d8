/*
 * Holds one shared, process-wide store that maps String keys to Boolean values, built on
 * DataMapLocalRepository.
 */
package com.valvonix.partners.more.custom.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.domain.repository.DataMapLocalRepository

@StabilityInferred(parameters = 0)
object CustomMenuErrorRepository : DataMapLocalRepository<String, Boolean>()
