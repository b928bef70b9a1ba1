/*
 * Password callback for joining a scoring match. When the entered password equals the match's, it
 * closes the keyboard and the dialog, opens scoring for that match and finishes the current
 * screen; a mismatch shows an error toast.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.user_defined.MyPassWord;

class ScoringMatchPasswordCallback implements MyPassWord.PasswordCallback {
    final ScoringMatchActivity activity;
    final ScoringMatch match;

    ScoringMatchPasswordCallback(ScoringMatchActivity ctx, ScoringMatch sm) {
        activity = ctx;
        match = sm;
    }

    @Override
    public void onPasswordChecked(boolean hit) {
        // A false hit does nothing, not even a toast.
        if (hit) {
            if ((activity.passwordView.getpwd() != null)
                    && (match.getPassword().equals(activity.passwordView.getpwd()))) {

                InputMethodManager imm = (InputMethodManager) activity.passwordView.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the input method is active, and the dialog is
                // dismissed only when it is showing.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(activity.passwordView.getApplicationWindowToken(), 0);
                }
                if (activity.passwordDialog.isShowing()) {
                    activity.passwordDialog.dismiss();
                }
                Intent intent = new Intent(activity, ScoringActivity.class);
                intent.putExtra("ScoringMatchId", match.getId());
                intent.putExtra("ScoringMatchName", match.getName());
                // If a scoring screen is already in the task, CLEAR_TOP closes every activity
                // above it before this intent is delivered.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();

            } else {
                Toast.makeText(activity.getApplicationContext(), "口令错误", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
