package app.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldero.shadercolor.widget.ColorLineView;
import com.zalbezo.art.VeldeRoActivity;

import app.listener.SpacingItemDecoration;
import app.model.ArtItem;

/**
 * Base of the home pages; the adapters call openPaint when a cell is tapped.
 */
public class BaseFragment extends Fragment {
    /**
     * A gallery item opens the paint screen on its picture (from_source 1: the gallery list).
     */
    public void openPaint(ColorLineView view, ArtItem item, int position) {
        // These extra keys and operate_type 1 are the same ones RemoteImageClickListener sends, so
        // a change here has to be made there too.
        startActivity(new Intent(getContext(), VeldeRoActivity.class).putExtra("remote_url", item.artUrl).putExtra("from_source", 1).putExtra("operate_type", 1));
    }

    /**
     * Shows a list page's adapter in a two-column grid. The adapters size their cells with the same
     * spacing, so the three gaps of a row fit the width.
     */
    public void showGrid(RecyclerView list, RecyclerView.Adapter<?> adapter, int spacing) {
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A decoration is added on every call, so calling showGrid twice on one list stacks two
        // decorations.
        list.addItemDecoration(new SpacingItemDecoration(spacing, spacing));
        list.setAdapter(adapter);
    }
}
