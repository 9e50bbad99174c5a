/*
 * A 250x250 RelativeLayout holding an image inset by 20 px, a red Del handle at its top left and a
 * blue Size handle at its bottom right. The image and the resize handle both send their touches to
 * track, which shares lastX and lastY between the two gestures. A move changes this view's own
 * RelativeLayout params in its parent: the margins to drag it, or the width and height to resize
 * it. select shows the outline and the handles, and disableAll hides them.
 */
package photo.perfecttfghjd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A sticker or text laid over the editor's photo. A touch selects it and shows its outline and its
 * delete and resize handles; a drag moves it, the resize handle scales it, delete removes it.
 */
public class ClipArt extends RelativeLayout {
	public ImageView image;
	TextView delete, resize;
	/**
	 * One drawable is reused as the background. Only a stroke is set on it, so the inside stays
	 * clear.
	 */
	private final GradientDrawable outline = new GradientDrawable();
	private float lastX, lastY;

	public ClipArt(Context context) {
		super(context);
		// track casts getLayoutParams to RelativeLayout.LayoutParams, so the parent must keep
		// params of this type.
		setLayoutParams(new RelativeLayout.LayoutParams(250, 250));
		outline.setStroke(3, Color.BLUE);

		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams fill = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The 20 px inset leaves room for the handles, which sit in the corners over the edge of
		// the image.
		fill.setMargins(20, 20, 20, 20);
		addView(image, fill);
		image.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return track(event, false);
			}
		});

		delete = handle(context, "Del", Color.RED, ALIGN_PARENT_LEFT);
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((ViewGroup) getParent()).removeView(ClipArt.this);
			}
		});
		resize = handle(context, "Size", Color.BLUE, ALIGN_PARENT_RIGHT);
		resize.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return track(event, true);
			}
		});
		// This must run after both handles exist, because select changes their visibility.
		select();
	}

	private TextView handle(Context context, String word, int colour, int side) {
		TextView handle = new TextView(context);
		handle.setText(word);
		handle.setTextColor(Color.WHITE);
		handle.setTextSize(10);
		handle.setBackgroundColor(colour);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(side);
		// The left handle goes to the top and the right one to the bottom, which puts Del at the
		// top left and Size at the bottom right.
		params.addRule(side == ALIGN_PARENT_LEFT ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM);
		addView(handle, params);
		return handle;
	}

	// Moves the sticker, or with the resize handle grows it, by how far the finger went.
	private boolean track(MotionEvent event, boolean resizing) {
		// Raw screen coordinates are used because this view moves under the finger, and
		// view-relative coordinates would shift with it.
		float x = event.getRawX(), y = event.getRawY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			select();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
			if (resizing) {
				// Both sides stay at least 60 px. From 250 wide, a 30 px move right gives 280; a
				// 300 px move left stops at 60.
				params.width = Math.max(60, params.width + (int) (x - lastX));
				params.height = Math.max(60, params.height + (int) (y - lastY));
			} else {
				params.leftMargin += (int) (x - lastX);
				params.topMargin += (int) (y - lastY);
			}
			setLayoutParams(params);
		}
		// The finger position is stored on every event, including DOWN, so the first MOVE delta is
		// measured from the touch-down point.
		lastX = x;
		lastY = y;
		// Returning true keeps the MOVE events of the gesture coming to this listener.
		return true;
	}

	@SuppressWarnings("deprecation")
	private void select() {
		setBackgroundDrawable(outline);
		delete.setVisibility(VISIBLE);
		resize.setVisibility(VISIBLE);
	}

	/** Hides the outline and the handles, leaving only the sticker. */
	@SuppressWarnings("deprecation")
	public void disableAll() {
		setBackgroundDrawable(null);
		delete.setVisibility(GONE);
		resize.setVisibility(GONE);
	}
}
