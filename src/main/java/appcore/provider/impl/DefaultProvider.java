package appcore.provider.impl;

/**
 * The provider MainApplication registers.
 */
public class DefaultProvider {
}
