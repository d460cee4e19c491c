/*
 * ApiCallbackTask for a zabf call. When it is told of a service-binding error, it reports
 * ConnectionResult(16) to the given progress callbacks through onReportServiceBinding.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabf;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ServiceBindingCallback extends ApiCallbackTask {
  public final BaseGmsClient.ConnectionProgressReportCallbacks callbacks;

  public ServiceBindingCallback(ConnectionRegistry registry, zabf apiCall,
      BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
    super(apiCall);
    this.callbacks = callbacks;
  }

  @Override
  public final void reportServiceBindingError() {
    // The null second argument means the reported result carries no PendingIntent resolution.
    this.callbacks.onReportServiceBinding(new ConnectionResult(16, null));
  }
}
