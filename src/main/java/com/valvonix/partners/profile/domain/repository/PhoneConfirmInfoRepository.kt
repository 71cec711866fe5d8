/*
 * One process-wide DataLocalRepository instance typed to PhoneConfirmInfo; because it is a Kotlin
 * object, every caller reaches the same instance.
 */
package com.valvonix.partners.profile.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.domain.repository.DataLocalRepository
import com.valvonix.partners.profile.domain.entity.PhoneConfirmInfo

@StabilityInferred(parameters = 0)
object PhoneConfirmInfoRepository : DataLocalRepository<PhoneConfirmInfo>()
