package app.ui;

import app.block.BlockLayout;

public final class ColorResourceEmitter<T> implements j.a.d<BlockLayout> {
    public final BlockLayout blockLayout;

    public ColorResourceEmitter(BlockLayout blockLayout) {
        this.blockLayout = blockLayout;
    }

    @Override
    public final void a(j.a.c_2<BlockLayout> it) {
        // Runs before the layout is emitted, so consumers see indices already assigned.
        blockLayout.assignGroupIndices();

        BlockLayout resource = blockLayout;

        ((j.a.l.e.a.b.a) it).b(resource);
    }
}
