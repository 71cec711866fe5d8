/*
 * Keeps feature sets in state flows that belong to the companion, so every instance shares them:
 * one set is edited locally through add and remove, another is filled from a server name list, and
 * a flag records that the server list has arrived.
 */
package com.valvonix.partners.domain.allowed_features.repository

import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AllowedFeaturesRepository() {

    companion object {
        private val _allowedFeatures = MutableStateFlow<Set<AllowedFeatures>>(emptySet())
        val allowedFeatures: StateFlow<Set<AllowedFeatures>> = _allowedFeatures

        private val _allowedFeaturesFromServer = MutableStateFlow<Set<AllowedFeatures>>(emptySet())
        val allowedFeaturesFromServer: StateFlow<Set<AllowedFeatures>> = _allowedFeaturesFromServer.asStateFlow()

        private val _isFeaturesLoadedFromServer = MutableStateFlow(false)
        val isFeaturesLoadedFromServer: StateFlow<Boolean> = _isFeaturesLoadedFromServer.asStateFlow()
    }


    fun add(allowedFeature: AllowedFeatures) {
        // update copies the set into a new one, so StateFlow sees a changed value; adding a
        // feature already present gives an equal set, and nothing is emitted.
        _allowedFeatures.update { set ->
            set.toMutableSet().apply { add(allowedFeature) }
        }
    }

    fun remove(allowedFeature: AllowedFeatures) {
        _allowedFeatures.update { set ->
            set.toMutableSet().apply { remove(allowedFeature) }
        }
    }

    suspend fun setFeatureFromServer(featureList: List<String>) {
        // Unknown names are dropped and duplicates collapse, so ["A", "Z", "A"] with only A
        // defined gives {A}.
        featureList.mapNotNull { name -> AllowedFeatures.entries.firstOrNull { it.name == name } }
            .toSet()
            .let {
                _allowedFeaturesFromServer.emit(it)
            }

        // Set only after the server set is emitted, so a collector that sees true can already read
        // it.
        _isFeaturesLoadedFromServer.emit(true)
    }
}
