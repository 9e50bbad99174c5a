// Small working replacement for the outside colour-picker library's dialog, written for this app.
package marutiapp.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker dialog: an AlertDialog whose view is a vertical LinearLayout holding a preview
 * (child 0) and SeekBars for hue 0-360 (child 1), saturation 0-100 (child 2) and value 0-100
 * (child 3). "OK" reports the colour on the bars to onOk; "Cancel" (or backing out) calls onCancel.
 */
public class AmbilWarnaDialog {
	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	private final AlertDialog dialog;
	private final View preview;
	private final SeekBar hue, sat, val;

	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(16, 16, 16, 16);
		preview = new View(context);
		root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60));
		hue = bar(context, root, 360, Math.round(hsv[0]));
		sat = bar(context, root, 100, Math.round(hsv[1] * 100));
		val = bar(context, root, 100, Math.round(hsv[2] * 100));
		preview.setBackgroundColor(current());
		dialog = new AlertDialog.Builder(context)
				.setView(root)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.onOk(AmbilWarnaDialog.this, current());
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface d) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.create();
	}

	private SeekBar bar(Context context, LinearLayout root, int max, int progress) {
		SeekBar b = new SeekBar(context);
		b.setMax(max);
		b.setProgress(progress);
		b.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar s, int p, boolean fromUser) {
				preview.setBackgroundColor(current());
			}

			public void onStartTrackingTouch(SeekBar s) {
			}

			public void onStopTrackingTouch(SeekBar s) {
			}
		});
		root.addView(b, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return b;
	}

	/** The colour the bars show now (opaque). */
	private int current() {
		if (hue == null || sat == null || val == null) return Color.BLACK;
		return Color.HSVToColor(new float[] {hue.getProgress(), sat.getProgress() / 100f, val.getProgress() / 100f});
	}

	public void show() {
		dialog.show();
	}
}
