package com.weltato.frog;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.weltato.frog.screen.BaseScreen;
import com.weltato.frog.screen.MenuScreen;
import com.weltato.frog.util.GameViewport;

/**
 * Application root. It shows a loading stage for the first frames, then forwards lifecycle calls
 * to the current screen. Screen changes fade that stage in and out around the swap.
 */
public final class MainGame extends ApplicationAdapter {
	/**
	 * Horizontal offset of the game area
	 */
	public static float gameOffset = 0;
	/**
	 * Position of the loading image in 1136x640 viewport units.
	 */
	private static final int LOADING_X = 337;
	private static final int LOADING_Y = 302;
	/** Current running game screen */
	BaseScreen screen;

	private Color background;
	/**	Id of the screen created with screen switching action */
	int pendingScreen;
	/** Stage for showing loading indicator */
	private Stage stage;
	/** Loading indicator image */
	private Image loadingImage;
	/** Background image */
	private Image backdrop;
	/** Control whether loading overlay should be drawn over the game screen */
	boolean overlayVisible;
	/** Callback to handle platform specific features */
	EventHandler callbacks;
	/** Background texture used if loading screen displayed */
	private Texture blankTexture;
	/** Actual loading screen image texture */
	private Texture loadingTexture;

	/** Number of frames splash screen displayed */
	private int splashFrames = 20;

	/** Has the first screen been created? */
	private boolean screenCreated;

	@Override
	public void create() {
		background = new Color(0xE5FFE8FF);
		final GameViewport gameView = new GameViewport(1136f, 640f);
		stage = new Stage(gameView);

		createTextures();
		backdrop = new Image(blankTexture);
		loadingImage = new Image(loadingTexture);
		backdrop.setSize(1136f, 640f);
		loadingImage.setPosition(LOADING_X, LOADING_Y);
		stage.addActor(backdrop);
		stage.addActor(loadingImage);
		// The stage viewport is sized here, and again on each resize.
		gameView.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	/**
	 * Builds a 2x2 texture in the clear colour, stretched as the backdrop, and loads the indicator
	 * image. It is called again from resume because pause disposes both textures.
	 */
	private void createTextures() {
		Pixmap map = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		map.setColor(background);
		map.fill();

		blankTexture = new Texture(map);
		// The pixmap is not needed once its pixels are in the texture.
		map.dispose();

		loadingTexture = new Texture(Gdx.files.internal("gfx/loading.png"));
		loadingTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	@Override
	public void pause() {
		if (screen != null) screen.pause();
		// The images still reference these textures until resume assigns new drawables, so the
		// stage must not be drawn in between.
		blankTexture.dispose();
		loadingTexture.dispose();
		super.pause();
	}

	@Override
	public void resume() {
		if (screen != null) screen.resume();
		createTextures();
		// The old drawables wrap disposed textures, so the new ones must be set here.
		loadingImage.setDrawable(new TextureRegionDrawable(new TextureRegion(loadingTexture)));
		backdrop.setDrawable(new TextureRegionDrawable(new TextureRegion(blankTexture)));
		super.resume();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(background.r, background.g, background.b, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Only the loading stage is drawn for the first 20 frames. The menu is created on the
		// first of them, so its init runs behind the splash.
		if (splashFrames > 0) {
			splashFrames --;
			stage.act();
			stage.draw();
			if (!screenCreated) {
				screenCreated = true;
				screen = new MenuScreen(this);
				screen.init();
			}
		} else {
			if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
		}
		// This is drawn after the screen so the overlay covers it. The stage is acted only here or
		// during the splash.
		if (overlayVisible) {
			stage.act();
			stage.draw();
		}
	}

	@Override
	public void dispose() {
		if (screen != null) screen.dispose();
		if (blankTexture != null) blankTexture.dispose();
		if (loadingTexture != null) loadingTexture.dispose();
		super.dispose();
	}

	/**
	 * Ids are 1-based because ScreenSwitchAction subtracts 1. overlayVisible is set first, because
	 * otherwise the stage is never acted and the sequence never runs. The overlay fades in over
	 * 0.5 s, the screens are swapped while covered, and it fades out over 0.5 s before hiding.
	 */
	public void switchScreen(final ScreenId screenId) {
		overlayVisible = true;
		pendingScreen = screenId.ordinal() + 1;
		stage.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, .5f),
				new ScreenSwitchAction(this),
				Actions.alpha(0, .5f),
				new HideOverlayAction(this)));
	}

	@Override
	public void resize(int width, int height) {
		if (screen != null) screen.resize(width, height);
		stage.getViewport().update(width, height);
	}

	public EventHandler getCallbacks() {
		return callbacks;
	}

	public void setCallbacks(EventHandler callbacks) {
		this.callbacks = callbacks;
	}



}
