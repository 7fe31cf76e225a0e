/*
 * Glide target for a my-arts cell: it draws the loaded BlockLayout, clears the loading background
 * and stores the layout name on the item. It then shows either the finished mark or the progress
 * view, and passes the coloured share to the view's progress listener.
 */
package app.adapter;

import android.view.View;

import app.block.BlockLayout;
import app.listener.OnProgressChangeListener;
import app.model.ArtItem;
import app.paint.glide.ColorLineViewTarget;

import com.bumptech.glide.request.transition.Transition;
import com.veldero.shadercolor.widget.ColorLineView;

import kotlin.jvm.internal.Ref;

public final class ProgressArtTarget
  extends ColorLineViewTarget<ColorLineView>
{
  public final Ref.ObjectRef itemRef;
  public final MyArtsViewHolder holder;

  @Override
  public void onResourceReady(BlockLayout resource, Transition<? super BlockLayout> transition)
  {
    ColorLineView.bindDrawData(this.view, resource, false, 2, null);
    this.holder.loadingView.setBackground(null);
    ((ArtItem)this.itemRef.element).svgFileName = resource.getName();
    // Share of filled blocks among all blocks
    float progressVal = (float)resource.getColoredBlocks().size() / resource.getBlocks().size();
    // Only an exact 1.0 counts as finished, and a coloured count equal to the block total gives
    // exactly 1.0. An empty block list gives 0/0 = NaN, which falls to the progress branch.
    // Example: 30 of 40 blocks gives 0.75.
    if (progressVal == 1.0F)
    {
      this.holder.progressView.setVisibility(View.GONE);
      this.holder.finishedView.setVisibility(View.VISIBLE);
    }
    else
    {
      this.holder.progressView.setVisibility(View.VISIBLE);
      this.holder.finishedView.setVisibility(View.GONE);
      OnProgressChangeListener listener = this.holder.colorLineView.getProgressChangeListener();
      if (listener != null) {
        listener.onProgress(progressVal);
      }
    }
  }
  
  public ProgressArtTarget(Ref.ObjectRef itemRef, ColorLineView view, ArtAdapter adapter, MyArtsViewHolder holder, int position)
  {
    super(view);

    this.itemRef = itemRef;
    this.holder = holder;
  }
}
