package app.paint.anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the palette strip: a finished colour fades out and the others slide into its
 * place.
 */
public final class ColorItemAnimator extends DefaultItemAnimator {
}
