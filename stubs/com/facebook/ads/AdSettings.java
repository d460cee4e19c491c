// Stand-in for Facebook Audience Network: ad settings (kept, and read by nothing since no ad is served).
package com.facebook.ads;

public class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
