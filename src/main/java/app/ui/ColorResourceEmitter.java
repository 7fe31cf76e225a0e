/*
 * Assigns the group indices of the block layout, then emits that same layout once without
 * completing. `ColorSolidLoader` subscribes to it on an IO thread, so this work runs off the main
 * thread.
 */
package app.ui;

import app.block.BlockLayout;

public final class ColorResourceEmitter<T> implements io.reactivex.ObservableOnSubscribe<BlockLayout> {
    public final BlockLayout blockLayout;

    public ColorResourceEmitter(BlockLayout blockLayout) {
        this.blockLayout = blockLayout;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<BlockLayout> emitter) {
        blockLayout.assignGroupIndices();

        emitter.onNext(blockLayout);
    }
}
