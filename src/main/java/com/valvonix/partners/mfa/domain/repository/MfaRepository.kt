/*
 * Adapts the ApiMfa network calls into domain entities for multi-factor sign-in flows. Each public
 * method makes one API call and maps every value the returned Flow emits into a domain object, so
 * nothing runs until the caller collects. The methods share no state beyond the inherited api
 * instance.
 */
package com.valvonix.partners.mfa.domain.repository

import com.valvonix.partners.auth.domain.entity.Authorization
import com.valvonix.partners.auth.domain.entity.LoginData
import com.valvonix.partners.mfa.domain.entity.CreateTotpMfaBeginData
import com.valvonix.partners.mfa.domain.entity.MfaData
import com.valvonix.partners.mfa.domain.entity.PhoneVerificationMfaBeginData
import com.valvonix.partners.mfa.domain.mapToMfaData
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiMfa
import com.valvonix.partners.services.network.request.CheckMfaAuthRequest
import com.valvonix.partners.services.network.request.GenerateTotpSecretRequest
import com.valvonix.partners.services.network.request.MfaRequest
import com.valvonix.partners.services.network.response.GenerateTotpSecretResponse
import com.valvonix.partners.two_fa.domain.entity.GenerateSecretData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MfaRepository : NetworkRepository<ApiMfa>(ApiMfa::class.java) {

    /**
     * Arguments are positional, so their order must match the GenerateSecretData constructor.
     */
    private fun GenerateTotpSecretResponse.mapToGenerateSecretData(): GenerateSecretData {
        return GenerateSecretData(
            secret,
            signature,
            uri,
            qr,
            generatedAt,
        )
    }

    /**
     * The raw token is sent as "Bearer <token>", so callers pass it without a prefix.
     */
    fun checkMfaAuth(
        accessToken: String,
    ): Flow<LoginData> = api.checkMfaAuth(
        "Bearer $accessToken",
        CheckMfaAuthRequest()
    ).map {
        // Web-view tokens are optional: when the response has none, the Authorization slot is
        // null. The remaining slots are always filled with null or false.
        LoginData(
            it.accessToken,
            it.refreshToken,
            null,
            it.webViewTokens?.let { tokens ->
                Authorization(
                    tokens.accessToken,
                    tokens.refreshToken,
                    null,
                )
            },
            it.idToken,
            false,
            null,
        )
    }

    /**
     * phoneNumber is not sent with the request; it is only handed to mapToMfaData. code and
     * accessToken default to null and are passed through as they are.
     */
    fun executeMfaRequest(
        req: MfaRequest,
        phoneNumber: String?,
        code: String? = null,
        accessToken: String? = null
    ): Flow<MfaData> = api.executeMfa(req.url, code, req.bodyJson, accessToken)
        .map { original -> original.mapToMfaData(phoneNumber) }

    /**
     * Besides workflowId, the request always carries the fixed value 100.
     */
    fun executeSecret2faUrlRequest(
        url: String,
        workflowId: String,
    ): Flow<GenerateSecretData> = api.generateSecret(
        url,
        GenerateTotpSecretRequest(
            workflowId,
            100
        )
    ).map { it.mapToGenerateSecretData() }

    /**
     * Only mfaUrl is kept from the nested data.attributes of the response.
     */
    fun phoneVerificationBegin(): Flow<PhoneVerificationMfaBeginData> =
        api.phoneVerificationBegin().map {
            PhoneVerificationMfaBeginData(
                it.data.attributes.mfaUrl
            )
        }

    fun totpBegin(): Flow<CreateTotpMfaBeginData> = api.totpBegin().map {
        CreateTotpMfaBeginData(
            it.workFlowId,
            it.strategy,
            it.mfaUrl,
            it.credentialsUrl,
        )
    }
}
