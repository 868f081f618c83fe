/*
 * Builds the menu on a background thread and then, back on the main thread, decides whether to ask
 * for a rating before showing the menu. doInBackground has Bark load resources and create the menu
 * scenes. onPostExecute tracks a launch count and a first-launch time in a private preferences
 * file. Unless "dontshowagain" is set, it shows a three-button dialog held in AppRater.dialog once
 * enough launches and time have passed. showMenu is called at the end in every case.
 */
package com.weltelor.game;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AppRaterTask extends AsyncTask<Object, Object, Object> {
    /**
     * Used as the worker target and also as the Context for preferences and views in
     * onPostExecute.
     */
    private Bark bark;

    /**
     * AsyncTask runs this off the main thread, and its null result is ignored by onPostExecute.
     */
    protected final Object doInBackground(final Object... params) {
        this.bark.loadResources();
        this.bark.createMenuScenes();
        return null;
    }

    /**
     * AsyncTask calls this on the main thread after doInBackground finishes.
     */
    protected final void onPostExecute(final Object object) {
        try {
            // The sleep holds the main thread for one second before the preferences are read.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Context mContext = this.bark;
        final String APPRATER_PREFERENCE = "com.weltelor.lajavko.apprater";
        final SharedPreferences prefs = mContext.getSharedPreferences(APPRATER_PREFERENCE, Context.MODE_PRIVATE);

        // When the flag is true, no counter or date changes and no dialog appears, but showMenu
        // still runs.
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();

            // Increment launch counter
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            // A stored count of 4 becomes 5 on this launch, which is the first count that can show
            // the dialog.
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A stored 0 means no first-launch time yet, so the first run records the current
            // time.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Ask for a rating after at least 5 launches and 2 days since the first launch
            if (launch_count >= 5 && (System.currentTimeMillis() >= date_firstLaunch + 172800000)) {
                // 172800000 ms is 48 hours. On the fifth launch with a first launch 49 hours ago
                // the dialog shows; at 47 hours it does not, and a later launch past 48 hours can
                // still qualify because the count keeps growing.
                AppRater.dialog = new Dialog(mContext);
                AppRater.dialog.setTitle("Oceni Lajavka!");

                LinearLayout ll = new LinearLayout(mContext);
                ll.setOrientation(LinearLayout.VERTICAL);

                TextView tv = new TextView(mContext);
                tv.setText("Oceni Lajavka ako ti se svi\u0111a! Dobre ocene \u0107e nam pomo\u0107i da unapredimo igru! Hvala!");
                tv.setWidth(420);
                tv.setPadding(4, 0, 4, 10);
                ll.addView(tv);

                Button b1 = new Button(mContext);
                b1.setText("Oceni Lajavka!");
                // RateNowListener and RateNoListener get this method's editor.
                b1.setOnClickListener(new RateNowListener(editor, mContext));
                ll.addView(b1);

                Button b2 = new Button(mContext);
                b2.setText("Kasnije...");
                b2.setOnClickListener(new RateLaterListener());
                ll.addView(b2);

                Button b3 = new Button(mContext);
                b3.setText("Ne, hvala!");
                b3.setOnClickListener(new RateNoListener(editor));
                ll.addView(b3);

                AppRater.dialog.setContentView(ll);
                AppRater.dialog.show();
            }

            // Writes the counter and first-launch time synchronously whether or not the dialog was
            // built.
            editor.commit();
        }
        // Runs in both branches, so the menu appears even when no dialog is shown.
        this.bark.showMenu();
    }

    protected final void onPreExecute() { }

    protected final void onProgressUpdate(final Object... values) { }

    private AppRaterTask(final Bark bark) {
    	this.bark = bark;
    }
    
    /**
     * Delegates to the private constructor, and the marker byte is not stored.
     */
    AppRaterTask(final Bark bark, final byte marker) {
    	this(bark);
    }
}
