package com.jalvilia.welnera;

/**
 * Ids of the bindable variables. The first ten are the mapper's table; the others are the names
 * the BindingImpl classes take under those same ids in setVariable.
 */
public class BR {
  public static final int _all = 0;
  public static final int bean = 1;
  public static final int fontSize = 2;
  public static final int keyword = 3;
  public static final int m = 4;
  public static final int noLogin = 5;
  public static final int novelTag = 6;
  public static final int sex = 7;
  public static final int size = 8;
  public static final int speed = 9;

  public static final int guessLikeNovel = 1;
  public static final int title = 3;
  public static final int text = 3;
  public static final int bindableText = 3;
  public static final int bold = 5;
  public static final int selectedLanguage = 7;
  public static final int firstSelection = 8;
  public static final int secondSelection = 9;
}
