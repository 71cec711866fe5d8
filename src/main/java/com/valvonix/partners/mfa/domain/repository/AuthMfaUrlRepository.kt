/*
 * Declares a single process-wide instance of DataLocalRepository that works with String values.
 */
package com.valvonix.partners.mfa.domain.repository

import com.valvonix.partners.domain.repository.DataLocalRepository

object AuthMfaUrlRepository : DataLocalRepository<String>()
