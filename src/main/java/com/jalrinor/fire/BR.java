package com.jalrinor.fire;

/**
 * Binding variable ids. Each value must match the name stored under the same key in
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int addLineFragment = 1;

  public static final int addPoiFragment = 2;

  public static final int compassFragment = 3;

  public static final int measureDistFragment = 4;

  public static final int searchFragment = 5;

  public static final int searchResultFragment = 6;

  public static final int searchResultListFragment = 7;

  public static final int selectCompassFragment = 8;

  public static final int viewModel = 9;
}
