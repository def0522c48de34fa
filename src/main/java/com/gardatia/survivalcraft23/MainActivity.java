/*
 * Shows a blocking update prompt as soon as the screen is created. Its only button opens the
 * update address in another app. onCreate sets the layout and then builds the dialog. The button
 * callback calls openUpdateUrl, which shows a short toast if no app can handle the link.
 */
package com.gardatia.survivalcraft23;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MainActivity extends AppCompatActivity {

    private static final String UPDATE_URL = "https://downloads.example/s/update";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        showForceUpdateDialog();
    }

    private void showForceUpdateDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update_now, (updateDialog, which) -> openUpdateUrl())
                .setCancelable(false)
                .create();
        // Along with setCancelable(false), this stops tap-outside and cancel from closing the
        // dialog, so the button is the only way forward.
        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog cannot be dismissed.
        dialog.setOnKeyListener((updateDialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        dialog.show();

        // The window is adjusted after show() so the new attributes apply to the dialog on screen;
        // getWindow() can return null, hence the guard.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int horizontalGap = getResources().getDimensionPixelSize(R.dimen.update_dialog_horizontal_margin);
            int bottomGap = getResources().getDimensionPixelSize(R.dimen.update_dialog_bottom_margin);
            params.gravity = Gravity.BOTTOM;
            // The margin is taken off both sides, e.g. a 1080 px wide screen with a 24 px margin
            // gives a 1032 px dialog.
            params.width = getResources().getDisplayMetrics().widthPixels - horizontalGap * 2;
            // With BOTTOM gravity, y moves the dialog up from the bottom edge.
            params.y = bottomGap;
            window.setAttributes(params);
            window.setLayout(params.width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
        }
    }

    private void openUpdateUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UPDATE_URL));
        // BROWSABLE limits the match to activities that accept links opened from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.update_open_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
