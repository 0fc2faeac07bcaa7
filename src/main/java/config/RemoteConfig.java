/*
 * Fetches the backend config once per call through HttpClient's Retrofit and keeps data.ad_mode in
 * the static adMode. fetch builds a ConfigApi proxy, runs the request on an io thread and delivers
 * it on the main thread. There adMode is updated before the Callback sees the response. A failure
 * reaches the Callback as null and leaves adMode as it was.
 */
package config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import http.HttpClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.http.GET;

/**
 * The backend's remote config, {"code":200,"data":{"status":1,"ad_mode":0}}. Needs HttpClient.init
 * first.
 */
public final class RemoteConfig {

    /** data.ad_mode of the last config fetched (1 shows ads); 0 until then. */
    public static int adMode;

    /** Fetch result; both run on the main thread. */
    public interface Callback {
        /**
         * @param json the whole response, or null when the request failed
         */
        void onResult(JsonObject json);

        /**
         * Receives the subscription before the request starts, so the caller can dispose of it,
         * for example when its screen closes.
         */
        void onSubscribe(Disposable d);
    }

    interface ConfigApi {
        /**
         * A relative path, resolved against HttpClient's base URL.
         */
        @GET("config")
        Observable<JsonObject> getConfig();
    }

    private RemoteConfig() {
    }

    /**
     * GETs "config" on an io thread and answers on the main thread. A data.ad_mode in the answer
     * updates adMode before the callback runs.
     */
    public static void fetch(Callback callback) {
        // getRetrofit throws IllegalStateException here, before anything is subscribed, when
        // HttpClient.init has not run.
        HttpClient.getInstance().getRetrofit().create(ConfigApi.class)
                .getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        // Every step checks the type, so a missing data field, or one that is not
                        // an object, leaves adMode unchanged without throwing.
                        JsonElement data = json.get("data");
                        if (data != null && data.isJsonObject()) {
                            JsonElement mode = data.getAsJsonObject().get("ad_mode");
                            // Only a JSON number updates adMode; a string such as "1", or null, is
                            // ignored.
                            if (mode != null && mode.isJsonPrimitive()
                                    && mode.getAsJsonPrimitive().isNumber()) {
                                // getAsInt drops any fraction, so 1.9 becomes 1.
                                adMode = mode.getAsInt();
                            }
                        }
                        callback.onResult(json);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, HTTP and parse errors all arrive as null, and adMode keeps its
                        // previous value.
                        callback.onResult(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
