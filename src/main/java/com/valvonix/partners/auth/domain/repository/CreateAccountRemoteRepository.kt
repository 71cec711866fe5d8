/*
 * Calls the account endpoints of the ApiAccount service set up through NetworkRepository and turns
 * each response into an auth domain entity. Every public method returns the API's Flow with one
 * map step added, so errors from that flow reach the collector unchanged. The real-account and
 * demo sign-up paths both build an Authorization, but only the demo path fills its third value.
 * The class declares no fields of its own.
 */
package com.valvonix.partners.auth.domain.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.auth.domain.entity.AuthGetAccountsData
import com.valvonix.partners.auth.domain.entity.Authorization
import com.valvonix.partners.auth.domain.entity.CreateAccountData
import com.valvonix.partners.auth.domain.entity.SignUpDemoAccountData
import com.valvonix.partners.auth.domain.entity.SignUpUser
import com.valvonix.partners.auth.domain.entity.User
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiAccount
import com.valvonix.partners.services.network.request.CreateAccountRequestAttribute
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.request.RequestData
import com.valvonix.partners.services.network.request.SignUpDemoAccountAttributes
import com.valvonix.partners.services.network.response.CreateAccountResponseAttribute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@StabilityInferred(parameters = 0)
class CreateAccountRemoteRepository(
) : NetworkRepository<ApiAccount>(ApiAccount::class.java) {
    /**
     * Used by createAccountRealFlow: copies id and uuid into User and the two tokens into
     * Authorization, leaving the third slot null where signUpDemoAccount puts idToken, then passes
     * uri and login through in that order.
     */
    private fun mapAccountResponseToCreateAccountData(attributes: CreateAccountResponseAttribute) =
        CreateAccountData(
            User(attributes.user.id, attributes.user.uuid),
            Authorization(
                attributes.authorization.accessToken,
                attributes.authorization.refreshToken,
                null
            ),
            attributes.uri,
            attributes.login
        )

    /**
     * Keeps only first name, last name and the confirmed-email value from the profile response;
     * any other attributes in it are dropped.
     */
    fun authGetProfiles(): Flow<AuthGetAccountsData> {
        return api.authGetProfiles().map {
            AuthGetAccountsData(
                it.data.authDataAttributes.firstName,
                it.data.authDataAttributes.lastName,
                it.data.authDataAttributes.confirmedEmail
            )
        }

    }

    fun createAccountRealFlow(attributes: CreateAccountRequestAttribute): Flow<CreateAccountData> {
        // Builds the request envelope here with the fixed type register_with_real_account, so
        // callers supply only the attributes.
        return api.createAccountReal(Request(RequestData("register_with_real_account", attributes)))
            .map { mapAccountResponseToCreateAccountData(it.data.attributes) }
    }

    /**
     * Unlike createAccountRealFlow, the caller builds the whole Request, type included; tokens,
     * user name and uid are copied as they arrive.
     */
    fun signUpDemoAccount(request: Request<SignUpDemoAccountAttributes>): Flow<SignUpDemoAccountData> {
        return api.signUpDemoAccount(request).map {
            SignUpDemoAccountData(
                Authorization(
                    it.data.attributes.tokens.accessToken,
                    it.data.attributes.tokens.refreshToken,
                    it.data.attributes.tokens.idToken
                ),
                SignUpUser(
                    it.data.attributes.users.userName,
                    it.data.attributes.users.uid
                )
            )
        }
    }
}
