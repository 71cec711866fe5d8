/*
 * Chooses a Retrofit call adapter from a service method's declared return type, looking through
 * Flow to its type argument.
 */
package com.valvonix.partners.services.network.adapter

import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts service methods returning Flow<Response<T>> with ResponseCallAdapter and Flow<T> with
 * BodyCallAdapter; other return types are left to Retrofit's own adapters.
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null makes Retrofit try the next registered factory.
        if (getRawType(returnType) != Flow::class.java) return null
        val flowType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(flowType) == Response::class.java) {
            // For Flow<Response<User>>, flowType is Response<User> and the adapter gets User.
            return ResponseCallAdapter<Any>(getParameterUpperBound(0, flowType as ParameterizedType))
        }
        // For Flow<User>, the adapter gets User.
        return BodyCallAdapter<Any>(flowType)
    }

    companion object {
        /**
         * With the constructor private, this is the only way to get a factory.
         */
        fun create(): FlowCallAdapterFactory = FlowCallAdapterFactory()
    }
}
