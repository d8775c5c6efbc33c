/*
 * Plugs the app's Glide module and the OkHttp integration module into Glide's setup. Builder
 * options and manifest parsing come from the app module alone, both modules register components,
 * and request managers are built by the factory this class hands out.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.pelnorel.android.shard.application.infrastructure.OkHttp3GlideModule;
import java.lang.Class;
import java.lang.Override;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.Set;

/**
 * Glide finds this class by name at run time and applies the app's module through it.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final OkHttp3GlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new OkHttp3GlideModule();
    // Discovery is logged only when the "Glide" tag is loggable at debug level.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.pelnorel.android.shard.application.infrastructure.OkHttp3GlideModule");
      Log.d("Glide", "Discovered LibraryGlideModule from annotation: com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // The OkHttp module registers first, so the app module's registrations run afterwards and find
    // its components already in the registry.
    new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no library module.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory on each call; it builds GlideRequests for every request manager.
    return new GeneratedRequestManagerFactory();
  }
}
