/*
 * Shared singleton DataLocalRepository whose value is a whole List of Document, so the document
 * set lives under one instance as one value.
 */
package com.valvonix.partners.profile.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.domain.repository.DataLocalRepository
import com.valvonix.partners.profile.domain.entity.Document

@StabilityInferred(parameters = 0)
object DocumentsRepository: DataLocalRepository<List<Document>>()
