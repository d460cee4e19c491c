/*
 * Task continuation that turns a false Boolean result into an ApiException with Status 13 and the
 * message "listener already unregistered". A true result continues with null.
 */
package app.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ConfigStrings implements Continuation {
  @Override
  public final Object then(@NonNull Task task) throws Exception {
    if (!(Boolean)task.getResult()) {
      throw new ApiException(new Status(13, "listener already unregistered"));
    } else {
      return null;
    }
  }
}
