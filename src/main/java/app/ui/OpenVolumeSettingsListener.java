/*
 * Opens the Setting_Volume screen from the main activity after calling
 * MainActivity.stopAllPlayers. Afterwards, only when interstitialAd.a() returns true, it calls c()
 * and then a() on interstitialAd.a_5, the same sequence the other open listeners use.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.org.organ.instrument.MainActivity;
import com.org.organ.instrument.Setting_Volume;

public class OpenVolumeSettingsListener implements View.OnClickListener {
	public final MainActivity activity;

	public OpenVolumeSettingsListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainActivity.stopAllPlayers(activity);
		activity.startActivity(new Intent(activity.getApplicationContext(), Setting_Volume.class));
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.a_5.c();
			activity.interstitialAd.a_5.a(new b.b.b.a.a.d.a_2().a().a);
		}
	}
}
