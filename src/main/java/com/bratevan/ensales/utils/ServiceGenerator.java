package com.bratevan.ensales.utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The API's address is the Envato API's unless the system property
 * "envato.api.base.url" names another, as runs and tests do to reach a local server. Answers are
 * handled on the main thread on every host, as the callers update views and models there.
 */
public class ServiceGenerator {
    public static final String API_BASE_URL_PROPERTY = "envato.api.base.url";
    private static final String DEFAULT_API_BASE_URL = "https://api.envato.com/";

    public static String getApiBaseUrl() {
        return System.getProperty(API_BASE_URL_PROPERTY, DEFAULT_API_BASE_URL);
    }

    public static <S> S createService(Class<S> serviceClass) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getApiBaseUrl())
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
