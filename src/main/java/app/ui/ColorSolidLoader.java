/*
 * Acts as the Glide target for the full colour view. When the block layout arrives, group indexing
 * runs on an IO thread, and `ResourceConsumer` then draws the layout on the main thread.
 * `ResourceConsumer` next starts a second background pass that computes groups for
 * `ColorGroupsConsumer`. Meanwhile the progress bar is set from coloured and total blocks, and a
 * clear of this request is posted to the activity handler. The order is: `ColorResourceEmitter`,
 * then `ResourceConsumer`, then `ColorGroupsSource`, then `ColorGroupsConsumer`.
 */
package app.ui;

import app.block.BlockLayout;
import app.ids.ResourceIds;
import app.paint.glide.ColorLineViewTarget;

import app.paint.glide.GlideApp;

import com.zalbezo.art.VeldeRoActivity;
import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.ColorSolidView;
import com.veldero.shadercolor.widget.PaintProgressView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ColorSolidLoader extends ColorLineViewTarget<ColorSolidView> {
    /**
     * Provides the views, the disposable set and the handler that this class and its consumers
     * use.
     */
    public final VeldeRoActivity activity;

    public ColorSolidLoader(VeldeRoActivity activity, ColorSolidView view) {
        super(view);
        this.activity = activity;
    }

    /**
     * 图片资源加载完成:后台整理色块后绘制,并更新绘画进度
     */
    @Override
    public void onResourceReady(BlockLayout layout, com.bumptech.glide.request.transition.Transition<? super BlockLayout> transition) {
        ColorResourceEmitter emitter = new ColorResourceEmitter<>(layout);
        Disposable disposable = Observable.create(emitter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResourceConsumer());
        // Added to `activity.disposables` so that disposing the activity's set stops this first
        // chain.
        activity.disposables.add(disposable);
        // Progress is coloured blocks divided by total blocks; for example, 30 of 120 gives 0.25.
        // A layout with no blocks gives 0f/0, which is NaN.
        float progress = (float) layout.getColoredBlocks().size() / layout.getBlocks().size();
        ((PaintProgressView) activity.findCachedView(ResourceIds.paint_arts_progress)).setProgress(progress);
        // The clear runs on a later handler turn, after this callback has returned.
        activity.handler.post(new Runnable() {
            @Override
            public final void run() {
                GlideApp.with(ColorSolidLoader.this.activity).clear(ColorSolidLoader.this);
            }
        });
    }

    /**
     * The posted clear above only frees this request: the picture may already be bound, so it stays.
     */
    @Override
    public void onResourceCleared(android.graphics.drawable.Drawable placeholder) {
    }

    /**
     * 绘制色块资源,再在后台计算颜色分组
     */
    public final class ResourceConsumer implements Consumer {
        /**
         * Lets `ColorGroupsConsumer` and `PaintScrollListener` reach the activity through this
         * consumer.
         */
        public final ColorSolidLoader loader = ColorSolidLoader.this;

        @Override
        public void accept(Object o) {
            BlockLayout layout = (BlockLayout) o;
            // Draws the layout into the full colour view on the main thread before the colour
            // groups are computed.
            ColorLineView.bindDrawData((ColorSolidView) loader.activity.findCachedView(ResourceIds.color_full_view), layout, false, 2, null);
            ColorGroupsSource source = new ColorGroupsSource<>(layout);
            // This second chain is not added to activity.disposables, so it keeps running if the
            // activity disposes its others.
            Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ColorGroupsConsumer<>(this));
        }
    }

}
