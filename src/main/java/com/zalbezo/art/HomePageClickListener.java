/*
 * Turns a click into a tab switch on the HomePageActivity held in target: types 0 and 1 show the
 * gallery tab, and types 2 and 3 show the my-arts tab.
 */
package com.zalbezo.art;

import android.view.View;


public final class HomePageClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                HomePageActivity.showGalleryTab((HomePageActivity) target);
                break;
            case 1:
                HomePageActivity.showGalleryTab((HomePageActivity) target);
                break;
            case 2:
                HomePageActivity.showMyArtsTab((HomePageActivity) target);
                break;
            case 3:
                HomePageActivity.showMyArtsTab((HomePageActivity) target);
                break;
            // Any other type throws a NullPointerException through throw null.
            default:
                throw null;
        }

    }

    public HomePageClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
