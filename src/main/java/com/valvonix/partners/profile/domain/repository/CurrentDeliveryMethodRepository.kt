/*
 * Declares a single app-wide holder, built on DataLocalRepository, whose stored value type is
 * DeliveryMethod, so every caller shares one instance.
 */
package com.valvonix.partners.profile.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.domain.repository.DataLocalRepository
import com.valvonix.partners.profile.domain.entity.DeliveryMethod

@StabilityInferred(parameters = 0)
object CurrentDeliveryMethodRepository : DataLocalRepository<DeliveryMethod>()
