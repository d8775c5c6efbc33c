/*
 * Hilt_LinkPreviewView casts its view component here to inject a LinkPreviewView.
 */
package com.pelnorel.android.shard.view;

public interface LinkPreviewView_GeneratedInjector {
  void inject(LinkPreviewView linkPreviewView);
}
