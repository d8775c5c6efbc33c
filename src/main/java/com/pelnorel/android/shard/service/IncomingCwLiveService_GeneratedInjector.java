/*
 * The service component is cast to this type to inject an IncomingCwLiveService.
 */
package com.pelnorel.android.shard.service;

public interface IncomingCwLiveService_GeneratedInjector {
  void inject(IncomingCwLiveService incomingCwLiveService);
}
