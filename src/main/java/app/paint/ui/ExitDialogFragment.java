package app.paint.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ids.ResourceIds;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * Confirm-exit dialog. The inflated layout holds an exit_sure and an exit_cancel text view, each
 * wired to an ExitDialogClickListener.
 */
public final class ExitDialogFragment extends DialogFragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            return layoutInflater.inflate(paint.fun.color.by.number.art.R.layout.exit_confirm, viewGroup, false);
        }
        // A null inflater is rejected through Intrinsics.checkNotNullParameter, and the throw that follows is never reached.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views lets a later view be looked up again instead of returning
        // stale ones from the old view.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        // super.onResume() runs first, and then the dialog window is
        // resized.
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The dialog spans the full width and is only as tall as its content.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                Dialog dialog2 = this.getDialog();
                if (dialog2 != null) {
                    Intrinsics.checkNotNullExpressionValue(dialog2, "dialog!!");
                    Window window2 = dialog2.getWindow();
                    if (window2 != null) {
                        window2.setAttributes(attributes);
                        return;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            // A missing dialog or window fails through Intrinsics.throwNpe instead of being skipped.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            ((TextView) findCachedView(ResourceIds.exit_sure)).setOnClickListener(new ExitDialogClickListener(0, this));
            ((TextView) findCachedView(ResourceIds.exit_cancel)).setOnClickListener(new ExitDialogClickListener(1, this));
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }

    /**
     * Looks up a view by id under getView() and caches it, creating the map on first use. It
     * returns null without caching while getView() returns null. A lookup that finds nothing is
     * cached as null, so it is retried on the next call.
     */
    public View findCachedView(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(resourceId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(resourceId);
            this.viewCache.put(resourceId, view);
        }
        return view;
    }
}
