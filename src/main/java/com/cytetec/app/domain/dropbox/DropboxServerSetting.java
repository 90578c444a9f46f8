/*
 * Picks the server for every Dropbox call from one system property, which is read again on each
 * call. newClient builds the SDK client either plainly or with the localhost hosts and a requestor
 * from redirect; that requestor wraps whatever requestor the given config already had. The class
 * keeps no state. The property must be set before newClient runs for a client to be redirected,
 * and a client already built keeps the server it was built for.
 */
package com.cytetec.app.domain.dropbox;

import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.v2.DbxClientV2;

import java.io.IOException;

/**
 * Where the Dropbox client sends its requests. Without the system property "cytetec.dropbox.url"
 * it is the real Dropbox. With it (for example "http://127.0.0.1:8765/") the client uses the host
 * name "localhost" for the API and content hosts and a requestor that sends every
 * https://localhost/... URL the SDK builds to that URL instead, since the SDK always builds https
 * URLs and cannot carry a port in a host name.
 */
public final class DropboxServerSetting {

    /**
     * The system property naming the Dropbox server's base URL.
     */
    public static final String PROPERTY = "cytetec.dropbox.url";

    /**
     * The host name given to the SDK when the property is set.
     */
    public static final String HOST = "localhost";

    private DropboxServerSetting() {
    }

    /**
     * The base URL from the property, or null for the real Dropbox.
     */
    public static String url() {
        String url = System.getProperty(PROPERTY);
        return url == null || url.trim().isEmpty() ? null : url.trim();
    }

    /**
     * A client for the access token, reaching the server the setting names.
     */
    public static DbxClientV2 newClient(DbxRequestConfig config, String accessToken) {
        String url = url();
        if (url == null) {
            return new DbxClientV2(config, accessToken);
        }
        // copy() keeps the caller's other request settings and swaps only the requestor, so the
        // redirecting one forwards through the requestor the caller had configured.
        DbxRequestConfig redirected = config.copy()
                .withHttpRequestor(redirect(config.getHttpRequestor(), url))
                .build();
        return new DbxClientV2(redirected, accessToken, new DbxHost(HOST, HOST, HOST, HOST));
    }

    /**
     * A requestor that sends each https://localhost/... URL to baseUrl + "..." through delegate and
     * leaves other URLs as they are.
     */
    public static HttpRequestor redirect(final HttpRequestor delegate, String baseUrl) {
        final String from = "https://" + HOST + "/";
        final String to = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return new HttpRequestor() {
            private String fix(String url) {
                return url.startsWith(from) ? to + url.substring(from.length()) : url;
            }

            @Override
            public Response doGet(String url, Iterable<Header> headers) throws IOException {
                return delegate.doGet(fix(url), headers);
            }

            @Override
            public Uploader startPost(String url, Iterable<Header> headers) throws IOException {
                return delegate.startPost(fix(url), headers);
            }

            @Override
            public Uploader startPostInStreamingMode(String url, Iterable<Header> headers) throws IOException {
                return delegate.startPostInStreamingMode(fix(url), headers);
            }

            @Override
            public Uploader startPut(String url, Iterable<Header> headers) throws IOException {
                return delegate.startPut(fix(url), headers);
            }
        };
    }
}
