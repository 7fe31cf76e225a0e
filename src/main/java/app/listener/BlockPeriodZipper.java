/*
 * RxJava zip function that keeps the block from each pair and drops the timer tick, so a block
 * stream is paced by an interval stream; the function holds no state, so one shared INSTANCE is
 * reused.
 */
package app.listener;

import app.block.ColoredBlockEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs each block with a timer tick and emits the block.
 */
public final class BlockPeriodZipper<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final BlockPeriodZipper INSTANCE;

    @Override
    public Object apply(Object o1, Object o2) {
        ColoredBlockEntity block = (ColoredBlockEntity) o1;
        Long period = (Long) o2;

        // A null block or tick fails through Kotlin's parameter null check.
        if (block == null) {
            Intrinsics.checkNotNullParameter(block, "block");
            throw null;
        }
        if (period == null) {
            Intrinsics.checkNotNullParameter(period, "period");
            throw null;
        }
        return block;
    }

    static {
        INSTANCE = new BlockPeriodZipper();
    }
}
