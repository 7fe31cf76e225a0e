/*
 * View holder for a gallery grid cell: it looks up the emphasize image, the ColorLineView and the
 * loading image, and sizes the ColorLineView as a square from the screen width and the given
 * spacing.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.ui.AppGlobals;

import com.veldero.shadercolor.widget.ColorLineView;

public final class GalleryViewHolder
  extends RecyclerView.ViewHolder
{
  public final ImageView emphasizeView;
  public final ColorLineView colorLineView;
  public final ImageView loadingView;
  
  public GalleryViewHolder(View view, int space)
  {
    super(view);
    this.emphasizeView = ((ImageView)view.findViewById(ResourceIds.gallery_item_emphasize));
    int galleryItem = ResourceIds.gallery_item;
    this.colorLineView = ((ColorLineView)view.findViewById(galleryItem));
    this.loadingView = ((ImageView)view.findViewById(ResourceIds.gallery_item_loading_anim));
    
    // This looks up the same view as colorLineView again, and its layout params are the ones
    // resized below.
    View colorlineView = view.findViewById(galleryItem);

    // Two square items per row, with three gaps of the given spacing
    ViewGroup.LayoutParams layoutParams = colorlineView.getLayoutParams();
    // Width and height are set equal. Example: screenWidth 720 and space 16 gives (720 - 48) /
    // 2 = 336.
    layoutParams.height = layoutParams.width = (AppGlobals.screenWidth - space * 3) / 2;
    // Setting the params back makes the new size take effect.
    colorlineView.setLayoutParams(layoutParams);
  }
}
