/*
 * Holds the app's shared static state: bitmaps and strings handed between screens, selected
 * positions, and tables of drawable resource ids for frames, backgrounds, stickers, filters and
 * borders. Screens read and write these fields directly instead of passing them in intents.
 * frame_select stores the tapped grid position in pos, and Done_Activity shows pass_bm and shares
 * pass_st with a caption built from app_name and store_link. Being static, every value is shared
 * by all screens and lasts only as long as the app process. Three tables each have a small_ twin
 * of equal length whose first entry is reset1, so one index picks matching items from both.
 */
package photo.perfecttfghjd;

import android.graphics.Bitmap;

// ******************* Extra Class stars ***********//
public class Extra {
	/**
	 * Static, so a bitmap stored here stays referenced until it is replaced or the process ends.
	 */
	public static Bitmap bp;
	/**
	 * Done_Activity puts this bitmap into its full-size image view when it opens; it starts null,
	 * so it must be set before that screen starts.
	 */
	protected static Bitmap pass_bm=null;
	/**
	 * Done_Activity turns this text into a Uri with Uri.parse and attaches it as the shared
	 * stream; it has no initial value, so it must be set before the share button is tapped.
	 */
	protected static String pass_st;
	/**
	 * Ten separate bitmap slots rather than an array, so each one is read and written by name; all
	 * start null.
	 */
	public static Bitmap bmp1, bmp2, bmp3, bmp4, bmp5, bmp6, bmp7, bmp8, bmp9, bmp10;	
	/**
	 * Starts at 0, as do img_pos and pos, because static ints default to zero; 0 is a valid index
	 * into every table here, so reading one before it is set selects the first entry.
	 */
	public static int view_pos;
	public static int img_pos;
	/**
	 * Has 28 entries, the same count as imgid, and frame_select passes both arrays to its grid
	 * adapter, so index i of one goes with index i of the other.
	 */
	public static String[] name = { "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "","", "","", "","", "","", "","", "","","",""};
	/**
	 * Frames are listed in display order, not numeric order. Adding or removing a frame here needs
	 * a matching change in name to keep both arrays 28 long.
	 */
	public static Integer[] imgid = { R.drawable.frame1, R.drawable.frame2,
			R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
			R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
			R.drawable.frame9, R.drawable.frame10, R.drawable.frame11,
			R.drawable.frame12, R.drawable.frame13, R.drawable.frame14,
			R.drawable.frame22,R.drawable.frame24,R.drawable.frame16,
			R.drawable.frame72,R.drawable.frame15 ,R.drawable.f16_14,
			R.drawable.frame17,R.drawable.frame20,R.drawable.frame21,
			R.drawable.frame23,R.drawable.frame25,R.drawable.frame26,
			R.drawable.frame82, R.drawable.frame9999};
	
	/**
	 * frame_select sets this to the tapped grid position before frame_photo starts. Positions are
	 * 0-based, so with a grid built from 28 entries the range is 0 to 27, and the third cell gives
	 * 2.
	 */
	public static int pos;
	public static Bitmap bmp;
	//	*********************Background  Image******//
	public static int[] Background = 
	    {R.drawable.png,R.drawable.overlay26,R.drawable.overlay25,R.drawable.overlay18,
		 R.drawable.overlay6,R.drawable.overlay7,R.drawable.overlay12,R.drawable.overlay23,
		 R.drawable.overlay20,R.drawable.overlay5,R.drawable.overlay14,R.drawable.overlay15,
		 R.drawable.overlay8,R.drawable.overlay1,R.drawable.overlay2,R.drawable.overlay3,
		 R.drawable.overlay4,R.drawable.overlay9,R.drawable.overlay10,R.drawable.overlay11,
		 R.drawable.overlay13,R.drawable.overlay16,R.drawable.overlay19,R.drawable.overlay21,
		 R.drawable.overlay22,R.drawable.overlay24};
	//	*********************Background Samll Image******//
			public static int[] small_back = new int[] {R.drawable.reset1,R.drawable.borderbg_26,
			 R.drawable.borderbg_25,R.drawable.borderbg_18,R.drawable.borderbg_6,
			 R.drawable.borderbg_7,R.drawable.borderbg_12,R.drawable.borderbg_23,
			 R.drawable.borderbg_20,R.drawable.borderbg_5,R.drawable.borderbg_14,
			 R.drawable.borderbg_15,R.drawable.borderbg_8,R.drawable.borderbg_1,
			 R.drawable.borderbg_2,R.drawable.borderbg_3,R.drawable.borderbg_4,
			 R.drawable.borderbg_9,R.drawable.borderbg_10,R.drawable.borderbg_11,
			 R.drawable.borderbg_13,R.drawable.borderbg_16,R.drawable.borderbg_19,
			 R.drawable.borderbg_21,R.drawable.borderbg_22,R.drawable.borderbg_24
			 };
	//***********************Emogies*****************//
	public static int[] mThumbIds_emogies = { R.drawable.sticker17,
			R.drawable.sticker18, R.drawable.sticker19, R.drawable.sticker20,
			R.drawable.sticker34, R.drawable.sticker32, R.drawable.sticker1,
			R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4,
			R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7,
			R.drawable.sticker8, R.drawable.sticker9, R.drawable.sticker10,
			R.drawable.sticker11, R.drawable.sticker12, R.drawable.sticker13,
			R.drawable.sticker14, R.drawable.sticker21, R.drawable.sticker22,
			R.drawable.sticker23, R.drawable.sticker24, R.drawable.sticker25,
			R.drawable.sticker26, R.drawable.sticker27, R.drawable.sticker15, R.drawable.sticker28, R.drawable.sticker29, R.drawable.sticker30, R.drawable.sticker31, R.drawable.sticker33,R.drawable.sticker16  };
	// ********************** AppName Share Details**************//
	public static String app_name = "Photo Collage Maker";// App name with space as like "Photo Collage"	
	/**
	 * Store link: appended to the share caption in Done_Activity and opened by the rate button in
	 * MainActivity and by the rate prompt in RateApp.
	 */
	public static String store_link =	"https://play.google.com/store/apps/details?id=example.photoapp";
	//****************************FILTER**********************************************//
	public static int[] imageOverlays = new int[] { R.drawable.png, R.drawable.overlayeffect1, R.drawable.overlayeffect2,
		R.drawable.overlayeffect3, R.drawable.overlayeffect4, R.drawable.overlayeffect5,
		R.drawable.overlayeffect6, R.drawable.overlayeffect7, R.drawable.overlayeffect8, 
		R.drawable.overlayeffect9, R.drawable.overlayeffect10, R.drawable.overlayeffect11,
		R.drawable.overlayeffect12, R.drawable.overlayeffect13, R.drawable.overlayeffect14, 
		R.drawable.overlayeffect15, R.drawable.overlayeffect16, R.drawable.overlayeffect17,
		R.drawable.overlayeffect18,
	    };
	// ********************************** Filter  Small Image**************//
    public static int[] small_imageOverlays = new int[] {R.drawable.reset1, R.drawable.overlaybg_1, R.drawable.overlaybg_2,
    	R.drawable.overlaybg_3, R.drawable.overlaybg_4, R.drawable.overlaybg_5, R.drawable.overlaybg_6, 
    	R.drawable.overlaybg_7, R.drawable.overlaybg_8, R.drawable.overlaybg_9, R.drawable.overlaybg_10,
    	R.drawable.overlaybg_11, R.drawable.overlaybg_12, R.drawable.overlaybg_13, R.drawable.overlaybg_14,
    	R.drawable.overlaybg_15, R.drawable.overlaybg_16, R.drawable.overlaybg_17, R.drawable.overlaybg_18
    	 
    };
	////////////***************frame_border ****************************///////////
    public static int[] border = new int[]{R.drawable.reset1, R.drawable.fraremborderlarg2, R.drawable.fraremborderlarg3, 
    	R.drawable.fraremborderlarg18, R.drawable.fraremborderlarg4, R.drawable.fraremborderlarg6, R.drawable.fraremborderlarg20, 
    	R.drawable.fraremborderlarg7, R.drawable.fraremborderlarg19, R.drawable.fraremborderlarg8, R.drawable.fraremborderlarg9, 
    	R.drawable.fraremborderlarg17, R.drawable.fraremborderlarg10, R.drawable.fraremborderlarg11, R.drawable.fraremborderlarg13, 
    	R.drawable.fraremborderlarg14, R.drawable.fraremborderlarg5, R.drawable.fraremborderlarg15, R.drawable.fraremborderlarg16, 
    	R.drawable.fraremborderlarg12, R.drawable.fraremborderlarg1};
    

    /**
     * Has 21 entries like border, and both start with reset1, so index 0 picks the reset item in
     * each list and any index from 1 to 20 is valid in both.
     */
    public static int[] small_border = new int[]{R.drawable.reset1, R.drawable.frame_border2, R.drawable.frame_border3,
    	R.drawable.frame_border19, R.drawable.frame_border4, R.drawable.frame_border6, R.drawable.frame_border20,
    	 R.drawable.frame_border7,R.drawable.frame_border18,R.drawable.frame_border8,R.drawable.frame_border9, 
    	R.drawable.frame_border17,R.drawable.frame_border10,R.drawable.frame_border11,R.drawable.frame_border13, 
    	R.drawable.frame_border14,R.drawable.frame_border5,R.drawable.frame_border15,R.drawable.frame_border16, 
    	R.drawable.frame_border12,R.drawable.frame_border1,
    	
    };
    /**
     * Starts as an empty string rather than null, so calling methods on it before it is assigned
     * does not throw.
     */
    public static String p_name = "";
    public static Bitmap bmpeffect;
    
    
}
