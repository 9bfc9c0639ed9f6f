/*
 * Opens the Setting_Music_Add screen from the main activity after calling
 * MainActivity.stopAllPlayers. Afterwards, only when interstitialAd.a() returns true, it calls c()
 * on interstitialAd.a_5 and then a() on it with a value built through b.b.b.a.a.d.a_2.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.org.organ.instrument.MainActivity;
import com.org.organ.instrument.Setting_Music_Add;

public class OpenMusicAddListener implements View.OnClickListener {
	public final MainActivity activity;

	public OpenMusicAddListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.stopAllPlayers(activity);
		activity.startActivity(new Intent(activity.getApplicationContext(), Setting_Music_Add.class));
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.a_5.c();
			activity.interstitialAd.a_5.a(new b.b.b.a.a.d.a_2().a().a);
		}
	}
}
