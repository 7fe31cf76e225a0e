/*
 * Glide target that draws a loaded BlockLayout into a gallery cell's ColorLineView, then clears
 * the holder's loading background and stores the layout's name on the art item.
 */
package app.adapter;

import app.block.BlockLayout;
import app.model.ArtItem;
import app.paint.glide.ColorLineViewTarget;

import com.bumptech.glide.request.transition.Transition;
import com.veldero.shadercolor.widget.ColorLineView;

public final class ArtTarget
  extends ColorLineViewTarget<ColorLineView>
{
  public final GalleryViewHolder holder;
  public final ArtItem paint;
  
  @Override
  public void onResourceReady(BlockLayout resource, Transition<? super BlockLayout> transition)
  {
    ColorLineView.bindDrawData(this.view, resource, false, 2, null);
    // This runs only after drawing, so the loading background stays until the art has been bound.
    this.holder.loadingView.setBackground(null);
    this.paint.svgFileName = resource.getName();
  }
  
  public ArtTarget(GalleryViewHolder holder, ArtItem paint, ColorLineView view)
  {
    super(view);

    this.holder = holder;
    this.paint = paint;
  }
}
