package app.ui;

import app.block.BlockLayout;
import app.ids.ResourceIds;
import app.paint.glide.ColorLineViewTarget;

import c.e.b.a.e.a.ud2;

import com.zalbezo.art.VeldeRoActivity;
import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.ColorSolidView;
import com.veldero.shadercolor.widget.PaintProgressView;

import j.a.k.Consumer;

/**
 * Once the block layout has loaded, groups are prepared in the background, then the canvas,
 * progress bar and colour list are filled in on the main thread.
 */
public final class ColorSolidLoader extends ColorLineViewTarget<ColorSolidView> {
    public final VeldeRoActivity activity;

    public ColorSolidLoader(VeldeRoActivity activity, ColorLineView view) {
        super(view);
        this.activity = activity;
    }

    /**
     * 图片资源加载完成:后台整理色块后绘制,并更新绘画进度
     */
    @Override
    public void b(BlockLayout block, c.d.a.s.k.b<? super BlockLayout> transition) {
        ColorResourceEmitter emitter = new ColorResourceEmitter<>(block);
        // Group indices are assigned on a background scheduler, and the result is delivered on the
        // main thread.
        j.a.i.b disposable = new j.a.l.e.a.b<>(emitter).i(j.a.m.a.a_4).d(j.a.h.a.a.a()).e(new ResourceConsumer());
        activity.compositeDisposable.c(disposable);
        // Share of blocks already coloured, e.g. 30 of 120 gives 0.25. No blocks at all gives NaN.
        float progress = (float) block.getColoredBlocks().size() / block.getAllBlocks().size();
        ((PaintProgressView) activity.findCachedView(ResourceIds.paint_arts_progress)).setProgress(progress);
        // Posted so the target is cleared after this callback returns rather than during it.
        activity.handler.post(new Runnable() {
            @Override
            public final void run() {
                ud2.j0(ColorSolidLoader.this.activity).k(ColorSolidLoader.this);
            }
        });
    }

    /**
     * 绘制色块资源,再在后台计算颜色分组
     */
    public final class ResourceConsumer implements Consumer {
        public final ColorSolidLoader loader = ColorSolidLoader.this;

        @Override
        public void a(Object o) {
            BlockLayout layout = (BlockLayout) o;
            ColorLineView.setBlockLayout((ColorSolidView) loader.activity.findCachedView(ResourceIds.color_full_view), layout, false, 2, null);
            ColorGroupsSource source = new ColorGroupsSource<>(layout);
            // This second chain is not added to compositeDisposable, so it keeps running if the
            // activity disposes its others.
            new j.a.l.e.a.b<>(source).i(j.a.m.a.a_4).d(j.a.h.a.a.a()).e(new ColorGroupsConsumer<>(this));
        }
    }

}
