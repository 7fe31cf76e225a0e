/*
 * Glide decoder that turns a stream into a BlockLayout. PaletteParser parses the stream, then the
 * blocks are sorted by id and numbered from 0 in blocksById. The saved coloring for the layout's
 * name is then read from the Room database. Stored block ids are flagged colored and moved into
 * coloredBlocks, and the remaining blocks become indexedBlocks. Any exception in these steps makes
 * decode return null instead of propagating.
 */
package app.paint.glide;

import android.content.Context;

import app.db.dao.PaintInfoDao;
import app.db.dao.PaintInfoDaoImpl;
import app.db.entity.UserPaintInfo;
import app.ui.AppGlobals;
import app.block.BlockLayout;
import app.block.ColoredBlockEntity;
import app.svg.parser.PaletteParser;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import com.zalbezo.homepage.room.PaintDatabase;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PaintStreamDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object source, Options options) {
        // A null source or null options throws from the Kotlin parameter check.
        if ((InputStream) source == null) {
            Intrinsics.checkNotNullParameter(source, "source");
            throw null;
        }
        if (options == null) {
            Intrinsics.checkNotNullParameter(options, "options");
            throw null;
        }
        // Accepts every non-null stream; failures surface only in decode, which returns null.
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        InputStream stream = (InputStream) source;
        if (stream == null) {
            Intrinsics.checkNotNullParameter(stream, "source");
            throw null;
        }
        if (options == null) {
            Intrinsics.checkNotNullParameter(options, "options");
            throw null;
        }
        try {
            // 1. parse the stream into a block layout.
            final PaletteParser parser = new PaletteParser();
            // Exceptions from parsing reach the catch below, so decode returns null.
            BlockLayout root = parser.parseStream(stream);

            // 2.1 sort blocks by id.
            if (root.blocks.size() > 1) {
                // The sort is stable, so blocks with equal ids keep their parse order.
                Collections.sort(root.blocks, ColorNameComparator.INSTANCE);
            }
            // 2.2 re-index blocks in sorted order, so the indexes are continuous.
            int sequenceIdx = 0;
            for (ColoredBlockEntity block : root.blocks) {
                // Example: blocks sorted as ids a, b, c get sequenceId 0, 1, 2, and blocksById
                // maps keys 0, 1, 2 to them, replacing any earlier entry under those keys.
                block.sequenceId = sequenceIdx;
                root.blocksById.put(sequenceIdx, block);
                sequenceIdx ++;
            }

            // copy of the indexed blocks; blocks already colored are removed from it.
            HashMap<Integer, ColoredBlockEntity> blockMap = new HashMap<>(root.blocksById);
            System.currentTimeMillis();

            // 2.3 mark the blocks stored as colored in the database.
            Context context = AppGlobals.context;
            // AppGlobals.context must be set before decoding; otherwise the thrown exception is
            // caught and decode returns null.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            PaintDatabase paintDatabase = PaintDatabase.INSTANCE;
            // Builds the Room database named paintDb on first use and stores it in
            // PaintDatabase.INSTANCE, so later decodes reuse it.
            if (paintDatabase == null) {
                androidx.room.RoomDatabase database = androidx.room.Room.databaseBuilder(context.getApplicationContext(), PaintDatabase.class, "paintDb").build();
                Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(\n  \u2026Db\"\n            ).build()");
                paintDatabase = (PaintDatabase) database;
                PaintDatabase.INSTANCE = paintDatabase;
            }
            PaintInfoDao paintInfoDao = paintDatabase.getUserPaintInfoDao();
            String svgFileName = root.name;
            // A layout without a name skips the lookup and leaves indexedBlocks as the parser set
            // it.
            if (svgFileName != null) {
                UserPaintInfo paintInfo = ((PaintInfoDaoImpl) paintInfoDao).findBySvgFileName(svgFileName);
                if (paintInfo != null) {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // Gson reads untyped JSON numbers as doubles, so intValue turns a stored 12.0
                    // into key 12; a null colorPathJson yields a null set, and the loop then
                    // throws into the catch.
                    for (Number coloredID : (Set<Number>) (Set) gson.fromJson(paintInfo.colorPathJson, Set.class)) {
                        // Removing takes each key at most once, so duplicate or unknown ids add
                        // nothing to coloredBlocks.
                        final ColoredBlockEntity coloredBlock = blockMap.remove(Integer.valueOf(coloredID.intValue()));
                        if (coloredBlock != null) {
                            coloredBlock.colored = true;
                            root.coloredBlocks.add(coloredBlock);
                        }
                    }
                }
                // blocks that are not colored yet.
                root.indexedBlocks = blockMap;
            }

            return new com.bumptech.glide.load.resource.SimpleResource<>(root);
        } catch (Exception e) {
            return null;
        }
    }
}
