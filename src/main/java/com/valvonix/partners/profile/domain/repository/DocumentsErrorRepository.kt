/*
 * Singleton DataLocalRepository typed as Unit, so it can mark only that a value exists, never
 * carry content.
 */
package com.valvonix.partners.profile.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.domain.repository.DataLocalRepository

@StabilityInferred(parameters = 0)
object DocumentsErrorRepository : DataLocalRepository<Unit>()
