/*
 * Wraps a list of TabResp values in the tabs field.
 */
package com.valvonix.partners.front_page.entity

import com.valvonix.domain.front_page.repository.model.response.TabResp

data class Categories(
    val tabs: List<TabResp>
)
