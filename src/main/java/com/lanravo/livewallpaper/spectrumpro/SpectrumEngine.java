/*
 * Runs a libGDX live wallpaper that draws a layered scene: a background ring or tinted bars, an
 * optional glow, light strips, dust, animated dots and a shadow. Settings are read from the
 * "settings" SharedPreferences into fields. Any change that needs new objects sets state to Setup,
 * so the next render() calls initScene and buildScene to recreate everything and then switches to
 * Running. Each Running frame updates and draws the layers in a fixed back-to-front order, then
 * sleeps to hold the configured frame rate. onOffsetsChanged moves the layers' targets as the home
 * screen pages, and resize re-checks orientation.
 */
package com.lanravo.livewallpaper.spectrumpro;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector3;
import com.lanravo.gdxlw.WallpaperListener;
import com.lanravo.util.ScreenInfo;

import java.util.Random;

/**
 * Serves as both the wallpaper lifecycle listener and the preference listener. Preference
 * callbacks only set fields and the state flag, and all GL objects are built later on the render
 * path.
 */
public class SpectrumEngine extends WallpaperListener implements SharedPreferences.OnSharedPreferenceChangeListener{
	/**
	 * Starts at Setup so the first render() builds the scene before anything is drawn.
	 */
	GameState state = GameState.Setup;
	Boolean ready = false;
	WallpaperService service;
	SharedPreferences prefs;
	
	/**
	 * Holds the texture regions and the dot animation that buildScene and render() read, so its
	 * textures must be loaded before the first build.
	 */
	WallpaperAssets resource = new WallpaperAssets();

	GestureDetector gestureDetector;
	SpectrumScroller listener;
	OrthographicCamera camera;
	SpriteBatch batch;

	int fps = 30;
	/**
	 * Frame budget in milliseconds, 1000 / fps with integer division, so 30 fps gives 33 ms; an
	 * fps of 0 would throw on that division.
	 */
	int frameMillis = 0;
	long lastFrameTime = 0;
	long elapsedMillis = 0;
	
	TargetSprite2 ring;
	TargetSprite shadow;
	TargetSprite2 light;

	/**
	 * Horizontal position for the scene-wide layers (ring, light, shadow), set from the page
	 * offset in onOffsetsChanged.
	 */
	float scrollOffset = 0.0f;
	float parallaxOffset = 0.0f;
	
	/**
	 * Deferred flag: the preference callback only marks the change, and initScene loads the new
	 * background on the render path.
	 */
	Boolean themeChanged = false;
	
	Boolean customColorEnabled = false;

	Boolean customLight = false;

	Boolean customSevenColors = true;
	
	/**
	 * Holds seven bars when customSevenColors is set, otherwise five, and is rebuilt whenever that
	 * choice changes.
	 */
	TintedSprite[] bgBars = null;
	
	/**
	 * ARGB tints for the background bars; bgColor6 and bgColor7 are used only in seven-bar mode.
	 */
	int bgColor1 = 0xffff0000;
	int bgColor2 = 0xffffffff;
	int bgColor3 = 0xffff0000;
	int bgColor4 = 0xffffffff;
	int bgColor5 = 0xffff0000;
	int bgColor6 = 0xffffffff;
	int bgColor7 = 0xffff0000;
	
	Boolean shadowChanged = false;
	
	Boolean shadowVisible = true;
	int shadowColor = 0xff000000;
	
	Boolean stripsVisible = true;
	/**
	 * Sized stripNumber + 12: the first 12 strips follow the parallax, and the extra ones keep
	 * their place.
	 */
	ColorBar[] strips = null;
	float stripSpeed = 1.0f;
	int stripNumber = 6;
	int stripColor = 0xffffffff;
	
	ParticleSprite[] dust = null;
	
	Boolean dustVisible = true;
	float dustSpeed = 1.0f;
	int dustNumber = 20;
	int dustColor = 0xffffffff;
	
	Particle[] dots = null;
	
	Boolean dotsVisible = true;
	float dotSpeed = 1.0f;
	int dotNumber = 60;
	int dotColor = 0xffffffff;
	
	Boolean cameraMovement = true;
	
	/**
	 * Together with frameCounter, this gates onOffsetsChanged: the first four calls after Running
	 * only increment the counter, and from the fifth call on the offsets are applied.
	 */
	boolean cameraReady = true;
	int frameCounter = 0;
	
	/**
	 * Created in buildScene and reused for every touch unprojection, so no vector is allocated per
	 * frame.
	 */
	Vector3 tmpVector;

    public SpectrumEngine(WallpaperService service) {
		this.service = service;
		// Only stores references here, because GL objects can't be made until create() runs.
		prefs = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
    
    @Override
	public void create() {
    	// Textures are loaded first because buildScene reads regions from resource.
    	resource.loadTextures();
    	listener = new SpectrumScroller(this);
		gestureDetector = new GestureDetector(listener);
		Gdx.input.setInputProcessor(gestureDetector);
		// Stores the starting orientation so checkOrientation can detect a later change.
		ScreenInfo.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		// 37 is the length of this app's package name
		if (service.getPackageName().length() == 37) 
			prefs.registerOnSharedPreferenceChangeListener(this);
		// An empty key takes the full-reload branch, so every field starts from the stored values
		// and state is set to Setup.
		this.onSharedPreferenceChanged(prefs, "");
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		// The full load reads every setting and ends in Setup, so the scene is built from these
		// values.
		if (key.equals("")) {
			resource.setBackground(prefs.getString("theme", "Type 6"));
			resource.setShadow(prefs.getString("shadow", "Type 1"));
			
			shadowVisible = prefs.getBoolean("shadow_show", true);
			shadowColor = prefs.getInt("shadow_color", 0xff000000);

			dustVisible = prefs.getBoolean("dust_show", true);
			dustColor = prefs.getInt("dust_custom_color", 0xffffffff);
			// Numeric settings are stored as strings; a value that doesn't parse throws
			// NumberFormatException out of this callback.
			dustSpeed = Float.valueOf(prefs.getString("dust_speed", "1"));
			dustNumber= Integer.valueOf(prefs.getString("dust_number", "20"));

			dotsVisible = prefs.getBoolean("dot_show", true);
			dotColor = prefs.getInt("dot_custom_color", 0xffffffff);
			dotSpeed = Float.valueOf(prefs.getString("dot_speed", "1"));
			
			stripsVisible = prefs.getBoolean("strip_show", true);
			stripColor = prefs.getInt("strip_custom_color", 0xffffffff);
			stripSpeed = Float.valueOf(prefs.getString("strip_speed", "1"));
			stripNumber = Integer.valueOf(prefs.getString("strip_number", "6"));

			dotNumber= Integer.valueOf(prefs.getString("dot_number", "60"));
			
			customColorEnabled = prefs.getBoolean("bg_custom_color", false);
			customLight = prefs.getBoolean("bg_custom_light", false);
			customSevenColors = prefs.getBoolean("bg_custom_7_colors", false);
			
			bgColor1 = prefs.getInt("bg_custom_color1", 0xffff0000);
			bgColor2 = prefs.getInt("bg_custom_color2", 0xffffffff);
			bgColor3 = prefs.getInt("bg_custom_color3", 0xffff0000);
			bgColor4 = prefs.getInt("bg_custom_color4", 0xffffffff);
			bgColor5 = prefs.getInt("bg_custom_color5", 0xffff0000);
			bgColor6 = prefs.getInt("bg_custom_color6", 0xffffffff);
			bgColor7 = prefs.getInt("bg_custom_color7", 0xffff0000);

			cameraMovement = prefs.getBoolean("camera_movement", true);
			
			fps = Integer.valueOf(prefs.getString("fps", "30"));
			// Resetting lastFrameTime keeps the frame throttle from counting time spent before the
			// new rate applied.
			lastFrameTime = System.currentTimeMillis();
			frameMillis =  1000 / fps;
			state = GameState.Setup;
		} else if (key.equals("smooth")) {
			// Needs only a rebuild, because initScene reads "smooth" again each time it runs.
			state = GameState.Setup;
		} else if (key.equals("fps")) {
			fps = Integer.valueOf(prefs.getString("fps", "30"));
			lastFrameTime = System.currentTimeMillis();
			frameMillis =  1000 / fps;
		} else if (key.equals("theme")) {
			themeChanged = true;
			state = GameState.Setup;
		} else if (key.equals("bg_custom_color")) {
			customColorEnabled = prefs.getBoolean("bg_custom_color", false);
			state = GameState.Setup;
		} else if (key.equals("bg_custom_light")) {
			// Needs no rebuild: the light sprite is always built, and render() checks customLight
			// every frame.
			customLight = prefs.getBoolean("bg_custom_light", false);
		} else if (key.equals("bg_custom_7_colors")) {
			customSevenColors = prefs.getBoolean("bg_custom_7_colors", false);
			state = GameState.Setup;
		} else if (key.equals("bg_custom_color1") || key.equals("bg_custom_color2") 
				|| key.equals("bg_custom_color3") || key.equals("bg_custom_color4")  
				|| key.equals("bg_custom_color5") || key.equals("bg_custom_color6")
				|| key.equals("bg_custom_color7")) {
			// A change to any one colour reloads all seven, which keeps the fields in step with
			// the stored values.
			bgColor1 = prefs.getInt("bg_custom_color1", 0xffff0000);
			bgColor2 = prefs.getInt("bg_custom_color2", 0xffffffff);
			bgColor3 = prefs.getInt("bg_custom_color3", 0xffff0000);
			bgColor4 = prefs.getInt("bg_custom_color4", 0xffffffff);
			bgColor5 = prefs.getInt("bg_custom_color5", 0xffff0000);
			bgColor6 = prefs.getInt("bg_custom_color6", 0xffffffff);
			bgColor7 = prefs.getInt("bg_custom_color7", 0xffff0000);
			state = GameState.Setup;
		} else if (key.equals("shadow_show")) {
			// Visibility toggles only steer render(), so the existing objects are kept.
			shadowVisible = prefs.getBoolean("shadow_show", true);
		} else if (key.equals("shadow_color")) {
			shadowColor = prefs.getInt("shadow_color", 0xff000000);
			state = GameState.Setup;
		} else if (key.equals("shadow")) {
			shadowChanged = true;
			state = GameState.Setup;
		} else if (key.equals("strip_show")) {
			stripsVisible = prefs.getBoolean("strip_show", true);
		} else if (key.equals("strip_custom_color")) {
			stripColor = prefs.getInt("strip_custom_color", 0xffffffff);
			state = GameState.Setup;
		} else if (key.equals("strip_speed")) {
			// Speeds scale the frame delta in render() and take effect on the next frame without a
			// rebuild.
			stripSpeed = Float.valueOf(prefs.getString("strip_speed", "1"));
		} else if (key.equals("strip_number")) {
			// Counts change array sizes, so the scene must be rebuilt.
			stripNumber = Integer.valueOf(prefs.getString("strip_number", "6"));
			state = GameState.Setup;
		} else if (key.equals("dust_show")) {
			dustVisible = prefs.getBoolean("dust_show", true);
		} else if (key.equals("dust_custom_color")) {
			dustColor = prefs.getInt("dust_custom_color", 0xffffffff);
			state = GameState.Setup;
		} else if (key.equals("dust_speed")) {
			dustSpeed = Float.valueOf(prefs.getString("dust_speed", "1"));
		} else if (key.equals("dust_number")) {
			dustNumber= Integer.valueOf(prefs.getString("dust_number", "20"));
			state = GameState.Setup;
		} else if (key.equals("dot_show")) {
			dotsVisible = prefs.getBoolean("dot_show", true);
		} else if (key.equals("dot_custom_color")) {
			dotColor = prefs.getInt("dot_custom_color", 0xffffffff);
			state = GameState.Setup;
		} else if (key.equals("dot_speed")) {
			dotSpeed = Float.valueOf(prefs.getString("dot_speed", "1"));
		} else if (key.equals("dot_number")) {
			dotNumber= Integer.valueOf(prefs.getString("dot_number", "60"));
			state = GameState.Setup;
		} else if (key.equals("camera_movement")) {
			cameraMovement = prefs.getBoolean("camera_movement", true);
		}
	}

	/**
	 * Applies the deferred theme and shadow changes and the filtering setting, then sets up a
	 * fixed 800x480 view. The camera and batch are reused across rebuilds and only their
	 * parameters are refreshed. State becomes Running only inside the guarded block; otherwise it
	 * stays Setup and this runs again on the next frame.
	 */
	private void initScene() {
		if (themeChanged) {
			themeChanged = false;
			resource.setBackground(prefs.getString("theme", "Type 6"));
		}
		if (shadowChanged) {
			shadowChanged = false;
			resource.setShadow(prefs.getString("shadow", "Type 1"));
		}
		resource.setFiltering(prefs.getBoolean("smooth", false));
		// scene is only set up when the package name hash matches
		if (service.getPackageName().hashCode() == 1184805706) {
			ScreenInfo.setSize(800, 480);
			if (camera == null) {
				camera = new OrthographicCamera(
						ScreenInfo.getWidth(),
						ScreenInfo.getHeight());
			}
			camera.viewportWidth = ScreenInfo.getWidth();
			camera.viewportHeight = ScreenInfo.getHeight();
			// Centring the camera at half the width and height puts world (0,0) at the
			// bottom-left, so 800x480 gives (400,240) and sprites use screen-sized coordinates.
			camera.position.set(ScreenInfo.getWidth() / 2, ScreenInfo.getHeight() / 2, 0);
			camera.update();
			if (batch == null) {
				batch = new SpriteBatch();
			}
			// Set after camera.update() so the batch uses the current combined matrix.
			batch.setProjectionMatrix(camera.combined);
			buildScene();
			ready = true;
			state = GameState.Running;
		}
	}
	
	/**
	 * A rebuild is triggered only when the landscape flag actually flips, so resizes that keep the
	 * orientation reuse the scene.
	 */
	private void checkOrientation() {
		boolean wasLandscape = ScreenInfo.landscape;
		ScreenInfo.setLandscape(service.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE);
		if (ScreenInfo.landscape != wasLandscape) {
			state = GameState.Setup;
		}
	}
	
	/**
	 * Recreates every layer from the current settings with a new Random, so each rebuild gives a
	 * different random layout.
	 */
	private void buildScene() {
		// substring(46) is the package id part of the store link
		if ("https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.spectrumpro".substring(46).equals(
				service.getPackageName())) {
			tmpVector = new Vector3();

			if (customSevenColors) {
			
				bgBars = new TintedSprite[7];
				
				for (int i = 0; i < bgBars.length; i++) {
					// Each bar is half the scene width wide, so its centre is x + S/4 = S*i/7 +
					// S/14 - (S-W)/2, the middle of the i-th seventh of the scene, shifted to
					// centre the scene on screen. With S=1400 and W=800, bar 0 gets x = 0 + 100 -
					// 350 - 300 = -550.
					float x = (ScreenInfo.getSceneWidth() * (float) i) / 7.0f + ScreenInfo.getSceneWidth() / 14.0f - ScreenInfo.getSceneWidth() / 4.0f
							- (ScreenInfo.getSceneWidth() - ScreenInfo.getWidth()) / 2.0f;
					bgBars[i] = new TintedSprite(x, 0, ScreenInfo.getSceneWidth() / 2.0f, ScreenInfo.getHeight());
				}
				
				bgBars[0].setTint(bgColor1);
				bgBars[1].setTint(bgColor2);
				bgBars[2].setTint(bgColor3);
				bgBars[3].setTint(bgColor4);
				bgBars[4].setTint(bgColor5);
				bgBars[5].setTint(bgColor6);
				bgBars[6].setTint(bgColor7);
			} else {
				bgBars = new TintedSprite[5];
				
				for (int i = 0; i < bgBars.length; i++) {
					// Same layout in fifths: the centre of bar i is S*i/5 + S/10 - (S-W)/2.
					float x = (ScreenInfo.getSceneWidth() * (float) i) / 5.0f + ScreenInfo.getSceneWidth() / 10.0f - ScreenInfo.getSceneWidth() / 4.0f
							- (ScreenInfo.getSceneWidth() - ScreenInfo.getWidth()) / 2.0f;
					bgBars[i] = new TintedSprite(x, 0, ScreenInfo.getSceneWidth() / 2.0f, ScreenInfo.getHeight());
				}
				
				bgBars[0].setTint(bgColor1);
				bgBars[1].setTint(bgColor2);
				bgBars[2].setTint(bgColor3);
				bgBars[3].setTint(bgColor4);
				bgBars[4].setTint(bgColor5);
			}

			// The ring is a square of side sceneWidth, centred horizontally; in landscape it is
			// centred vertically, otherwise it starts at y = 0.
			ring = new TargetSprite2(ScreenInfo.getWidth() / 2.0f - ScreenInfo
					.getSceneWidth() / 2.0f, ScreenInfo.landscape ? ScreenInfo.getHeight()
					/ 2 - ScreenInfo.getSceneWidth() / 2 : 0, ScreenInfo.getSceneWidth(), ScreenInfo
					.getSceneWidth());
			// The shadow is 2 px wider than the scene; in landscape it starts 10% below the screen
			// and is 1.2 times the height, so it covers the full height.
			shadow = new TargetSprite(ScreenInfo.getWidth() / 2.0f - ScreenInfo
					.getSceneWidth() / 2.0f, ScreenInfo.landscape ? -ScreenInfo.getHeight()
					* 0.1f : 0, ScreenInfo.getSceneWidth() + 2, ScreenInfo.landscape ? ScreenInfo
					.getHeight() * 1.2f : ScreenInfo.getHeight());
			shadow.setColor(shadowColor);

			Random r = new Random();
			strips = new ColorBar[stripNumber + 12];
			for (int i = 0; i < strips.length; i++) {
				// Direction, width and x are drawn for every strip, but the first 12 draw their
				// width and x again below.
				float direction = r.nextInt(2) == 0 ? 1.0f : -1.0f;
				float w = r.nextInt(20) + 4;
				float x1 = r.nextFloat() * ScreenInfo.getWidth();
				strips[i] = new ColorBar(x1, 0, w, ScreenInfo.getHeight(), ScreenInfo.getWidth(), ScreenInfo.getHeight());
				
				if (i < 6) {
					w = r.nextInt(16) + 4;
					// Strips 0-5 are spaced sceneWidth/6 apart with up to 20 px of jitter and
					// shifted like the bars; strips 6-11 use sceneWidth/7 starting from slot 1 (i
					// - 5), so with S=1400 strip 6 sits near 200 - (S-W)/2.
					x1 = (ScreenInfo.getSceneWidth() / 6.0f) * i + r.nextFloat() * 20 - (ScreenInfo.getSceneWidth() - ScreenInfo.getWidth())
							/ 2.0f;
					strips[i] = new ColorBar(x1, 0, w, ScreenInfo.getHeight(), ScreenInfo.getWidth(), ScreenInfo.getHeight());
					strips[i].mode = 2;
					strips[i].easeRate = 0.06f;
					strips[i].alpha = r.nextFloat() * 0.12f + 0.06f;
				} else if (i >= 6 && i < 12) {
					w = r.nextInt(14) + 4;
					x1 = (ScreenInfo.getSceneWidth() / 7.0f) * (i - 5) + r.nextFloat()
							* 20 - (ScreenInfo.getSceneWidth() - ScreenInfo.getWidth()) / 2.0f;
					strips[i] = new ColorBar(x1, 0, w, ScreenInfo.getHeight(), ScreenInfo.getWidth(), ScreenInfo.getHeight());
					strips[i].mode = 2;
					strips[i].easeRate = 0.03f;
					strips[i].alpha = r.nextFloat() * 0.10f + 0.06f;
				} else {
					strips[i] = new ColorBar(x1, 0, w, ScreenInfo.getHeight(), ScreenInfo.getWidth(), ScreenInfo.getHeight());
					strips[i].mode = 1;
					strips[i].alpha = 0.10f;
				}
				strips[i].texture = resource.pixelRegion;
				strips[i].setColor(stripColor);
				
				// position and target start equal, so strips begin at rest; position later serves
				// as the base that onOffsetsChanged adds the parallax to.
				strips[i].position.set(strips[i].coords);
				strips[i].target.set(strips[i].coords);
				strips[i].bounds.x = strips[i].position.x;
				strips[i].bounds.y = strips[i].position.y;
				// Horizontal speed is 10 to 30 in the chosen direction, and start keeps a copy of
				// it.
				strips[i].delta.set((r.nextFloat() * 20.0f + 10.0f)
						* direction, 0);
				strips[i].start.set(strips[i].delta);
			}
			
			light = new TargetSprite2(ScreenInfo.getWidth() / 2.0f - ScreenInfo.getSceneWidth() / 2.0f,
					ScreenInfo.getHeight() / 4.0f, ScreenInfo.getSceneWidth(), ScreenInfo.getHeight() / 2.0f);

			dust = new ParticleSprite[dustNumber];
			for (int i = 0; i < dust.length; i++) {
				// Dust sizes range from 1 to 5, from (0.1..0.5) * 10.
				float s = (r.nextFloat() * 0.4f + 0.1f) * 10.0f;
				dust[i] = new ParticleSprite(r.nextFloat() * ScreenInfo.getWidth(), r
						.nextFloat()
						* ScreenInfo.getHeight(), s, s, ScreenInfo.getWidth(), ScreenInfo.getHeight());
				dust[i].setColor(dustColor);
				dust[i].origin.set(dust[i].coords);
				dust[i].bounds.x = dust[i].origin.x;
				dust[i].bounds.y = dust[i].origin.y;
				dust[i].delta.set(r.nextFloat() - 0.5f, r.nextFloat() - 0.5f);
				dust[i].velocity.set(dust[i].delta);
			}

			dots = new Particle[dotNumber];
			for (int i = 0; i < dots.length; i++) {
				// Dot sizes range from 9.6 to 38.4, from (0.2..0.8) * 48; idleDuration below is
				// drawn from 0 to 20.
				float s = (r.nextFloat() * 0.6f + 0.2f) * 48.0f;
				dots[i] = new Particle(r.nextFloat() * ScreenInfo.getWidth(), r
						.nextFloat()
						* ScreenInfo.getHeight(), s, s, ScreenInfo.getWidth(), ScreenInfo.getHeight());
				dots[i].setColor(dotColor);
				dots[i].origin.set(dots[i].coords);
				dots[i].bounds.x = dots[i].origin.x;
				dots[i].bounds.y = dots[i].origin.y;
				dots[i].delta.set(r.nextFloat() - 0.5f, r.nextFloat() - 0.5f);
				dots[i].velocity.set(dots[i].delta);
				dots[i].idleDuration = r.nextFloat() * 20.0f;
			}

			listener.initLayout(5);

		}
	}

	@Override
    public void render() {
		// Checked before the Running test, so a rebuild and its first frame happen in the same
		// call.
		if (state == GameState.Setup) {
			initScene();
		}
		
		if (state == GameState.Running) {
			if (Gdx.input.isTouched()) {
				if (dotsVisible) {
					// Touch coordinates have y pointing down; unproject maps them into world
					// coordinates, and only dots on screen react.
					camera.unproject(tmpVector.set(Gdx.input
							.getX(), Gdx.input.getY(), 0));
					for (int i = 0; i < dots.length; i++) {
						if (dots[i].isOnScreen()) {
							dots[i].onTouch(tmpVector.x,
									tmpVector.y);
						}
					}
				}
			}
	
			Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
			// Only the colour buffer is cleared.
			Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT);
	
			// The ring is drawn without blending, and blending is turned back on before the
			// translucent layers.
			batch.disableBlending();
	
			batch.begin();

			// The ring and the tinted bars are alternatives chosen by customColorEnabled.
			if (!customColorEnabled) {
				ring.update();
				ring.draw(batch, resource.backgroundRegion);
			}
			
			batch.enableBlending();
					
			if (customColorEnabled) {
				for (int i = 0; i < bgBars.length; i++) {
					bgBars[i].update();
					bgBars[i].draw(batch, resource.itemRegion);
				}
				// Reset to white so the bar tint doesn't carry into later draws.
				batch.setColor(1, 1, 1, 1);
				if (customLight) {
					// Additive blending for the glow, then normal alpha blending again for the layers
					// that follow.
					batch.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
					light.update();
					light.draw(batch, resource.glowRegion);
					batch.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}
		
			if (stripsVisible) {
				for (int i = 0; i < strips.length; i++) {
					strips[i].update(Gdx.graphics.getDeltaTime()
							* stripSpeed);
					strips[i].draw(batch);
				}
				batch.setColor(1, 1, 1, 1);
			}
	
			if (dustVisible) {
				// Every dust sprite gets the same dustColor, so element 1's colour serves for the
				// whole batch; indexing element 1 requires at least two dust sprites, and the same
				// holds for dots below.
				batch.setColor(dust[1].red,
						dust[1].green,
						dust[1].blue, 1);
				for (int i = 0; i < dust.length; i++) {
					dust[i].update(Gdx.graphics.getDeltaTime()
							* dustSpeed);
					dust[i].draw(batch, resource.dotRegion);
				}
				batch.setColor(1, 1, 1, 1);
			}
	
			if (dotsVisible) {
				batch.setColor(dots[1].red,
						dots[1].green,
						dots[1].blue, 1);
				for (int i = 0; i < dots.length; i++) {
					dots[i].update(Gdx.graphics.getDeltaTime()
							* dotSpeed);
					// Each dot picks its looping animation frame from its own elapsed time, so the
					// dots animate out of step.
					dots[i].draw(batch, resource.dotAnimation.getKeyFrame(dots[i].elapsed,
							true));
				}
				batch.setColor(1, 1, 1, 1);
			}
	
			// Updated even when hidden, so the shadow keeps easing toward its target and is in
			// place when shown again.
			shadow.update();
			if (shadowVisible) {
				batch.setColor(shadow.red,
						shadow.green,
						shadow.blue, 1);
				shadow.draw(batch, resource.shadowRegion);
				batch.setColor(1, 1, 1, 1);
			}
			
			batch.end();
	
			// limit the frame rate to the configured fps
			try {
				elapsedMillis = System
						.currentTimeMillis()
						- lastFrameTime;
				// A frame that finishes early sleeps away the rest of its budget; with frameMillis
				// 33 and a 20 ms frame, it sleeps 13 ms. Catching Throwable also covers an
				// interrupted sleep.
				if (elapsedMillis < frameMillis) {
					Thread.sleep(frameMillis
							- elapsedMillis);
					lastFrameTime = System
							.currentTimeMillis();
				} else {
					lastFrameTime = System
							.currentTimeMillis();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
			
		}

	}

	@Override
	public void onOffsetsChanged(
			float xOffset,
			float yOffset,
			float xOffsetStep,
			float yOffsetStep,
			int xPixelOffset,
			int yPixelOffset) {

		// Offsets are ignored until the scene exists, because the layers are null before the first
		// build.
		if (state == GameState.Running) {
			if (frameCounter > 3) {
				cameraReady = false;
			} else {
				frameCounter++;
			}
	
			if (cameraReady) {
				return;
			}
			// In the preview, or with camera movement off, everything is pinned to the centred
			// offset (width - sceneWidth) / 2 instead of following the page offset.
			if (preview || !cameraMovement) {
				// With W=800 and S=1200, everything is pinned at -200, and bars and strips aim at
				// their base positions.
				scrollOffset = (ScreenInfo.getWidth() - ScreenInfo
						.getSceneWidth()) / 2.0f;
				ring.target.x = scrollOffset;
				
				if (customColorEnabled) {
					for (int i = 0; i < bgBars.length; i++) {
						bgBars[i].target.x = bgBars[i].position.x;
					}
				}
	
				for (int i = 0; i < 12; i++) {
					strips[i].target.x = strips[i].position.x;
				}
	
				light.target.x = scrollOffset;
				
				shadow.target.x = scrollOffset;
			} else {
				// xOffset runs from 0 to 1, so scrollOffset goes from 0 to W - S. parallaxOffset
				// runs from +(S-W)/2 to -(S-W)/2 (with S=1200 and W=800, from +200 at 0 to -200 at
				// 1), which moves the centred bars and strips in step with the ring.
				scrollOffset = (ScreenInfo.getWidth() - ScreenInfo
						.getSceneWidth())
						* xOffset;
				// A zero scrollOffset, at xOffset 0 or when the scene is no wider than the screen,
				// leaves every target unchanged.
				if (scrollOffset != 0.0f) {
					ring.target.x = scrollOffset;
					parallaxOffset = (0.5f - xOffset)
							* (ScreenInfo.getSceneWidth() - ScreenInfo
									.getWidth());
	
					if (customColorEnabled) {
						for (int i = 0; i < bgBars.length; i++) {
							bgBars[i].target.x = bgBars[i].position.x
									+ parallaxOffset;
						}
					}
					// Only the first 12 strips follow the parallax; the extra mode-1 strips keep
					// their place.
					for (int i = 0; i < 12; i++) {
						strips[i].target.x = strips[i].position.x
								+ parallaxOffset;
					}
					light.target.x = scrollOffset;
					shadow.target.x = scrollOffset;
				}
			}	
			
		}

	}

	@Override
	public void resize(int width, int height) {
		// The view size stays the fixed 800x480, so only an orientation change matters here.
		checkOrientation();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		// Restarts the count of ignored offset calls used by onOffsetsChanged.
		frameCounter = 0;
	}

	@Override
	public void dispose() {
		// Only the batch is released here, and any exception while releasing it is ignored.
		try {
			if (batch != null) {
				batch.dispose();
			}
		} catch (Exception e) {
		}
	}

}
