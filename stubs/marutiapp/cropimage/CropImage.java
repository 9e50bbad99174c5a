// Small working replacement for the outside crop library's CropImage screen, written for this app.
package marutiapp.cropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import java.io.FileOutputStream;
import java.io.IOException;

/** Extras: "image-path" (cropped in place on Save), "aspectX"/"aspectY" (0 = free). Content view:
 * vertical LinearLayout, child 0 the crop view, child 1 a row with "Cancel" and "Save" buttons. */
public class CropImage extends Activity {
	private String path;
	private Bitmap image;
	private int aspectX, aspectY, startX, startY;
	/** Chosen part in image pixels; empty means the whole image. */
	private final Rect crop = new Rect();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		path = in.getStringExtra("image-path");
		aspectX = in.getIntExtra("aspectX", 0);
		aspectY = in.getIntExtra("aspectY", 0);
		image = path == null ? null : BitmapFactory.decodeFile(path);
		if (image == null) {
			onBackPressed();
			return;
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(new CropView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
		LinearLayout buttons = new LinearLayout(this);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		addButton(buttons, "Cancel", new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		addButton(buttons, "Save", new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
		root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	private void addButton(LinearLayout row, String text, View.OnClickListener onClick) {
		Button b = new Button(this);
		b.setText(text);
		b.setOnClickListener(onClick);
		row.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}

	private void save() {
		Rect r = crop.isEmpty() ? new Rect(0, 0, image.getWidth(), image.getHeight()) : crop;
		Bitmap out = Bitmap.createBitmap(image, r.left, r.top, r.width(), r.height());
		try {
			// PNG is lossless; BitmapFactory reads it whatever the file is called.
			FileOutputStream fos = new FileOutputStream(path);
			boolean ok = out.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
			if (ok) {
				setResult(RESULT_OK, new Intent().putExtra("image-path", path));
				finish();
				return;
			}
		} catch (IOException e) { // reported as cancelled below
		}
		onBackPressed();
	}

	/** The one image-to-view mapping, {scale, offsetX, offsetY}: view = image * scale + offset, the
	 * image fitted centred in a w x h view. A view not yet laid out (size 0) maps one to one. */
	static float[] fit(int imageW, int imageH, int w, int h) {
		if (w <= 0 || h <= 0) return new float[] {1f, 0f, 0f};
		float s = Math.min((float) w / imageW, (float) h / imageH);
		return new float[] {s, (w - imageW * s) / 2f, (h - imageH * s) / 2f};
	}

	private static int clamp(int v, int max) {
		return Math.max(0, Math.min(v, max));
	}

	/** Stretches the crop from the drag start to image point (x, y), keeping the aspect if set. */
	private void stretchTo(int x, int y) {
		int w = Math.abs(x - startX), h = Math.abs(y - startY);
		int dirX = x < startX ? -1 : 1, dirY = y < startY ? -1 : 1;
		if (aspectX > 0 && aspectY > 0) {
			int room = dirY < 0 ? startY : image.getHeight() - startY;
			h = w * aspectY / aspectX;
			if (h > room) {
				h = room;
				w = h * aspectX / aspectY;
			}
		}
		int endX = startX + dirX * w, endY = startY + dirY * h;
		crop.set(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
	}

	private class CropView extends View {
		private final Paint line = new Paint();

		CropView(Context context) {
			super(context);
			line.setStyle(Paint.Style.STROKE);
			line.setStrokeWidth(3f);
			line.setColor(Color.WHITE);
			setBackgroundColor(Color.BLACK);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			float[] f = fit(image.getWidth(), image.getHeight(), getWidth(), getHeight());
			int x = clamp(Math.round((e.getX() - f[1]) / f[0]), image.getWidth());
			int y = clamp(Math.round((e.getY() - f[2]) / f[0]), image.getHeight());
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
				startX = x;
				startY = y;
				crop.set(x, y, x, y);
			} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE)
				stretchTo(x, y);
			invalidate();
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float[] f = fit(image.getWidth(), image.getHeight(), getWidth(), getHeight());
			canvas.drawBitmap(image, null, new RectF(f[1], f[2], f[1] + image.getWidth() * f[0], f[2] + image.getHeight() * f[0]), null);
			if (!crop.isEmpty())
				canvas.drawRect(f[1] + crop.left * f[0], f[2] + crop.top * f[0], f[1] + crop.right * f[0], f[2] + crop.bottom * f[0], line);
		}
	}
}
