/*
 * Adds an Authorization header to OkHttp requests whose URL contains the API base URL, built from
 * values set through setToken. Both values are static, so every instance shares them and a later
 * setToken replaces them for all.
 */
package com.cytetec.app.domain.modules;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class TokenHeaderInterceptor implements Interceptor {

    private static String token;
    private static String tokenType;


    @Inject
    public TokenHeaderInterceptor() {
    }

    public void setToken(String token, String tokenType) {
        TokenHeaderInterceptor.token = token;
        TokenHeaderInterceptor.tokenType = tokenType;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        //If request url is not our's - no need to add authorization, just proceed
        if (!request.url().toString().contains(ApiModule.baseUrl())) {
            return chain.proceed(request);
        }

        //Missing token values are sent as empty strings
        if (token == null) {
            token = "";
        }
        if (tokenType == null) {
            tokenType = "";
        }

        // header replaces any existing Authorization value; with type Bearer and token abc it
        // becomes "Bearer abc", and with both unset it is a single space.
        request = request.newBuilder().header("Authorization", tokenType + ' ' + token).build();
        return chain.proceed(request);
    }
}
