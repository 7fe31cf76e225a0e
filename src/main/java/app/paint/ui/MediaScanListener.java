/*
 * Receives the media scanner's completion callback and rebroadcasts the scanned entry's URI as an
 * ACTION_MEDIA_SCANNER_SCAN_FILE intent through the shared application context. Two shared
 * instances exist, one per type code, and both codes take the same path.
 */
package app.paint.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.ui.AppGlobals;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener SHARE_EXPORT = new MediaScanListener(0);
    public static final MediaScanListener FINISHED_SAVE = new MediaScanListener(1);
    /**
     * Selects the branch in onScanCompleted; it is set once in the constructor.
     */
    public final int type;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        switch(this.type) {
            case 0: {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                AppGlobals.context.sendBroadcast(mediaScanIntent);
                break;
            }
            case 1: {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                AppGlobals.context.sendBroadcast(mediaScanIntent);
                break;
            }
            // Any type other than 0 or 1 ends here, because throw null raises a
            // NullPointerException.
            default:
                throw null;
        }

    }

    public MediaScanListener(int type) {
        this.type = type;
    }
}
