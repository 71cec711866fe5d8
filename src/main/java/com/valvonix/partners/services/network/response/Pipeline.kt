/*
 * Describes a pipeline by id and status, with its workflow and fallback list.
 */
package com.valvonix.partners.services.network.response

data class Pipeline(val id: String, val status: String, val workflow: Workflow, val fallbacks: List<Fallback>)
