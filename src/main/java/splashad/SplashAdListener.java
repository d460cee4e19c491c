package splashad;

/**
 * Hears when the splash ad is over (shown and closed, or none to show); by default nothing follows.
 */
public class SplashAdListener {
    public void splashAdClose() {
    }
}
