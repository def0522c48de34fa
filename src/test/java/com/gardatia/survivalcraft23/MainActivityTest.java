/*
 * Robolectric tests that launching MainActivity shows its screen and an update dialog pinned to
 * the bottom that the user cannot dismiss. They also check that the dialog's button opens a
 * browsable link, and that a toast appears when nothing can open it. Each test gets new instance
 * fields, and those fields need the activity to be set up before the latest dialog is read.
 */
package com.gardatia.survivalcraft23;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Field initializers run in declaration order, so setup shows the dialog before the next line
     * fetches it.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    private final Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

    private void clickUpdateNow() {
        button.performClick();
        // Runs the queued main-thread work so the click's effects happen before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void launchShowsScreenAndForceUpdateDialog() {
        assertNotNull(activity.findViewById(R.id.launchIcon));
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.update_message), message.getText());
        assertEquals(activity.getString(R.string.update_now), button.getText());
        assertFalse(button.isAllCaps());

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, params.gravity);
        Resources res = activity.getResources();
        int gap = res.getDimensionPixelSize(R.dimen.update_dialog_horizontal_margin);
        // The width leaves the margin on each side; for example, 1080 px wide with a 16 px gap
        // gives 1048.
        assertEquals(res.getDisplayMetrics().widthPixels - 2 * gap, params.width);
        assertEquals(res.getDimensionPixelSize(R.dimen.update_dialog_bottom_margin), params.y);

        // An outside touch and a full back press must both leave the dialog showing.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void updateNowOpensLinkInBrowser() {
        clickUpdateNow();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://downloads.example/s/update", intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void noBrowserShowsToast() {
        // Makes starting an activity fail when no activity resolves the intent, which sends the
        // click down the toast path.
        shadowOf(activity.getApplication()).checkActivities(true);
        clickUpdateNow();
        assertEquals(activity.getString(R.string.update_open_failed), ShadowToast.getTextOfLatestToast());
    }
}
