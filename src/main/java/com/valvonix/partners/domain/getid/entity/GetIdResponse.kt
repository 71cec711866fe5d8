/*
 * Top-level response wrapper holding exactly one GetIdData under data.
 */
package com.valvonix.partners.domain.getid.entity

data class GetIdResponse(
    val data: GetIdData
)
