/*
 * Gives each data binding variable a fixed int id; _all, 0, stands for every variable at once when
 * a change is signalled.
 */
package com.pelnorel.android.shard.legacy;

public class BR {
  public static final int _all = 0;

  public static final int handler = 6;

  public static final int inputView = 2;

  public static final int isProcessing = 8;

  public static final int item = 3;

  public static final int loginData = 1;

  public static final int profileViewModel = 4;

  public static final int uiState = 5;

  public static final int viewModel = 21;
}
