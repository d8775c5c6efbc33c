/*
 * The application component is cast to this type to inject a DownloadReceiver.
 */
package com.pelnorel.android.shard.receiver;

public interface DownloadReceiver_GeneratedInjector {
  void inject(DownloadReceiver downloadReceiver);
}
