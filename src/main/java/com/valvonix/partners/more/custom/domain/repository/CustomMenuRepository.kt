/*
 * Keeps one shared store mapping String keys to lists of CustomMenuItem trees, built on
 * DataMapLocalRepository.
 */
package com.valvonix.partners.more.custom.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.domain.repository.DataMapLocalRepository
import com.valvonix.partners.more.custom.domain.entity.CustomMenuItem

@StabilityInferred(parameters = 0)
object CustomMenuRepository : DataMapLocalRepository<String, List<CustomMenuItem>>()
