// Stand-in for RetrofitUrlManager (the library isn't served): an OkHttp interceptor that sends a
// request carrying the header "Domain-Name: <name>" to the URL registered for <name> with
// putDomain. The header is removed; scheme, host and port come from the registered URL, and its
// path is put in front of the request's path.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(redirect(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the domain-switching interceptor to the builder and returns the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** Registers (or replaces) the URL used for requests whose Domain-Name header is domainName. */
    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.get(domainUrl);
        domains.put(domainName, url);
    }

    private Request redirect(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain == null) {
            return builder.build();
        }
        HttpUrl old = request.url();
        HttpUrl.Builder url = old.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath("/");
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                url.addEncodedPathSegment(segment);
            }
        }
        for (String segment : old.encodedPathSegments()) {
            url.addEncodedPathSegment(segment);
        }
        return builder.url(url.build()).build();
    }
}
