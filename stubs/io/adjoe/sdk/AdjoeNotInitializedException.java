// Stand-in for the adjoe offerwall SDK: the offerwall was asked for before the SDK had started.
package io.adjoe.sdk;

public class AdjoeNotInitializedException extends Exception {
    public AdjoeNotInitializedException(String message) {
        super(message);
    }
}
