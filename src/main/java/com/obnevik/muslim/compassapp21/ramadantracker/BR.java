package com.obnevik.muslim.compassapp21.ramadantracker;

/** The binding variable ids of this module, as {@link DataBinderMapperImpl} names them. */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int viewModel = 2;
}
