/*
 * The service component is cast to this type to inject a CwLiveService.
 */
package com.pelnorel.android.shard.service;

public interface CwLiveService_GeneratedInjector {
  void inject(CwLiveService cwLiveService);
}
