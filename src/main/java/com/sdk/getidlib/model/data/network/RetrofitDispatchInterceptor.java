/*
 * Sends each OkHttp request through one interceptor, chosen by kind and taken from target. Kinds 0
 * to 2 need target to be a RetrofitFactory, and any other kind needs an HttpHeaderInteractor. A
 * mismatch throws ClassCastException when a request arrives.
 */
package com.sdk.getidlib.model.data.network;

import com.valvonix.partners.services.network.interceptor.HttpHeaderInteractor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Forwards each request to the interceptor method selected by {@code kind}.
 */
public final class RetrofitDispatchInterceptor implements Interceptor {
  public final int kind;
  public final Object target;

  public RetrofitDispatchInterceptor(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    switch (kind) {
      // The factory method is called again for every request, and the result of the chosen
      // interceptor is returned unchanged.
      case 0: return ((RetrofitFactory) target).makeBaseInterceptor().intercept(chain);
      case 1: return ((RetrofitFactory) target).makeBotDetectionInterceptor().intercept(chain);
      case 2: return ((RetrofitFactory) target).makeApiKeyInterceptor().intercept(chain);
      default: return ((HttpHeaderInteractor) target).getHttpHeaderInterceptor().intercept(chain);
    }
  }
}
