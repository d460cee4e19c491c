/*
 * Checks ConfigStrings.then against already finished tasks: a true result must yield null, and a
 * false result must throw an ApiException with status code 13.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigStringsTest {

    /**
     * Builds a task that is already complete, so then() can read its result without waiting.
     */
    static Task<Boolean> done(boolean result) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    @Test
    public void falseResultFailsWithStatus13() throws Exception {
        assertNull(new ConfigStrings().then(done(true)));
        try {
            new ConfigStrings().then(done(false));
            // Reached only if no ApiException was thrown for a false result.
            fail();
        } catch (ApiException e) {
            assertEquals(13, e.getStatusCode());
        }
    }
}
