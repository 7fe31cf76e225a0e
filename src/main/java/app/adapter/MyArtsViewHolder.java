package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.ui.AppGlobals;

import com.veldero.shadercolor.widget.ColorLineView;
import com.veldero.shadercolor.widget.PaintProgressView;

public final class MyArtsViewHolder
  extends RecyclerView.ViewHolder
{
  public ColorLineView colorLineView;
  public PaintProgressView progressView;
  public View finishedView;
  public View loadingView;
  
  /**
   * space is the gap in pixels between items and along both outer edges.
   */
  public MyArtsViewHolder(View view, int space)
  {
    super(view);
    this.colorLineView = (ColorLineView)view.findViewById(ResourceIds.my_arts_item);
    this.progressView = (PaintProgressView)view.findViewById(ResourceIds.my_arts_progress);
    this.finishedView = (ImageView)view.findViewById(ResourceIds.my_arts_finished);
    this.loadingView = (ImageView)view.findViewById(ResourceIds.my_arts_item_loading_anim);
    // Two square items per row, with three gaps of the given spacing
    ViewGroup.LayoutParams layoutParams = this.colorLineView.getLayoutParams();
    // Width and height are set equal so the item is square. Example: with screenWidth 1080 and
    // space 20, (1080 - 60) / 2 = 510 pixels each side; integer division drops any odd pixel.
    layoutParams.height = layoutParams.width = (AppGlobals.screenWidth - space * 3) / 2;
    this.colorLineView.setLayoutParams(layoutParams);
  }
}
