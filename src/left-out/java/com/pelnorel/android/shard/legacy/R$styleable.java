/*
 * Exposes a single static int array that holds one constant value.
 */
package com.pelnorel.android.shard.legacy;

public abstract class R$styleable {
  public static final int[] BannerContainer = {2130969820};
}
