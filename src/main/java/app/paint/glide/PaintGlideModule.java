package app.paint.glide;

import android.content.Context;

import app.block.BlockLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * The app's Glide module: lets a request for {@link BlockLayout} decode the loaded stream with
 * {@link PaintStreamDecoder}.
 */
public final class PaintGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // append places this decoder after those already registered for InputStream.
        registry.append(InputStream.class, BlockLayout.class, new PaintStreamDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False skips modules declared in the manifest, so only this module registers components.
        return false;
    }
}
