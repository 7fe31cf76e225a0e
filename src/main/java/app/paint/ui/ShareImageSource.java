/*
 * Renders a BlockLayout to a white-backed JPEG for ArtsEntryDialog.exportImage. It saves the image
 * under the app's folder in external storage and registers it with the media store. Subscribing
 * builds a bitmap scaled to the screen, fills each coloured block in its colour, draws the line
 * paths on top, writes the file, stores the media-store Uri in the dialog's shareUri and emits the
 * file once. A failure while writing the file or inserting the image is printed and does not stop
 * the emission.
 */
package app.paint.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.adapter.Callback;
import app.block.BlockLayout;
import app.block.BlockPath;
import app.block.ColoredBlockEntity;
import app.ui.AppGlobals;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ShareImageSource<T> implements io.reactivex.ObservableOnSubscribe<File> {
    public final BlockLayout drawData;
    public final ArtsEntryDialog dialog;
    public final Callback callback;

    public ShareImageSource(BlockLayout blockLayout, ArtsEntryDialog artsEntryDialog, Callback callback) {
        drawData = blockLayout;
        dialog = artsEntryDialog;
        this.callback = callback;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter<File> emitter) {
        Integer storedHeight = drawData.getHeight();
        // A missing height or width defaults to 500. The scale fits the drawing into the stored
        // screen dimensions: for example, 1080/500 and 1920/500 give min 2.16, so the bitmap is
        // 1080 by 1080.
        int height = storedHeight != null ? storedHeight.intValue() : 500;
        Integer storedWidth = drawData.getWidth();
        int width = storedWidth != null ? storedWidth.intValue() : 500;
        float min = Math.min(AppGlobals.screenHeight / (float)height, AppGlobals.screenWidth / (float)width);
        Bitmap bitmap = Bitmap.createBitmap((int)(width * min), (int)(height * min), Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(min, min);
        Canvas canvas = new Canvas(bitmap);
        // The matrix scales every path drawn below, so paths keep their stored coordinates.
        canvas.setMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The white background shows through wherever a block is not coloured; JPEG keeps no
        // transparency.
        canvas.drawColor(Color.WHITE);
        // Only coloured blocks are filled; uncoloured ones stay white.
        for (ColoredBlockEntity coloredBlockEntity : drawData.getColoredBlocks()) {
            paint.setColor(coloredBlockEntity.blockColor);
            canvas.drawPath(coloredBlockEntity.blockPath, paint);
        }
        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        // Line paths are drawn after the fills so they stay visible on top.
        for (BlockPath blockPath : drawData.getPaths()) {
            linePaint.setColor(blockPath.getColor());
            canvas.drawPath(blockPath.getPath(), linePaint);
        }
        // stringPlus turns a null name into "null", giving "null.jpg".
        String fileName = Intrinsics.stringPlus(drawData.getName(), ".jpg");
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        Context context = AppGlobals.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Saved as <external storage>/<package name>/images/<name>.jpg.
        File imagesDir = new File(new File(externalStorageDirectory, context.getPackageName()), "images");
        if (!imagesDir.exists()) {
            imagesDir.mkdirs();
        }
        File imageFile = new File(imagesDir, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // Full-quality JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Context resolverContext = AppGlobals.context;
            if (resolverContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // insertImage copies the file into the media store and returns its content Uri string,
            // which shareAndClose sends.
            dialog.shareUri = Uri.parse(MediaStore.Images.Media.insertImage(resolverContext.getContentResolver(), imageFile.getAbsolutePath(), fileName, null));
        }
        catch(FileNotFoundException e) {
            e.printStackTrace();
        }
        // Emits even when writing failed, so the callback and share still run.
        emitter.onNext(imageFile);
    }
}
