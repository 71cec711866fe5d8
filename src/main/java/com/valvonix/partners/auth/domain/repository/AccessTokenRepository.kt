/*
 * Declares a single shared object that reuses DataLocalRepository typed to String and adds no
 * members of its own.
 */
package com.valvonix.partners.auth.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.domain.repository.DataLocalRepository

@StabilityInferred(parameters = 0)
object AccessTokenRepository : DataLocalRepository<String>() {

}
