/*
 * Renders a block coloring picture from a BlockLayout and animates the coloring of one block at a
 * time. bindDrawData loads the layout's block lists and fits the drawing into the view through
 * currentMatrix; while the view has no size, it waits for a pre-draw callback instead. onDraw
 * grays the still-uncolored blocks of the selected color group, fills the colored ones, and
 * reveals currentBlock with a circle that grows as the process property animates from 0 to 1. When
 * that animation ends or is cancelled, the block moves into the colored list. On end, a finished
 * picture posts an event and a finished group is reported to the adapter listener.
 */
package com.veldero.shadercolor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.block.BlockLayout;
import app.block.ColorKey;
import app.block.ColoredBlockEntity;
import app.holder.EventMessage;
import app.model.ArtItem;
import app.listener.OnBlockChangeListener;
import app.listener.OnBlockDrawListener;
import app.listener.OnBlockSelectListener;
import app.listener.OnBlockTouchListener;
import app.listener.OnProgressChangeListener;
import app.listener.OnZoomOutListener;
import app.listener.PreDrawListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class ColorLineView extends View implements OnBlockDrawListener {
    /**
     * SRC_IN keeps new pixels only where the layer already has pixels, which clips the reveal
     * circle to the block's shape.
     */
    public static final PorterDuffXfermode SRC_IN_MODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * Blocks already colored, each drawn with its own color. The animator callbacks append to this
     * list.
     */
    public List<ColoredBlockEntity> coloredBlock;
    public ArtItem galleryItem;
    /**
     * Fit scale from updateMatrix. While it is 0 the fit has not been computed, and a positive
     * value lets later unforced calls skip recomputing.
     */
    public float originalScaleFactor;
    /**
     * The block being revealed. The animator callbacks reset it to null, which stops the reveal
     * from being drawn.
     */
    public ColoredBlockEntity currentBlock;
    public int operateCount;
    public ColorKey colorKey;
    public OnBlockTouchListener blockPaintListener;
    public Paint maskPaint;
    /**
     * Alternative list that onDraw paints instead of coloredBlock while showCopy is true.
     */
    public List<ColoredBlockEntity> coloredBlockCopy;
    /**
     * Radius in layout units that the reveal circle reaches when process is 1.
     */
    public float blockRadius;
    public OnBlockChangeListener paintScrollListener;
    public Map<ColorKey, ArrayList<ColoredBlockEntity>> colorKeyMapBlocks;
    /**
     * Reveal progress from 0 to 1, written by processAnimator through setProcess.
     */
    public float process;
    public ColoredBlockEntity nextPendingBlock;
    public boolean showCopy;
    public OnZoomOutListener zoomOutListener;
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String url = "";
    public Map<Integer, ColoredBlockEntity> numberBlocks = new HashMap();
    /**
     * Transform from layout coordinates to view pixels, concatenated onto the canvas before
     * anything is drawn. originalMatrix keeps the fitted version of it.
     */
    public Matrix currentMatrix = new Matrix();
    public ObjectAnimator processAnimator;
    public BlockLayout drawData;
    public io.reactivex.Observable<ColoredBlockEntity> subscription;
    public final Matrix originalMatrix = new Matrix();
    public Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnProgressChangeListener progressChangeListener;
    public Paint grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnBlockSelectListener adapterListener;
    /**
     * Holds RxJava subscriptions. reset clears it, and detaching from the window disposes of it.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public ColorLineView(Context context) {
        this(context, null, 0, 6);
    }

    /**
     * Returns 0 when no layout is bound or the layout reports no height. The width accessor below
     * follows the same rule.
     */
    public final int getDrawDataHeight() {
        BlockLayout blockLayout = this.drawData;
        if (blockLayout != null) {
            Integer height = blockLayout.getHeight();
            if (height != null) {
                return height;
            }
        }
        return 0;
    }

    public final int getDrawDataWidth() {
        BlockLayout blockLayout = this.drawData;
        if (blockLayout != null) {
            Integer width = blockLayout.getWidth();
            if (width != null) {
                return width;
            }
        }
        return 0;
    }

    // Scales the drawing to fit the view and centers it
    public final void updateMatrix(boolean force) {
        BlockLayout blockLayout = this.drawData;
        if (blockLayout == null) {
            return;
        }
        // Once a fit exists, an unforced call only redraws, so a zoom or pan stored in
        // currentMatrix is not overwritten.
        if (this.originalScaleFactor > 0.0f && !force) {
            invalidate();
            return;
        }
        if (blockLayout != null) {
            Integer layoutWidth = blockLayout.getWidth();
            // A layout without a width or height is treated as 500 units in that dimension.
            int drawWidth = layoutWidth != null ? layoutWidth.intValue() : 500;
            Integer layoutHeight = blockLayout.getHeight();
            int drawHeight = layoutHeight != null ? layoutHeight.intValue() : 500;
            float viewHeight = getHeight();
            float viewWidth = getWidth();
            float contentWidth = drawWidth;
            float contentHeight = drawHeight;
            // The smaller of the two ratios keeps the whole drawing visible. A 1000×500 layout in
            // a 500×500 view gives min(0.5, 1.0) = 0.5.
            float fitScale = Math.min(viewWidth * 1.0f / contentWidth, 1.0f * viewHeight / contentHeight);
            this.currentMatrix.setScale(fitScale, fitScale);
            // Centers the scaled drawing: in that example the width fills the view and the height
            // of 250 is shifted down by (500 - 250) / 2 = 125.
            this.currentMatrix.postTranslate((viewWidth - contentWidth * fitScale) * 0.5f, (viewHeight - contentHeight * fitScale) * 0.5f);
            this.originalMatrix.set(this.currentMatrix);
            this.originalScaleFactor = fitScale;
            invalidate();
        }
    }

    /**
     * Returns 0 in this class. The method is neither final nor private, so a subclass can supply
     * the current zoom that onDraw compares against the fit.
     */
    public float getZoomScale() {
        return 0.0f;
    }

    public final OnBlockSelectListener getAdapterListener() {
        return this.adapterListener;
    }

    public final List<ColoredBlockEntity> getColoredBlock() {
        return this.coloredBlock;
    }

    public final List<ColoredBlockEntity> getColoredBlockCopy() {
        return this.coloredBlockCopy;
    }

    public final Matrix getCurrentMatrix() {
        return this.currentMatrix;
    }

    public final BlockLayout getDrawData() {
        return this.drawData;
    }

    public final ArtItem getGalleryItem() {
        return this.galleryItem;
    }

    public final OnBlockTouchListener getBlockPaintListener() {
        return this.blockPaintListener;
    }

    public final ColoredBlockEntity getNextPendingBlock() {
        ColoredBlockEntity coloredBlockEntity = this.nextPendingBlock;
        if (coloredBlockEntity != null) {
            return coloredBlockEntity;
        }
        // Throws if the pending block was never set, instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("nextPendingBlock");
        throw null;
    }

    public final int getOperateCount() {
        return this.operateCount;
    }

    public final Matrix getOriginalMatrix() {
        return this.originalMatrix;
    }

    public final float getOriginalScaleFactor() {
        return this.originalScaleFactor;
    }

    public final OnBlockChangeListener getPaintScrollListener() {
        return this.paintScrollListener;
    }

    public final OnProgressChangeListener getProgressChangeListener() {
        return this.progressChangeListener;
    }

    public final String getUrl() {
        return this.url;
    }

    public final OnZoomOutListener getZoomOutListener() {
        return this.zoomOutListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBlockDrawn(ColorKey colorKey) {
        if (colorKey != null) {
            // Keys are compared with equals, so the view is redrawn only when the selected group
            // actually changes.
            if (!Intrinsics.areEqual(this.colorKey, colorKey)) {
                this.colorKey = colorKey;
                invalidate();
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(colorKey, "colorkey");
        throw null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing makes the composite dispose any subscription added later. reset uses clear
        // instead, which keeps it usable.
        this.compositeDisposable.dispose();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        }
        super.onDraw(canvas);
        BlockLayout blockLayout = this.drawData;
        if (blockLayout != null) {
            // From here on every path and coordinate is in layout units.
            canvas.concat(this.currentMatrix);
            Map<ColorKey, ArrayList<ColoredBlockEntity>> map = this.colorKeyMapBlocks;
            if (map != null) {
                // Only the selected group's uncolored blocks are grayed, which marks where the
                // current color still has to go.
                ArrayList<ColoredBlockEntity> blockList = map.get(this.colorKey);
                if (blockList != null) {
                    for (ColoredBlockEntity block : blockList) {
                        if (!block.colored) {
                            canvas.drawPath(block.blockPath, this.grayPaint);
                        }
                    }
                }
                float zoomScale = getZoomScale();
                canvas.save();
                // Text is drawn in a canvas shrunk to one tenth, so block text positions and text
                // sizes are in units ten times smaller than layout units.
                canvas.scale(0.1f, 0.1f);
                if (zoomScale > this.originalScaleFactor * 1.2) {
                    for (ColoredBlockEntity block : this.numberBlocks.values()) {
                        canvas.drawText(String.valueOf(block.groupId), block.textX, block.textY, block.textPaint);
                    }
                }
                canvas.restore();
                // showCopy switches the fill pass between the copy list and the live coloredBlock
                // list.
                if (this.showCopy) {
                    List<ColoredBlockEntity> list = this.coloredBlockCopy;
                    if (list != null) {
                        for (ColoredBlockEntity block : list) {
                            this.fillPaint.setColor(block.color);
                            canvas.drawPath(block.blockPath, this.fillPaint);
                        }
                    }
                } else {
                    for (ColoredBlockEntity block : this.coloredBlock) {
                        this.fillPaint.setColor(block.color);
                        canvas.drawPath(block.blockPath, this.fillPaint);
                    }
                }
                ColoredBlockEntity current = this.currentBlock;
                if (current != null && this.process > 0.0f) {
                    // The offscreen layer is limited to the block's bounds. Below API 26 the
                    // overload that takes save flags is used.
                    int saveCount = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? canvas.saveLayer(current.bounds, this.maskPaint, Canvas.ALL_SAVE_FLAG) : canvas.saveLayer(current.bounds, this.maskPaint);
                    this.maskPaint.setColor(Color.GRAY);
                    // The gray block shape is drawn first to act as the mask the circle is
                    // composited against.
                    canvas.drawPath(current.blockPath, this.maskPaint);
                    // With SRC_IN, the colored circle replaces the gray only inside the block's
                    // shape.
                    this.maskPaint.setXfermode(SRC_IN_MODE);
                    this.maskPaint.setColor(current.color);
                    float cx = current.bounds.centerX();
                    float cy = current.bounds.centerY();
                    // The radius grows with the animation, so with a blockRadius of 40 the circle
                    // is 20 at the halfway point and 40 at the end.
                    canvas.drawCircle(cx, cy, this.blockRadius * this.process, this.maskPaint);
                    // The transfer mode is cleared so the next use of maskPaint draws the gray
                    // mask normally.
                    this.maskPaint.setXfermode(null);
                    // restoreToCount composites the layer back onto the canvas and undoes the
                    // saveLayer.
                    if (saveCount > 0) {
                        canvas.restoreToCount(saveCount);
                    }
                }
                if (blockLayout != null) {
                    // The outline is drawn last, so it stays on top of every fill and of the
                    // reveal.
                    canvas.drawPath(blockLayout.path, this.outlinePaint);
                }
            } else {
                // A bound layout without a group map throws instead of drawing.
                Intrinsics.throwUninitializedPropertyAccessException("colorKeyMapBlocks");
                throw null;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view takes the full size offered by both specs.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    public final void setAdapterListener(OnBlockSelectListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public final void setColoredBlock(List<ColoredBlockEntity> list) {
        if (list != null) {
            this.coloredBlock = list;
        } else {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            throw null;
        }
    }

    public final void setColoredBlockCopy(List<ColoredBlockEntity> list) {
        this.coloredBlockCopy = list;
    }

    public final void setCurrentMatrix(Matrix matrix) {
        if (matrix != null) {
            this.currentMatrix = matrix;
        } else {
            Intrinsics.checkNotNullParameter(matrix, "<set-?>");
            throw null;
        }
    }

    public final void setDrawData(BlockLayout drawData) {
        this.drawData = drawData;
    }

    public final void setGalleryItem(ArtItem galleryItem) {
        this.galleryItem = galleryItem;
    }

    public final void setBlockPaintListener(OnBlockTouchListener blockPaintListener) {
        this.blockPaintListener = blockPaintListener;
    }

    public final void setNextPendingBlock(ColoredBlockEntity coloredBlockEntity) {
        if (coloredBlockEntity != null) {
            this.nextPendingBlock = coloredBlockEntity;
        } else {
            Intrinsics.checkNotNullParameter(coloredBlockEntity, "<set-?>");
            throw null;
        }
    }

    public final void setOperateCount(int operateCount) {
        this.operateCount = operateCount;
    }

    public final void setOriginalScaleFactor(float originalScaleFactor) {
        this.originalScaleFactor = originalScaleFactor;
    }

    public final void setPaintScrollListener(OnBlockChangeListener paintScrollListener) {
        this.paintScrollListener = paintScrollListener;
    }

    /**
     * processAnimator finds this setter by the property name "process", so renaming it or changing
     * its parameter type breaks the animation.
     */
    public final void setProcess(float process) {
        this.process = process;
        invalidate();
    }

    public final void setProgressChangeListener(OnProgressChangeListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    public final void setUrl(String url) {
        if (url != null) {
            this.url = url;
        } else {
            Intrinsics.checkNotNullParameter(url, "<set-?>");
            throw null;
        }
    }

    public final void setZoomOutListener(OnZoomOutListener zoomOutListener) {
        this.zoomOutListener = zoomOutListener;
    }

    public ColorLineView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    /**
     * Bit 2 of the mask resets force to false, the same default scheme as the constructors' mask.
     */
    public static void bindDrawData(ColorLineView colorLineView, BlockLayout blockLayout, boolean force, int mask, Object obj) {
        if ((mask & 2) != 0) {
            force = false;
        }
        if (blockLayout != null) {
            colorLineView.drawData = blockLayout;
            // The colored list, the numbered blocks and the group map all come from the same
            // layout, so they describe the same picture.
            colorLineView.coloredBlock = blockLayout.getColoredBlocks();
            colorLineView.numberBlocks = blockLayout.getIndexedBlocks();
            colorLineView.colorKeyMapBlocks = blockLayout.getBlocksByGroup();
            // Until the view has a size the fit cannot be computed, so a pre-draw listener built
            // with this view is registered instead.
            if (colorLineView.getWidth() == 0 || colorLineView.getHeight() == 0) {
                colorLineView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(colorLineView));
            } else {
                colorLineView.updateMatrix(force);
            }
        } else {
            // Only drawData is cleared. The block lists stay as they were, but onDraw draws
            // nothing while drawData is null.
            colorLineView.drawData = null;
            colorLineView.invalidate();
        }
    }

    public final void reset() {
        if (this.subscription != null) {
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        }
        // showCopy is turned off and the copy list emptied, so the next draw shows the live
        // colored blocks again.
        this.compositeDisposable.clear();
        this.showCopy = false;
        List<ColoredBlockEntity> list = this.coloredBlockCopy;
        if (list != null) {
            list.clear();
        }
        invalidate();
    }

    public ColorLineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.outlinePaint.setStyle(Paint.Style.FILL);
        this.outlinePaint.setColor(Color.BLACK);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.grayPaint.setStyle(Paint.Style.FILL);
        this.grayPaint.setColor(Color.GRAY);
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.maskPaint.setStyle(Paint.Style.FILL);
        // The animator sets the process property from 0 to 1 over 300 ms by calling setProcess,
        // and each call redraws the view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "process", 0.0f, 1.0f);
        Intrinsics.checkNotNullExpressionValue(animator, "ObjectAnimator.ofFloat(t\u2026NIMATION_PROCESS, 0f, 1f)");
        this.processAnimator = animator;
        animator.setDuration(300);
        this.processAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                ColorLineView colorLineView = ColorLineView.this;
                ColoredBlockEntity coloredBlockEntity = colorLineView.currentBlock;
                // A cancelled reveal still counts as colored. The contains check keeps a block
                // from being added twice.
                if (!(coloredBlockEntity == null || colorLineView.getColoredBlock().contains(coloredBlockEntity))) {
                    colorLineView.getColoredBlock().add(coloredBlockEntity);
                    coloredBlockEntity.colored = true;
                    colorLineView.invalidate();
                }
                colorLineView.currentBlock = null;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ColorLineView colorLineView = ColorLineView.this;
                ColoredBlockEntity coloredBlockEntity = colorLineView.currentBlock;
                if (!(coloredBlockEntity == null || colorLineView.getColoredBlock().contains(coloredBlockEntity))) {
                    colorLineView.getColoredBlock().add(coloredBlockEntity);
                    coloredBlockEntity.colored = true;
                    colorLineView.invalidate();
                }
                BlockLayout drawData = ColorLineView.this.getDrawData();
                // The picture counts as finished when the colored list is as long as the layout's
                // block list, which relies on the duplicate check above.
                if (drawData != null && ColorLineView.this.getColoredBlock().size() == drawData.getBlocks().size()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>(2));
                }
                ColorLineView view = ColorLineView.this;
                ColorKey colorKey = view.colorKey;
                // When every block of the current group is colored, the adapter listener is told
                // about that group.
                if (colorKey.coloredCount == colorKey.totalCount) {
                    OnBlockSelectListener adapterListener = view.getAdapterListener();
                    if (adapterListener != null) {
                        adapterListener.onBlockSelected(ColorLineView.this.colorKey);
                    }
                }
                // Clearing the block last lets the checks above still use it, and it ends the
                // reveal drawing.
                ColorLineView.this.currentBlock = null;
            }
        });
        // A blank key and an empty list let onDraw and the animator callbacks run before any
        // layout is bound.
        this.colorKey = new ColorKey();
        this.coloredBlock = new ArrayList();
        this.compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    public ColorLineView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? -1 : defStyleAttr);
    }
}
