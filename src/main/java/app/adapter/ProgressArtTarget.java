package app.adapter;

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

  /**
   * Draws the loaded layout, then shows either the finished mark or the progress view.
   */
  @Override
  public void onResourceReady(BlockLayout resource, Transition<? super BlockLayout> transition)
  {
    ColorLineView.bindDrawData(this.view, resource, false, 2, null);
    this.holder.loadingView.setBackground(null);
    ((ArtItem)this.itemRef.element).svgFileName = resource.getName();
    // Share of filled blocks among all blocks
    float progressVal = (float)resource.getColoredBlocks().size() / resource.getBlocks().size();
    // Only a fully filled layout counts as done; any lower share keeps the progress view.
    if (progressVal == 1.0F)
    {
      // 8 is GONE and 0 is VISIBLE.
      this.holder.progressView.setVisibility(8);
      this.holder.finishedView.setVisibility(0);
    }
    else
    {
      this.holder.progressView.setVisibility(0);
      this.holder.finishedView.setVisibility(8);
      OnProgressChangeListener localOnProgressChangeListener = this.holder.colorLineView.getProgressChangeListener();
      if (localOnProgressChangeListener != null) {
        localOnProgressChangeListener.onProgress(progressVal);
      }
    }
  }
  
  public ProgressArtTarget(Ref.ObjectRef paramObjectRef, ColorLineView paramColorLineView, ArtAdapter paramArtAdapter, MyArtsViewHolder paramMyArtsViewHolder, int paramInt)
  {
    super(paramColorLineView);

    this.itemRef = paramObjectRef;
    this.holder = paramMyArtsViewHolder;
  }
}
