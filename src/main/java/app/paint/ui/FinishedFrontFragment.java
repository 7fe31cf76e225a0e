/*
 * Handles the three buttons over the finished picture. The first save or share tap renders the
 * drawing on an io thread, writes a JPEG and inserts it into the media store. Back on the main
 * thread it then keeps the file, starts a media scan, shows the saved indicator and, for a share
 * tap, opens the chooser. Once savedFile is set, save taps do nothing and share taps share at
 * once. Work still running is held in disposables and dropped with the view.
 */
package app.paint.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.block.BlockLayout;
import app.block.BlockPath;
import app.block.ColoredBlockEntity;
import app.paint.home.ui.DrawDataProvider;
import app.ui.AppGlobals;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

import paint.fun.color.by.number.art.R;


/**
 * Front layer of the finish screen, over the finished picture: save it to the gallery, share it,
 * or go on to the next picture.
 */
public final class FinishedFrontFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the save in flight; onDestroyView clears it, disposing the subscription so its result
     * no longer reaches onSaved.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Media-store uri of the saved picture; null until saved (or if the insert failed). */
    public Uri savedUri;
    /**
     * Set by onSaved on the main thread; while it is null, every save or share tap starts a new
     * save.
     */
    public File savedFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.home_page_finished_front, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.home_page_arts_finished_save).setOnClickListener(this);
        view.findViewById(R.id.home_page_arts_finished_share).setOnClickListener(this);
        view.findViewById(R.id.paint_continue_next).setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.paint_continue_next) {
            // Back to the home screen to pick the next picture; leaving saves the finished one.
            requireActivity().finish();
        } else if (savedFile != null) {
            // Already saved: only share acts, reusing savedUri; a save tap falls through and does
            // nothing.
            if (id == R.id.home_page_arts_finished_share) {
                share();
            }
        } else {
            // The host activity must implement DrawDataProvider or the cast throws; without a
            // drawing the tap is ignored.
            BlockLayout drawData = ((DrawDataProvider) requireActivity()).getDrawData();
            if (drawData == null) {
                return;
            }
            // Written on a background thread; the scan, the indicator and the share run on the
            // main thread.
            boolean thenShare = id == R.id.home_page_arts_finished_share;
            // A failed save only prints its stack trace and leaves savedFile null, so a later tap
            // tries again.
            disposables.add(Observable.fromCallable(() -> saveImage(drawData))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> onSaved(file, thenShare), Throwable::printStackTrace));
        }
    }

    /**
     * Renders the picture as ShareImageSource does, writes it as a JPEG beside the shared images
     * and adds it to the media store.
     */
    public final File saveImage(BlockLayout drawData) throws Exception {
        Integer storedHeight = drawData.getHeight();
        // A missing size falls back to 500 pixels for that side.
        int height = storedHeight != null ? storedHeight.intValue() : 500;
        Integer storedWidth = drawData.getWidth();
        int width = storedWidth != null ? storedWidth.intValue() : 500;
        // The smaller ratio fits the whole picture on the screen: a 1000 by 500 drawing on a 1080
        // by 1920 screen gives min(3.84, 1.08) = 1.08, so the bitmap is 1080 by 540.
        float min = Math.min(AppGlobals.screenHeight / (float) height, AppGlobals.screenWidth / (float) width);
        Bitmap bitmap = Bitmap.createBitmap((int) (width * min), (int) (height * min), Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(min, min);
        Canvas canvas = new Canvas(bitmap);
        canvas.setMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.WHITE);
        // Coloured blocks are filled first, so the paths drawn after them stay on top.
        for (ColoredBlockEntity block : drawData.getColoredBlocks()) {
            paint.setColor(block.blockColor);
            canvas.drawPath(block.blockPath, paint);
        }
        for (BlockPath blockPath : drawData.getPaths()) {
            paint.setColor(blockPath.getColor());
            canvas.drawPath(blockPath.getPath(), paint);
        }
        Context context = AppGlobals.context;
        File dir = new File(new File(Environment.getExternalStorageDirectory(), context.getPackageName()), "images");
        dir.mkdirs();
        // Named after the drawing, so saving the same picture again overwrites the earlier file.
        File file = new File(dir, drawData.getName() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        // insertImage copies the image into the media store and returns its uri as a string, or
        // null.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        savedUri = uri != null ? Uri.parse(uri) : null;
        return file;
    }

    public final void onSaved(File file, boolean thenShare) {
        savedFile = file;
        // Asks the media scanner to index the written file; MediaScanListener.FINISHED_SAVE
        // receives the result.
        MediaScannerConnection.scanFile(AppGlobals.context, new String[] { file.getAbsolutePath() }, null,
                MediaScanListener.FINISHED_SAVE);
        View view = getView();
        // The fragment may no longer have a view when the save completes.
        if (view != null) {
            view.findViewById(R.id.paint_finished_saved_indicator).setVisibility(View.VISIBLE);
        }
        if (thenShare) {
            share();
        }
    }

    public final void share() {
        // Shares the media-store uri rather than the file path, through the system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, savedUri);
        intent.setType("image/jpeg");
        startActivity(Intent.createChooser(intent, getString(R.string.paint_finished_share_title)));
    }
}
