/*
 * Builds the rating prompt as an AlertDialog inside the DialogFragment, so the fragment shows,
 * dismisses and recreates it. The positive and negative buttons share disable(). The neutral
 * button has no listener, so it only dismisses and leaves the flag false, and the prompt can come
 * back.
 */
package cydatra.guide.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cydatra.guide.R;

/**
 * Asks for a rating. MainActivity decides when it shows; "Rate" and "No thanks" set DISABLED in
 * APP_RATER, so MainActivity stops counting launches and asking.
 */
public class RateItDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, (dialog, which) -> {
                    // disable() runs before startActivity, so the flag is already written even if
                    // no app can open the store link and startActivity throws.
                    disable();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
                })
                .setNeutralButton(R.string.rate_later, null)
                .setNegativeButton(R.string.rate_no_thanks, (dialog, which) -> disable())
                .create();
    }

    /**
     * apply() changes the in-memory preferences at once and writes the file in the background.
     */
    private void disable() {
        requireActivity().getSharedPreferences("APP_RATER", Context.MODE_PRIVATE).edit().putBoolean("DISABLED", true).apply();
    }
}
