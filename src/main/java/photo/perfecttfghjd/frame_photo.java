/*
 * Builds a photo collage: one of 28 slot layouts, chosen by Extra.pos, is shown and the user fills
 * its slots with pictures, then styles and finishes it. Tapping a slot stores its 1-based number
 * in Extra.img_pos and opens a gallery-or-camera dialog. The picture passes through the scratch
 * file mFileTemp and the CropImage activity, and is then decoded into the matching Extra bitmap
 * and shown in a SandboxView inside that slot. The toolbar tools for background, colour and
 * padding only act once slots 1 and 2 both hold a bitmap. Done either passes a drawing-cache
 * snapshot to SetPhoto through Extra.bp, or saves a PNG and opens Album_Activity.
 */
package photo.perfecttfghjd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import marutiapp.ambilwarna.AmbilWarnaDialog;
import marutiapp.cropimage.CropImage;

/**
 * Suppresses lint's warnings about calls newer than the minimum API level. requestPermissions in
 * selectImage is such a call, and it is only reached behind a Build.VERSION.SDK_INT >= 23 check.
 * All collage state that other screens read is kept in static fields of Extra, not in this
 * activity.
 */
@SuppressLint("NewApi")
public class frame_photo extends Activity {
    /**
     * The three request codes 1, 2 and 3 must stay different from each other, because
     * onActivityResult chooses what to do from the request code alone. This one marks the camera
     * capture, whose output goes straight into mFileTemp when storage is mounted.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    /**
     * Request code for the system image picker. Its result is a content URI that onActivityResult
     * copies into mFileTemp before cropping.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    /**
     * A single scratch file name used for the whole pick pipeline: the gallery copy, the camera
     * output, the crop input and the decode source. Each new pick overwrites the previous picture,
     * so a slot's bitmap has to be decoded before the next pick starts.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Toolbar buttons wired in onCreate. BDONE finishes the collage, BREMOVE clears the slot last
     * tapped, and bcolor, bbackground and bmargin open the colour, background and padding tools.
     */
    ImageView home, back, BDONE, bcolor, bbackground, bmargin, BREMOVE;
    /**
     * Slot containers: frame is slot 1, frame1 is slot 2, and so on up to frame10 as slot 11.
     * onCreate assigns only as many as the chosen layout has, and the rest stay null.
     */
    public LinearLayout frame10, frame, frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9;
    /**
     * Seek bar inside rlseek. Its progress value becomes the padding of framelayout on all four
     * sides.
     */
    SeekBar smargin;
    Animation in, out;
    /**
     * One Dialog created in onCreate and reused by every selectImage call. It is never built
     * again, only given fresh content each time.
     */
    Dialog dialog;
    Uri fileUri;
    /**
     * rlseek is the panel that holds the padding seek bar. The bmargin and bbackground handlers
     * toggle it so that it and the background strip are not open together.
     */
    RelativeLayout rlseek, framelayout2, frame11, frame12, frame13;
    /**
     * Horizontal strip of background thumbnails. A tap on an item sets framelayout's background
     * from Extra.Background at the same position.
     */
    Gallery list_background;
    int a = 0, b = 0, c = 0;
    /**
     * Holds the SandboxView added most recently. Each crop result replaces it with a new instance
     * for the slot being filled.
     */
    SandboxView view;
    Bitmap effect_shepia;
    /**
     * Interstitial created fresh in each "Yes" click of the Done dialog. It is shown from its own
     * onAdLoaded callback, not directly.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Root of the visible collage. It receives background colours, drawables and padding, and its
     * drawing cache is the image that is saved or passed on. It stays null if Extra.pos matches no
     * branch in onCreate.
     */
    public LinearLayout framelayout;
    /**
     * Initial colour handed to the colour picker. It starts as Color.WHITE, and colorpicker's onOk
     * writes the chosen colour to the layout, not to this field.
     */
    int pickerColor = Color.WHITE;
    /**
     * Request code for CropImage. Its result triggers the decode into the current slot.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    /**
     * The scratch file itself, placed at the end of onCreate: external storage when mounted,
     * otherwise the app's private files directory.
     */
    File mFileTemp;
    Bitmap bp;

    /**
     * Wires the toolbar, then picks one collage layout from Extra.pos and binds its slots, and
     * last decides where the scratch file lives. The slot listeners only assign Extra.img_pos and
     * open the picker; all loading happens later in onActivityResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout frame_setphoto holds every collage variant. The Extra.pos chain below makes
        // just one of them visible.
        setContentView(R.layout.frame_setphoto);
        AdRequest adReq = new AdRequest.Builder().build();

        // Binds the toolbar views. The slot views are bound later, per layout, because their ids
        // depend on Extra.pos.
        bcolor = (ImageView) findViewById(R.id.bcolor);
        BDONE = (ImageView) findViewById(R.id.bdone);
        BREMOVE = (ImageView) findViewById(R.id.BREMOVE);
        bbackground = (ImageView) findViewById(R.id.bbackground);
        in = AnimationUtils.loadAnimation(this, R.anim.inanim);
        out = AnimationUtils.loadAnimation(this, R.anim.outanim);
        // Created here once so that selectImage can reuse the same dialog window for every slot.
        dialog = new Dialog(frame_photo.this);
        bmargin = (ImageView) findViewById(R.id.bmargin);
        smargin = (SeekBar) findViewById(R.id.seek_width);
        rlseek = (RelativeLayout) findViewById(R.id.rl_seek);
        list_background = (Gallery) findViewById(R.id.gview_Background);

        // Closes the screen when the system reports no camera feature. finish() does not return
        // from onCreate, so the rest of the setup below still runs in this call before the
        // activity goes away.
        if (!isDeviceSupportCamera()) {
            Toast.makeText(getApplicationContext(), "Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
            finish();
        }


        // Extra.small_back supplies the thumbnails. The click handler reads Extra.Background at
        // the same index, so the two arrays are expected to line up position for position.
        ImageAdapter_BG adp = new ImageAdapter_BG(frame_photo.this, Extra.small_back);
        list_background.setAdapter(adp);

        list_background.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Slots 1 and 2 act as the "has content" test for every tool: both Extra.bmp and
                // Extra.bmp1 must be set. Extra slots from 3 on are not checked.
                if (Extra.bmp != null && Extra.bmp1 != null) {

                    // Entry 0 of the strip is treated as plain white, so Extra.Background[0] is
                    // never used as a resource here. Tapping item 3, for example, loads
                    // Extra.Background[3].
                    if (position == 0) {

                        framelayout.setBackgroundColor(Color.WHITE);
                    } else {
                        framelayout.setBackgroundResource(Extra.Background[position]);

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Insert Photo First", Toast.LENGTH_LONG).show();

                }

            }
        });
        // Clears whichever slot was tapped last. Extra.img_pos is set by the slot listeners and
        // keeps its value after the picture is loaded, so this acts on that same slot.
        BREMOVE.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Slot n maps to frame(n-1) and Extra.bmp(n-1), with slot 1 using the unnumbered
                // frame and bmp. For example, img_pos 3 empties frame2 and nulls Extra.bmp2.
                // Clearing slot 1 or 2 makes the other tools show "Insert Photo First" again.
                if (Extra.img_pos == 1) {
                    frame.removeAllViews();
                    Extra.bmp = null;
                } else if (Extra.img_pos == 2) {
                    frame1.removeAllViews();
                    Extra.bmp1 = null;
                } else if (Extra.img_pos == 3) {
                    frame2.removeAllViews();
                    Extra.bmp2 = null;
                } else if (Extra.img_pos == 4) {
                    frame3.removeAllViews();
                    Extra.bmp3 = null;
                } else if (Extra.img_pos == 5) {
                    frame4.removeAllViews();
                    Extra.bmp4 = null;
                } else if (Extra.img_pos == 6) {
                    frame5.removeAllViews();
                    Extra.bmp5 = null;
                } else if (Extra.img_pos == 7) {
                    frame6.removeAllViews();
                    Extra.bmp6 = null;
                } else if (Extra.img_pos == 8) {
                    frame7.removeAllViews();
                    Extra.bmp7 = null;
                } else if (Extra.img_pos == 9) {
                    frame8.removeAllViews();
                    Extra.bmp8 = null;
                } else if (Extra.img_pos == 10) {
                    frame9.removeAllViews();
                    Extra.bmp9 = null;
                } else if (Extra.img_pos == 11) {
                    frame10.removeAllViews();
                    Extra.bmp10 = null;
                }
            }
        });

        // Asks whether to keep editing. "Yes" hands a snapshot to SetPhoto; "No" saves the collage
        // to storage through saveImg.
        BDONE.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Any exception while building or showing the dialog is caught and dropped, so a
                // failure here leaves the screen unchanged with no message.
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(frame_photo.this);

                    builder.setTitle("Alert for Continue")
                            .setMessage("Do you wish to continue for further editing")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // do something when the button is clicked
                                    Intent i = new Intent(frame_photo.this, SetPhoto.class);

                                    // The drawing cache has to be enabled before getDrawingCache
                                    // can return a bitmap of the current rendering. That bitmap
                                    // includes the background and padding set by the tools.
                                    framelayout.setDrawingCacheEnabled(true);

                                    // The same slot 1 and 2 test as the tools. When it fails, only
                                    // a toast is shown, but the ad code below still runs.
                                    if (Extra.bmp != null && Extra.bmp1 != null) {
                                        // Extra.bp is a static handoff, so SetPhoto reads this
                                        // bitmap reference rather than receiving it through the
                                        // Intent.
                                        Extra.bp = framelayout.getDrawingCache();
                                        startActivity(i);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Insert Photo First", Toast.LENGTH_LONG).show();
                                    }


                                    // A new InterstitialAd is built on every "Yes" tap, whether or
                                    // not the snapshot was taken. The ad unit id is read from the
                                    // string resource fullscreen.
                                    mInterstitialAd = new InterstitialAd(frame_photo.this);
                                    mInterstitialAd.setAdUnitId(getString(R.string.fullscreen));


                                    AdRequest adRequest1 = new AdRequest.Builder().build();
                                    mInterstitialAd.loadAd(adRequest1);
                                    // The listener is attached after loadAd is called. Showing
                                    // happens only in onAdLoaded, so the ad appears over whatever
                                    // screen is in front once loading finishes.
                                    mInterstitialAd.setAdListener(new AdListener() {

                                        @Override
                                        public void onAdLoaded() {
                                            showInterstitial();
                                        }

                                        // isLoaded is checked again before show, so calling this
                                        // when no ad is ready does nothing.
                                        private void showInterstitial() {
                                            if (mInterstitialAd.isLoaded()) {
                                                mInterstitialAd.show();
                                            }

                                        }
                                    });


                                }

                            })
                            .setNegativeButton("No",

                                    new DialogInterface.OnClickListener() {
                                        // "No" saves the collage as a PNG in the app folder and
                                        // then opens Album_Activity; see saveImg.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // do something when the button is clicked
                                            saveImg();

                                        }
                                    })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();


                } catch (Exception e) {
                }
            }
        });

        // Opens the colour picker for framelayout's background. The background strip and padding
        // panel are hidden first so that only one tool is showing.
        bcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides a panel that is showing; a panel that is already GONE is left as it
                // is.
                if (list_background.getVisibility() == View.VISIBLE) {
                    list_background.setVisibility(View.GONE);
                }
                if (rlseek.getVisibility() == View.VISIBLE) {
                    rlseek.setVisibility(View.GONE);
                }
                if (Extra.bmp != null && Extra.bmp1 != null) {
                    colorpicker();
                } else {
                    Toast.makeText(getApplicationContext(), "Insert Photo First", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Toggles the padding panel. Opening it also closes the background strip and resets that
        // button's icon, so the two panels are never open together. Each button swaps between a
        // plain and a highlighted drawable.
        bmargin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (rlseek.getVisibility() == View.GONE) {
                    rlseek.setVisibility(View.VISIBLE);
                    bmargin.setBackgroundResource(R.drawable.paddingbutton1);
                    bbackground.setBackgroundResource(R.drawable.background);
                    list_background.setVisibility(View.GONE);
                } else {
                    rlseek.setVisibility(View.GONE);
                    bmargin.setBackgroundResource(R.drawable.paddingbutton);
                }
            }
        });
        // The four padding fields hold only the latest progress value. No other code reads them.
        smargin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int leftPadding;
            int rightPadding;
            int topPadding;
            int bottomPadding;

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // All four sides get the same value in pixels. For example, progress 20 insets the
                // slots 20 px from every edge of framelayout, and the background shows in that
                // border.
                leftPadding = progress;
                rightPadding = progress;
                topPadding = progress;
                bottomPadding = progress;
                // Without photos in slots 1 and 2, every progress change, including each step of a
                // drag, shows another toast and leaves the padding as it was.
                if (Extra.bmp != null && Extra.bmp1 != null) {
                    framelayout.setPadding(leftPadding, topPadding, rightPadding,
                            bottomPadding);
                } else {
                    Toast.makeText(getApplicationContext(), "Insert Photo First", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Toggles the background strip. Opening it closes the padding panel and resets the bmargin
        // icon, the mirror image of the bmargin handler.
        bbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list_background.getVisibility() == View.GONE) {
                    list_background.setVisibility(View.VISIBLE);
                    rlseek.setVisibility(View.GONE);
                    bbackground.setBackgroundResource(R.drawable.background1);
                    bmargin.setBackgroundResource(R.drawable.paddingbutton);
                } else {
                    list_background.setVisibility(View.GONE);
                    bbackground.setBackgroundResource(R.drawable.background);
                }

            }
        });


        // Extra.pos chooses one of 28 layouts (0 to 27). Each branch makes its container visible,
        // binds its slot views into frame to frame10 in slot order, and gives the container the
        // same starting background colour. No branch matches any other value, and framelayout
        // stays null.
        if (Extra.pos == 0) {

            framelayout = (LinearLayout) findViewById(R.id.sidephotolayout);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame_side);
            frame1 = (LinearLayout) findViewById(R.id.sideframe);
            // Starting background of the collage. It is replaced by a strip pick, by the colour
            // picker, or by white from strip item 0.
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            // selectImage only shows the dialog and returns at once, so img_pos is already set
            // before the user chooses a source. onActivityResult and BREMOVE then read it to find
            // the slot.
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 2;
                }
            });
        } else if (Extra.pos == 1) {

            // Four slots. Slot 4 uses the view with id bottomframe and fills Extra.bmp3 once a
            // crop completes.
            framelayout = (LinearLayout) findViewById(R.id.bottomphoto);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.framebottom);
            frame1 = (LinearLayout) findViewById(R.id.framebottom1);
            frame2 = (LinearLayout) findViewById(R.id.framebottom2);
            frame3 = (LinearLayout) findViewById(R.id.bottomframe);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
        } else if (Extra.pos == 2) {

            // Three slots. Only frame, frame1 and frame2 are bound, so only img_pos 1 to 3 can
            // arise in this layout.
            framelayout = (LinearLayout) findViewById(R.id.framelayout1);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame_1);
            frame1 = (LinearLayout) findViewById(R.id.frame2);
            frame2 = (LinearLayout) findViewById(R.id.frame3);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
        } else if (Extra.pos == 3) {

            // Four slots. Slot 4 is bound from the id frame22copy and feeds frame3 and Extra.bmp3.
            framelayout = (LinearLayout) findViewById(R.id.framelayout2);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame21);
            frame1 = (LinearLayout) findViewById(R.id.frame22);
            frame2 = (LinearLayout) findViewById(R.id.frame23);
            frame3 = (LinearLayout) findViewById(R.id.frame22copy);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
        } else if (Extra.pos == 4) {

            // Three slots. The ids used are framelayout7 and frame71 to frame73 as written, even
            // though Extra.pos is 4.
            framelayout = (LinearLayout) findViewById(R.id.framelayout7);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame71);
            frame1 = (LinearLayout) findViewById(R.id.frame72);
            frame2 = (LinearLayout) findViewById(R.id.frame73);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
        } else if (Extra.pos == 5) {

            // Four slots. The second slot comes from the id frame411, not frame42, which becomes
            // slot 3.
            framelayout = (LinearLayout) findViewById(R.id.framelayout4);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame41);
            frame1 = (LinearLayout) findViewById(R.id.frame411);
            frame2 = (LinearLayout) findViewById(R.id.frame42);
            frame3 = (LinearLayout) findViewById(R.id.frame43);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();


                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();


                    Extra.img_pos = 4;
                }
            });
        } else if (Extra.pos == 6) {

            // Five slots. The fifth, bound from frame51copy, is slot 5 and maps to frame4 and
            // Extra.bmp4.
            framelayout = (LinearLayout) findViewById(R.id.framelayout5);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame51);
            frame1 = (LinearLayout) findViewById(R.id.frame52);
            frame2 = (LinearLayout) findViewById(R.id.frame53);
            frame3 = (LinearLayout) findViewById(R.id.frame533);
            frame4 = (LinearLayout) findViewById(R.id.frame51copy);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
        } else if (Extra.pos == 7) {

            // Five slots. Slots 4 and 5 are bound from frame61copy and frame61copy1.
            framelayout = (LinearLayout) findViewById(R.id.framelayout6);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame61);
            frame1 = (LinearLayout) findViewById(R.id.frame62);
            frame2 = (LinearLayout) findViewById(R.id.frame63);
            frame3 = (LinearLayout) findViewById(R.id.frame61copy);
            frame4 = (LinearLayout) findViewById(R.id.frame61copy1);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
        } else if (Extra.pos == 8) {

            // Six slots. Slot 6, from frame31copy1, is the first slot in the chain to reach frame5
            // and Extra.bmp5.
            framelayout = (LinearLayout) findViewById(R.id.framelayout3);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame31);
            frame1 = (LinearLayout) findViewById(R.id.frame32);
            frame2 = (LinearLayout) findViewById(R.id.frame33);
            frame3 = (LinearLayout) findViewById(R.id.frame34);
            frame4 = (LinearLayout) findViewById(R.id.frame31copy);
            frame5 = (LinearLayout) findViewById(R.id.frame31copy1);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 6;
                }
            });
        } else if (Extra.pos == 9) {

            // Five slots. Slot 5 is bound from frame84copy.
            framelayout = (LinearLayout) findViewById(R.id.framelayout8);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame81);
            frame1 = (LinearLayout) findViewById(R.id.frame82);
            frame2 = (LinearLayout) findViewById(R.id.frame83);
            frame3 = (LinearLayout) findViewById(R.id.frame84);
            frame4 = (LinearLayout) findViewById(R.id.frame84copy);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 5;
                }
            });
        } else if (Extra.pos == 10) {

            // Four slots, frame91 to frame94 in order.
            framelayout = (LinearLayout) findViewById(R.id.framelayout9);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame91);
            frame1 = (LinearLayout) findViewById(R.id.frame92);
            frame2 = (LinearLayout) findViewById(R.id.frame93);
            frame3 = (LinearLayout) findViewById(R.id.frame94);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
        } else if (Extra.pos == 11) {

            // Six slots. Slots 5 and 6 come from the copy ids frame101copy and frame101copy1.
            framelayout = (LinearLayout) findViewById(R.id.framelayout10);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame101);
            frame1 = (LinearLayout) findViewById(R.id.frame102);
            frame2 = (LinearLayout) findViewById(R.id.frame103);
            frame3 = (LinearLayout) findViewById(R.id.frame104);
            frame4 = (LinearLayout) findViewById(R.id.frame101copy);
            frame5 = (LinearLayout) findViewById(R.id.frame101copy1);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
        } else if (Extra.pos == 12) {

            // Six slots. frame113copy and frame113copy1 become slots 5 and 6.
            framelayout = (LinearLayout) findViewById(R.id.framelayout11);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame111);
            frame1 = (LinearLayout) findViewById(R.id.frame112);
            frame2 = (LinearLayout) findViewById(R.id.frame113);
            frame3 = (LinearLayout) findViewById(R.id.frame114);
            frame4 = (LinearLayout) findViewById(R.id.frame113copy);
            frame5 = (LinearLayout) findViewById(R.id.frame113copy1);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
        } else if (Extra.pos == 13) {

            // Six slots. frame121copy and frame121copy1 become slots 5 and 6.
            framelayout = (LinearLayout) findViewById(R.id.framelayout12);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame121);
            frame1 = (LinearLayout) findViewById(R.id.frame122);
            frame2 = (LinearLayout) findViewById(R.id.frame123);
            frame3 = (LinearLayout) findViewById(R.id.frame124);
            frame4 = (LinearLayout) findViewById(R.id.frame121copy);
            frame5 = (LinearLayout) findViewById(R.id.frame121copy1);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
        } else if (Extra.pos == 14) {

            // Six slots, frame131 to frame136 in order.
            framelayout = (LinearLayout) findViewById(R.id.framelayout13);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame131);
            frame1 = (LinearLayout) findViewById(R.id.frame132);
            frame2 = (LinearLayout) findViewById(R.id.frame133);
            frame3 = (LinearLayout) findViewById(R.id.frame134);
            frame4 = (LinearLayout) findViewById(R.id.frame135);
            frame5 = (LinearLayout) findViewById(R.id.frame136);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
        } else if (Extra.pos == 15) {

            // Six slots, frame141 to frame146 in order.
            framelayout = (LinearLayout) findViewById(R.id.framelayout14);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame141);
            frame1 = (LinearLayout) findViewById(R.id.frame142);
            frame2 = (LinearLayout) findViewById(R.id.frame143);
            frame3 = (LinearLayout) findViewById(R.id.frame144);
            frame4 = (LinearLayout) findViewById(R.id.frame145);
            frame5 = (LinearLayout) findViewById(R.id.frame146);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
        } else if (Extra.pos == 16) {

            // Six slots, frame151 to frame156 in order.
            framelayout = (LinearLayout) findViewById(R.id.framelayout15);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame151);
            frame1 = (LinearLayout) findViewById(R.id.frame152);
            frame2 = (LinearLayout) findViewById(R.id.frame153);
            frame3 = (LinearLayout) findViewById(R.id.frame154);
            frame4 = (LinearLayout) findViewById(R.id.frame155);
            frame5 = (LinearLayout) findViewById(R.id.frame156);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
        } else if (Extra.pos == 17) {

            // Eleven slots, the most of any layout. It is the only one that binds frame6 to
            // frame10, so img_pos 8 to 11 arise only here.
            framelayout = (LinearLayout) findViewById(R.id.framelayout16);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame161);
            frame1 = (LinearLayout) findViewById(R.id.frame162);
            frame2 = (LinearLayout) findViewById(R.id.frame163);
            frame3 = (LinearLayout) findViewById(R.id.frame164);
            frame4 = (LinearLayout) findViewById(R.id.frame165);
            frame5 = (LinearLayout) findViewById(R.id.frame166);
            frame6 = (LinearLayout) findViewById(R.id.frame167);
            frame7 = (LinearLayout) findViewById(R.id.frame168);
            frame8 = (LinearLayout) findViewById(R.id.frame169);
            frame9 = (LinearLayout) findViewById(R.id.frame170);
            frame10 = (LinearLayout) findViewById(R.id.frame171);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
            frame6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 7;
                }
            });
            frame7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 8;
                }
            });
            frame8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 9;
                }
            });
            frame9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 10;
                }
            });
            frame10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 11;
                }
            });
        } else if (Extra.pos == 18) {

            // Nine slots. frame191 to frame199 fill frame to frame8, so img_pos can reach 9.
            framelayout = (LinearLayout) findViewById(R.id.framelayout19);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame191);
            frame1 = (LinearLayout) findViewById(R.id.frame192);
            frame2 = (LinearLayout) findViewById(R.id.frame193);
            frame3 = (LinearLayout) findViewById(R.id.frame194);
            frame4 = (LinearLayout) findViewById(R.id.frame195);
            frame5 = (LinearLayout) findViewById(R.id.frame196);
            frame6 = (LinearLayout) findViewById(R.id.frame197);
            frame7 = (LinearLayout) findViewById(R.id.frame198);
            frame8 = (LinearLayout) findViewById(R.id.frame199);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
            frame6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 7;
                }
            });
            frame7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 8;
                }
            });
            frame8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 9;
                }
            });
        } else if (Extra.pos == 19) {

            // Six slots, frame201 to frame206 in order.
            framelayout = (LinearLayout) findViewById(R.id.framelayout20);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame201);
            frame1 = (LinearLayout) findViewById(R.id.frame202);
            frame2 = (LinearLayout) findViewById(R.id.frame203);
            frame3 = (LinearLayout) findViewById(R.id.frame204);
            frame4 = (LinearLayout) findViewById(R.id.frame205);
            frame5 = (LinearLayout) findViewById(R.id.frame206);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
        } else if (Extra.pos == 20) {

            // Seven slots. Slot 7 maps to frame6 and Extra.bmp6.
            framelayout = (LinearLayout) findViewById(R.id.framelayout21);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame211);
            frame1 = (LinearLayout) findViewById(R.id.frame212);
            frame2 = (LinearLayout) findViewById(R.id.frame213);
            frame3 = (LinearLayout) findViewById(R.id.frame214);
            frame4 = (LinearLayout) findViewById(R.id.frame215);
            frame5 = (LinearLayout) findViewById(R.id.frame216);
            frame6 = (LinearLayout) findViewById(R.id.frame217);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
            frame6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 7;
                }
            });
        } else if (Extra.pos == 21) {

            // Five slots. The fifth comes from frame224copy.
            framelayout = (LinearLayout) findViewById(R.id.framelayout22);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame221);
            frame1 = (LinearLayout) findViewById(R.id.frame222);
            frame2 = (LinearLayout) findViewById(R.id.frame223);
            frame3 = (LinearLayout) findViewById(R.id.frame224);
            frame4 = (LinearLayout) findViewById(R.id.frame224copy);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
        } else if (Extra.pos == 22) {

            // Seven slots. Slot 7 is bound from frame233copy, which sits in the layout's id list
            // after frame236.
            framelayout = (LinearLayout) findViewById(R.id.framelayout23);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame231);
            frame1 = (LinearLayout) findViewById(R.id.frame232);
            frame2 = (LinearLayout) findViewById(R.id.frame233);
            frame3 = (LinearLayout) findViewById(R.id.frame234);
            frame4 = (LinearLayout) findViewById(R.id.frame235);
            frame5 = (LinearLayout) findViewById(R.id.frame236);
            frame6 = (LinearLayout) findViewById(R.id.frame233copy);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
            frame6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 7;
                }
            });
        } else if (Extra.pos == 23) {

            // Four slots, frame251 to frame254.
            framelayout = (LinearLayout) findViewById(R.id.framelayout25);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame251);
            frame1 = (LinearLayout) findViewById(R.id.frame252);
            frame2 = (LinearLayout) findViewById(R.id.frame253);
            frame3 = (LinearLayout) findViewById(R.id.frame254);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
        } else if (Extra.pos == 24) {

            // Eight slots. Slot 8 is bound from frame262copy and maps to frame7 and Extra.bmp7.
            framelayout = (LinearLayout) findViewById(R.id.framelayout26);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame261);
            frame1 = (LinearLayout) findViewById(R.id.frame262);
            frame2 = (LinearLayout) findViewById(R.id.frame263);
            frame3 = (LinearLayout) findViewById(R.id.frame264);
            frame4 = (LinearLayout) findViewById(R.id.frame265);
            frame5 = (LinearLayout) findViewById(R.id.frame266);
            frame6 = (LinearLayout) findViewById(R.id.frame267);
            frame7 = (LinearLayout) findViewById(R.id.frame262copy);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
            frame6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 7;
                }
            });
            frame7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 8;
                }
            });
        } else if (Extra.pos == 25) {

            // Eight slots. Slot 8 is bound from frame277copy.
            framelayout = (LinearLayout) findViewById(R.id.framelayout27);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame271);
            frame1 = (LinearLayout) findViewById(R.id.frame272);
            frame2 = (LinearLayout) findViewById(R.id.frame273);
            frame3 = (LinearLayout) findViewById(R.id.frame274);
            frame4 = (LinearLayout) findViewById(R.id.frame275);
            frame5 = (LinearLayout) findViewById(R.id.frame276);
            frame6 = (LinearLayout) findViewById(R.id.frame277);
            frame7 = (LinearLayout) findViewById(R.id.frame277copy);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 6;
                }
            });
            frame6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 7;
                }
            });
            frame7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 8;
                }
            });
        } else if (Extra.pos == 26) {

            // Nine slots. Slot 9 is bound from frame301copy and maps to frame8 and Extra.bmp8.
            framelayout = (LinearLayout) findViewById(R.id.framelayout30);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame301);
            frame1 = (LinearLayout) findViewById(R.id.frame302);
            frame2 = (LinearLayout) findViewById(R.id.frame303);
            frame3 = (LinearLayout) findViewById(R.id.frame304);
            frame4 = (LinearLayout) findViewById(R.id.frame305);
            frame5 = (LinearLayout) findViewById(R.id.frame306);
            frame6 = (LinearLayout) findViewById(R.id.frame307);
            frame7 = (LinearLayout) findViewById(R.id.frame308);
            frame8 = (LinearLayout) findViewById(R.id.frame301copy);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 6;
                }
            });
            frame6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 7;
                }
            });
            frame7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 8;
                }
            });
            frame8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 9;
                }
            });
        } else if (Extra.pos == 27) {

            // Nine slots, bound from framelayout29 and frame281 to frame289 as the ids stand.
            framelayout = (LinearLayout) findViewById(R.id.framelayout29);
            framelayout.setVisibility(View.VISIBLE);
            frame = (LinearLayout) findViewById(R.id.frame281);
            frame1 = (LinearLayout) findViewById(R.id.frame282);
            frame2 = (LinearLayout) findViewById(R.id.frame283);
            frame3 = (LinearLayout) findViewById(R.id.frame284);
            frame4 = (LinearLayout) findViewById(R.id.frame285);
            frame5 = (LinearLayout) findViewById(R.id.frame286);
            frame6 = (LinearLayout) findViewById(R.id.frame287);
            frame7 = (LinearLayout) findViewById(R.id.frame288);
            frame8 = (LinearLayout) findViewById(R.id.frame289);
            framelayout.setBackgroundColor(Color.parseColor("#d80f60"));
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 1;
                }
            });
            frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 2;
                }
            });
            frame2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 3;
                }
            });
            frame3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 4;
                }
            });
            frame4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 5;
                }
            });
            frame5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 6;
                }
            });
            frame6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 7;
                }
            });
            frame7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();
                    Extra.img_pos = 8;
                }
            });
            frame8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectImage();

                    Extra.img_pos = 9;
                }
            });
        }

        // The scratch file goes to the external storage root when storage is mounted, otherwise to
        // getFilesDir(). selectImage runs the same check again when it picks the camera's output
        // target.
        String state = android.os.Environment.getExternalStorageState();
        if (android.os.Environment.MEDIA_MOUNTED.equals(state))
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        else
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);

    }

    /**
     * Fills the shared dialog with the gallery and camera buttons and shows it. Each call sets the
     * content again and attaches new listeners. The caller sets Extra.img_pos right after this
     * returns.
     */
    public void selectImage() {
        // setContentView replaces the dialog's views, so the buttons below are new each time and
        // carry only this call's listeners.
        dialog.setContentView(R.layout.gal_cam_customdailog);
        // A transparent window background lets the shape of the custom layout show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button bGallery1 = (Button) dialog.findViewById(R.id.bgallary1);
        Button bCamera1 = (Button) dialog.findViewById(R.id.bcamera1);

        bGallery1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // From API 23 on, reading storage needs a runtime grant. Older versions rely on
                // the install-time permission and go straight to the picker.
                if (Build.VERSION.SDK_INT >= 23) {
                    int permissionread = ContextCompat.checkSelfPermission(frame_photo.this, Manifest.permission.READ_EXTERNAL_STORAGE);

                    if (permissionread != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission, the request is made with code 123 and the
                        // handler returns before dismiss, so the dialog stays open and no picker
                        // starts.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                        return;
                    }
                }
                try {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);

                } catch (Exception e) {
                }
                // Reached after a successful start and also after a swallowed exception, so the
                // dialog closes in both cases.
                dialog.dismiss();
            }
        });
        bCamera1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same runtime check as the gallery button, for the CAMERA permission and with the
                // same request code 123.
                if (Build.VERSION.SDK_INT >= 23) {
                    int permissioncam = ContextCompat.checkSelfPermission(frame_photo.this, Manifest.permission.CAMERA);

                    if (permissioncam != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 123);
                        return;
                    }
                }
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // With storage mounted, the camera writes straight into mFileTemp through a
                    // file URI. Otherwise it is given ContentProvider_Internal.CONTENT_URI as the
                    // target.
                    String state = android.os.Environment.getExternalStorageState();
                    Uri mImageCaptureUri;
                    if (android.os.Environment.MEDIA_MOUNTED.equals(state))
                        mImageCaptureUri = Uri.fromFile(mFileTemp);
                    else
                        mImageCaptureUri = ContentProvider_Internal.CONTENT_URI;

                    // EXTRA_OUTPUT tells the camera app where to write the full image. The
                    // "return-data" flag is passed along as well.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                    intent.putExtra("return-data", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);

                } catch (ActivityNotFoundException e) {
                    // Thrown when no activity can handle image capture. The trace is logged and
                    // the dialog is still dismissed below.
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Routes the three results: gallery copies into mFileTemp and crops, camera crops directly,
     * and crop decodes mFileTemp into the slot given by Extra.img_pos.
     */
    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, final Intent imageReturnedData) {
        super.onActivityResult(requestCode, resultCode, imageReturnedData);

        // A cancelled or failed result from any of the three requests stops here. The current
        // slot, its Extra bitmap and the scratch file stay as they were.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {

            case REQUEST_CODE_GALLERY:

                // The picked image arrives as a content URI. It is copied into mFileTemp because
                // the crop works on a file path. Any exception here closes the streams, says so,
                // skips the crop and leaves the slot unchanged.
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // The content resolver opens the picked URI as a stream, which covers
                    // providers that expose no file path.
                    inputStream = getContentResolver()
                            .openInputStream(imageReturnedData.getData());
                    fileOutputStream = new FileOutputStream(
                            mFileTemp);

                    // Copies the whole picture. FileOutputStream opened without append has already
                    // truncated any earlier scratch file, so nothing of the previous picture
                    // remains.
                    copyStream(inputStream, fileOutputStream);

                    // Both streams are closed before cropping so the file on disk is complete when
                    // CropImage reads it.
                    fileOutputStream.close();
                    inputStream.close();

                    startCropImage();

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Could not open the image", Toast.LENGTH_SHORT).show();
                    try {
                        if (inputStream != null)
                            inputStream.close();
                        if (fileOutputStream != null)
                            fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }

                break;
            // The camera has already written to the EXTRA_OUTPUT target, so there is no copy step
            // and cropping starts on mFileTemp at once.
            case REQUEST_CODE_TAKE_PICTURE:

                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:

                // The returned path is only tested for null. Each branch below decodes mFileTemp
                // itself, so this depends on the crop having saved to that same file.
                String path = imageReturnedData.getStringExtra("image-path");

                if (path != null) {

                    // Same slot mapping as BREMOVE: img_pos n stores the decoded bitmap in
                    // Extra.bmp(n-1) and replaces the contents of frame(n-1). For example, img_pos
                    // 1 fills Extra.bmp and frame; img_pos 4 fills Extra.bmp3 and frame3.
                    if (Extra.img_pos == 1) {
                        final Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
                        Extra.bmp = bitmap;
                        // Old views are removed first, so a slot filled twice shows only the
                        // newest picture instead of stacking views.
                        frame.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap);
                        frame.addView(view);
                    } else if (Extra.img_pos == 2) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp.getPath());
                        Extra.bmp1 = bitmap1;
                        frame1.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame1.addView(view);
                    } else if (Extra.img_pos == 3) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp.getPath());
                        Extra.bmp2 = bitmap1;
                        frame2.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame2.addView(view);
                    } else if (Extra.img_pos == 4) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp.getPath());
                        Extra.bmp3 = bitmap1;
                        frame3.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame3.addView(view);
                    } else if (Extra.img_pos == 5) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp.getPath());
                        Extra.bmp4 = bitmap1;
                        frame4.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame4.addView(view);
                    } else if (Extra.img_pos == 6) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp.getPath());
                        Extra.bmp5 = bitmap1;
                        frame5.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame5.addView(view);
                    } else if (Extra.img_pos == 7) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp.getPath());
                        Extra.bmp6 = bitmap1;
                        frame6.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame6.addView(view);
                    } else if (Extra.img_pos == 8) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp.getPath());
                        Extra.bmp7 = bitmap1;
                        frame7.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame7.addView(view);
                    } else if (Extra.img_pos == 9) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp
                                .getPath());
                        Extra.bmp8 = bitmap1;
                        frame8.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame8.addView(view);
                    } else if (Extra.img_pos == 10) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp
                                .getPath());
                        Extra.bmp9 = bitmap1;
                        frame9.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame9.addView(view);
                    } else if (Extra.img_pos == 11) {
                        final Bitmap bitmap1 = BitmapFactory.decodeFile(mFileTemp
                                .getPath());
                        // Slot 11, reached only in layout 17, the one with eleven slots.
                        Extra.bmp10 = bitmap1;
                        frame10.removeAllViews();
                        view = new SandboxView(frame_photo.this, bitmap1);
                        frame10.addView(view);

                    }
                }
                break;
        }
    }

    /**
     * Starts CropImage on the scratch file and waits for REQUEST_CODE_CROP_IMAGE. The extras scale
     * set to true and aspectX and aspectY both set to 0 are passed as they stand.
     */
    private void startCropImage() {
        Intent intent = new Intent(frame_photo.this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Asks the package manager for FEATURE_CAMERA. onCreate closes the screen when this returns
     * false.
     */
    private boolean isDeviceSupportCamera() {
        if (getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Copies bytes until end of stream, using a 1024-byte buffer. For a 2500-byte input it would
     * typically write 1024, 1024 and then 452 bytes. An empty input writes nothing. Neither stream
     * is closed or flushed here; that is left to the caller.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 only at end of stream. Only bytesRead bytes are written, so a short
        // final read does not write stale buffer content.
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Back returns to frame_select. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
     * existing frame_select instance from the stack.
     */
    @Override
    public void onBackPressed() {

        Intent i1 = new Intent(getApplicationContext(),
                frame_select.class);
        i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // finish() only marks this activity to close, so startActivity on the next line still runs
        // from it.
        finish();
        startActivity(i1);
    }

    /**
     * Opens the AmbilWarna picker starting at pickerColor. OK paints framelayout with the chosen
     * colour, and cancel leaves it unchanged. Exceptions are caught and dropped.
     */
    public void colorpicker() {
        try {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, pickerColor,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            // color is the color selected by the user.
                            framelayout.setBackgroundColor(color);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                            // cancel was selected by the user
                        }
                    });

            // The picker's callbacks run after the user closes it, so this method returns as soon
            // as the dialog is shown.
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Saves the current collage as a PNG, asks the media scanner to index it, and opens
     * Album_Activity. A failed write shows "Save failed" and stops before the scan and navigation.
     */
    private void saveImg() {
        try {
            // The cache must be enabled before getDrawingCache. It is turned off again only on the
            // success path below.
            framelayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = framelayout.getDrawingCache();
            String root = Environment.getExternalStorageDirectory().toString();

            // The folder is root + "/" + Extra.app_name. mkdirs makes any missing parents and does
            // nothing when the folder already exists; its return value is not checked.
            File myDir = new File(root + "/" + Extra.app_name);
            myDir.mkdirs();
            // The name is a space, the current time in milliseconds and ".png", for example "
            // 1234567890123.png". Two saves only share a name if they fall in the same
            // millisecond.
            File file = new File(myDir, " " + System.currentTimeMillis() + ".png");
            String filePath = file.getPath();
            // Called before the file is written, so it runs whether or not the save below
            // succeeds.
            RateApp.rateNow(frame_photo.this);
            // A file of the same name can only exist if it was written in the same millisecond. In
            // that case it is deleted and an empty one is created before writing.
            if (file.exists())
                file.delete();
            try {
                if (!file.exists())
                    file.createNewFile();
                FileOutputStream ostream = new FileOutputStream(file);

                // PNG is lossless, so the quality argument 10 has no effect on the output.
                // compress writes the complete snapshot into ostream.
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
                ostream.close();
                framelayout.setDrawingCacheEnabled(false);
                Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Save failed", Toast.LENGTH_SHORT).show();
                return;
            }

            // The media scan broadcast asks the system to index the new file so it shows up in
            // gallery apps.
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(filePath);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);

            // Opened after the scan request, so Album_Activity comes up after a successful save.
            Intent i = new Intent(frame_photo.this,
                    Album_Activity.class);
            startActivity(i);
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError anywhere in the save, for example while building the drawing
            // cache, ends up here and shows this toast. Nothing further is done.
            Toast.makeText(getApplicationContext(), "insufficient storage space", Toast.LENGTH_SHORT).show();
        }
    }
}
