/*
 * Holds the single Retrofit used for backend calls. init must run first: it picks the base URL,
 * builds an OkHttp client whose interceptor adds the app headers to every request, and publishes
 * the Retrofit. getRetrofit hands that Retrofit out, or throws when init has not run.
 */
package http;

import android.content.Context;

import com.beldetec.fanqietime.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit for the backend. Every request carries the "App-Secret" and "App-Id" headers
 * given to init. The base URL is the system property "backend.url" when set, else the string
 * resource backend_url. Calls run on the thread their caller subscribes on (callers use
 * subscribeOn(Schedulers.io())).
 */
public final class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();

    /**
     * volatile, so a Retrofit built by init on one thread is seen fully built by getRetrofit on
     * another.
     */
    private volatile Retrofit retrofit;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the Retrofit; a later call replaces it with new credentials.
     */
    public void init(Context context, String appSecret, String appId) {
        String baseUrl = System.getProperty("backend.url");
        // An empty property counts as unset.
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = context.getString(R.string.backend_url);
        }
        // Retrofit rejects a base URL whose path does not end in "/", and relative paths such as
        // "config" are resolved under it.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // header replaces any value the request already has for these names.
                    Request request = chain.request().newBuilder()
                            .header("App-Secret", appSecret)
                            .header("App-Id", appId)
                            .build();
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build();
    }

    /**
     * @throws IllegalStateException before init
     */
    public Retrofit getRetrofit() {
        // A single volatile read, so the null check and the return see the same instance even if
        // init runs in between.
        Retrofit current = retrofit;
        if (current == null) {
            throw new IllegalStateException("HttpClient.init has not been called");
        }
        return current;
    }
}
