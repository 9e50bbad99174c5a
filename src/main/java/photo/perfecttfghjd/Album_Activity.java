/*
 * Lists the files in the Extra.app_name folder on external storage, sorted by name in reverse, and
 * shows each one as a subsampled thumbnail in a grid. The sorted array is shared by the adapter
 * and the click listener, so a grid position indexes the same file in both. A tap first checks
 * read access on API 23 and above. It then decodes the file at full size into the static
 * Extra.pass_bm, puts its file URI string in Extra.pass_st, and starts Done_Activity, which shows
 * that bitmap.
 */
package photo.perfecttfghjd;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * The album: the collages saved under <external storage>/Extra.app_name, newest first. A tap shows
 * one in Done_Activity.
 */
public class Album_Activity extends Activity {
	File[] files;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_activity);
		// listFiles returns null when the folder does not exist or is not a directory; the empty
		// array keeps the grid empty instead of throwing.
		files = new File(Environment.getExternalStorageDirectory(), Extra.app_name).listFiles();
		if (files == null) {
			files = new File[0];
		}
		// Saved names are a space and the save time in milliseconds, so the reverse name order is
		// newest first.
		Arrays.sort(files, Collections.reverseOrder());

		GridView grid = (GridView) findViewById(R.id.grid_album);
		// Resource id 0 is never inflated, because getView builds its own ImageView.
		grid.setAdapter(new ArrayAdapter<File>(this, 0, files) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is reused, but its size, scale and bitmap are set again each
				// time.
				ImageView imageView = convertView == null ? new ImageView(Album_Activity.this) : (ImageView) convertView;
				imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 300));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at a quarter of the width and height, so a 1080x1920 collage becomes
				// 270x480, one sixteenth of the memory.
				options.inSampleSize = 4;
				imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
				return imageView;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// As MainActivity's My collage: without read access, ask for it and open nothing.
				if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(Album_Activity.this,
						"android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
					// The tap ends here, so it opens nothing; the user has to tap again once
					// access is granted.
					requestPermissions(new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 123);
					return;
				}
				// The thumbnail is not reused; the file is decoded again without options, at full
				// size.
				Extra.pass_bm = BitmapFactory.decodeFile(files[position].getPath());
				Extra.pass_st = Uri.fromFile(files[position]).toString();
				startActivity(new Intent(Album_Activity.this, Done_Activity.class));
			}
		});
	}
}
