package com.jalvilia.widget;

/**
 * Told once when an ExposureLayout has been on screen long enough.
 */
public interface IExposureCallback {
    void show();
}
