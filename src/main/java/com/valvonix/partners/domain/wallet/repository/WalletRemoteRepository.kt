/*
 * Fetches account wallets through the ApiAccount interface that NetworkRepository provides, and
 * exposes the result as a Flow that holds at most one wallet.
 */
package com.valvonix.partners.domain.wallet.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiAccount
import com.valvonix.partners.services.network.response.AccountWalletData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WalletRemoteRepository : NetworkRepository<ApiAccount>(ApiAccount::class.java) {

    fun getAccountWallet(): Flow<AccountWalletData?> {
        // Each emission keeps only the first wallet. A null data list and an empty one both give
        // null.
        return api.getAccountWallets().map { it.data?.firstOrNull() }
    }
}
