/*
 * Second Glide stage after decoding: wraps the decoded BlockLayout in a BlockLayoutCopy built from
 * it, assigns group indices on the copy and returns it as a simple resource.
 */
package app.paint.glide;

import app.block.BlockLayout;
import app.block.BlockLayoutCopy;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transcodes a decoded {@link BlockLayout} into a {@link BlockLayoutCopy}.
 */
public final class PaintResourceTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<BlockLayout, BlockLayoutCopy> {

    @Override
    public Resource<BlockLayoutCopy> transcode(Resource<BlockLayout> toTranscode, Options options) {
        // A null resource or null options throws from the Kotlin parameter check before the throw
        // null line is reached.
        if (toTranscode == null) {
            Intrinsics.checkNotNullParameter(toTranscode, "toTranscode");
            throw null;
        }
        if (options == null) {
            Intrinsics.checkNotNullParameter(options, "options");
            throw null;
        }
        BlockLayout root = toTranscode.get();
        Intrinsics.checkNotNullExpressionValue(root, "toTranscode.get()");
        final BlockLayoutCopy copy = new BlockLayoutCopy(root);
        // Group indices are set before returning, so every receiver of the resource gets them
        // already assigned.
        copy.assignGroupIndices();
        return new com.bumptech.glide.load.resource.SimpleResource<>(copy);
    }
}
