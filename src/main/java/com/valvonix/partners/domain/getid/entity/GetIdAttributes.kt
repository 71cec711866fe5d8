/*
 * Holds the flow string that GetIdInteractor takes from each loaded item.
 */
package com.valvonix.partners.domain.getid.entity

data class GetIdAttributes(
    val flow: String
)
