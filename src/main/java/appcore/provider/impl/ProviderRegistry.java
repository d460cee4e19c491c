package appcore.provider.impl;

/**
 * Holds the provider MainApplication registers at start.
 */
public class ProviderRegistry {
    private static DefaultProvider provider;

    public static void register(DefaultProvider defaultProvider) {
        provider = defaultProvider;
    }
}
