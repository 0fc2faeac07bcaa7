// A plain stand-in for the sign-in service: there is no account server, so signing in records the
// user id on this device and succeeds.
package account;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;

/**
 * Signs a user in. The id is kept in the SharedPreferences file "account" under "user_id".
 */
public final class AccountManager {

    /** Sign-in progress; both run on the main thread. */
    public interface LoginCallback {
        /** Right away, with the disposable that cancels the sign-in. */
        void onSubscribe(Disposable disposable);

        /** Once the user is signed in. */
        void onSuccess();
    }

    private static final String PREFS = "account";
    private static final String KEY_USER_ID = "user_id";

    private AccountManager() {
    }

    /**
     * Records userId and reports success on a later pass of the main looper. Call it on the main
     * thread.
     */
    public static void login(Context context, String userId, LoginCallback callback) {
        Objects.requireNonNull(userId, "userId");
        Context appContext = context.getApplicationContext();
        Completable.fromAction(() -> appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                        .edit()
                        .putString(KEY_USER_ID, userId)
                        .apply())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback has no failure path; let the global handler report it.
                        RxJavaPlugins.onError(e);
                    }
                });
    }
}
