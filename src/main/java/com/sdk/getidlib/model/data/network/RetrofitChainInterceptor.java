package com.sdk.getidlib.model.data.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stateless; every request goes through RetrofitFactory.applyUserAgent.
 */
public final class RetrofitChainInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    return RetrofitFactory.applyUserAgent(chain);
  }
}
