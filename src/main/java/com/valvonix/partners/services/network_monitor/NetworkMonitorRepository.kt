/*
 * A process-wide singleton store of the latest connectivity flag, shared by every
 * NetworkMonitorInteractor instance.
 */
package com.valvonix.partners.services.network_monitor

import com.valvonix.partners.domain.repository.DataLocalRepository

object NetworkMonitorRepository : DataLocalRepository<Boolean>()
