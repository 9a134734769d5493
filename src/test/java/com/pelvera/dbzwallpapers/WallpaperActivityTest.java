/*
 * Robolectric tests that start the app the way the launcher would, then check the thumbnail count,
 * the first preview and the instruction toast, that selecting a thumbnail updates the preview, and
 * that a tap sets the wallpaper. launch() finds the activity class through the package's launch
 * intent, so the tests do not name WallpaperActivity directly. shown() turns a displayed drawable
 * back into the resource id it was loaded from, and each test compares that id with the expected
 * image.
 */
package com.pelvera.dbzwallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
    /** Starts the activity the launcher would start, from the app's launch intent. */
    private Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelvera.dbzwallpapers");
        // The component's class name becomes a Class, and asSubclass throws if the launch target
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so onCreate has filled the
        // gallery and the preview by the time it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int shown(ImageView view) {
        // The Robolectric shadow records which resource id the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensOnTheGalleryOfThumbnailsAndShowsTheInstructions() throws Exception {
        Activity activity = launch();
        Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
        assertEquals(100, gallery.getAdapter().getCount());
        // Position 99 is the last of the 100 entries and maps to image100_thumb, because names are
        // position + 1.
        assertEquals(R.drawable.image100_thumb, shown((ImageView) gallery.getAdapter().getView(99, null, gallery)));
        assertEquals(R.drawable.image001, shown((ImageView) activity.findViewById(R.id.preview)));
        assertEquals(activity.getString(R.string.wallpaper_instructions), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectingAThumbnailShowsItsFullImage() throws Exception {
        Activity activity = launch();
        Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
        ImageView preview = (ImageView) activity.findViewById(R.id.preview);
        gallery.setSelection(41);
        // Runs any pending main-thread work, including the selection callback, before the preview
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.image042, shown(preview));
        gallery.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.image007, shown(preview));
    }

    @Test
    public void tappingThePreviewSetsItsFullImageAsWallpaper() throws Exception {
        Activity activity = launch();
        ((Gallery) activity.findViewById(R.id.gallery)).setSelection(12);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.preview).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // The installed system wallpaper bitmap's shadow should show it was decoded from image013,
        // which is selection 12 + 1.
        assertEquals(R.drawable.image013,
                shadowOf(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)).getCreatedFromResId());
    }
}
