package com.valvonix.partners.auth.ui.registration

/**
 * Refreshes the session tokens using the stored refresh token.
 */
internal class CreatePartnerTokenRefresher(
    private val vm: RegistrationPartnerScreenVM,
) {
    suspend fun refresh() {
        val refreshToken = vm.userDataStoreInteractor.userSession.refreshToken
        val token = vm.authInteractor.refreshToken(refreshToken = refreshToken)
        // A null result leaves the stored tokens unchanged and raises nothing here.
        token?.let { vm.userDataStoreInteractor.setTokensBlocking(tokens = it) }
    }
}
