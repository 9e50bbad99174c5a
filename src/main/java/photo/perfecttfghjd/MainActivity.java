/*
 * Runs the home screen, which has three image buttons: start a collage, open saved collages, and
 * rate the app. A native ad loads only when isNetwork reports a connected network. The first two
 * buttons start their screen and then build, load and show a new interstitial ad, so the ad
 * appears over the screen just opened. On Android 6.0 and later, the saved-collage button first
 * makes sure storage read permission is granted. The rate button opens Extra.store_link and shows
 * a short message if no app can handle it.
 */
package photo.perfecttfghjd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class MainActivity extends Activity {
	ImageView btnmycollage, btnstart_collage,brateus;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (isNetwork())
		{
			 NativeExpressAdView adView = (NativeExpressAdView)
					    this.findViewById(R.id.adView);
					    adView.loadAd(new AdRequest.Builder().build());
		}
		btnstart_collage = (ImageView) findViewById(R.id.bStartcollage);
		btnmycollage = (ImageView) findViewById(R.id.btn_mycollage);
		brateus = (ImageView) findViewById(R.id.brateus);
		btnstart_collage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), frame_select .class);
				i.putExtra("frame", 101);
				startActivity(i);	
				// The ad is built after startActivity, so it is requested while the next screen
				// opens and, once it has loaded, it is shown over that screen.
				mInterstitialAd = new InterstitialAd(MainActivity.this);
			    mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));				    
			    AdRequest adRequest1 = new AdRequest.Builder().build();					    
			    mInterstitialAd.loadAd(adRequest1);					    
			    mInterstitialAd.setAdListener(new AdListener() {
			    	public void onAdLoaded() {
			            showInterstitial();
			        }
			    	private void showInterstitial() {
			    		   if (mInterstitialAd.isLoaded()) {
			    			   mInterstitialAd.show();
								  }	
			    	}			        				       						    					             
			    });
			}

		});

		btnmycollage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Runtime permission checks exist only from API 23; below that, the storage
				// permission is granted at install, so the check is skipped.
				if (Build.VERSION.SDK_INT >= 23)
				{
					int permissionread = ContextCompat.checkSelfPermission(MainActivity.this, "android.permission.READ_EXTERNAL_STORAGE");					

					 if (permissionread != PackageManager.PERMISSION_GRANTED)
					 {
						 // Request code 123 identifies this request in the permission result.
						 // Returning here means the album does not open on this tap; the user taps
						 // again once access is granted.
						 requestPermissions(new String[] {"android.permission.READ_EXTERNAL_STORAGE", },123);
						 return;
					 }
					 
				}
				
				Intent i = new Intent(getApplicationContext(), Album_Activity.class);
				startActivity(i);	
				mInterstitialAd = new InterstitialAd(MainActivity.this);
			    mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));				    
			    AdRequest adRequest1 = new AdRequest.Builder().build();					    
			    mInterstitialAd.loadAd(adRequest1);					    
			    mInterstitialAd.setAdListener(new AdListener() {
			    	public void onAdLoaded() {
			            showInterstitial();
			        }
			    	private void showInterstitial() {
			    		   if (mInterstitialAd.isLoaded()) {
			    			   mInterstitialAd.show();
								  }	
			    	}			        				       						    					             
			    });
			}
			
		});
		
		brateus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the store link with ACTION_VIEW. If no installed app can handle it,
				// startActivity throws ActivityNotFoundException, and the catch turns that into a
				// short toast instead of a crash.
				Uri uri = Uri.parse(Extra.store_link);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(), " unable to find market app",Toast.LENGTH_SHORT).show();
				}				
			}
		});
		
		
	}

	public boolean isNetwork()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check comes first so the && chain stops before isAvailable or isConnected is
        // called when there is no active network. Each call fetches the active network info again.
        return cm.getActiveNetworkInfo()!=null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
	}
	
	@Override
	public void onBackPressed() {
		 super.onBackPressed();
		    finish();
	}

}
