/*
 * Runs a photo-editing screen that shows the shared image from Extra.bp and lets the user add
 * effects, overlays, borders, stickers and text, then saves the composed layout as a PNG. Toolbar
 * taps arrive in finalclick, which opens one tool panel at a time and hides the rest, while effect
 * buttons go through buttonClicked into the LoadImage background task. The brightness and
 * saturation seek bars share Extra.bmpeffect as their base image, and the first adjustment fills
 * it from the view's drawing cache so that later moves reuse it. Stickers and text become ClipArt
 * children of layBg, each given the next id from count, and disableall walks those children
 * whenever the background, a ClipArt or most tool buttons are tapped. Saving captures relmain's
 * drawing cache, writes it to external storage, asks the media scanner to index it, requests an
 * interstitial ad and opens the album screen.
 */
package photo.perfecttfghjd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import marutiapp.ambilwarna.AmbilWarnaDialog;
import marutiapp.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class SetPhoto extends Activity {
	ImageView ivsave, ivshare;
	ImageView ivmain;
	Gallery list_emogies;
	Gallery list_overlay, list_border;

	/**
	 * Next id given to an added sticker or text ClipArt; it starts at 1000 and is
	 * post-incremented, so the first added view gets 1000, the next 1001, and so on.
	 */
	int count = 1000;

	ImageView iv_effectImg, iv_overlay, iv_brightness, ivSaturation,
			ivmainborder, img_setborder, iv_remove, ivEffect, iv_emogies,
			iv_removeText, iv_addText;
	SeekBar seekSaturation, seekBrightness;
	RelativeLayout layBg, relmain;											
	HorizontalScrollView horiViewEffect;
	InterstitialAd mInterstitialAd;
	PhotoSortrView photoSorter;
	private ImageAdapter1 imageAdapter;
	LinearLayout llbasic,linBottom, lleffect;										
	Animation in, out;
	/**
	 * bmp keeps the bitmap taken from Extra.bp and is never reassigned after onCreate, so every
	 * effect starts from the unedited photo; btmp holds the latest effect result and is what
	 * LoadImage returns.
	 */
	Bitmap bmp, btmp;
	String effect;
	Canvas canvas;
	ProgressDialog pDialog;
	ArrayList<String> s_List;
	EditText editAddText;
	ImageView bcolor;
	
	/**
	 * Brightness changes are applied only while this is false; the brightness toolbar case sets it
	 * back to false on every tap.
	 */
	Boolean blur = false;
	/**
	 * Current text color, black until the color picker's OK replaces it; it tints the dialog's
	 * input field and colors the text bitmap drawn by AddText.
	 */
	int cl=Color.BLACK;
	/**
	 * Asset file names of the fonts offered in the text dialog; ListAdapter is built from this
	 * same array and the tapped grid position indexes it directly, so reordering entries changes
	 * which font each cell loads.
	 */
	String[] font = { "a.ttf", "b.ttf", "c.ttf", "d.TTF", "e.TTF", "g.TTF",
			"h.TTF", "i.TTF", "j.TTF", "k.TTF", "l.TTF", "m.TTF", "n.OTF",
			"o.TTF" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editphoto_activity);
		seekBrightness = (SeekBar) findViewById(R.id.sk_seek);																			// seek
		
		ivmain = (ImageView) findViewById(R.id.ivfinal);
		iv_addText = (ImageView) findViewById(R.id.iv_addText1);
		relmain = (RelativeLayout) findViewById(R.id.rlsave123);																			// editimage
		horiViewEffect = (HorizontalScrollView) findViewById(R.id.scrollEffct);																// effect
		seekSaturation = (SeekBar) findViewById(R.id.SeekBar_contrast);																		// saturation
																										
		img_setborder = (ImageView) findViewById(R.id.iv_Border);
		list_border = (Gallery) findViewById(R.id.gview_border);
		
		list_overlay = (Gallery) findViewById(R.id.gallery_overlayEffects);
		iv_emogies = (ImageView) findViewById(R.id.iv_addEmogies);
		layBg = (RelativeLayout) findViewById(R.id.laybg);
		list_emogies = (Gallery) findViewById(R.id.gview_Emogies);
		iv_effectImg = (ImageView) findViewById(R.id.ivEffect);
		iv_overlay = (ImageView) findViewById(R.id.ivoverlay);
		iv_brightness = (ImageView) findViewById(R.id.ivbritness1);
		ivmainborder = (ImageView) findViewById(R.id.ivBorder);
		ivSaturation = (ImageView) findViewById(R.id.ivSaturation);
		
		// The view and bmp both start from the shared Extra.bp; the drawing cache is enabled so
		// the seek-bar handlers can read back whatever the view currently shows.
		ivmain.setImageBitmap(Extra.bp);
		ivmain.setDrawingCacheEnabled(true);
		bmp = Extra.bp;
		btmp = bmp;
		

		in = AnimationUtils.loadAnimation(SetPhoto.this, R.anim.inanim);
		out = AnimationUtils.loadAnimation(SetPhoto.this, R.anim.outanim);
		
		s_List = new ArrayList<String>();

			// ////////////////emegies/////////////
		Emogies_Adapter emogiesAdapter = new Emogies_Adapter(SetPhoto.this,Extra.mThumbIds_emogies);
		list_emogies.setAdapter(emogiesAdapter);

			// ///////////////////border
			// /////////////////////////
		Img_border_Activity borderAdapter = new Img_border_Activity(SetPhoto.this,Extra.small_border);
		list_border.setAdapter(borderAdapter);
			// ///////////////////overlay
			// /////////////////////////
		
		ImageAdapter_over overlayAdapter = new ImageAdapter_over(SetPhoto.this,Extra.small_imageOverlays);
		list_overlay.setAdapter(overlayAdapter);
		list_overlay
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,	int position, long arg3) {
							
							// R.id.iv_effectImg is the overlay view laid over the photo, not the
							// effect button held in the iv_effectImg field.
							ImageView overlayImage = (ImageView) findViewById(R.id.iv_effectImg);
							// ImageView.setAlpha(int) takes 0 to 255, so 130 draws the overlay at
							// about half opacity (130 / 255 ≈ 51%) over the photo.
							overlayImage.setAlpha(130);
							
							overlayImage
									.setImageResource(Extra.imageOverlays[position]);
							  
						}
					});
			// ////////////// putpath///////////////////////

		try {
			// The Collage directory is created if absent, then each file in it is handed to
			// imageAdapter; listFiles returns null when the path is not a readable directory, and
			// the resulting exception, like any other in this block, is swallowed so the screen
			// still opens.
			String root = Environment.getExternalStorageDirectory().toString();
			File myDir = new File(root + "/Collage");
			myDir.mkdirs();
			String ExternalStorageDirectoryPath = Environment
					.getExternalStorageDirectory().getAbsolutePath();

			String targetPath = ExternalStorageDirectoryPath + "/Collage";

			File targetDirector = new File(targetPath);

			File[] files = targetDirector.listFiles();
			for (File file : files) {
				imageAdapter.add(file.getAbsolutePath());
			}
		} catch (Exception e) {
		}

			// //////////////////text///////////////
		
		iv_addText.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				// Opening the text dialog first closes every tool panel and returns the other
				// toolbar buttons to their plain drawables.
				if (list_overlay.getVisibility() == View.VISIBLE) {
					list_overlay.setVisibility(View.GONE);
				}
				if (seekBrightness.getVisibility() == View.VISIBLE) {
					seekBrightness.setVisibility(View.GONE);
				}
				if (seekSaturation.getVisibility() == View.VISIBLE) {
					seekSaturation.setVisibility(View.GONE);
				}

				if (horiViewEffect.getVisibility() == View.VISIBLE) {
					horiViewEffect.setVisibility(View.GONE);
				}
				if (list_border.getVisibility() == View.VISIBLE) {
					list_border.setVisibility(View.GONE);

				}
				if (list_emogies.getVisibility() == View.VISIBLE) {
					list_emogies.setVisibility(View.GONE);
				}

				iv_effectImg.setBackgroundResource(R.drawable.effectbutton);
				iv_overlay.setBackgroundResource(R.drawable.overlaybutton);
				ivSaturation.setBackgroundResource(R.drawable.saturationbutton);
				iv_brightness.setBackgroundResource(R.drawable.brigtneshbutton);
				ivmainborder.setBackgroundResource(R.drawable.borderbutton);
				iv_emogies.setBackgroundResource(R.drawable.emojibuton);

				try {
					// Translucent, title-less dialog; the text field is tinted with cl so the user
					// sees the color the text will be drawn in.
					final Dialog dia = new Dialog(SetPhoto.this,
							android.R.style.Theme_Translucent_NoTitleBar);
					dia.setCancelable(true);
					dia.setContentView(R.layout.writetext_dialog);
					editAddText = (EditText) dia.findViewById(R.id.edtText);
					bcolor=(ImageView) dia.findViewById(R.id.bcolor);
					editAddText.setTextColor(cl);
					
					bcolor.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							colorpicker();
						}
					});
					
					ListAdapter adp = new ListAdapter(SetPhoto.this, font);
					GridView list = (GridView) dia.findViewById(R.id.list);
					list.setAdapter(adp);
					list.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int pos, long arg3) {
							
							// The typed text and the chosen font position go to AddText, which
							// builds the text bitmap; the dialog then closes and the text button
							// gets its plain drawable back.
							AddText(editAddText.getText().toString(), pos);
							dia.cancel();
							iv_addText.setBackgroundResource(R.drawable.textbutton);
						}
					});
					dia.show();
					// The text button shows its highlighted drawable only while the dialog is
					// open.
					iv_addText.setBackgroundResource(R.drawable.textbutton1);
				} catch (Exception e) {
				}
			}
		});

			// ///////////// sticker////////////////////////
		list_emogies
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int pos, long arg3) {
							// Each tap creates a new ClipArt on layBg instead of replacing an
							// earlier one, so tapping the same item twice adds two stickers.
							ClipArt ca = new ClipArt(SetPhoto.this);
							ca.image.setImageResource(Extra.mThumbIds_emogies[pos]);
							layBg.addView(ca);
							ca.setId(count++);
							// Tapping any sticker runs disableall over every ClipArt on layBg, not
							// only the one tapped.
							ca.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									disableall();
								}
							});
						}
					});

			// ////////////////// border/////////////////

		list_border
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,	int position, long arg3) {
							// Position 0 uses a fixed drawable instead of Extra.border[0]; other
							// positions index Extra.border directly, so a gallery longer than that
							// array would throw here.
							if (position == 0) {
								img_setborder.setBackgroundResource(R.drawable.png);
							} else {
								img_setborder.setBackgroundResource(Extra.border[position]);
							}
						}
					});

			// ////////////////////////////////////

		seekSaturation.setMax(512);
		seekSaturation.setProgress(256);
		seekSaturation
					.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							// Saturation is recomputed only when the thumb is released, while
							// brightness below is recomputed on every progress change.
							loadBitmapSat();
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {

						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
						}

					});
		// With a max of 30, changeBitmapContrastBrightness adds at most 30 × 6 = 180 to each color
		// channel.
		seekBrightness.setMax(30);
		seekBrightness.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@SuppressWarnings("deprecation")
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// Once a base exists, each move brightens Extra.bmpeffect afresh, so steps do not
				// stack: progress 10 always means +60 per channel over the base, whatever was on
				// screen before.
				if (Extra.bmpeffect != null) {
					if (!blur) {
						// Progress 0 is skipped, so sliding back to zero leaves the last
						// brightened image on screen instead of restoring the base.
						if (progress > 0) {
							ivmain.setImageBitmap(changeBitmapContrastBrightness(
											Extra.bmpeffect, progress));
						}
					}
				} else {
					// With no stored base yet, the view's current drawing cache is the source. A
					// copy of it is saved to Extra.bmpeffect as the base so later moves take the
					// first branch.
					Bitmap bmp = ivmain.getDrawingCache();
					if (!blur) {
						if (progress > 0) {
							Extra.bmpeffect = bmp.copy(bmp.getConfig(), false);
							ivmain.setImageBitmap(changeBitmapContrastBrightness(bmp, progress));
						}
					}
				}
			}
		});
			// ///////////////////////// background/////////////

		layBg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				disableall();
			}
		});

	}

	/**
	 * Calls disableAll on each ClipArt child of layBg and ignores any other kind of child view.
	 */
	public void disableall() {
		for (int i = 0; i < layBg.getChildCount(); i++) {
			if (layBg.getChildAt(i) instanceof ClipArt) {
				((ClipArt) layBg.getChildAt(i)).disableAll();
			}
		}
	}

	// /////////////////////////////////////////////////////////
	private float mAngle;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint paint = mPaint;

	// /////////////////////////////////////////////////////////
	ArrayList<String> imageList = new ArrayList<String>();
	int framval = 0;
	float x = 20;
	float y = 20;

	/**
	 * Reads the same Extra.bmpeffect base as the brightness handler, so a new saturation value
	 * replaces the earlier saturation or brightness result instead of adding to it. Example:
	 * progress 384 gives 384 / 256 = 1.5.
	 */
	private void loadBitmapSat() {
		if (Extra.bmpeffect != null) {
			int progressSat = seekSaturation.getProgress();
			float sat = (float) progressSat / 256;
			ivmain.setImageBitmap(updateSat(Extra.bmpeffect, sat));
		} else {
			// With no stored base yet, the cache is copied into Extra.bmpeffect first, so later
			// calls take the upper branch and filter the same base.
			Bitmap bmp = ivmain.getDrawingCache();
			Extra.bmpeffect = bmp.copy(bmp.getConfig(), false);
			int progressSat = seekSaturation.getProgress();
			float sat = (float) progressSat / 256;
			ivmain.setImageBitmap(updateSat(bmp, sat));
		}

	}
	
	@SuppressWarnings("deprecation")
	public void finalclick(View v) {
		switch (v.getId()) {
		case R.id.ivsave:
			
			
			

			// Every panel is closed and disableall runs over all ClipArt views before saveImg
			// captures the layout.
			if (list_overlay.getVisibility() == View.VISIBLE) {
				list_overlay.setVisibility(View.GONE);
			}
			if (seekBrightness.getVisibility() == View.VISIBLE) {
				seekBrightness.setVisibility(View.GONE);
			}
			if (seekSaturation.getVisibility() == View.VISIBLE) {
				seekSaturation.setVisibility(View.GONE);
			}
			if (horiViewEffect.getVisibility() == View.VISIBLE) {
				horiViewEffect.setVisibility(View.GONE);
			}
			if (list_border.getVisibility() == View.VISIBLE) {
				list_border.setVisibility(View.GONE);
			}
			if (list_emogies.getVisibility() == View.VISIBLE) {
				list_emogies.setVisibility(View.GONE);
			}

			disableall();
			saveImg();

			break;

		// The border panel toggles open or closed, but the border button keeps its drawable in
		// both states.
		case R.id.ivBorder:
			disableall();
			if (list_overlay.getVisibility() == View.VISIBLE) {
				list_overlay.setVisibility(View.GONE);

			}
			if (seekBrightness.getVisibility() == View.VISIBLE) {
				seekBrightness.setVisibility(View.GONE);

			}
			if (seekSaturation.getVisibility() == View.VISIBLE) {
				seekSaturation.setVisibility(View.GONE);

			}

			if (horiViewEffect.getVisibility() == View.VISIBLE) {
				horiViewEffect.setVisibility(View.GONE);
			}
			if (list_border.getVisibility() == View.VISIBLE) {
				list_border.setVisibility(View.GONE);

			} else {
				list_border.setVisibility(View.VISIBLE);

			}
			if (list_emogies.getVisibility() == View.VISIBLE) {
				list_emogies.setVisibility(View.GONE);
			}
			break;
		case R.id.ivoverlay:
			disableall();
			// The overlay button gets its plain drawable whether the panel opens or closes;
			// opening also resets every other toolbar button.
			if (list_overlay.getVisibility() == View.VISIBLE) {
				list_overlay.setVisibility(View.GONE);
				
				iv_overlay.setBackgroundResource(R.drawable.overlaybutton);

			} else {
				list_overlay.setVisibility(View.VISIBLE);

				iv_overlay.setBackgroundResource(R.drawable.overlaybutton);
				iv_effectImg.setBackgroundResource(R.drawable.effectbutton);

				ivSaturation.setBackgroundResource(R.drawable.saturationbutton);
				ivmainborder.setBackgroundResource(R.drawable.borderbutton);
				iv_emogies.setBackgroundResource(R.drawable.emojibuton);
				iv_brightness.setBackgroundResource(R.drawable.brigtneshbutton);
				iv_addText.setBackgroundResource(R.drawable.textbutton);

			}
			if (seekBrightness.getVisibility() == View.VISIBLE) {
				seekBrightness.setVisibility(View.GONE);
			}
			if (seekSaturation.getVisibility() == View.VISIBLE) {
				seekSaturation.setVisibility(View.GONE);
			}
			if (horiViewEffect.getVisibility() == View.VISIBLE) {
				horiViewEffect.setVisibility(View.GONE);
			}
			if (list_border.getVisibility() == View.VISIBLE) {
				list_border.setVisibility(View.GONE);
			}

			if (list_emogies.getVisibility() == View.VISIBLE) {
				list_emogies.setVisibility(View.GONE);
			}



			break;
	
		// Unlike the other tool cases, this one does not call disableall.
		case R.id.iv_addEmogies:

			if (list_overlay.getVisibility() == View.VISIBLE) {
				list_overlay.setVisibility(View.GONE);
			}
			if (seekBrightness.getVisibility() == View.VISIBLE) {
				seekBrightness.setVisibility(View.GONE);
			}
			if (seekSaturation.getVisibility() == View.VISIBLE) {
				seekSaturation.setVisibility(View.GONE);
			}
			if (horiViewEffect.getVisibility() == View.VISIBLE) {
				horiViewEffect.setVisibility(View.GONE);
			}
			if (list_border.getVisibility() == View.VISIBLE) {
				list_border.setVisibility(View.GONE);
			}

			if (list_emogies.getVisibility() == View.VISIBLE) {
				list_emogies.setVisibility(View.GONE);
				iv_emogies.setBackgroundResource(R.drawable.emojibuton);
			} else {
				list_emogies.setVisibility(View.VISIBLE);
				iv_emogies.setBackgroundResource(R.drawable.emojibutton1);
				iv_effectImg.setBackgroundResource(R.drawable.effectbutton);
				iv_overlay.setBackgroundResource(R.drawable.overlaybutton);
				ivSaturation.setBackgroundResource(R.drawable.saturationbutton);
				iv_brightness.setBackgroundResource(R.drawable.brigtneshbutton);
				ivmainborder.setBackgroundResource(R.drawable.borderbutton);
				iv_addText.setBackgroundResource(R.drawable.textbutton);

			}

			break;

		case R.id.ivEffect:
			// Exceptions while toggling panels are swallowed, and disableall still runs after the
			// try block.
			try {
				if (list_overlay.getVisibility() == View.VISIBLE) {
					list_overlay.setVisibility(View.GONE);
				}
				if (seekBrightness.getVisibility() == View.VISIBLE) {
					seekBrightness.setVisibility(View.GONE);
				}
				if (seekSaturation.getVisibility() == View.VISIBLE) {
					seekSaturation.setVisibility(View.GONE);
				}
				if (list_border.getVisibility() == View.VISIBLE) {
					list_border.setVisibility(View.GONE);

				}
				if (horiViewEffect.getVisibility() == View.VISIBLE) {
					horiViewEffect.setVisibility(View.GONE);
					iv_effectImg.setBackgroundResource(R.drawable.effectbutton);
				} else {
					horiViewEffect.setVisibility(View.VISIBLE);
					iv_effectImg.setBackgroundResource(R.drawable.effectsbutton1);
					iv_overlay.setBackgroundResource(R.drawable.overlaybutton);
					ivSaturation.setBackgroundResource(R.drawable.saturationbutton);
					iv_brightness.setBackgroundResource(R.drawable.brigtneshbutton);
					ivmainborder.setBackgroundResource(R.drawable.borderbutton);
					iv_emogies.setBackgroundResource(R.drawable.emojibuton);
					iv_addText.setBackgroundResource(R.drawable.textbutton);

				}

				if (list_emogies.getVisibility() == View.VISIBLE) {
					list_emogies.setVisibility(View.GONE);

				}
			} catch (Exception e) {
			}
			disableall();

			break;
			
		case R.id.ivbritness1:
			disableall();
			// Tapping the brightness button, whether it opens or closes the panel, clears blur so
			// the brightness handler applies changes again.
			blur = false;
			if (list_overlay.getVisibility() == View.VISIBLE) {
				list_overlay.setVisibility(View.GONE);
			}
			if (seekBrightness.getVisibility() == View.VISIBLE) {
				seekBrightness.setVisibility(View.GONE);
				iv_brightness.setBackgroundResource(R.drawable.brigtneshbutton);
			} else {
				seekBrightness.setVisibility(View.VISIBLE);
				iv_brightness.setBackgroundResource(R.drawable.brightneshbutton1);
				iv_effectImg.setBackgroundResource(R.drawable.effectbutton);
				
				ivSaturation.setBackgroundResource(R.drawable.saturationbutton);
				iv_overlay.setBackgroundResource(R.drawable.overlaybutton);
				iv_emogies.setBackgroundResource(R.drawable.emojibuton);
				ivmainborder.setBackgroundResource(R.drawable.borderbutton);
				iv_addText.setBackgroundResource(R.drawable.textbutton);

			}

			if (seekSaturation.getVisibility() == View.VISIBLE) {
				seekSaturation.setVisibility(View.GONE);
			}
			if (horiViewEffect.getVisibility() == View.VISIBLE) {
				horiViewEffect.setVisibility(View.GONE);
			}
			if (list_border.getVisibility() == View.VISIBLE) {
				list_border.setVisibility(View.GONE);
			}
			if (list_emogies.getVisibility() == View.VISIBLE) {
				list_emogies.setVisibility(View.GONE);
			}
			break;
			
		case R.id.ivSaturation:
			disableall();
			if (list_overlay.getVisibility() == View.VISIBLE) {
				list_overlay.setVisibility(View.GONE);
			}
			if (seekBrightness.getVisibility() == View.VISIBLE) {
				seekBrightness.setVisibility(View.GONE);
			}
			if (seekSaturation.getVisibility() == View.VISIBLE) {
				seekSaturation.setVisibility(View.GONE);
				ivSaturation.setBackgroundResource(R.drawable.saturationbutton);
			} else {
				seekSaturation.setVisibility(View.VISIBLE);
				ivSaturation.setBackgroundResource(R.drawable.saturation1);
				iv_effectImg.setBackgroundResource(R.drawable.effectbutton);
				iv_overlay.setBackgroundResource(R.drawable.overlaybutton);
				ivmainborder.setBackgroundResource(R.drawable.borderbutton);
				iv_emogies.setBackgroundResource(R.drawable.emojibuton);
				iv_brightness.setBackgroundResource(R.drawable.brigtneshbutton);
				iv_addText.setBackgroundResource(R.drawable.textbutton);

			}
			if (horiViewEffect.getVisibility() == View.VISIBLE) {
				horiViewEffect.setVisibility(View.GONE);
			}
			if (list_border.getVisibility() == View.VISIBLE) {
				list_border.setVisibility(View.GONE);

			}
			if (list_emogies.getVisibility() == View.VISIBLE) {
				list_emogies.setVisibility(View.GONE);
			}
			

			break;
			
		}
	}
	
	// /////////////////////////////////////////
	private void saveImg() {
		// Captures relmain's drawing cache, so the file holds what relmain currently draws, not
		// bmp or btmp.
		try {
			relmain.setDrawingCacheEnabled(true);
			Bitmap bitmap = relmain.getDrawingCache();
			String root = Environment.getExternalStorageDirectory().toString();
			File myDir = new File(root + "/" + Extra.app_name);
			myDir.mkdirs();
			// The name is a space followed by System.currentTimeMillis() and ".png", so saves made
			// in different milliseconds get different files.
			File file = new File(myDir, " " + System.currentTimeMillis()	+ ".png");
			
			String filePath = file.getPath();

			if (file.exists())
				file.delete();
			try {
				if (!file.exists()) {

					file.createNewFile();
				}
				FileOutputStream ostream = new FileOutputStream(file);

				// PNG is lossless, so compress ignores the quality argument of 10.
				bitmap.compress(CompressFormat.PNG, 10, ostream);
				ostream.close();
				relmain.setDrawingCacheEnabled(false);
				Toast.makeText(getApplicationContext(), "Save Successfully",Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Save failed", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// The media scanner broadcast with the file's Uri asks the system to index the new
			// image so gallery apps can list it.
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			File f = new File(filePath);
			Uri contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);
			sendBroadcast(mediaScanIntent);
			
	        // A new interstitial is requested on every save and shown from onAdLoaded, so it
	        // appears whenever loading finishes, which can be after Album_Activity has opened.
	        mInterstitialAd = new InterstitialAd(SetPhoto.this);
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
			});

			// The album screen starts only once the write above has succeeded.
			Intent i = new Intent(SetPhoto.this, Album_Activity.class);
			startActivity(i);

		} catch (OutOfMemoryError e) {
			Toast.makeText(getApplicationContext(), "insufficient storage space", Toast.LENGTH_SHORT).show();
		}
	}

	// /////////////////////////////////////////////

	public static Bitmap changeBitmapContrastBrightness(Bitmap bmp,float brightness) {
		ColorMatrix cm = new ColorMatrix(new float[] { 
		1, 0, 0, 0, brightness * 6, 
		0, 1, 0, 0, brightness * 6,
		0, 0, 1, 0, brightness * 6, 
		0, 0, 0, 1, 0 });
		Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),bmp.getConfig());
		Canvas canvas = new Canvas(ret);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		canvas.drawBitmap(bmp, 0, 0, paint);
		return ret;
	}

	
											// grid imageadapter
	public class ImageAdapter1 extends BaseAdapter {

		private Context context;

		public ImageAdapter1(Context c) {
			context = c;
		}

		/**
		 * Appends to the activity's imageList, which the adapter reads but does not own.
		 */
		void add(String path) {
			imageList.add(path);
		}

		@Override
		public int getCount() {
			return imageList.size();
		}

		@Override
		public Object getItem(int arg0) {
			// No item object or stable id is exposed; only getCount and getView supply data.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView imageView;
			// New cells are 150 × 150 with FIT_XY, stretching each image to fill the cell
			// regardless of aspect ratio; recycled views keep those settings.
			if (convertView == null) {
				imageView = new ImageView(context);
				imageView.setLayoutParams(new GridView.LayoutParams(150, 150));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setPadding(3, 8, 3, 8);
			} else {
				imageView = (ImageView) convertView;
			}
			// Each call decodes the whole file at full resolution on the UI thread; a path that
			// cannot be decoded yields null and an empty cell.
			Bitmap bm = BitmapFactory.decodeFile(imageList.get(position));
			imageView.setImageBitmap(bm);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				@SuppressLint("NewApi")
				public void onClick(View v) {
				}
			});
			return imageView;
		}
	}
	
	// /////////////////////////////effect//////////////////////////////////
	
	FiltersImg imgFilter = new FiltersImg();
	/**
	 * Each effect button stores its key in effect and starts a new LoadImage on bmp; the key must
	 * match one tested in doInBackground, or no filter runs and the previous btmp is returned.
	 */
	public void buttonClicked(View view) {
		switch (view.getId()) {

		case R.id.effect_none:
			effect = "effect_none";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_black:
			effect = "effect_black";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_boost_1:
			effect = "effect_boost_1";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_boost_2:
			effect = "effect_boost_2";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_boost_3:
			effect = "effect_boost_3";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_brightness:
			effect = "effect_brightness";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_color_blue:
			effect = "effect_color_blue";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_color_green:
			effect = "effect_color_green";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_color_red:
			effect = "effect_color_red";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_color_depth_32:
			effect = "effect_color_depth_32";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_color_depth_64:
			effect = "effect_color_depth_64";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_contrast:
			effect = "effect_contrast";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_flea:
			effect = "effect_flea";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_gamma:
			effect = "effect_gamma";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_gaussian_blue:
			effect = "effect_gaussian_blue";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_grayscale:
			effect = "effect_grayscale";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_mean_remove:
			effect = "effect_mean_remove";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_hue:
			effect = "effect_hue";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_invert:
			effect = "effect_invert";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_sepia:
			effect = "effect_sepia";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_sepia_green:
			effect = "effect_sepia_green";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_sheding_cyan:
			effect = "effect_sheding_cyan";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_sheding_green:
			effect = "effect_sheding_green";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_sheding_yellow:
			effect = "effect_sheding_yellow";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_tint:
			effect = "effect_tint";
			new LoadImage().execute(bmp);
			break;

		case R.id.effect_watermark:
			effect = "effect_watermark";
			new LoadImage().execute(bmp);
			break;

		default:
			break;
		}
	}

	private class LoadImage extends AsyncTask<Bitmap, String, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
			// dismisses it.
			pDialog = new ProgressDialog(SetPhoto.this);
			pDialog.setMessage("Loading Image ....");
			pDialog.show();
			pDialog.setCancelable(false);

		}

		/**
		 * args is not read; every filter takes the field bmp, so effects replace each other
		 * instead of stacking, and effect_none simply restores Extra.bp. The effect key is set on
		 * the UI thread before execute and read here on the worker thread.
		 */
		protected Bitmap doInBackground(Bitmap... args) {
			try {
				if (effect == "effect_black") {
					btmp = imgFilter.applyBlackFilter(bmp);
				} else if (effect == "effect_none") {
					btmp = Extra.bp;
				} else if (effect == "effect_boost_1") {
					btmp = imgFilter.applyBoostEffect(bmp, 1, 40);
				} else if (effect == "effect_boost_2") {
					btmp = imgFilter.applyBoostEffect(bmp, 2, 30);
				} else if (effect == "effect_boost_3") {
					btmp = imgFilter.applyBoostEffect(bmp, 3, 67);
				} else if (effect == "effect_brightness") {
					btmp = imgFilter.applyBrightnessEffect(bmp, 80);
				} else if (effect == "effect_color_red") {
					btmp = imgFilter.applyColorFilterEffect(bmp, 255, 0, 0);
				} else if (effect == "effect_color_green") {
					btmp = imgFilter.applyColorFilterEffect(bmp, 0, 255, 0);
				} else if (effect == "effect_color_blue") {
					btmp = imgFilter.applyColorFilterEffect(bmp, 0, 0, 255);
				} else if (effect == "effect_color_depth_64") {
					btmp = imgFilter.applyDecreaseColorDepthEffect(bmp, 64);
				} else if (effect == "effect_color_depth_32") {
					btmp = imgFilter.applyDecreaseColorDepthEffect(bmp, 32);
				} else if (effect == "effect_contrast") {
					btmp = imgFilter.applyContrastEffect(bmp, 70.0);
				} else if (effect == "effect_flea") {
					btmp = imgFilter.applyFleaEffect(bmp);
				} else if (effect == "effect_gaussian_blue") {
					btmp = imgFilter.applyGaussianBlurEffect(bmp);
				} else if (effect == "effect_gamma") {
					btmp = imgFilter.applyGammaEffect(bmp, 1.8, 1.8, 1.8);
				} else if (effect == "effect_grayscale") {
					btmp = imgFilter.applyGreyscaleEffect(bmp);
				} else if (effect == "effect_hue") {
					btmp = imgFilter.applyHueFilter(bmp, 2);
				} else if (effect == "effect_invert") {
					btmp = imgFilter.applyInvertEffect(bmp);
				} else if (effect == "effect_mean_remove") {
					btmp = imgFilter.applyMeanRemovalEffect(bmp);
				} else if (effect == "effect_round_corner") {
					btmp = imgFilter.applyRoundCornerEffect(bmp, 45.0f);
				} else if (effect == "effect_sepia") {
					btmp = imgFilter.applySepiaToningEffect(bmp, 10, 1.5, 0.6,
							0.12);
				} else if (effect == "effect_sepia_green") {
					btmp = imgFilter.applySepiaToningEffect(bmp, 10, 0.88, 2.45,
							1.43);
				} else if (effect == "effect_sepia_blue") {
					btmp = imgFilter.applySepiaToningEffect(bmp, 10, 1.2, 0.87,
							2.1);
				} else if (effect == "effect_sheding_cyan") {
					btmp = imgFilter.applyShadingFilter(bmp, Color.CYAN);
				} else if (effect == "effect_sheding_yellow") {
					btmp = imgFilter.applyShadingFilter(bmp, Color.YELLOW);
				} else if (effect == "effect_sheding_green") {
					btmp = imgFilter.applyShadingFilter(bmp, Color.GREEN);
				} else if (effect == "effect_tint") {
					btmp = imgFilter.applyTintEffect(bmp, 100);
				} else if (effect == "effect_watermark") {
					btmp = imgFilter.applyWaterMarkEffect(bmp, "", 200, 200,
							Color.GREEN, 80, 24, false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If a filter throws, btmp still holds its previous value (initially the original
			// bitmap). In that case the last good image is shown again.
			return btmp;
		}

		@Override
		protected void onPostExecute(Bitmap image) {

			// A null image occurs only if btmp is null, in which case a toast is shown and the
			// image on screen stays as it was.
			if (image != null) {
				ivmain.setImageBitmap(image);
				pDialog.dismiss();

			} else {
				pDialog.dismiss();
				Toast.makeText(SetPhoto.this,"Image Does Not exist or Network Error", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen at once through finish.
		finish();
	}

	private void AddText(String text, int fontPos) {

		try {
			// fontPos indexes the font array in the same order the grid lists it, and the matching
			// file is loaded from assets.
			Typeface typ = Typeface.createFromAsset(getAssets(),font[fontPos]);

			Paint paint = new Paint();
			paint.setTextSize(100);
			paint.setTypeface(typ);
			paint.setColor(cl);
			paint.setTextAlign(Paint.Align.LEFT);
			// Adding 0.5 before the int cast rounds to the nearest pixel: a measured width of
			// 412.3 gives 412, one of 412.6 gives 413. Empty text gives width 0, so createBitmap
			// throws and the catch below adds nothing.
			int width = (int) (paint.measureText(text) + 0.5f); // round
			float baseline = (int) (-paint.ascent() + 0.5f); // ascent() is
																// negative
			int height = (int) (baseline + paint.descent() + 50.0f);
			Bitmap image = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			canvas.drawText(text, 0, baseline, paint);

			Drawable d = new BitmapDrawable(getResources(), image);

			ClipArt ca = new ClipArt(SetPhoto.this);
			ca.image.setImageDrawable(d);
			layBg.addView(ca);
			// Text views take ids from the same counter as stickers, so ids stay distinct across
			// both kinds.
			ca.setId(count++);
			ca.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					disableall();
				}
			});

		} catch (Exception e) {

		}

	}
	
	/**
	 * Opens the color picker preset to cl; OK sets the dialog field's color and cl, which the next
	 * AddText uses, while cancel changes nothing. Exceptions while opening the picker are
	 * swallowed.
	 */
	public void colorpicker() 
	{
    	try{
	    AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, cl,
	                new OnAmbilWarnaListener() {
	        @Override
	        public void onCancel(AmbilWarnaDialog dialog) {
	        	
	        }
	        @Override
	        public void onOk(AmbilWarnaDialog dialog, int color) {
	            editAddText.setTextColor(color);
	            cl=color;
	        }

	    });
	    dialog.show();}
    	catch(Exception e){}
    }
	
	// //////////////////////////contrast//////////////////
	
	public static Bitmap changeBitmapContrastBrightness(Bitmap bmp,	float contrast, float brightness) {
		ColorMatrix cm = new ColorMatrix(new float[] { 
				contrast, 0, 0, 0, brightness,
				0, contrast, 0, 0, brightness,
				0, 0, contrast, 0, brightness,
				0, 0, 0, 1, 0 });
		Bitmap ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),bmp.getConfig());
		Canvas canvas = new Canvas(ret);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		canvas.drawBitmap(bmp, 0, 0, paint);
		return ret;
	}
	/**
	 * The output is always ARGB_8888 at the source's size; setSaturation at 0 gives grayscale, at
	 * 1 leaves colors unchanged and above 1 strengthens them.
	 */
	private Bitmap updateSat(Bitmap src , float settingSat) {
		int w = src.getWidth();
		int h = src.getHeight();
		Bitmap bitmapResult = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvasResult = new Canvas(bitmapResult);
		Paint paint = new Paint();
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(settingSat);
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
		paint.setColorFilter(filter);
		canvasResult.drawBitmap(src, 0, 0, paint);
		return bitmapResult;
		}
	
	// //////////////////////////end class////////
}
