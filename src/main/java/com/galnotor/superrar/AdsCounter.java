/*
 * Keeps a count of shown ads in private shared preferences and reports whether that count has
 * passed 3.
 */
package com.galnotor.superrar;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsCounter {

    public static String adsCountKey = "adscount";
    private Context context;

    public AdsCounter(Context context) {
        this.context = context;
    }

    public void recordAdShown(boolean reset) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("ChessPlayer", Context.MODE_PRIVATE).edit();
        int adsdis = this.context.getSharedPreferences("ChessPlayer", Context.MODE_PRIVATE).getInt(adsCountKey, 0);
        editor.putInt(adsCountKey, adsdis + 1);

        // If reset is true, this put replaces the incremented value in the same editor, so 0 is
        // what gets committed.
        if (reset)
            editor.putInt(adsCountKey, 0);

        editor.commit();
    }

    public boolean shouldShowAds() {
        int adsdis = this.context.getSharedPreferences("ChessPlayer", Context.MODE_PRIVATE).getInt(adsCountKey, 0);
        // An absent key reads as 0; a stored count of 3 gives false, and one more record makes it
        // 4 and true.
        return adsdis > 3;
    }
}
