package com.sdk.getidlib.model.data.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stateless; every request gets the system's http.agent as its User-Agent, as RetrofitFactory's
 * UA interceptor sets it.
 */
public final class RetrofitChainInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request.Builder builder = chain.request().newBuilder();
    String userAgent = System.getProperty("http.agent", "");
    Log.d("User-Agent on token", userAgent);
    builder.header("User-Agent", userAgent);
    return chain.proceed(builder.build());
  }
}
