/*
 * Records a MethodInvocation telemetry entry when a Task finishes. create decides up front, from
 * the root RootTelemetryConfiguration and the per-connection ConnectionTelemetryConfiguration,
 * whether to track the call and whether to capture start times. onComplete checks the same
 * settings again, maps the task outcome to a status code and a connection-result code, and hands
 * the entry with its batching limits to GoogleApiManager.丨l丨. Both paths use telemetryConfigFor,
 * and both do nothing when manager.I1I() returns false. A start time of 0 is how create tells
 * onComplete that timing is off.
 */
package app.connection;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TelemetryCompleteListener<T> implements OnCompleteListener<T> {
  /**
   * Set to 0 when timing was off at creation; onComplete records times only when this is positive.
   */
  public final long startTime;
  /**
   * Used only to compute the duration against SystemClock.elapsedRealtime.
   */
  public final long elapsedStart;
  public final GoogleApiManager manager;
  /**
   * Checked against the allow and disallow lists, and written into the MethodInvocation.
   */
  public final int methodKey;
  public final ApiKey<?> apiKey;

  /**
   * startTime 获取当前时间，使用System.currentTimeMillis
   * elapsedStart 使用elapsedRealTime
   */
  @Nullable
  public static <T> TelemetryCompleteListener<T> create(GoogleApiManager builder, int methodKey, ApiKey<?> apiKey) {
    // When the manager's I1I() is false, no listener is created at all.
    if (!builder.I1I()) {
      return null;
    } else {
      RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getConfig();
      // Timing defaults to on, and stays on when there is no root config or no zabq for apiKey.
      boolean timingEnabled = true;
      if (config != null) {
        if (!config.getMethodInvocationTelemetryEnabled()) {
          return null;
        }

        timingEnabled = config.getMethodTimingTelemetryEnabled();
        zabq apiClient = builder.iIi1(apiKey);
        if (apiClient != null) {
          // A client that isn't a BaseGmsClient is never tracked.
          if (!(apiClient.zaf() instanceof BaseGmsClient)) {
            return null;
          }

          BaseGmsClient gmsClient = (BaseGmsClient)apiClient.zaf();
          // Per-connection settings apply only when the client has connection info and is not
          // connecting; before that, the root timing flag decides.
          if (gmsClient.hasConnectionInfo() && !gmsClient.isConnecting()) {
            ConnectionTelemetryConfiguration connectionConfig = telemetryConfigFor(apiClient, gmsClient, methodKey);
            if (connectionConfig == null) {
              return null;
            }

            // Reached only after the per-connection config has accepted this methodKey.
            apiClient.丨lL();
            timingEnabled = connectionConfig.getMethodTimingTelemetryEnabled();
          }
        }
      }

      long noTime = 0L;
      long wallStart;
      // With timing off, both start values are 0, and onComplete reads that as no timing.
      if (timingEnabled) {
        wallStart = System.currentTimeMillis();
      } else {
        wallStart = 0L;
      }

      long elapsedStart;
      if (timingEnabled) {
        elapsedStart = SystemClock.elapsedRealtime();
      } else {
        elapsedStart = noTime;
      }

      return new TelemetryCompleteListener<>(builder, methodKey, apiKey, wallStart, elapsedStart, null, null);
    }
  }

  /**
   * Returns the client's connection telemetry config only if invocation telemetry is on, index
   * passes the key lists, and registry.IL丨丨l() is below getMaxMethodInvocationsLogged. When an
   * allowlist is present, it is the only list checked. Examples: allowlist {1,2} with index 3
   * gives null. With no allowlist, disallowlist {3} with index 3 gives null. With a limit of 10,
   * IL丨丨l() returning 10 gives null, while 9 passes.
   */
  @Nullable
  public static ConnectionTelemetryConfiguration telemetryConfigFor(zabq<?> registry, BaseGmsClient<?> gmsClient, int index) {
    ConnectionTelemetryConfiguration configuration = gmsClient.getTelemetryConfiguration();
    if (configuration != null && configuration.getMethodInvocationTelemetryEnabled()) {
      int[] array = configuration.getMethodInvocationMethodKeyAllowlist();
      if (array == null) {
        // 没有允许列表时，排除禁止列表中的key
        array = configuration.getMethodInvocationMethodKeyDisallowlist();
        if (array != null && ArrayUtils.contains(array, index)) {
          return null;
        }
      } else if (!ArrayUtils.contains(array, index)) {
        return null;
      }
      int logged = registry.IL丨丨l();
      if (logged < configuration.getMaxMethodInvocationsLogged()) {
        return configuration;
      }
    }
    return null;
  }

  /**
   * Drops the entry if manager.I1I() is false, the root config disables invocation telemetry,
   * apiKey has no registered BaseGmsClient, or the connection config rejects methodKey. A missing
   * root config still lets the entry through.
   */
  @Override
  @WorkerThread
  public final void onComplete(@NonNull Task<T> task) {
    if (!manager.I1I()) {
      return;
    }

    RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getConfig();
    // 根配置关闭了调用遥测时不记录
    if (config == null || config.getMethodInvocationTelemetryEnabled()) {
      zabq registry = manager.iIi1(apiKey);

      if (registry != null && registry.zaf() instanceof BaseGmsClient) {
        BaseGmsClient baseClient = (BaseGmsClient) registry.zaf();

        boolean recordTiming = false;
        int statusCode;
        int connectionResultCode;
        // Timing is possible only if create captured a start time.
        if (this.startTime > 0L) {
          recordTiming = true;
        }

        int gCoreServiceId = baseClient.getGCoreServiceId();
        // These defaults are used only when there is no root config: version 0, a 5000 ms batch
        // period and 100 invocations per batch.
        int version = 0;
        int batchPeriodMillis = 5000;
        int maxMethodInvocationsInBatch = 100;

        if (config != null) {
          // The root timing flag can turn timing off but never turn it on.
          recordTiming &= config.getMethodTimingTelemetryEnabled();
          batchPeriodMillis = config.getBatchPeriodMillis();
          maxMethodInvocationsInBatch = config.getMaxMethodInvocationsInBatch();
          version = config.getVersion();
          if (baseClient.hasConnectionInfo() && !baseClient.isConnecting()) {
            ConnectionTelemetryConfiguration configuration =
                telemetryConfigFor(registry, baseClient, methodKey);

            if (configuration == null) {
              return;
            }

            // The per-connection flag replaces the root timing flag instead of combining with it,
            // and still needs a captured start.
            recordTiming = configuration.getMethodTimingTelemetryEnabled()
                && this.startTime > 0L;
            // The batch cap becomes the per-connection logging limit.
            maxMethodInvocationsInBatch = configuration.getMaxMethodInvocationsLogged();
          }
        }
        GoogleApiManager registryManager = this.manager;
        long startTimeMillis;
        long endTimeMillis;
        int durationMillis;
        // Outcome mapping: success gives 0 and 0, and cancellation gives 100 and -1. An
        // ApiException gives its status code plus its ConnectionResult error code, or -1 when it
        // has none. Any other exception, including a null one, gives 101 and -1.
        if (task.isSuccessful()) {
          // 成功，Set to 0
          statusCode = 0;
          connectionResultCode = statusCode;
          statusCode = connectionResultCode;
        } else if (task.isCanceled()) {
          // 取消
          statusCode = 100;
          connectionResultCode = -1;
        } else {
          Exception exception = task.getException();
          if (exception instanceof ApiException) {
            Status status = ((ApiException)exception).getStatus();
            statusCode = status.getStatusCode();
            ConnectionResult connectionResult = status.getConnectionResult();
            if (connectionResult == null) {
              // Set to -1
              connectionResultCode = -1;
            } else {
              connectionResultCode = connectionResult.getErrorCode();
            }
          } else {
            // failure
            statusCode = 101;
            connectionResultCode = -1;
          }
        }
        if (recordTiming) {
          startTimeMillis = this.startTime;
          endTimeMillis = System.currentTimeMillis();
          // The duration uses the monotonic clock, so a start of 1000 and a current value of 1250
          // give 250. The long difference is narrowed to int.
          durationMillis = (int)(SystemClock.elapsedRealtime() - this.elapsedStart);
        } else {
          // Without timing, both times are 0 and the duration is -1.
          startTimeMillis = 0L;
          endTimeMillis = 0L;
          durationMillis = -1;
        }

        // Passes the entry to the manager together with the version, batch period and batch cap
        // chosen above.
        registryManager.丨l丨(new MethodInvocation(this.methodKey,
            statusCode, connectionResultCode, startTimeMillis,
            endTimeMillis, null, null, gCoreServiceId,
            durationMillis), version, batchPeriodMillis,
            maxMethodInvocationsInBatch);
      }
    }
  }

  @VisibleForTesting
  public TelemetryCompleteListener(GoogleApiManager manager, int methodKey, ApiKey<?> apiKey, long startTime,
      long elapsedStart, @Nullable String first, @Nullable String second) {
    this.manager = manager;
    this.methodKey = methodKey;
    this.apiKey = apiKey;
    this.startTime = startTime;
    this.elapsedStart = elapsedStart;
  }
}
