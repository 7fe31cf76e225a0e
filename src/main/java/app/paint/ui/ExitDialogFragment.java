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
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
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
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the full width
                // and is only as tall as its content.
                attributes.width = -1;
                attributes.height = -2;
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
     * Looks up a view by id under G and caches it, creating the map on first use. It returns null
     * without caching while G is null. A lookup that finds nothing is cached as null, so it is
     * retried on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
