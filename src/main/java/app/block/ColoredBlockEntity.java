/*
 * Builds one colorable block from an id of the form x_y_width_height and its outline Path. The
 * constructor derives enlarged bounds, a numRect in id units and a destRect scaled by 10;
 * setGroupId, called when BlockLayout numbers groups, then fits the group number's text into
 * destRect and stores where to draw it.
 */
package app.block;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.List;

public final class ColoredBlockEntity extends BlockPath {
    public String colorHex;

    public String id;

    public Path blockPath;
    public RectF bounds;

    public RectF numRect;

    public RectF destRect;

    public DrawStyle drawStyle;
    public ColorKey group;
    public int blockColor;
    public TextPaint textPaint;

    public boolean colored;

    public int groupId;
    public int sequenceId;

    public float textX;
    public float textY;

    @Override
    public int getColor() {
        return this.blockColor;
    }

    @Override
    public Path getPath() {
        return this.blockPath;
    }

    @Override
    public DrawStyle getStyle() {
        return this.drawStyle;
    }

    /**
     * Starts at destRect width / 1.5 and drops the size by one until the measured number fits that
     * width. Example: a 30-wide destRect starts at size 20; if "12" measures 33 there, size 19 is
     * tried next.
     */
    public final void setGroupId(int value) {
        this.groupId = value;
        String groupIdStr = String.valueOf(value);
        float textSize = this.destRect.width() / (float) 1.5;
        float textWidth;
        // shrink the text size until the number fits into destRect
        do {
            this.textPaint.setTextSize(textSize);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            textWidth = this.textPaint.measureText(groupIdStr);
            if (textWidth <= this.destRect.width()) {
                break;
            }
            --textSize;
            // Below size 1 the paint is pinned at 1 even when the text is still wider than
            // destRect.
            if (textSize < 1) {
                this.textPaint.setTextSize(1.0F);
                break;
            }
        } while (true);

        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // Baseline that centers the text vertically, since FontMetrics.top is negative above the
        // baseline. Example: top 0, bottom 40, metrics top -20 and bottom 5 give (40 - 5 + 20) / 2
        // = 27.5, so the glyphs span 7.5 to 32.5 around center 20.
        this.textY = (this.destRect.top + this.destRect.bottom  - fontMetrics.bottom - fontMetrics.top) / (float) 2;
        this.textX = this.destRect.centerX();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BlockDrawerEntity(");
        builder.append("sequenceId=").append(this.sequenceId).append(" , ");
        builder.append("color=").append(this.blockColor).append(", ");
        builder.append("colorHex=").append(this.colorHex).append(", ");
        builder.append("id='").append(this.id).append("', ");
        builder.append("colored=").append(this.colored).append(", ");
        builder.append("groupId=").append(this.groupId);
        builder.append(')');
        return builder.toString();
    }

    public ColoredBlockEntity( String id, Path blockPath, DrawStyle style, int blockColor,  String colorHex) {
        super(blockPath, style, blockColor,  null);
        this.id = id;
        this.blockPath = blockPath;
        this.drawStyle = style;
        this.blockColor = blockColor;
        this.colorHex = colorHex;
        this.bounds = new RectF();
        this.group = new ColorKey();
        this.group.colorHex = this.colorHex;
        this.group.colorInt = this.blockColor;
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.blockPath.computeBounds(this.bounds, false);
        // Sides shorter than 15 get a negative inset, which grows bounds to 15 around the same
        // center: a 9-wide path gives (9 - 15) / 2 = -3, adding 3 per side.
        float insetX = bounds.width() < 15 ? (bounds.width() - 15) / (float) 2 : 0.0F;
        float insetY = bounds.height() < 15 ? (bounds.height() - 15) / (float) 2 : 0.0F;
        bounds.inset(insetX, insetY);
        this.numRect = new RectF();
        this.destRect = new RectF();
        float width;
        float height;
        // id holds x_y_width_height
        List<String> parts = kotlin.text.StringsKt.split(this.id,  new String[]{"_"},  false, 0);
        float x = Float.parseFloat(parts.get(0));
        float y = Float.parseFloat(parts.get(1));
        width = Float.parseFloat(parts.get(2));
        height = Float.parseFloat(parts.get(3));
        // Width and height become the right and bottom edges: "2_3_4_5" gives numRect (2, 3, 6, 8)
        // and destRect (20, 30, 60, 80).
        width += x;
        height += y;
        this.numRect.set(x, y, width, height);
        this.destRect.set(x * (float) 10, y * (float) 10, width * (float) 10, height * (float) 10);
    }
}
