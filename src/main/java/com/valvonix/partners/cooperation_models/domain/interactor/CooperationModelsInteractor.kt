/*
 * Passes through to the single shared repository object, so every interactor instance reads the
 * same chosen-model flow and writes the same value.
 */
package com.valvonix.partners.cooperation_models.domain.interactor

import com.valvonix.partners.cooperation_models.domain.repository.CooperationModelsRepository
import kotlinx.coroutines.flow.StateFlow

class CooperationModelsInteractor {
    private val cooperationModelsRepository = CooperationModelsRepository
    fun getCooperationModel(): StateFlow<String?> = cooperationModelsRepository.dataFlow

    fun setCooperationModel(model: String) = cooperationModelsRepository.setData(model)
}
