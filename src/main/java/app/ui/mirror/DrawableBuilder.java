package app.ui.mirror;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds a GradientDrawable from the values set on config: a solid fill or a two-colour linear
 * gradient, an optional stroke and corner radii. With pressedColor set, the result is a
 * StateListDrawable whose pressed state is filled with that colour.
 */
public final class DrawableBuilder {
    /**
     * Both the normal and the pressed drawable are built from this one config, so only the fill
     * colour can differ between them.
     */
    public final Config config = new Config();
    public Integer pressedColor;

    public static final class Config {
        public int shape = GradientDrawable.RECTANGLE;
        public int solidColor;
        public int strokeWidth;
        public int strokeColor;
        public int cornerRadius;
        public int topLeftRadius;
        public int topRightRadius;
        public int bottomRightRadius;
        public int bottomLeftRadius;
        public boolean gradient;
        public int startColor;
        public int endColor;
        // No centre colour is offered, so the gradient always runs from startColor to endColor.
        public boolean useCenter;
        // Degrees, a multiple of 45: 0 runs left to right, 90 bottom to top, 180 right to left.
        public int gradientAngle;
    }

    public DrawableBuilder rectangle() {
        this.config.shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder solid() {
        this.config.gradient = false;
        return this;
    }

    public Drawable build() {
        // With gradient set, both states use startColor and endColor, so pressedColor changes
        // nothing that is visible.
        GradientDrawable normal = create(this.config.solidColor);
        if (this.pressedColor == null) {
            return normal;
        }
        StateListDrawable states = new StateListDrawable();
        // The pressed state goes first because a StateListDrawable uses the first state that
        // matches. The empty state set matches everything, so it has to come last.
        states.addState(new int[]{android.R.attr.state_pressed}, create(this.pressedColor));
        states.addState(new int[0], normal);
        return states;
    }

    private GradientDrawable create(int fillColor) {
        Config c = this.config;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(c.shape);
        if (c.gradient) {
            drawable.setOrientation(orientation(c.gradientAngle));
            drawable.setColors(new int[]{c.startColor, c.endColor});
        } else {
            drawable.setColor(fillColor);
        }
        // A strokeWidth of 0 or less draws no stroke, and strokeColor is then ignored.
        if (c.strokeWidth > 0) {
            drawable.setStroke(c.strokeWidth, c.strokeColor);
        }
        // Any non-zero corner radius overrides cornerRadius, and the corners left at 0 become
        // square. The array holds an x,y pair per corner, going clockwise from top-left.
        if (c.topLeftRadius != 0 || c.topRightRadius != 0 || c.bottomRightRadius != 0 || c.bottomLeftRadius != 0) {
            drawable.setCornerRadii(new float[]{c.topLeftRadius, c.topLeftRadius, c.topRightRadius, c.topRightRadius,
                    c.bottomRightRadius, c.bottomRightRadius, c.bottomLeftRadius, c.bottomLeftRadius});
        } else {
            drawable.setCornerRadius(c.cornerRadius);
        }
        return drawable;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        // This folds any angle into 0..359, e.g. -90 gives 270 (TOP_BOTTOM) and 450 gives 90
        // (BOTTOM_TOP). Angles that are not multiples of 45 fall back to LEFT_RIGHT.
        switch (((angle % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
