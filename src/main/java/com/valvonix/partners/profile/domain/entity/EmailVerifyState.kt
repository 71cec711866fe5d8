/*
 * Email verification scope: order, identity, both, or neither.
 */
package com.valvonix.partners.profile.domain.entity

enum class EmailVerifyState {
    ORDER,
    IDENTITY,
    IDENTITY_AND_ORDER,
    NONE
}
