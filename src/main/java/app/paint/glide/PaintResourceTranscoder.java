package app.paint.glide;

import app.block.BlockLayout;
import app.block.BlockLayoutCopy;

import c.d.a.o.h_2;
import c.d.a.o.m.w;

/**
 * Transcodes a decoded {@link BlockLayout} into a {@link BlockLayoutCopy}.
 */
public final class PaintResourceTranscoder implements c.d.a.o.o.h.e<BlockLayout, BlockLayoutCopy> {

    @Override
    public w<BlockLayoutCopy> a(w<BlockLayout> toTranscode, h_2 options) {
        if (toTranscode == null) {
            k.p.c.h_2.f("toTranscode");
            throw null;
        }
        if (options == null) {
            k.p.c.h_2.f("options");
            throw null;
        }
        BlockLayout root = toTranscode.get();
        k.p.c.h_2.b(root, "toTranscode.get()");
        final BlockLayoutCopy copy = new BlockLayoutCopy(root);
        // Group indices are assigned on the copy before it is wrapped, so consumers receive it
        // already indexed.
        copy.assignGroupIndices();
        return new c.d.a.o.o.a<>(copy);
    }
}
