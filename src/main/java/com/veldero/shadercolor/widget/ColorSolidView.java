/*
 * A pannable, pinch-zoomable canvas for a color-by-number drawing, where tapping an uncolored
 * block of the selected color key starts its fill. It changes the inherited current matrix, and
 * `savedMatrix` holds a snapshot taken at each gesture start or animation start. ACTION_DOWN or
 * ACTION_POINTER_DOWN takes the snapshot and the pan limits, ACTION_MOVE pans or rescales from
 * them, and ACTION_UP maps the tap back through the inverted matrix to hit-test blocks.
 * `startIntroAnimation` picks the first uncolored block and animates the `attention` property, so
 * `setAttention` zooms and centers on that block frame by frame.
 */
package com.veldero.shadercolor.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.block.ColoredBlockEntity;

import java.util.ArrayList;

public final class ColorSolidView extends ColorLineView {

    /**
     * Pixel threshold. A single finger must move more than this on an axis since the last applied
     * point before any pan happens, and two-finger spans of this size or less are ignored.
     */
    private static final int MAX_MOVE_DISTANCE = 10;
    /**
     * Largest zoom allowed, as a multiple of the original scale factor, both for pinching and for
     * the intro zoom.
     */
    private static final int MAX_ZOOM_FACTOR = 15;
    public float lastTouchX;
    public float lastTouchY;
    public float pinchStartDistance;
    /**
     * Zoom scale and scaled drawing size captured at ACTION_DOWN, so pan limits within one gesture
     * use the size from the gesture start.
     */
    public float scaleAtDown;
    public int scaledWidthAtDown;
    public int scaledHeightAtDown;
    /**
     * Vertical pan limits in screen pixels, from the original matrix. `maxTranslateY` is the
     * drawing's original top, so the top edge cannot move below it. `minTranslateY` is the
     * original bottom, so the bottom edge cannot move above it.
     */
    public float minTranslateY;
    public float maxTranslateY;
    public float zoomOutFactor;
    public float attentionProgress;
    /**
     * Extra relative zoom and screen offset that `setAttention` applies in full when progress
     * reaches 1.
     */
    public float attentionScale;
    public float attentionDx;
    public float attentionDy;

    /**
     * Matrix snapshot that pinch steps and attention frames rebuild from. This keeps changes from
     * compounding across events or frames.
     */
    public Matrix savedMatrix = new Matrix();
    public Matrix inverseMatrix = new Matrix();

    /**
     * Set once a pan or a wide enough pinch happens. ACTION_UP then skips the block hit-test, so a
     * drag never colors a block.
     */
    public boolean isDragging;

    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Pivot for pinch scaling. It is only replaced when the pinch span passes the threshold, so
     * otherwise the previous center is reused.
     */
    public PointF pinchCenter = new PointF();

    public boolean canTouched = true;
    public final RectF tempRect = new RectF();

    public float[] touchPoint = new float[2];
    /**
     * Scratch array shared by every matrix getter below. Each call overwrites it, so read a value
     * before the next getter runs.
     */
    public final float[] matrixValues = new float[9];

    public enum TouchState {
        // 处于事件流的按下状态
        DOWN,
        // 处于多点触控状态
        SCALE,
        // 无事件流
        NONE,
    }

    /**
     * DOWN means one-finger panning and SCALE means pinching. NONE makes ACTION_MOVE do nothing
     * until the next ACTION_DOWN.
     */
    public TouchState touchState = TouchState.NONE;

    public enum GestureState {
        // 处于平移状态
        MOVE,
        SCALE,
        NONE,
    }

    /**
     * Records whether the finished gesture moved or scaled the view. ACTION_UP uses it to count
     * operations.
     */
    public GestureState gestureState = GestureState.NONE;

    public ColorSolidView(Context context) {
        this(context, null, -1);
    }

    public ColorSolidView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ColorSolidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean getCanTouched() {
        return this.canTouched;
    }

    public final void setCanTouched(boolean canTouched) {
        this.canTouched = canTouched;
    }

    /**
     * Must run after the original matrix and drawing size are known, since the pan limits and
     * target block come from them.
     */
    public final void startIntroAnimation() {
        minTranslateY = getMatrixTranslateY(getOriginalMatrix()) + getOriginalScaleFactor() * getDrawDataHeight();
        maxTranslateY = getMatrixTranslateY(getOriginalMatrix());

        // Picks the first uncolored block of the current color key as the zoom target. If there is
        // none, no animation starts.
        ArrayList<ColoredBlockEntity> blockList = colorKeyMapBlocks.get(colorKey);
        if (blockList != null) {
            for (ColoredBlockEntity block : blockList) {
                if (!block.colored) {
                    this.nextPendingBlock = block;
                    break;
                }
            }
        }

        // 计算放大到最大倍数所需的缩放增量
        float scaleFactor = getOriginalScaleFactor();
        // Already at maximum zoom, so no extra zoom is added.
        if (getZoomScale() == MAX_ZOOM_FACTOR * getOriginalScaleFactor()) {
            attentionScale = 0f;
        } else {
            // Relative increase that reaches the cap. With original scale 1 and current zoom 3,
            // this gives (15 - 3) / 3 = 4, and pre-scaling by 1 + 4 gives 3 * 5 = 15.
            attentionScale = (MAX_ZOOM_FACTOR * scaleFactor - getZoomScale()) / getZoomScale();
        }
        // The animation frames rebuild from this snapshot of the current matrix.
        savedMatrix.set(getCurrentMatrix());
        ColoredBlockEntity block = getNextPendingBlock();
        if (block != null) {
            // Maps the block's drawing-space bounds to screen pixels. The offsets then move the
            // block's center to the view's center.
            getCurrentMatrix().mapRect(tempRect, block.bounds);
            attentionDx = getWidth() / 2 - tempRect.centerX();
            attentionDy = getHeight() / 2 - tempRect.centerY();
            // ObjectAnimator calls `setAttention` with values from 0 to 1 over 400 ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "attention", 0f, 1f);
            objectAnimator.setDuration(400);
            objectAnimator.start();
        }
    }

    /**
     * Needs at least two pointers, because it reads indices 0 and 1.
     */
    public final float getPointerDistance(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns false while touches are disabled, so the events pass to other handlers. Otherwise it
     * consumes every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouched) {
            return false;
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE: {
                    switch (touchState) {
                        // 单指平移状态
                        case DOWN: {
                            float tx = getCurrentTranslateX();
                            float ty = getCurrentTranslateY();

                            // The active pointer id can move to another index after a finger
                            // lifts, so its index is looked up on every move.
                            int pointerIndex = event.findPointerIndex(activePointerId);
                            float x = event.getX(pointerIndex);
                            float y = event.getY(pointerIndex);

                            float dx = x - lastTouchX;
                            float dy = y - lastTouchY;

                            // `lastTouchX` and `lastTouchY` only advance when a pan is applied.
                            // Small moves therefore add up until one passes the threshold.
                            if ((int) Math.abs(dx) > MAX_MOVE_DISTANCE || Math.abs(dy) > MAX_MOVE_DISTANCE) {
                                isDragging = true;
                                gestureState = GestureState.MOVE;

                                // Keeps the drawing's left edge from moving right of the view's
                                // left edge. If tx = -5 and dx = 20, dx becomes 5, so tx lands on
                                // 0.
                                if (dx > 0 && (dx + tx) > 0) {
                                    dx = -tx;
                                }

                                // Stops the far horizontal edge passing inside the view's right
                                // edge; the horizontal extent is taken from the width-based size.
                                if (dx < 0 && ((scaledWidthAtDown - getWidth() + tx + dx) < 0)) {
                                    dx = -(scaledWidthAtDown - getWidth() + tx);
                                }
                                // At or below the original zoom the drawing fits vertically, so
                                // vertical panning is disabled.
                                if (scaleAtDown <= getOriginalScaleFactor()) {
                                    dy = 0;
                                } else {
                                    // Stops an upward drag once the bottom edge is already above
                                    // the original bottom, and stops a downward drag once the top
                                    // edge is below the original top.
                                    if (dy <= 0 && ((ty + scaledHeightAtDown) < minTranslateY)) {
                                        dy = 0;
                                    } else if (dy > 0 && ty > maxTranslateY) {
                                        dy = 0;
                                    }
                                }
                                getCurrentMatrix().postTranslate(dx, dy);
                                invalidate();

                                lastTouchX = x;
                                lastTouchY = y;
                            }
                            break;
                        }
                        // 双指点进入缩放状态
                        case SCALE: {
                            // `gestureState` is also set on ACTION_POINTER_DOWN. Setting it again
                            // here keeps SCALE after a move started under DOWN.
                            gestureState = GestureState.SCALE;

                            float pinchDistance = getPointerDistance(event);
                            if (pinchDistance > MAX_MOVE_DISTANCE) {
                                // The scale is relative to the span at pinch start, and the result
                                // is clamped between the original scale and the cap. With a saved
                                // scale of 2 and an original scale of 1, a pinch ratio of 10 would
                                // give 20, so it becomes 15 / 2 = 7.5.
                                float pinchScale = pinchDistance / pinchStartDistance;
                                if (pinchScale < 1f && (getMatrixScale(savedMatrix) * pinchScale) < getOriginalScaleFactor()) {
                                    pinchScale = getOriginalScaleFactor() / getMatrixScale(savedMatrix);
                                }
                                if (pinchScale > 1f && (getMatrixScale(savedMatrix) * pinchScale) > getOriginalScaleFactor() * MAX_ZOOM_FACTOR) {
                                    pinchScale = (getOriginalScaleFactor() * MAX_ZOOM_FACTOR) / getMatrixScale(savedMatrix);
                                }

                                // Rebuilds from the snapshot on each move, so the ratio is applied
                                // once rather than compounded per event.
                                getCurrentMatrix().set(savedMatrix);
                                getCurrentMatrix().postScale(pinchScale, pinchScale, pinchCenter.x, pinchCenter.y);

                                // Only on shrinking can the drawing pull away from the view edges,
                                // so the edges are snapped back.
                                if (pinchScale < 1f) {
                                    float tx = getCurrentTranslateX();
                                    float ty = getCurrentTranslateY();
                                    float scaledHeight = getZoomScale() * getDrawDataHeight();
                                    float scaledWidth = getZoomScale() * getDrawDataWidth();
                                    // If the left edge is off-screen, the right edge is pulled out
                                    // to the view's right edge when it sits inside. Otherwise the
                                    // left edge is pinned to 0.
                                    if (tx < 0) {
                                        if ((tx + scaledWidth) <= getWidth()) {
                                            float dx = getWidth() - (tx + scaledWidth);
                                            getCurrentMatrix().postTranslate(dx, 0);
                                        }
                                    } else {
                                        float dx = -tx;
                                        getCurrentMatrix().postTranslate(dx, 0);
                                    }
                                    // 如果在图片范围内不可以滚动，则需要滚动到边界处
                                    if (ty > maxTranslateY) {
                                        float dy = maxTranslateY - ty;
                                        getCurrentMatrix().postTranslate(0, dy);
                                    } else if ((ty + scaledHeight) < minTranslateY) {
                                        float dy = minTranslateY - (ty + scaledHeight);
                                        getCurrentMatrix().postTranslate(0, dy);
                                    }
                                }
                                invalidate();
                            }
                            break;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    isDragging = false;
                    // Snapshots the matrix and the drawing size for this gesture. Pan limits and
                    // pinch rebuilds are all based on these values.
                    savedMatrix.set(getCurrentMatrix());
                    touchState = TouchState.DOWN;
                    int pointerIndex = event.getActionIndex();
                    lastTouchX = event.getX(pointerIndex);
                    lastTouchY = event.getY(pointerIndex);
                    activePointerId = event.getPointerId(event.getActionIndex());
                    scaleAtDown = getZoomScale();
                    scaledWidthAtDown = (int) (scaleAtDown * getDrawDataWidth());
                    scaledHeightAtDown = (int) (scaleAtDown * getDrawDataHeight());
                    // Recomputed on every touch in case the original matrix has changed since the
                    // intro.
                    minTranslateY = getMatrixTranslateY(getOriginalMatrix()) + getOriginalScaleFactor() * getDrawDataHeight();
                    maxTranslateY = getMatrixTranslateY(getOriginalMatrix());
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    switch (gestureState) {
                        case SCALE:
                        case MOVE:
                            // Each finished pan or pinch adds one to the operation count. A
                            // successful coloring tap resets it to zero.
                            setOperateCount(getOperateCount() + 1);
                            break;
                    }
                    gestureState = GestureState.NONE;

                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    touchState = TouchState.NONE;

                    // Screen position of the lifted finger. It is mapped into drawing space below.
                    touchPoint[0] = event.getX(event.getActionIndex());
                    touchPoint[1] = event.getY(event.getActionIndex());

                    // Taps are ignored after a drag or while a fill animation is running.
                    if (isDragging || (processAnimator.isStarted() && processAnimator.isRunning())) {
                        return true;
                    }

                    // Inverting the current matrix turns screen coordinates into drawing
                    // coordinates, where block bounds are stored. A matrix that cannot be inverted
                    // skips the hit-test.
                    if (getCurrentMatrix().invert(inverseMatrix)) {
                        inverseMatrix.mapPoints(touchPoint);

                        if (!processAnimator.isRunning()) {
                            ArrayList<ColoredBlockEntity> blockList = colorKeyMapBlocks.get(colorKey);
                            if (blockList != null) {
                                for (ColoredBlockEntity block : blockList) {
                                    // Only the first uncolored block of the selected color
                                    // containing the point is filled, because of the break below.
                                    if (!block.colored && block.bounds.contains(touchPoint[0], touchPoint[1])) {
                                        currentBlock = block;
                                        numberBlocks.remove(block.sequenceId);

                                        if (paintScrollListener != null) {
                                            paintScrollListener.onBlockChanged(colorKey);
                                        }
                                        // The color key's colored count is raised before the touch
                                        // listener runs, so the listener sees the new count.
                                        colorKey.coloredCount++;
                                        if (blockPaintListener != null) {
                                            blockPaintListener.onBlockTouched(colorKey);
                                        }

                                        // The fill radius is the distance from the touch to the
                                        // farthest block corner, so a circle growing from the
                                        // touch covers the whole block.
                                        RectF blockBounds = currentBlock != null && currentBlock.bounds != null ? currentBlock.bounds : new RectF(0, 0, 0, 0);
                                        // 取触摸点到块四个角的最大距离
                                        PointF touchPos = new PointF(touchPoint[0], touchPoint[1]);
                                        PointF topLeft = new PointF(blockBounds.left, blockBounds.top);
                                        PointF topRight = new PointF(blockBounds.right, blockBounds.top);
                                        PointF bottomLeft = new PointF(blockBounds.left, blockBounds.bottom);
                                        PointF bottomRight = new PointF(blockBounds.right, blockBounds.bottom);
                                        double distanceTopLeft = Math.hypot(Math.abs(touchPos.x - topLeft.x), Math.abs(touchPos.y - topLeft.y));
                                        double distanceTopRight = Math.hypot(Math.abs(touchPos.x - topRight.x), Math.abs(touchPos.y - topRight.y));
                                        double distanceBottomLeft = Math.hypot(Math.abs(touchPos.x - bottomLeft.x), Math.abs(touchPos.y - bottomLeft.y));
                                        double distanceBottomRight = Math.hypot(Math.abs(touchPos.x - bottomRight.x), Math.abs(touchPos.y - bottomRight.y));
                                        double maxTopDistance = Math.max(distanceTopLeft, distanceTopRight);
                                        // For bounds (0,0)-(10,10) and a touch at (2,3), the
                                        // farthest corner is (10,10), at hypot(8, 7) ≈ 10.63.
                                        double maxCornerDistance = Math.max(maxTopDistance, Math.max(distanceBottomLeft, distanceBottomRight));

                                        blockRadius = (float) maxCornerDistance;
                                        processAnimator.start();
                                        if (progressChangeListener != null && drawData != null) {
                                            // Counts the tapped block on top of those already in
                                            // `coloredBlock`. With 9 colored blocks out of 100,
                                            // this reports 0.1.
                                            progressChangeListener.onProgress((float) (coloredBlock.size() + 1) / drawData.getBlocks().size());
                                        }

                                        operateCount = 0;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    savedMatrix.set(getCurrentMatrix());
                    gestureState = GestureState.SCALE;
                    touchState = TouchState.SCALE;
                    // Starts a pinch. The span here is the base for later scale ratios.
                    pinchStartDistance = getPointerDistance(event);
                    // Spans at or below the threshold neither mark dragging nor move the pivot.
                    if (pinchStartDistance > MAX_MOVE_DISTANCE) {
                        isDragging = true;
                        pinchCenter = new PointF((event.getX(1) + event.getX(0)) / 2.0F, (event.getY(1) + event.getY(0)) / 2.0F);
                    }
                    break;
                }
                // 多点触控下某根手指抬起，若为当前活动手指，则改用另一根手指作为触点
                case MotionEvent.ACTION_POINTER_UP: {
                    touchState = TouchState.NONE;
                    int actionIndex = event.getActionIndex();
                    int pointerId = event.getPointerId(event.getActionIndex());
                    if (pointerId == activePointerId) {
                        // Only pointer indices 0 and 1 are considered, so the other of the first
                        // two fingers becomes the active one.
                        int pointerIndex = actionIndex == 0 ? 1 : 0;
                        lastTouchX = event.getX(pointerIndex);
                        lastTouchY = event.getY(pointerIndex);
                        activePointerId = event.getPointerId(pointerIndex);
                    }
                }
            }

            return true;
        }
    }

    /**
     * The translate and scale getters read one element of the matrix into the shared scratch
     * array.
     */
    public final float getCurrentTranslateX() {
        getCurrentMatrix().getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_X];
    }

    public final float getMatrixTranslateY(Matrix matrix) {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_Y];
    }

    public final float getCurrentTranslateY() {
        getCurrentMatrix().getValues(matrixValues);
        return matrixValues[Matrix.MTRANS_Y];
    }

    /**
     * All scaling in this class uses equal X and Y factors, so the X scale stands for the zoom.
     */
    @Override
    public float getZoomScale() {
        getCurrentMatrix().getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public final float getMatrixScale(Matrix matrix) {
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Each frame restarts from `savedMatrix`, then applies a share of the zoom and offset set by
     * `startIntroAnimation`. At progress 0.5 with attentionScale 4, the frame scales by 3.
     */
    public final void setAttention(float progress) {
        this.attentionProgress = progress;
        float scale = progress * this.attentionScale;
        float dx = progress * this.attentionDx;
        float dy = progress * this.attentionDy;
        float baseScale = getMatrixScale(savedMatrix);
        getCurrentMatrix().set(this.savedMatrix);
        if (getNextPendingBlock() != null) {
            if (scale != 0) {
                // `preScale` pivots in drawing coordinates around the block's center, which keeps
                // the block's screen position fixed. The translation below then moves it toward
                // the view center.
                getCurrentMatrix().preScale(1 + scale, 1 + scale, getNextPendingBlock().bounds.centerX(), getNextPendingBlock().bounds.centerY());
            }
            getCurrentMatrix().postTranslate(dx, dy);
            float tx = getCurrentTranslateX();
            float ty = getCurrentTranslateY();
            float scaledHeight = getZoomScale() * getDrawDataHeight();
            float scaledWidth = getZoomScale() * getDrawDataWidth();

            // Same edge snapping as in pinch shrinking. It keeps the drawing filling the view
            // horizontally and inside the original vertical band.
            if (tx < 0) {
                if ((tx + scaledWidth) <= getWidth()) {
                    dx = getWidth() - (tx + scaledWidth);
                    getCurrentMatrix().postTranslate(dx, 0);
                }
            } else {
                dx = -tx;
                getCurrentMatrix().postTranslate(dx, 0);
            }

            // 如果在图片范围内不可以滚动，则需要滚动到边界处
            if (ty > maxTranslateY) {
                dy = maxTranslateY - ty;
                getCurrentMatrix().postTranslate(0, dy);
            } else if ((ty + scaledHeight) < minTranslateY) {
                dy = minTranslateY - (ty + scaledHeight);
                getCurrentMatrix().postTranslate(0, dy);
            }
        }
        invalidate();
    }

    /**
     * Rebuilds from `savedMatrix`, pre-scales about the drawing origin by 1 - progress *
     * zoomOutFactor, and moves back by the share of the attention offset.
     */
    public final void setZoomout(float progress) {
        float scale = progress * this.zoomOutFactor;
        float dx = -(progress * this.attentionDx);
        float dy = -(progress * this.attentionDy);
        getCurrentMatrix().set(this.savedMatrix);
        getCurrentMatrix().preScale(1 - scale, 1 - scale);
        getCurrentMatrix().postTranslate(dx, dy);
        invalidate();
    }
}
