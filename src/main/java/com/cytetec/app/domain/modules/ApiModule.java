/*
 * Builds the HTTP stack once per component. The two interceptors feed one OkHttp client, and both
 * Retrofit instances are made from that client by the same helper. Every request from either
 * Retrofit therefore passes through the content-type, token and logging interceptors in that
 * order, and uses the same base URL and timeouts.
 */
package com.cytetec.app.domain.modules;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network graph: one OkHttp client with the content-type and token interceptors, and the two
 * Retrofits over it, one for the app's API and one for the identity endpoint.
 */
@Module
public class ApiModule {

    /**
     * The backend's base URL, from the system property "cytetec.backend.url".
     */
    public static String baseUrl() {
        // Read on each call, so whatever value the property holds when the Retrofits are first
        // built decides their base URL. The second argument is used when the property is unset.
        return System.getProperty("cytetec.backend.url", "https://backend.example/");
    }

    @Provides
    @Singleton
    Interceptor provideContentTypeInterceptor() {
        // The request is rebuilt with header(), which replaces any earlier value of that name
        // instead of adding a second one.
        return chain -> chain.proceed(chain.request().newBuilder()
                .header("Content-Type", "application/json").build());
    }

    @Provides
    @Singleton
    TokenHeaderInterceptor provideTokenInterceptor() {
        return new TokenHeaderInterceptor();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Interceptor contentTypeInterceptor, TokenHeaderInterceptor tokenInterceptor) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response code, size and time, but not headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order they are added, so the logger sees each request after both
        // headers are set.
        return new OkHttpClient.Builder()
                .addInterceptor(contentTypeInterceptor)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(logging)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideTkRetrofit(OkHttpClient okHttpClient) {
        return retrofit(okHttpClient);
    }

    @Provides
    @Singleton
    @Named("identity_retrofit")
    Retrofit provideIdentityRetrofit(OkHttpClient okHttpClient) {
        return retrofit(okHttpClient);
    }

    private Retrofit retrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
