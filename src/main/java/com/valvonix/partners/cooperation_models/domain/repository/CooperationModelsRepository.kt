/*
 * A process-wide singleton holding one String, with its storage behavior inherited from
 * DataLocalRepository.
 */
package com.valvonix.partners.cooperation_models.domain.repository

import com.valvonix.partners.domain.repository.DataLocalRepository

object CooperationModelsRepository : DataLocalRepository<String>()
