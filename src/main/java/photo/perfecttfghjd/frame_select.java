/*
 * Shows the frame choices in a grid and opens frame_photo for the tapped cell. The grid's adapter
 * is built from Extra.name and Extra.imgid. The intent carries no extras, so the chosen position
 * goes to the next screen through Extra.pos. Each tap also creates a fresh interstitial ad and
 * shows it once it has loaded.
 */
package photo.perfecttfghjd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class frame_select extends Activity 
{
	GridView gridView;
	LinearLayout framelayout,frame,frame1;
	public static final int REQUEST_GALLERY = 1;
	InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_select);
		ImageAdapter1 adapter = new ImageAdapter1(this, Extra.name,
				Extra.imgid);
		gridView = (GridView) findViewById(R.id.grid_view1);
		gridView.setAdapter(adapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent i = new Intent(frame_select.this, frame_photo.class);
			// Written before startActivity, so the value is already in place when the next screen
			// is created.
			Extra.pos=position;
			startActivity(i);	
			// The ad is requested after the next screen has started, so once it loads it is shown
			// over that screen, not over the grid.
			mInterstitialAd = new InterstitialAd(frame_select.this);
		    mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));
		    AdRequest adRequest1 = new AdRequest.Builder().build();		    
		    mInterstitialAd.loadAd(adRequest1);	    
		    mInterstitialAd.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		            showInterstitial();
		        }
		        private void showInterstitial() {
		        		   if (mInterstitialAd.isLoaded()) {
		        			   mInterstitialAd.show();
		        		}
		        		   
		        		   }
		             } );
            }
        });
	
	}

  
	@Override
	public void onBackPressed()
	{

		// Ends this screen on back, which returns to the screen that started it.
		finish();
	}

}
