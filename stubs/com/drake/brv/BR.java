package com.drake.brv;

/**
 * Stands for BRV's BR class. As in a merged build, its ids are the app's
 * (com.jalvilia.welnera.BR): m, the model id BRV binds each row's model under, is 4.
 */
public class BR {
  public static final int _all = 0;
  public static final int m = 4;
}
