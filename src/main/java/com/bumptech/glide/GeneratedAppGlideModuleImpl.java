package com.bumptech.glide;

import android.content.Context;

import app.paint.glide.PaintGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor generates: Glide looks it up by
 * this name, hands it the app's module and takes the request manager factory from it.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
	/**
	 * Every call is passed on to this module, except the excluded set and the factory.
	 */
	private final PaintGlideModule appGlideModule;

	public GeneratedAppGlideModuleImpl(Context context) {
		appGlideModule = new PaintGlideModule();
	}

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		appGlideModule.applyOptions(context, builder);
	}

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		appGlideModule.registerComponents(context, glide, registry);
	}

	@Override
	public boolean isManifestParsingEnabled() {
		// Whether the manifest is parsed is left to the app module.
		return appGlideModule.isManifestParsingEnabled();
	}

	@Override
	public Set<Class<?>> getExcludedModuleClasses() {
		// No library modules are excluded.
		return Collections.emptySet();
	}

	@Override
	GeneratedRequestManagerFactory getRequestManagerFactory() {
		// Glide builds its request managers through this factory, so each one is a
		// PaintRequestManager.
		return new GeneratedRequestManagerFactory();
	}
}
