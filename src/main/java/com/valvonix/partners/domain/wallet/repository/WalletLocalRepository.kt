/*
 * Declares one shared object that is a DataLocalRepository typed to AccountWalletData.
 */
package com.valvonix.partners.domain.wallet.repository

import com.valvonix.partners.domain.repository.DataLocalRepository
import com.valvonix.partners.services.network.response.AccountWalletData

object WalletLocalRepository : DataLocalRepository<AccountWalletData>()
