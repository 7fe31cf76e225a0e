/*
 * Handles clicks on both buttons of ExitDialogFragment, with index choosing the action: 0 finishes
 * the hosting activity and 1 dismisses the dialog.
 */
package app.paint.ui;

import android.app.Activity;
import android.view.View;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public ExitDialogClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((ExitDialogFragment) this.owner).dismiss();
            return;
        }
        // A detached fragment has no activity, so this click then does nothing.
        Activity activity = ((ExitDialogFragment) this.owner).getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
