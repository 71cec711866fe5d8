/*
 * Declares an empty sealed interface, whose direct subtypes must share its module and package.
 */
package com.valvonix.partners.coordinator

sealed interface INavigation
