/*
 * Handles clicks for an ArtsEntryDialog held in target: type 0 starts painting the dialog's remote
 * picture and type 1 only releases the dialog. Painting does not start the activity directly. It
 * wraps an intent for VeldeRoActivity in an EventMessage with code 6 and posts it on the default
 * EventBus, so the launch is left to whichever subscriber handles that code.
 */
package app.paint.ui;

import android.content.Intent;
import android.view.View;

import com.zalbezo.art.VeldeRoActivity;

import app.holder.EventMessage;
import org.greenrobot.eventbus.EventBus;

public final class RemoteImageClickListener implements View.OnClickListener {
    /**
     * 0 opens the picture and 1 closes the dialog; any other value makes onClick throw a
     * NullPointerException.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        String url;
        switch(this.type) {
            case 0:
                // Opens the remote picture for painting, then closes the dialog.
                ArtsEntryDialog dialog = (ArtsEntryDialog)this.target;
                url = dialog.url;
                // With no URL nothing is posted and the dialog is not released, so it stays open.
                if (url != null) {
                    Intent intent = (new Intent(dialog.getContext(), VeldeRoActivity.class)).putExtra("remote_url", url).putExtra("from_source", dialog.from).putExtra("operate_type", 1);
                    EventMessage<Intent> event = new EventMessage<>(6);
                    event.data = intent;
                    EventBus.getDefault().post(event);
                    dialog.releaseResources();
                }
                break;
            case 1:
                ((ArtsEntryDialog)this.target).releaseResources();
                break;
            default:
                throw null;
        }

    }

    public RemoteImageClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
