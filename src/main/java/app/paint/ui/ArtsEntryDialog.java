/*
 * Shows one saved artwork in a dialog with its colouring progress and buttons to delete, recolour,
 * continue, share or close. onViewCreated sizes the preview square, wires the buttons, reads FROM
 * and URL from the arguments and loads the URL through Glide as a BlockLayout into ProgressTarget.
 * Sharing goes through exportImage: ShareImageSource renders and saves a JPEG off the main thread
 * and fills shareUri, ScanConsumer hands the file to the media scanner on the main thread and
 * calls back, and shareAndClose sends the image and removes the entry fragment. deleteDrawData
 * removes the saved record and posts LoadRunnable to reload the artwork. Views are reached through
 * findCachedView, whose cache lives until onDestroyView.
 */
package app.paint.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.block.BlockLayout;
import app.block.ColoredBlockEntity;
import app.db.dao.PaintInfoDao;
import app.db.dao.PaintInfoDaoImpl;
import app.ids.ResourceIds;
import app.adapter.Callback;
import app.paint.cache.PaintCache;
import app.paint.glide.PaintRequestBuilder;
import app.paint.glide.PaintRequestManager;
import app.model.ArtItem;
import app.ui.AppGlobals;
import app.ui.mirror.DrawableBuilder;

import app.util.DisplayUtils;

import com.zalbezo.homepage.room.PaintDatabase;
import com.veldero.shadercolor.widget.ColorLineView;

import paint.fun.color.by.number.art.R;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * 防误触, 点击蒙层可以关闭
 * 用户可以选择关闭，分享，继续画
 */
public final class ArtsEntryDialog extends androidx.fragment.app.DialogFragment {
    /**
     * Value of "from" that means the saved path is taken straight from the database record; 1
     * means the path is looked up in PaintCache.recentPaints.
     */
    public static final int FROM_DEFAULT;
    /**
     * Read from the "FROM" argument in onViewCreated; it stays null when there are no arguments,
     * and then neither branch in deleteDrawData sets a reload path.
     */
    public Integer from = 0;
    /**
     * The "URL" argument read in onViewCreated, and the path Glide loads into the preview; null
     * when the argument is missing.
     */
    public String url;
    /**
     * Written by ShareImageSource on the io thread before it emits, and read by shareAndClose only
     * after that emission has reached the main thread, so the share always sees the new value.
     */
    public Uri shareUri;
    /**
     * Used by deleteDrawData to queue the reload on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the export subscriptions; releaseResources disposes of them, and once disposed a
     * CompositeDisposable disposes at once of anything added later.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /** Lets the media scanner pick up the exported image, then runs the callback. */
    public static final class ScanConsumer implements io.reactivex.functions.Consumer {
        public final Callback callback;
        public ScanConsumer(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Object t) {
            // The emitted value is the JPEG file written by ShareImageSource.
            File file = (File)t;
            Context context = AppGlobals.context;
            // AppGlobals.context must be set before any export reaches this point; otherwise this
            // throws instead of scanning.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String[] paths = new String[] { file.getAbsolutePath() };
            // Passing null MIME types lets the scanner infer the type from the .jpg extension.
            // scanFile only starts the scan, so the callback below runs without waiting for it to
            // finish.
            MediaScannerConnection.scanFile(context, paths, null, MediaScanListener.SHARE_EXPORT);
            if (callback != null) {
                callback.onDone();
            }
        }
    }

    /**
     * Renders the current drawing to a JPEG and, once the file is written and handed to the
     * scanner, runs the callback on the main thread. If the preview holds no drawing yet, nothing
     * is exported and the callback never runs.
     */
    public final void exportImage(Callback callback) {
        // The preview's drawing stays null until the Glide load in onViewCreated has bound one.
        BlockLayout drawData = ((ColorLineView)findCachedView(ResourceIds.color_line_view)).getDrawData();
        if (drawData != null) {
            ShareImageSource shareImageSource = new ShareImageSource(drawData, this, callback);
            // The bitmap is built and written on the scheduler given to subscribeOn(), and the result is
            // delivered on the one given to observeOn(), which is where ScanConsumer runs.
            io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.create(shareImageSource).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ScanConsumer(callback));
            // subscribe never returns null; this only guards the Kotlin non-null contract.
            Intrinsics.checkNotNullExpressionValue(disposable, "Observable.create(Observ\u2026d()\n                    }");
            // Kept so releaseResources can cancel an export that is still rendering.
            disposables.add(disposable);
        }
    }

    /**
     * Opens the system chooser with shareUri as a JPEG stream, then removes whatever fragment sits
     * in home_page_arts_entry_fl. The chooser is started first; if the activity is already gone,
     * the removal is skipped and only the chooser is shown.
     */
    public static final void shareAndClose(ArtsEntryDialog artsEntryDialog) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, artsEntryDialog.shareUri);
        intent.setType("image/jpeg");
        artsEntryDialog.startActivity(Intent.createChooser(intent, artsEntryDialog.getResources().getString(R.string.paint_finished_share_title)));
        FragmentActivity activity = artsEntryDialog.getActivity();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = null;
        androidx.fragment.app.FragmentManager fragmentManager;
        // A transaction is begun only when both an activity and its fragment manager exist.
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        FragmentActivity activity2 = artsEntryDialog.getActivity();
        Fragment entryFragment = null;
        if (activity2 != null) {
            androidx.fragment.app.FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
            if (fragmentManager2 != null) {
                entryFragment = fragmentManager2.findFragmentById(R.id.home_page_arts_entry_fl);
            }
        }
        // Nothing is committed when the container holds no fragment, so a second call is harmless.
        if (entryFragment != null) {
            if (fragmentTransaction != null) {
                fragmentTransaction.remove(entryFragment);
            }
            if (fragmentTransaction != null) {
                fragmentTransaction.commit();
            }
        }
    }

    static {

        // Zero is the FROM value that deleteDrawData treats as "use the database path".
        FROM_DEFAULT = 0;
    }

    /**
     * Maps view ids to views found in the current view hierarchy; filled lazily by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Calls dismiss() and then disposes of any export still running, so its callback
     * cannot reach a closed dialog.
     */
    public void releaseResources() {
        dismiss();
        this.disposables.dispose();
    }

    /**
     * Deletes the saved record for this artwork and resets every block to uncoloured. With
     * deleteFile set, the image file is removed as well. The reload is posted to the main
     * thread because Glide targets must run there.
     */
    public final void deleteDrawData(boolean deleteFile) {
        // AppGlobals.context must already be set; this throws otherwise.
        Context context = AppGlobals.context;
        if(context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The Room database is built on first use under the name "paintDb" and stored in
        // PaintDatabase.INSTANCE, so later calls reuse that one instance.
        PaintDatabase database = PaintDatabase.INSTANCE;
        if(database == null) {
            PaintDatabase built = androidx.room.Room.databaseBuilder(context.getApplicationContext(), PaintDatabase.class, "paintDb").build();
            Intrinsics.checkNotNullExpressionValue(built, "Room.databaseBuilder(\n  \u2026Db\"\n            ).build()");
            database = built;
            PaintDatabase.INSTANCE = database;
        }
        PaintInfoDao userPaintInfoDao = database.getUserPaintInfoDao();
        // With no drawing bound yet, nothing is deleted, reloaded or reset.
        BlockLayout drawData = ((ColorLineView)this.findCachedView(ResourceIds.color_line_view)).getDrawData();
        if(drawData != null) {
            int deletedCount;
            String svgFileName = drawData.getName();
            // A drawing without a name is left alone: no record is looked up, the count stays 0
            // and the blocks below are not reset.
            if(svgFileName != null) {
                PaintInfoDaoImpl daoImpl = (PaintInfoDaoImpl)userPaintInfoDao;
                // The stored path is read before the record is deleted, because it is needed
                // afterwards both for the file and for the reload.
                String filePathString = daoImpl.findBySvgFileName(svgFileName).svgUrl;
                File file = new File(filePathString);
                // With deleteFile false the image file is kept; a file that is already missing is
                // skipped.
                if(deleteFile && file.exists()) {
                    file.delete();
                }
                // Delete the record through the DAO's shared statement inside a transaction
                daoImpl.__db.assertNotSuspendingTransaction();
                // acquire hands out the DAO's shared statement, which must be released on every
                // path so the next caller can reuse it; that is why both the failure path and the
                // normal path end the transaction and then release.
                androidx.sqlite.db.SupportSQLiteStatement statement = daoImpl.__preparedStmtOfDeleteBySvgFileName.acquire();
                statement.bindString(1, svgFileName);
                daoImpl.__db.beginTransaction();
                try {
                    // Number of rows removed; 0 when no record had this svg file name.
                    deletedCount = statement.executeUpdateDelete();
                    daoImpl.__db.setTransactionSuccessful();
                } catch (Throwable t) {
                    // Ending without setTransactionSuccessful rolls the delete back before the
                    // error is rethrown.
                    daoImpl.__db.endTransaction();
                    daoImpl.__preparedStmtOfDeleteBySvgFileName.release(statement);
                    throw t;
                }
                daoImpl.__db.endTransaction();
                daoImpl.__preparedStmtOfDeleteBySvgFileName.release(statement);
                // A mutable holder so the chosen path can be handed to LoadRunnable.
                kotlin.jvm.internal.Ref.ObjectRef<String> pathRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                pathRef.element = null;
                Integer fromArg = this.from;
                // FROM 0: reload from the path in the database record that was just deleted.
                if(fromArg != null && fromArg.intValue() == FROM_DEFAULT) {
                    pathRef.element = filePathString;
                }
                else if(fromArg != null && fromArg.intValue() == 1) {
                    ArrayList<ArtItem> arts = PaintCache.recentPaints;
                    if(arts != null) {
                        Iterator<ArtItem> it = arts.iterator();
                        while(true) {
                            if(!it.hasNext()) {
                                break;
                            }
                            ArtItem item = it.next();
                            if(Intrinsics.areEqual(item.svgFileName, svgFileName)) {
                                pathRef.element = item.artUrl;
                                break;
                            }
                        }
                    }
                }
                // post queues the reload even when already on the main thread, so it runs after
                // this method returns and after the block reset below.
                mainHandler.post(new LoadRunnable(pathRef, this, daoImpl, deleteFile));
            }
            else {
                deletedCount = 0;
            }
            // Reset only when a row was really removed. Each block is renumbered in list order and
            // marked uncoloured; with three blocks they get sequence ids 0, 1 and 2 and are keyed
            // 0, 1 and 2 in blocksById.
            if(deletedCount > 0) {
                drawData.getColoredBlocks().clear();
                int order = 0;
                for(ColoredBlockEntity block : drawData.getBlocks()) {
                    block.sequenceId = order;
                    block.colored = false;
                    drawData.getBlocksById().put(order, block);
                    ++order;
                }
                // indexedBlocks gets its own copy of the map, so later changes to blocksById do
                // not show up in it.
                drawData.setIndexedBlocks(new HashMap<>(drawData.getBlocksById()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater is rejected at once, as the Kotlin signature requires.
        if(inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.home_page_arts_entry_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them makes findCachedView look
        // each one up again in the next view.
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        }
        if(grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        }
        // Only request 200 is handled and only its first result is checked; an empty result array,
        // as when the request is interrupted, does nothing.
        if(requestCode == 200 && !(grantResults.length == 0)) {
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted: export the image, then share it and close once the file is
                // written. A denial does nothing.
                this.exportImage(new Callback() {
                    @Override
                    public void onDone() {
                        ArtsEntryDialog.shareAndClose(ArtsEntryDialog.this);
                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 30 pixels is the corner radius used only when no context is available below; otherwise
        // it becomes 10 dp.
        int cornerRadius = 30;
        if(view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // Tapping the area around the card removes the entry fragment from
        // home_page_arts_entry_fl, the same removal shareAndClose does.
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FragmentActivity activity = ArtsEntryDialog.this.getActivity();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = null;
                androidx.fragment.app.FragmentManager fragmentManager;
                if(activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                }
                FragmentActivity activity2 = ArtsEntryDialog.this.getActivity();
                Fragment entryFragment = null;
                if(activity2 != null) {
                    androidx.fragment.app.FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
                    if(fragmentManager2 != null) {
                        entryFragment = fragmentManager2.findFragmentById(R.id.home_page_arts_entry_fl);
                    }
                }
                if(entryFragment != null) {
                    if(fragmentTransaction != null) {
                        fragmentTransaction.remove(entryFragment);
                    }
                    if(fragmentTransaction != null) {
                        fragmentTransaction.commit();
                    }
                }
            }
        });
        ((ConstraintLayout)findCachedView(ResourceIds.home_page_arts_entry_root)).setOnTouchListener(TouchConsumer.INSTANCE);
        // The card consumes every touch, so taps inside it never fall through to the close
        // listener on the outer view.
        ViewGroup.LayoutParams layoutParams = ((ColorLineView)findCachedView(ResourceIds.color_line_view)).getLayoutParams();
        Context vContext = view.getContext();
        Intrinsics.checkNotNullExpressionValue(vContext, "view.context");
        // The preview is the screen width minus 30 dp on each side, then minus 28 dp on each side.
        // For example, on a 1080-pixel screen where 30 dp is 90 pixels and 28 dp is 84, that gives
        // 1080 − 180 = 900, then 900 − 168 = 732.
        int availableWidth = AppGlobals.screenWidth - 2 * (int) DisplayUtils.dpToPx(vContext, 30);
        Context vContext2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(vContext2, "view.context");
        layoutParams.width = availableWidth - 2 * (int) DisplayUtils.dpToPx(vContext2, 28);
        // Height equals width, so the preview is square.
        layoutParams.height = layoutParams.width;
        ((ColorLineView)findCachedView(ResourceIds.color_line_view)).setLayoutParams(layoutParams);
        TextView deleteTextView = (TextView)findCachedView(ResourceIds.arts_delete);
        deleteTextView.setOnClickListener(new SaveDrawingListener(this));
        FrameLayout recolorLayout = (FrameLayout)findCachedView(ResourceIds.home_page_arts_recolor);
        recolorLayout.setOnClickListener(new OpenRemoteArtListener(this));
        FrameLayout goOnLayout = (FrameLayout)findCachedView(ResourceIds.arts_go_on);
        goOnLayout.setOnClickListener(new RemoteImageClickListener(0, this));
        FrameLayout shareLayout = (FrameLayout)findCachedView(ResourceIds.arts_share);
        shareLayout.setOnClickListener(new StoragePermissionListener(this));
        ImageView closeImageView = (ImageView)findCachedView(ResourceIds.home_page_arts_entry_close);
        closeImageView.setOnClickListener(new RemoteImageClickListener(1, this));
        Bundle args = this.getArguments();
        // Bundle.getInt returns 0 when "FROM" is missing, so with arguments present, from defaults
        // to FROM_DEFAULT; it is null only when there are no arguments at all.
        this.from = args == null ? null : args.getInt("FROM");
        args = getArguments();
        String artUrl = args == null ? null : args.getString("URL");
        url = artUrl;
        // Without a URL nothing is loaded, so the preview has no drawing and both export and
        // delete do nothing.
        if(artUrl != null) {
            Context context = getContext();
            // A view exists at this point, so a missing context means the fragment is detached;
            // this throws rather than loading.
            if(context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            PaintRequestBuilder requestBuilder = ((PaintRequestManager)com.bumptech.glide.Glide.with(context)).as(BlockLayout.class);
            requestBuilder = requestBuilder.loadString(artUrl);
            // Glide is asked for a 100 by 100 result.
            com.bumptech.glide.RequestBuilder sizedRequest = requestBuilder.override(100, 100);
            ColorLineView colorLineView = (ColorLineView)findCachedView(ResourceIds.color_line_view);
            Intrinsics.checkNotNullExpressionValue(colorLineView, "color_line_view");
            // ProgressTarget binds the drawing to the preview and shows either the progress bar or
            // the finished state.
            sizedRequest.into(new ProgressTarget(colorLineView, this));
        }
        DrawableBuilder solidButtonBuilder = new DrawableBuilder();
        solidButtonBuilder.rectangle();
        solidButtonBuilder.solid();
        // Pink fill for the go-on and share buttons, with the same pink at partial alpha while
        // pressed.
        solidButtonBuilder.config.solidColor = Color.parseColor("#FFFF97A1");
        solidButtonBuilder.pressedColor = Color.parseColor("#aaFF97A1");
        Drawable solidButtonDrawable = solidButtonBuilder.build();
        goOnLayout = (FrameLayout)findCachedView(ResourceIds.arts_go_on);
        goOnLayout.setBackground(solidButtonDrawable);
        shareLayout = (FrameLayout)findCachedView(ResourceIds.arts_share);
        // A drawable keeps one state and one view to redraw, so the share button gets its own copy.
        solidButtonDrawable = solidButtonBuilder.build();
        shareLayout.setBackground(solidButtonDrawable);
        DrawableBuilder recolorDrawBuilder2 = new DrawableBuilder();
        recolorDrawBuilder2.rectangle();
        recolorDrawBuilder2.solid();
        recolorDrawBuilder2.config.solidColor = Color.WHITE;
        recolorDrawBuilder2.pressedColor = Color.parseColor("#aaFF97A1");
        Context context = getContext();
        // 4 pixels is used when there is no context; otherwise the stroke is 2 dp.
        int strokeWidth_2 = 4;
        if(context != null) {
            strokeWidth_2 = (int) DisplayUtils.dpToPx(context, 2);
        }
        recolorDrawBuilder2.config.strokeWidth = strokeWidth_2;
        recolorDrawBuilder2.config.strokeColor = Color.parseColor("#FFFF97A1");
        Drawable recolorDrawable_2 = recolorDrawBuilder2.build();
        recolorLayout = (FrameLayout)findCachedView(ResourceIds.home_page_arts_recolor);
        recolorLayout.setBackground(recolorDrawable_2);
        DrawableBuilder recolorDrawBuilder3 = new DrawableBuilder();
        recolorDrawBuilder3.rectangle();
        recolorDrawBuilder3.solid();
        recolorDrawBuilder3.config.solidColor = Color.WHITE;
        recolorDrawBuilder3.pressedColor = Color.parseColor("#aaFF97A1");
        Context context_2 = getContext();
        int strokeWidth_3 = 4;
        if(context_2 != null) {
            strokeWidth_3 = (int) DisplayUtils.dpToPx(context_2, 2);
        }
        recolorDrawBuilder3.config.strokeWidth = strokeWidth_3;
        recolorDrawBuilder3.config.strokeColor = Color.parseColor("#FFFF97A1");
        Drawable recolorDrawable_3 = recolorDrawBuilder3.build();
        recolorLayout = (FrameLayout)findCachedView(ResourceIds.home_page_arts_recolor);
        recolorLayout.setBackground(recolorDrawable_3);
        DrawableBuilder rootDrawBuilder = new DrawableBuilder();
        rootDrawBuilder.rectangle();
        rootDrawBuilder.solid();
        rootDrawBuilder.config.solidColor = Color.WHITE;
        Context context_3 = getContext();
        if(context_3 != null) {
            // The card uses the same radius on all four corners and as the overall radius.
            cornerRadius = (int) DisplayUtils.dpToPx(context_3, 10);
        }
        rootDrawBuilder.config.topLeftRadius = cornerRadius;
        rootDrawBuilder.config.topRightRadius = cornerRadius;
        rootDrawBuilder.config.bottomRightRadius = cornerRadius;
        rootDrawBuilder.config.bottomLeftRadius = cornerRadius;
        rootDrawBuilder.config.cornerRadius = cornerRadius;
        Drawable rootDrawable = rootDrawBuilder.build();
        ConstraintLayout rootLayout = (ConstraintLayout)findCachedView(ResourceIds.home_page_arts_entry_root);
        Intrinsics.checkNotNullExpressionValue(rootLayout, "home_page_arts_entry_root");
        rootLayout.setBackground(rootDrawable);
    }

    /**
     * Caches views looked up from the root view returned by getView(), including nulls for ids
     * that are not found. Returns null, and caches nothing, before the view exists or after
     * onDestroyView() clears the cache.
     */
    public View findCachedView(final int resourceId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cache hit returns at once. A cached null reads the same as a miss, so a missing id is
        // looked up again on the next call.
        View view = (View)this.viewCache.get(resourceId);
        if(view == null) {
            view = this.getView();
            if(view == null) {
                view = null;
            }
            else {
                view = view.findViewById(resourceId);
                // The result is cached even when findViewById finds nothing.
                this.viewCache.put(resourceId, view);
            }
        }
        return view;
    }

}
