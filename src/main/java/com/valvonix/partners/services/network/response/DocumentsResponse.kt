/*
 * Top-level shape: a data array, each element a DocumentsData.
 */
package com.valvonix.partners.services.network.response

data class DocumentsResponse(val data: List<DocumentsData>)
