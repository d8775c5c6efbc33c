/*
 * Whenever the instance ID token is refreshed, starts CWRegistrationIntentService, which fetches a
 * new token and registers it with the server again.
 */
package com.pelnorel.android.shard.service;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * InstanceID情報が更新された場合に呼ばれる onTokenRefresh() をオーバライドする
 * CWRegistrationIntentService を起動してトークンの更新を行う
 */
public class CWInstanceIDListenerService extends InstanceIDListenerService {

  @Override
  public final void onTokenRefresh() {
    super.onTokenRefresh();
    Intent intent = new Intent(this, CWRegistrationIntentService.class);
    startService(intent);
  }

}
