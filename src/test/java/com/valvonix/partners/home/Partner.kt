package com.valvonix.partners.home

import stub.backend.StubBackend
import stub.backend.User

/** A partner (agent) Ann with one client, Bob; Ann's inbox holds one message. */
internal fun StubBackend.partnerWithAClient(): Pair<User, User> {
    val ann = state.newUser("ann@example.com", "secret123", "Ann", "Lee")
    state.newPartner(ann, "mib")
    val bob = state.newUser("bob@example.com", "secret123", "Bob", "Kim").also { it.referrerCode = ann.partner!!.promoCode }
    state.notify(ann, "Payout sent", "Your payout of \$10 is on its way.", null)
    return ann to bob
}
