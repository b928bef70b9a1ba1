package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class RestartToMainListener implements android.view.View.OnClickListener {
    final LogoutHolder holder;

    RestartToMainListener(LogoutHolder logoutholder)
    {
        holder = logoutholder;
    }

    @Override
    public void onClick(View view)
    {
        // The picture urls, the record and the scroll offset are saved before MainActivity is relaunched.
        holder.activity.clearSavedPictureUrls();
        holder.activity.saveRecordToFile();
        holder.activity.saveScrollOffset();
        Intent intent = new Intent(holder.activity, MainActivity.class);
        // The old back stack is removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        holder.activity.startActivity(intent);
        holder.activity.finish();
    }
}
