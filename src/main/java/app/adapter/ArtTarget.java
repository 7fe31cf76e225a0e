package app.adapter;

import android.widget.ImageView;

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
  
  /**
   * Once the layout loads, draws it, clears the loading background, and records the layout's name
   * on the item.
   */
  @Override
  public void onResourceReady(BlockLayout resource, Transition<? super BlockLayout> transition)
  {
    ColorLineView.bindDrawData(this.view, resource, false, 2, null);
    ImageView imgvIew = this.holder.loadingView;
    imgvIew.setBackground(null);
    // Keeps the item's file name in step with what was actually drawn.
    this.paint.svgFileName = resource.getName();
  }
  
  public ArtTarget(GalleryViewHolder paramGalleryViewHolder, ArtItem paramArtItem, ColorLineView paramColorLineView)
  {
    super(paramColorLineView);

    this.holder = paramGalleryViewHolder;
    this.paint = paramArtItem;
  }
}
