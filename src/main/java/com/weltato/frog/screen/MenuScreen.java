/*
 * Builds and runs the main menu on a 1136x640 stage: animated title labels, three menu buttons
 * wired to listeners, an options drawer hidden below the stage and a credits panel hidden off the
 * left. Listeners in this package slide the panels in, and a background tap slides them out. The
 * background texture follows the lifecycle: pause disposes it and removes its image, and resume
 * loads it again.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.prefs.scene.ui.FontStyle;
import com.weltato.prefs.scene.ui.ImageButton;
import com.weltato.frog.MainGame;
import com.weltato.frog.actors.CreditsPanel;
import com.weltato.frog.actors.LinkButton;
import com.weltato.frog.actors.OptionsMenu;
import com.weltato.frog.asset.MenuAssets;
import com.weltato.frog.util.GameViewport;
import com.weltato.frog.util.SoundManager;

public final class MenuScreen extends BaseScreen
{
	private MenuAssets assets;
	private Texture backgroundTexture;
	private Image backgroundImage;
	/**
	 * These three fields are package-private because the listener classes read them to move the
	 * panels and reach the game.
	 */
	CreditsPanel creditsPanel;
	OptionsMenu drawer;
	private ImageButton creditsButton;
	MainGame game;

	private LinkButton frogLabel;
	private LinkButton andLabel;
	private LinkButton flyLabel;
	private LinkButton playLabel;
	private LinkButton settingsLabel;
	private LinkButton scoresLabel;
	private Stage stage;

	public MenuScreen(final MainGame app)
	{
		this.game = app;
		// Catching the back key lets MenuStage.keyDown receive BACK rather than leaving it to the
		// platform.
		Gdx.input.setCatchBackKey(true);
		this.assets = new MenuAssets();
		// Assets must exist before init, since every font, image and panel there comes from them.
		this.init();
	}

	@Override
	public void init()
	{
		final GameViewport vp = new GameViewport(1136, 640);
		// The stage must be created before setupBackground, which adds the background image to it.
		this.stage = new MenuStage(this, vp);
		this.setupBackground();
		SoundManager.getInstance().playMenuTheme();
		final BitmapFont font = this.assets.getMenuBigFont();
		final BitmapFont smallFont = this.assets.getMainFont();
		// Colours are built from packed int values through Color(int); the two fonts are shared by
		// the title labels and the buttons.
		final FontStyle frogFontStyle = new FontStyle(font, new Color(8519935));
		final FontStyle andFontStyle = new FontStyle(font, new Color(7828735));
		final FontStyle flyFontStyle = new FontStyle(font, new Color(255));
		final FontStyle buttonFontStyle = new FontStyle(smallFont, new Color(4794623));
		(this.frogLabel = new LinkButton("Frog", frogFontStyle)).setPosition(360.0f, 520.0f);
		(this.andLabel = new LinkButton("and", andFontStyle)).setPosition(530.0f, 500.0f);
		(this.flyLabel = new LinkButton("Fly", flyFontStyle)).setPosition(660.0f, 530.0f);
		(this.playLabel = new LinkButton("PLAY", buttonFontStyle)).setPosition(485.0f, 380.0f);
		(this.settingsLabel = new LinkButton("Settings", buttonFontStyle)).setPosition(460.0f, 300.0f);
		(this.scoresLabel = new LinkButton("Scores", buttonFontStyle)).setPosition(480.0f, 220.0f);
		// Only the three buttons get a press effect and a click handler; the title labels are just
		// decoration.
		this.playLabel.addPressEffect();
		this.settingsLabel.addPressEffect();
		this.scoresLabel.addPressEffect();
		this.playLabel.setClickHandler(new PlayClickListener(this));
		this.settingsLabel.setClickHandler(new SettingsClickListener(this));
		this.scoresLabel.setClickHandler(new ScoresClickListener(this));
		// Moving the origin 150 units up makes the label swing around a point above it, so the
		// ±10° rotation below traces an arc.
		this.andLabel.setOriginY(150.0f);
		this.flyLabel.setPosition(660.0f, 530.0f);
		// Rotation between -1° and 1° runs alongside a 1-unit shift left and back, each 0.4 s per
		// cycle, with no net movement, so the label jitters without drifting.
		final RepeatAction swingAction = Actions.forever(Actions.parallel(Actions.sequence(Actions.rotateTo(-1.0f, 0.2f), Actions.rotateTo(1.0f, 0.2f)), Actions.sequence(Actions.moveBy(-1.0f, 0.0f, 0.2f), Actions.moveBy(1.0f, 0.0f, 0.2f))));
		this.flyLabel.addAction(swingAction);
		// Each 2.3 s cycle waits 1 s, rises 40 units in 0.8 s and drops 40 in 0.5 s with a bounce,
		// returning to its start.
		final RepeatAction repeatAction = Actions.forever(Actions.sequence(Actions.delay(1.0f), Actions.moveBy(0.0f, 40.0f, 0.8f, Interpolation.pow4Out), Actions.moveBy(0.0f, -40.0f, 0.5f, Interpolation.bounceOut)));
		this.frogLabel.addAction(repeatAction);
		// The label sways from -10° to 10° and back, easing, over a 6 s cycle.
		final RepeatAction rotate = Actions.forever(Actions.sequence(Actions.rotateTo(-10.0f, 3.0f, Interpolation.fade), Actions.rotateTo(10.0f, 3.0f, Interpolation.fade)));
		this.andLabel.addAction(rotate);
		this.stage.addActor(this.frogLabel);
		this.stage.addActor(this.andLabel);
		this.stage.addActor(this.flyLabel);
		this.stage.addActor(this.playLabel);
		this.stage.addActor(this.settingsLabel);
		this.stage.addActor(this.scoresLabel);
		(this.drawer = new OptionsMenu(this.assets)).setPosition(404.0f, -this.drawer.getHeight());
		this.stage.addActor(this.drawer);
		this.creditsButton = new ImageButton(new Image(this.assets.getCreditsButton()), new Image(this.assets.getCreditsButtonPressed()));
		this.stage.addActor(this.creditsButton);
		this.creditsButton.setPosition(100.0f + MainGame.gameOffset, 540.0f);
		this.creditsButton.setClickHandler(new PanelSlideInListener(this));
		(this.creditsPanel = new CreditsPanel(this.assets, this.game.getCallbacks())).setPosition(MainGame.gameOffset - this.creditsPanel.getWidth(), 640.0f);
		this.stage.addActor(this.creditsPanel);
		// From here on the menu stage receives all input, including the back key.
		Gdx.input.setInputProcessor(this.stage);
	}

	@Override
	public void render(final float delta)
	{
		if (this.stage != null)
		{
			this.stage.act(delta);
			this.stage.draw();
		}
		super.render(delta);
	}

	private void setupBackground()
	{
		// A fresh texture is loaded on each call, which matches pause disposing it and resume
		// calling this method again.
		this.backgroundTexture = this.assets.loadBackground();
		this.backgroundImage = new Image(this.backgroundTexture);
		this.backgroundImage.addListener(new BackgroundTapListener(this));
		this.stage.addActor(this.backgroundImage);
		// Sending the image to the back keeps it behind every label and panel added earlier.
		this.backgroundImage.toBack();
	}

	@Override
	public void resume()
	{
		super.resume();
		SoundManager.getInstance().playMenuTheme();
		// The background must be rebuilt here because pause disposed its texture and removed its
		// image.
		this.setupBackground();
	}

	@Override
	public void pause()
	{
		SoundManager.getInstance().stopMenuTheme();
		// After disposal the image can no longer be drawn, so it is also taken off the stage.
		this.backgroundTexture.dispose();
		this.backgroundImage.remove();
		super.pause();
	}

	@Override
	public void resize(final int width, final int height)
	{
		if (this.stage != null)
		{
			this.stage.getViewport().update(width, height);
		}
		super.resize(width, height);
	}

	@Override
	public void dispose()
	{
		// Both the shared sound manager and the menu assets are disposed here.
		SoundManager.getInstance().stopMenuTheme();
		SoundManager.getInstance().dispose();
		if (this.assets != null)
		{
			this.assets.dispose();
		}
	}
}
