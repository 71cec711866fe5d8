/*
 * Declares Retrofit endpoints for the notification inbox and push subscriptions: paged loading,
 * marking one or all messages read, registering a subscription and deleting one by device id. The
 * inbox calls return Flow streams, while the subscription calls are suspend functions that return
 * a raw Response.
 */
package com.valvonix.partners.services.network.api

import com.valvonix.partners.services.network.request.SubscriptionRequest
import com.valvonix.partners.services.network.response.NotificationResponse
import com.valvonix.partners.services.network.response.NotificationsResponse
import com.valvonix.partners.services.network.response.SubscriptionResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiNotification {

    /**
     * Page number and size go out as query parameters, so pageNumber 2 and pageSize 20 become
     * pagination[number]=2 and pagination[size]=20.
     */
    @Headers("api_url: api_auth")
    @GET("v1/partner-notifications/inbox_messages")
    fun loadPagingNotifications(
        @Query("pagination[number]") pageNumber: Long,
        @Query("pagination[size]") pageSize: Int
    ): Flow<NotificationsResponse>

    @Headers("api_url: api_auth")
    @POST("v1/partner-notifications/inbox_messages/mark_all_as_read")
    fun markAllNotificationsAsRead(): Flow<NotificationsResponse>

    @Headers("api_url: api_auth")
    @POST("v1/partner-notifications/inbox_messages/{notificationUid}/mark_as_read")
    fun markNotificationAsRead(
        @Path("notificationUid") notificationUid: String
    ): Flow<NotificationResponse>

    /**
     * Because the result is a Response, a non-2xx status does not throw, so callers check
     * isSuccessful before reading the body.
     */
    @Headers("api_url: api_auth")
    @PUT("v1/partner-notifications/subscriptions")
    suspend fun subscriptions(
        @Body subscription: SubscriptionRequest
    ): Response<SubscriptionResponse>

    /**
     * Only this call takes the Authorization header value as an argument.
     */
    @Headers("api_url: api_auth")
    @DELETE("v1/partner-notifications/subscriptions/{deviceId}")
    suspend fun unsubscriptions(
        @Header("Authorization") jwtToken: String,
        @Path("deviceId") deviceId: String
    ): Response<*>
}
