/*
 * RecyclerView decoration that gives every item the same bottom spacing, plus side spacing chosen
 * by whether its adapter position is even or odd.
 */
package app.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;
    public final int sideSpacing;

    @Override
    public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
        // Only outRect and state are null-checked; view and parent are used directly.
        if (outRect == null) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            throw null;
        } else if (state == null) {
            Intrinsics.checkNotNullParameter(state, "state");
            throw null;
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.getViewLayoutPosition();
            // Zeroing first keeps top at 0, and right at 0 for even positions, whatever the Rect
            // held before.
            outRect.set(0, 0, 0, 0);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            // A view without a holder gets RecyclerView.NO_POSITION (-1), which takes the odd branch
            // since -1 % 2 is -1.
            int pos = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : RecyclerView.NO_POSITION;
            // even positions get left spacing only, odd ones both sides
            if (pos % 2 == 0) {
                outRect.left = this.sideSpacing;
            } else {
                outRect.right = outRect.left = this.sideSpacing;
            }

            // Example: sideSpacing 8 and bottomSpacing 12 give position 0 the offsets (left 8, top
            // 0, right 0, bottom 12) and position 1 (8, 0, 8, 12).
            outRect.bottom = this.bottomSpacing;
        }
    }

    public SpacingItemDecoration(int bottomSpacing, int sideSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.sideSpacing = sideSpacing;
    }
}
