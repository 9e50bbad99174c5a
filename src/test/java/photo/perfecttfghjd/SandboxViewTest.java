/*
 * Draws a SandboxView holding a 100x50 red picture into a 200x200 canvas and drives it with raw
 * touch events, checking its offset and zoom fields and the drawn pixels. A one-finger drag
 * changes offsetX and offsetY, and a two-finger spread changes zoom. After one finger lifts, the
 * other keeps dragging.
 */
package photo.perfecttfghjd;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A filled slot's photo: it covers the slot, a drag moves it and a pinch zooms it. */
@RunWith(RobolectricTestRunner.class)
public class SandboxViewTest {

	/**
	 * xy holds one x, y pair per pointer, and the pointers get ids 0, 1 and so on in order.
	 */
	static MotionEvent touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// Pressure and size are 1, with no meta state, buttons or flags.
		return MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	static Bitmap drawn(SandboxView view) {
		Bitmap out = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(out));
		return out;
	}

	@Test
	public void coversTheSlotThenDragMovesAndPinchZooms() {
		SandboxView view = new SandboxView(RuntimeEnvironment.getApplication(), Flow.solid(100, 50, Color.RED));
		view.layout(0, 0, 200, 200);
		// Red at both far corners shows that the picture covers the whole slot.
		assertEquals(Color.RED, drawn(view).getPixel(1, 1));
		assertEquals(Color.RED, drawn(view).getPixel(198, 198));

		view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
		view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 40));
		// The offsets follow the finger's movement: 80 - 50 = 30 and 40 - 50 = -10.
		assertEquals(30, view.offsetX, 0.01);
		assertEquals(-10, view.offsetY, 0.01);
		// The 100x50 picture is drawn 400x200, so moved up 10 it leaves the slot's bottom rows empty.
		assertEquals(0, drawn(view).getPixel(100, 195));
		view.onTouchEvent(touch(MotionEvent.ACTION_UP, 80, 40));

		view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		// Pointer index 1 goes down 20 px to the right of the first finger.
		view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 120, 100));
		view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 160, 100));
		// The spread grows from 20 to 60, giving a zoom of 60 / 20 = 3.
		assertEquals(3, view.zoom, 0.01);
		view.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 160, 100));
		// The remaining finger moves 10 left of where it went down, taking offsetX from 30 to 20
		// while zoom stays at 3.
		view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 90, 100));
		assertEquals(20, view.offsetX, 0.01);
		assertEquals(3, view.zoom, 0.01);
	}
}
