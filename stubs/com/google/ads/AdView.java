/* Stand-in for AdMob's banner view: the ad service is not rebuilt here.
 * It is a plain, empty view that the layout inflater can create. */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only the inflater's (Context, AttributeSet) constructor exists here; AdMob's AdView also has
 * others.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
