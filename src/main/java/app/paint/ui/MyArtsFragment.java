/*
 * Shows the saved paintings in a two-column ArtAdapter grid fed by the activity-scoped
 * GalleryViewModel. Each list it delivers replaces the adapter's data and shows the no-arts tips
 * only when it is empty. Loading runs once at view creation and again for every name
 * StringSubjectHolder emits, whatever that name is.
 */
package app.paint.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.veldero.shadercolor.widget.ColorLineView;

import app.adapter.ArtAdapter;
import app.data.GalleryViewModel;
import app.fragment.BaseFragment;
import app.model.ArtItem;
import app.rx.StringSubjectHolder;
import app.shatter.BitmapUtil;
import io.reactivex.disposables.Disposable;
import paint.fun.color.by.number.art.R;

/**
 * Home page 1: the saved paintings, reloaded when one is deleted or recoloured (StringSubjectHolder)
 * and, through HomePageActivity, when progress is saved.
 */
public final class MyArtsFragment extends BaseFragment {
    /**
     * Subscription to StringSubjectHolder, made in onViewCreated and disposed in onDestroyView.
     */
    public Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_page_my_arts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        GalleryViewModel model = new ViewModelProvider(requireActivity()).get(GalleryViewModel.class);
        int spacing = BitmapUtil.dpToPx(8);
        ArtAdapter<MyArtsFragment> adapter = new ArtAdapter<>(this, spacing);
        showGrid(view.findViewById(R.id.home_page_my_art_list), adapter, spacing);
        View tips = view.findViewById(R.id.no_arts_tips);
        model.getMyArts().observe(getViewLifecycleOwner(), arts -> {
            adapter.setArtList(arts);
            adapter.notifyDataSetChanged();
            tips.setVisibility(arts.isEmpty() ? View.VISIBLE : View.GONE);
        });
        model.loadMyArts();
        // Every emitted name reloads the whole list.
        disposable = StringSubjectHolder.subject.subscribe(name -> model.loadMyArts());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription with the view, so later emissions no longer reload a page that is
        // gone.
        disposable.dispose();
    }

    /**
     * A saved painting opens ArtsEntryDialog (FROM 0: my arts) over the home screen.
     */
    @Override
    public void openPaint(ColorLineView view, ArtItem item, int position) {
        ArtsEntryDialog dialog = new ArtsEntryDialog();
        Bundle args = new Bundle();
        args.putInt("FROM", ArtsEntryDialog.FROM_DEFAULT);
        args.putString("URL", item.artUrl);
        dialog.setArguments(args);
        // The dialog goes into home_page_arts_entry_fl through the activity's fragment manager, so
        // that container must be in the host activity's layout, not this fragment's.
        requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.home_page_arts_entry_fl, dialog).commit();
    }
}
