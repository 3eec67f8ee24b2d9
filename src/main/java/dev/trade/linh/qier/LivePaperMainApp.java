/*
 * Runs a live wallpaper that, while visible, repeatedly draws background image g3 with one of two
 * frames, b1 or b2, laid over it, then reschedules itself through a Handler. Settings come from
 * the "LivePaperMainApp" preferences written by the settings screens. The engine copies them into
 * the service's fields on creation and on each change, and drawFrame and overlay read those fields
 * on every frame. The delay, position and size strings are parsed with Integer.parseInt on each
 * frame, so they must hold plain digits within int range.
 */
package dev.trade.linh.qier;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class LivePaperMainApp extends WallpaperService {
	/**
	 * Created along with the service, so posted draws run on the thread that created the service.
	 */
	private final Handler mHandler = new Handler();
	private int backcolor=Color.rgb(100, 200, 211);
	private String positionLeft="150";
	private String positionTop="150";
	private String frequency="500";
	private String resolutionWidth="420";
	private String resolutionHeight="800";
	
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public Engine onCreateEngine() {
		return new CubeEngine();
	}

	/**
	 * A new engine is made on each onCreateEngine call. All engines write the same outer fields,
	 * while each keeps its own frame counter and pending draw.
	 */
	class CubeEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		private boolean mVisible;
		private final Paint mPaint = new Paint();
		private SharedPreferences mPrefs;
		private Canvas c = null;
		
		private final Runnable mDrawCube = new Runnable() {
			public void run() { 
				drawFrame(); 
			}
		};
		int frameNumber=1;
		CubeEngine() {
			final Paint paint = mPaint;
			paint.setColor(0xffffffff);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.STROKE);

			mPrefs = LivePaperMainApp.this.getSharedPreferences(
			    "LivePaperMainApp", Context.MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// Called with a null key so the fields hold the stored values before the first frame,
			// rather than the defaults above.
			onSharedPreferenceChanged(mPrefs, null);
		}	

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder); 
			setTouchEventsEnabled(true);
		}
		@Override
		public void onDestroy() {
			super.onDestroy();
			// Unregistering stops the preferences from holding this engine, and removing callbacks
			// drops any queued draw so none runs after destruction.
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
			mHandler.removeCallbacks(mDrawCube);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			if (visible) {
				// Draws at once; drawFrame then queues the following frame itself.
				drawFrame();
			} else {
				mHandler.removeCallbacks(mDrawCube);
			}
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			super.onSurfaceChanged(holder, format, width, height);
			drawFrame();
		}
		
		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing mVisible stops a drawFrame that is already running from posting another
			// frame.
			mVisible = false;
			mHandler.removeCallbacks(mDrawCube);
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) { 
			drawFrame();
		}
		
		
		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			 
		}

		
		/**
		 * lockCanvas returns null when the surface is not ready. In that case nothing is drawn or
		 * posted, but the next frame is still scheduled while mVisible is true.
		 */
		void drawFrame() {
			c = getSurfaceHolder().lockCanvas(); 

	        if (c != null) {
	        	c.drawColor(backcolor);
	        }
	         
			
			try {

				if (c != null) {
					// alternate between the frames b1 and b2
					if(frameNumber>2){
			        	frameNumber=1;
			        }
					String strId= "b"+frameNumber;
					// Looks the frame up by name, so drawables named b1 and b2 must exist;
					// getIdentifier returns 0 when no resource has that name.
					int resId = getResources().getIdentifier(strId, "drawable", getPackageName());
					Bitmap frame = ( (BitmapDrawable) getResources().getDrawable(resId) ).getBitmap();
					Bitmap g3 = ( (BitmapDrawable) getResources().getDrawable(R.drawable.g3) ).getBitmap();
					// overlay returns a new composite on each frame, drawn at the canvas origin
					// over the colour fill.
					c.drawBitmap(overlay(g3,frame), 0, 0, mPaint);
				    
			        // Counter trace: it starts at 1, is drawn as b1 and becomes 2, is drawn as b2
			        // and becomes 3, and the next call resets 3 to 1.
			        frameNumber=frameNumber+1;
					c.save(Canvas.ALL_SAVE_FLAG); 
				    c.restore();  
				
				}
			} finally {
				// Posts only a canvas that was actually locked.
				if (c != null)
					getSurfaceHolder().unlockCanvasAndPost(c);	
			}
			
			// Removing first keeps at most one draw pending. onOffsetsChanged, onSurfaceChanged
			// and onVisibilityChanged also call drawFrame and would otherwise start extra loops.
			mHandler.removeCallbacks(mDrawCube);
			// With the default "500", the next frame comes about 500 ms later, so the two frames
			// alternate about twice a second.
			int delay = Integer.parseInt(frequency);
			if (mVisible) { mHandler.postDelayed(mDrawCube, delay);}
		}
		
		/**
		 * Reloads every setting whatever the key, so a change to any one key refreshes all six
		 * fields.
		 */
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			backcolor = prefs.getInt("backcolor", Color.rgb(100, 200, 211));
			positionLeft = prefs.getString("positionLeft", "150");
			positionTop = prefs.getString("positionTop", "150");
			resolutionWidth = prefs.getString("resolutionWidth", "420");
			resolutionHeight = prefs.getString("resolutionHeight", "800");
			frequency = prefs.getString("frequency", "500");
		}

		/**
		 * Builds a resolutionWidth by resolutionHeight ARGB bitmap, draws bmp1 at its top-left
		 * corner and draws bmp2 offset by positionLeft and positionTop, clipping anything past the
		 * edges. With the defaults, this is a 420 by 800 bitmap with the frame's top-left corner
		 * at (150, 150).
		 */
		public Bitmap overlay(Bitmap bmp1, Bitmap bmp2) { 
			Bitmap bmOverlay = Bitmap.createBitmap(Integer.parseInt(resolutionWidth), Integer.parseInt(resolutionHeight), Bitmap.Config.ARGB_8888);
		    Canvas canvas = new Canvas(bmOverlay); 
		    
		    canvas.drawBitmap(bmp1, 0, 0, null);
		    
			
		    canvas.drawBitmap(bmp2, Integer.parseInt(positionLeft), Integer.parseInt(positionTop), null);
		    canvas.save(Canvas.ALL_SAVE_FLAG); 
		    canvas.restore();  
		    return bmOverlay;
		    } 

	}

}
