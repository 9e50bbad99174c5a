package photo.perfecttfghjd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** The prompt shown after a save, asking the user to rate the app on the store. */
public class RateApp {
	public static void rateNow(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("Rate us")
				.setMessage("If you enjoy " + Extra.app_name + ", please rate it.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the store link as MainActivity's Rate us button does.
						try {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Extra.store_link)));
						} catch (ActivityNotFoundException e) {
							Toast.makeText(activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
						}
					}
				})
				.setNegativeButton("No", null)
				.show();
	}
}
