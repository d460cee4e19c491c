/*
 * Tracks the setup of one API client's remote service. zaf stores the account accessor and scopes,
 * and requestRemoteService calls client.getRemoteService only when both are present and connected
 * is true. Binding reports are posted as a ServiceBindingReportRunnable through
 * GoogleApiManager.IL丨丨l(manager). Connection results go to the zabq found with get(key) on
 * GoogleApiManager.丨lL(manager). The static helpers give other code access to the key, the client,
 * the connected flag and the request step.
 */
package app.connection;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class ClientConnectionCallbacks implements BaseGmsClient.ConnectionProgressReportCallbacks, zacs {

  public final ApiKey<?> key;

  @Nullable
  public IAccountAccessor accessor;
  @Nullable
  public Set<Scope> scopes;
  /**
   * Starts false. If zaf arrives while it is still false, the request is skipped, and
   * triggerRemoteService must be called later to make it.
   */
  public boolean connected;
  public final GoogleApiManager manager;
  public final Api.Client client;

  /**
   * 已启用且已收到账户访问器时，获取远程服务
   */
  @WorkerThread
  public final void requestRemoteService() {
    if (connected && accessor != null) {
      client.getRemoteService(accessor, scopes);
    }
  }

  /**
   * 在GoogleApiManager的Handler上处理服务绑定结果
   */
  @Override
  public final void onReportServiceBinding(@NonNull ConnectionResult result) {
    GoogleApiManager.IL丨丨l(this.manager).post(new ServiceBindingReportRunnable(this, result));
  }

  /**
   * 把连接结果交给该ApiKey对应的zabq
   */
  @Override
  @WorkerThread
  public final void zae(ConnectionResult result) {
    zabq apiClient = (zabq)GoogleApiManager.丨lL(this.manager).get(this.key);
    // With no zabq under this key, the result is dropped.
    if (apiClient != null) {
      apiClient.zas(result);
    }
  }

  @Override
  @WorkerThread
  public final void zaf(@Nullable IAccountAccessor accessor, @Nullable Set<Scope> scopes) {
    // Both values must be non-null. If either is missing, the stored accessor and scopes stay
    // unchanged and zae reports ConnectionResult(4) instead.
    if (accessor != null && scopes != null) {
      this.accessor = accessor;
      this.scopes = scopes;
      this.requestRemoteService();
    } else {
      // The new Exception only adds a stack trace to the log entry.
      Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
      this.zae(new ConnectionResult(4));
    }
  }

  public ClientConnectionCallbacks(GoogleApiManager manager, Api.Client client, ApiKey key) {
    this.manager = manager;

    this.accessor = null;
    this.scopes = null;

    this.connected = false;
    this.client = client;
    this.key = key;
  }

  public static void setConnected(ClientConnectionCallbacks callbacks, boolean value) {
    callbacks.connected = true;
  }

  public static ApiKey getKey(ClientConnectionCallbacks callbacks) {
    return callbacks.key;
  }

  public static void triggerRemoteService(ClientConnectionCallbacks callbacks) {
    callbacks.requestRemoteService();
  }

  public static Api.Client getClient(ClientConnectionCallbacks callbacks) {
    return callbacks.client;
  }
}
