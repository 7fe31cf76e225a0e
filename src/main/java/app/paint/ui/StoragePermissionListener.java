/*
 * Handles a click in ArtsEntryDialog by exporting the image only when WRITE_EXTERNAL_STORAGE is
 * already granted. When the export callback fires, it shares and closes through
 * ArtsEntryDialog.shareAndClose. Without the permission, it requests it with request code 200.
 */
package app.paint.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import app.adapter.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionListener implements View.OnClickListener {
    public final ArtsEntryDialog fragment;

    public StoragePermissionListener(ArtsEntryDialog artsEntryDialog) {
        this.fragment = artsEntryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A detached fragment has no context, and that case fails through Intrinsics.throwNpe.
        Context context = fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // A result other than PERMISSION_GRANTED means access was not granted. The click then
        // only requests it, and exporting waits for another click.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 200 identifies this request in the fragment's permission result
            // callback.
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        } else {
            fragment.exportImage(new Callback() {
                @Override
                public void onDone() {
                    ArtsEntryDialog.shareAndClose(fragment);
                }
            });
        }
    }
}
