/*
 * View holder whose item view is itself the ColorIndicatorView; the constructor's cast throws
 * unless itemView is one.
 */
package app.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldero.shadercolor.widget.ColorIndicatorView;

public final class ColorIndicatorHolder extends RecyclerView.ViewHolder {

    public ColorIndicatorView indicatorView;

    public ColorIndicatorHolder(View itemView) {
        super(itemView);
        indicatorView = (ColorIndicatorView) itemView;
    }
}
