/*
 * Checks two sign-in internals: an account saved with its options is read back by a new instance
 * until it is cleared, and the loader waits only for the clients whose sign-in started. Both tests
 * go by behaviour alone; the classes are used only through the calls shown.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInInternalsTest {

    @Test
    public void savedAccountIsReadBackByANewCacheUntilCleared() {
        Context context = ApplicationProvider.getApplicationContext();
        GoogleSignInAccount account = new GoogleSignInAccount("1", "a@b.c", "A", "B", null);
        // Saves the account and options through the instance obtained from the context.
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);

        // A new instance must see the saved account, so the saved state outlives the instance that
        // wrote it.
        zbn fresh = new zbn(context);
        assertSame(account, fresh.zba());
        assertSame(GoogleSignInOptions.DEFAULT_SIGN_IN, fresh.zbb());

        // After clearing, even a further new instance reads null.
        fresh.zbd();
        assertNull(new zbn(context).zba());
    }

    @Test
    public void loaderWaitsOnlyForTheSignInsThatStarted() {
        GoogleApiClient started = new GoogleApiClient() {
            @Override
            public boolean maybeSignIn(SignInConnectionListener listener) {
                // Completes after about 300 ms on another thread, so the loader has to block until
                // then.
                new Thread(() -> {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException ignored) {
                    }
                    listener.onComplete();
                }).start();
                return true;
            }
        };
        GoogleApiClient idle = new GoogleApiClient() {
            @Override
            public boolean maybeSignIn(SignInConnectionListener listener) {
                // Returning false means this client's listener is never called, so the loader must
                // not wait for it.
                return false;
            }
        };
        zbc loader = new zbc(ApplicationProvider.getApplicationContext(), Set.of(started, idle));
        long start = System.nanoTime();
        loader.loadInBackground();
        long millis = (System.nanoTime() - start) / 1_000_000;
        // At least 250 ms shows it waited for the started client, leaving slack for sleep timing;
        // under 4000 ms shows it did not hang on the idle one.
        assertTrue(millis >= 250 && millis < 4000);
    }
}
