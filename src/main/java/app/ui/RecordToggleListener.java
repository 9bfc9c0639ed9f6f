/*
 * Starts or stops audio recording from one button, using activity.recordingState as the flag,
 * where 0 means idle. When idle, it opens a dialog prefilled with a timestamp name. Save builds an
 * .mp3 path in the static MainActivity.recordingPath, sets the state to 1 and calls
 * startRecording, while Cancel only closes the dialog. Any nonzero state instead resets the state
 * to 0, recolors the button and calls stopRecording.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.org.organ.instrument.MainActivity;
import com.org.organ.instrument.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RecordToggleListener implements View.OnClickListener {
	public final MainActivity activity;
	public final ImageView view;

	public RecordToggleListener(MainActivity activity, ImageView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// recordingState 0 means idle: this branch asks for a name and starts recording. Any other
		// value stops recording.
		if (activity.recordingState == 0) {
			Calendar cal = Calendar.getInstance();
			// The pattern is month_day_year_hour_minute_second joined by underscores, so the
			// default name holds only digits and underscores.
			SimpleDateFormat sdf = new SimpleDateFormat("MM_dd_yyyy_HH_mm_ss");
			activity.recordingName = sdf.format(cal.getTime());

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.pop_rec_media,
					(ViewGroup) activity.findViewById(R.id.re_pop_save_media));
			alertDialog.setView(layout);
			alertDialog.create();
			// show returns the displayed dialog, which both button handlers below dismiss.
			final AlertDialog dialog = alertDialog.show();

			final EditText editText = layout.findViewById(R.id.editText);
			editText.setText(activity.recordingName);

			layout.findViewById(R.id.re_save).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String value = editText.getText().toString();
					// An empty field keeps the timestamp name, and any other text is used
					// unchanged as the file name.
					if (value.length() != 0) {
						activity.recordingName = value;
					}
					// Only Save moves the state to recording. Cancel just closes the dialog, so
					// recordingState stays 0.
					activity.recordingState = 1;
					view.setImageDrawable(activity.getResources()
							.getDrawable(R.drawable.i_btn_rec_s));
                    File file = new File(Environment.getExternalStorageDirectory()
                            + File.separator + "com.org.organ.instrument");
                    // The folder is created on every Save. When it already exists, mkdirs returns
                    // false, and that result is not checked.
                    file.mkdirs();
                    MainActivity.recordingPath = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/com.org.organ.instrument";
                    // The result is <external storage>/com.org.organ.instrument/<name>.mp3.
                    // recordingPath is static, so this sets it for every instance.
                    MainActivity.recordingPath = MainActivity.recordingPath + "/" + activity.recordingName
                            + ".mp3";
					activity.startRecording();
					dialog.dismiss();
				}
			});

			layout.findViewById(R.id.re_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		} else {
			// The state is reset before stopRecording. If stopRecording throws, the next tap still
			// opens the dialog, and only the idle icon change is skipped.
			activity.recordingState = 0;
			view.setBackgroundColor(Color.parseColor("#0d266e"));
            try {
                activity.stopRecording();
                view.setImageDrawable(activity.getResources().getDrawable(R.drawable.i_btn_rec));
            } catch (Exception e) {
            }
		}
	}
}
