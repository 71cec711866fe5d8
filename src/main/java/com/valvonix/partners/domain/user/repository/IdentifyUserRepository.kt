/*
 * Declares a singleton DataLocalRepository typed to UserModel, with all behavior inherited.
 */
package com.valvonix.partners.domain.user.repository

import com.valvonix.partners.domain.repository.DataLocalRepository
import com.valvonix.partners.domain.user.entity.UserModel

object IdentifyUserRepository : DataLocalRepository<UserModel>()
