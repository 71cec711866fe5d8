/*
 * A process-wide singleton that reuses DataLocalRepository's local storage with String as its data
 * type.
 */
package com.valvonix.partners.auth.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.domain.repository.DataLocalRepository

@StabilityInferred(parameters = 0)
object EmailRepository : DataLocalRepository<String>()
