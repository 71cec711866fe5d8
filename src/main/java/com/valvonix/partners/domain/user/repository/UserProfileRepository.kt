/*
 * Declares a singleton DataLocalRepository typed to UserProfile, with all behavior inherited.
 */
package com.valvonix.partners.domain.user.repository

import com.valvonix.partners.domain.repository.DataLocalRepository
import com.valvonix.partners.domain.user.entity.UserProfile

object UserProfileRepository : DataLocalRepository<UserProfile>()
