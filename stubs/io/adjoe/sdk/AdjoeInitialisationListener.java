// Stand-in for the adjoe offerwall SDK (io.adjoe:adjoe-sdk-android): the outcome of starting the SDK.
package io.adjoe.sdk;

public interface AdjoeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}
