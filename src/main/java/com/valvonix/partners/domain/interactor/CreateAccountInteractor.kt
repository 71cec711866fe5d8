/*
 * Builds and sends a real-account sign-up request through createAccountRealFlow, then sets up the
 * new user's local session when it succeeds. createAccount gathers the promo code, client IP,
 * deep-link UTM values, AppsFlyer id and device id into one request and collects the repository
 * flow. The result is kept in a local variable that either the catch block or the collect block
 * sets, and it is returned once the flow completes. On success, deep-link data is cleared, email
 * and session are stored, the registration is audited and the tokens are refreshed, in that order.
 * Profile and demo sign-up calls pass straight to the repository.
 */
package com.valvonix.partners.domain.interactor

import com.valvonix.partners.auth.domain.entity.CreateAccountError
import com.valvonix.partners.auth.domain.interactor.AuditForAuthInteractor
import com.valvonix.partners.auth.domain.interactor.AuthInteractor
import com.valvonix.partners.auth.domain.interactor.ClientIpInteractor
import com.valvonix.partners.auth.domain.repository.CreateAccountRemoteRepository
import com.valvonix.partners.common.util.Utils
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.domain.model.UserSession
import com.valvonix.partners.domain.user.interactor.UserProfileInteractor
import com.valvonix.partners.services.analytics.interactor.AnalyticsInteractor
import com.valvonix.partners.services.analytics.interactor.DeepLinkInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.DeviceDataStoreInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.request.Account
import com.valvonix.partners.services.network.request.CreateAccountRequestAttribute
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.request.SignUpDemoAccountAttributes
import com.valvonix.partners.services.network.request.TradingPlatform
import com.valvonix.partners.services.network.request.UTM_Defaults
import com.valvonix.partners.services.network.request.User
import com.valvonix.partners.services.network.request.UtmParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Each instance builds its own collaborators at construction rather than receiving them, so two
 * instances share no objects held in these fields.
 */
class CreateAccountInteractor {

    private val authInteractor = AuthInteractor()
    private val clientIpInteractor = ClientIpInteractor()
    private val deepLinkInteractor = DeepLinkInteractor()
    private val analyticsInteractor = AnalyticsInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val auditForAuthInteractor = AuditForAuthInteractor()
    private val createAccountRemoteRepository = CreateAccountRemoteRepository()
    private val deviceDataStoreInteractor = DeviceDataStoreInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()
    private val userProfileInteractor = UserProfileInteractor()

    /**
     * The email and session are written to the user store before getUserProfileData is called, so
     * the profile request is made only after both are saved.
     */
    internal suspend fun afterAuth(
        email: String,
        userSession: UserSession,
    ) {
        userDataStoreInteractor.setUserEmail(value = email)
        userDataStoreInteractor.setUserSession(userSession)
        userProfileInteractor.getUserProfileData()
    }

    suspend fun createAccount(
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        promoCode: String
    ): Result<Unit, CreateAccountError> {
        // Stays Result.Empty if the flow completes without emitting a value or throwing.
        var outAction: Result<Unit, CreateAccountError> = Result.Empty
        val deeplinkParams = deepLinkInteractor.getDeepLinkParams()
        // An explicit non-blank code wins, then the deep-link partner code, then an empty string.
        // For example, promoCode "  " with partnerCode "P1" gives "P1", and with no deep link it
        // gives "".
        val promo =
            promoCode.takeIf { it.isNotBlank() } ?: deeplinkParams?.partnerCode ?: ""

        Timber.d("TEST_PromoCode: $promo")

        // Falls back to the local host address when the client IP lookup fails
        val ip = try {
            // The local-address fallback runs only on an exception. An empty flow or a null
            // ipAddress leaves ip null, and that null is sent.
            clientIpInteractor.getClientIpAddress().firstOrNull()?.ipAddress
        } catch (e: Exception) {
            Utils.getIpv4HostAddress()
        }

        val account = Account(TradingPlatform.MT_5)

        // The flow is collected in this coroutine, so createAccount suspends until the request
        // finishes.
        createAccountRemoteRepository
            .createAccountRealFlow(
                attributes = CreateAccountRequestAttribute(
                    promoCode = promo,
                    clientIp = ip,
                    user = User(
                        firstName = firstName,
                        lastName = lastName,
                        email = email,
                        phoneNumber = phone
                    ),
                    account = account,
                    utm = UtmParams(
                        csr = deeplinkParams?.source ?: UTM_Defaults.CSR.value,
                        cct = deeplinkParams?.content ?: UTM_Defaults.CCT.value,
                        cmd = (deeplinkParams?.medium ?: UTM_Defaults.CMD.value) + ",Potential_Partner",
                        ccn = deeplinkParams?.campaign ?: UTM_Defaults.CCN.value,
                        ctr = deeplinkParams?.term ?: UTM_Defaults.CTR.value,
                    ),
                    appsflyerId = analyticsInteractor.getAppsFlyerUID().orEmpty(),
                    deviceId = deviceDataStoreInteractor.getDeviceId()
                )
            )
            .catch {
                Timber.e(it.stackTraceToString())
                // Null when the throwable is not an ErrorList, which sends it to the Unknown
                // branch.
                val errors = (it as? ErrorList)?.errors

                // Codes are checked in this order, so a list with both PhoneOccupied and
                // EmailOccupied yields EmailOccupied. An empty list also falls through to Unknown.
                when {
                    errors?.any { error -> error.code == "EmailOccupied" } == true -> {
                        outAction = Result.Error(
                            CreateAccountError.EmailOccupied(
                                message = errors.first { error -> error.code == "EmailOccupied" }.detail
                            )
                        )
                    }

                    errors?.any { error -> error.code == "EmailDomainIsQuoted" } == true -> {
                        outAction = Result.Error(
                            CreateAccountError.EmailDomainIsQuoted(
                                message = errors.first { error -> error.code == "EmailDomainIsQuoted" }.detail
                            )
                        )
                    }

                    errors?.any { error -> error.code == "PhoneOccupied" } == true -> {
                        outAction = Result.Error(
                            CreateAccountError.PhoneOccupied(
                                message = errors.first { error -> error.code == "PhoneOccupied" }.detail
                            )
                        )
                    }

                    // For any other code, only the first error's detail is kept.
                    errors?.isNotEmpty() == true -> {
                        outAction = Result.Error(
                            CreateAccountError.Other(
                                message = errors.first().detail
                            )
                        )
                    }

                    else -> {
                        outAction = Result.Error(
                            CreateAccountError.Unknown(
                                error = it
                            )
                        )
                    }
                }
            }
            .collect {
                // The deep-link data is cleared only after a successful emission, so a failed
                // attempt keeps it for the next try.
                deepLinkInteractor.clearDeepLinkParams()

                // Only the two tokens are known at this point. The other session fields are filled
                // with an empty string and nulls.
                afterAuth(
                    email = email,
                    userSession = UserSession(
                        it.authorization.accessToken,
                        it.authorization.refreshToken,
                        "",
                        null,
                        null
                    )
                )

                auditForAuthInteractor.registrationOnCreateAccount(
                    isDemo = false,
                    account.platform,
                    it.user.uuid,
                )

                // Runs on the IO dispatcher. A null refresh result keeps the tokens stored by
                // afterAuth, and a non-null one replaces them.
                withContext(Dispatchers.IO) {
                    authInteractor.refreshToken(it.authorization.refreshToken)
                        ?.let {
                            userDataStoreInteractor.setTokensBlocking(it)
                        }
                }

                // The catch operator sits upstream, so an exception thrown in this block is not
                // turned into a Result. It propagates out of createAccount, and Success is never
                // set.
                outAction = Result.Success(Unit)
            }

        return outAction
    }

    /**
     * Both return the repository's results directly and do not touch this class's fields.
     */
    fun getAuthProfiles() = createAccountRemoteRepository.authGetProfiles()
    fun signUpDemoAccount(request: Request<SignUpDemoAccountAttributes>) =
        createAccountRemoteRepository.signUpDemoAccount(request)
}
