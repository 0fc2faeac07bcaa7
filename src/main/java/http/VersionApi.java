/*
 * Declares one Retrofit GET on the relative path version, delivering the raw JSON reply as an
 * RxJava Observable.
 */
package http;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

/**
 * The newest version record: {"code":200,"data":null} or data with is_enforce, version, content
 * and download_url.
 */
public interface VersionApi {

    @GET("version")
    Observable<JsonObject> getVersion();
}
