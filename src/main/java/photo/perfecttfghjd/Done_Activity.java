package photo.perfecttfghjd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Done_Activity extends Activity {
	ImageView ivfull, bshare;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.done_activity);
		//******************* Find Id ***************************//
		ivfull=(ImageView)findViewById(R.id.ivfull);
		bshare=(ImageView)findViewById(R.id.bshare1);
		// Shows the bitmap left in Extra.pass_bm by the previous screen, so it must be set before
		// this activity starts.
		ivfull.setImageBitmap(Extra.pass_bm);
		//**********************Start Share Image*************************************//
		bshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
		        i.setAction(Intent.ACTION_SEND);		        
		        // pass_st must hold a URI string for the saved image; it is sent as EXTRA_STREAM.
		        final Uri screenshotUri = Uri.parse(Extra.pass_st);				
				i.setType("image/*");
		        // Caption is the app name, then "Create By :", then the store link, e.g. "Photo
		        // Collage Maker Create By : " followed by store_link.
		        i.putExtra(Intent.EXTRA_TEXT, Extra.app_name	+" "+	 "Create By :"	+	" "+ Extra.store_link);
				i.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				Intent chooser = Intent.createChooser(i, "Share image using");
				Done_Activity.this.startActivity(chooser);				
			}
		});	
		//*********************** End Share Image***************//
	}
	//*****************OnBackpress********//
	@Override
	public void onBackPressed() {
		finish();
	}
}
//******************* Done Activity End ***********//
