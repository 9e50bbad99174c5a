package photo.perfecttfghjd;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** The font grid of the text dialog: each cell shows a sample in its font from assets. */
public class ListAdapter extends ArrayAdapter<String> {

	public ListAdapter(Context context, String[] fonts) {
		super(context, 0, fonts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView sample = convertView == null ? new TextView(getContext()) : (TextView) convertView;
		sample.setText("Text");
		sample.setTextSize(24);
		sample.setPadding(10, 10, 10, 10);
		sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
		return sample;
	}
}
