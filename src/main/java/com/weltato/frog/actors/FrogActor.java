package com.weltato.frog.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.frog.EventHandler;
import com.weltato.frog.MainGame;
import com.weltato.frog.actors2.SelectionListener;
import com.weltato.frog.actors2.TouchCodes;
import com.weltato.frog.asset.GameAssets;
import com.weltato.frog.util.SoundManager;

import java.util.Random;

/**
 * Represents player character. Jumps from the platform and back, and shoots its tongue at touched targets.
 */
public final class FrogActor extends Group {
	/**
	 * Evaluated once at class load using the gameOffset of that moment.
	 */
	private static final float startX = 75 + MainGame.gameOffset;
	private static final float startY = 150;

	/**
	 * A shared static cap for both ammo and bonus.
	 */
	public static int maxAmmo = 3;
	/** Is frog in a jump */
	boolean moving;
	/** Has frog missed the platform or been hit */
	boolean failed;

	/**
	 * Starts at -50 because the constructor's first buildJumpAction adds 50, so play begins at 0.
	 */
	private long score = -50;
	/**
	 * The flight position is accumulated each frame, and the actor follows it with short moves.
	 */
	float targetX = startX;
	float targetY = startY;
	private int ammo;
	private EventHandler eventHandler;

	private Image tongue;
	private Image body;
	/**
	 * Vertical acceleration applied each frame
	 */
	float gravity = 0.3f;

	float driftX = 0;

	/**
	 * Per-frame units at 60 fps. updateJump rescales them by frame time.
	 */
	float velocityY = 0;

	Random random;

	private int bonus;
	GameAssets assets;
	DraggableImage platform;

	/** Number of jumps made */
	long jumps;

	/** Whether the high score achievement was already sent */
	private boolean scored;

	Image rightFrontLeg;
	Image leftFrontLeg;

	FrogFigure rightBackLeg;
	FrogFigure leftBackLeg;

	/** How many armoured flies were caught, 20 of them earn an achievement */
	private int armoredFlyCount;

	private SelectionListener lifebuoyListener;
	private MoveCallback hopListener;
	private TimeCallback scoreListener;

	private IntCallback stateListener;

	/**
	 * Constructor
	 * @param assets Game assets to retrieve textures and other settings
	 * @param platform Reference to platform
	 * @param eventHandler Callback point to send events back to game screen
	 */
	public FrogActor(GameAssets assets, DraggableImage platform, EventHandler eventHandler) {
		// Children are added in draw order: tongue, left front leg, left back leg, body, right back
		// leg, then right front leg on top.
		this.eventHandler = eventHandler;
		this.assets = assets;
		// Tongue representation
		tongue = new Image(assets.getFrogTongue());
		tongue.setPosition(88, 67);
		tongue.setTouchable(Touchable.disabled);
		addActor(tongue);

		// Parts of frog which are on top of the tongue
		leftFrontLeg = new Image(assets.getFrogFrontLeg());
		leftFrontLeg.setPosition(62, 10);
		leftFrontLeg.setOrigin(5, 56);
		leftFrontLeg.setRotation(-10);
		addActor(leftFrontLeg);

		leftBackLeg = new FrogFigure(this);
		leftBackLeg.setPosition(15, 5);
		addActor(leftBackLeg);

		// Main body representation
		body = new Image(assets.getFrog());
		addActor(body);
		setSize(body.getWidth(), body.getHeight());

		// Link to the platform used in drag and drop
		this.platform = platform;

		rightBackLeg = new FrogFigure(this);
		rightBackLeg.setPosition(10, 0);
		rightBackLeg.bottomPart.setRotation(-15);
		addActor(rightBackLeg);

		rightFrontLeg = new Image(assets.getFrogFrontLeg());
		rightFrontLeg.setPosition(58, -5);
		rightFrontLeg.setOrigin(5, 56);
		rightFrontLeg.setRotation(-10);
		addActor(rightFrontLeg);

		random = new Random();

		setPosition(startX, startY);
		addAction(buildJumpAction());

		// The frog never takes touches. Targets reach it through handleTouch.
		setTouchable(Touchable.disabled);
	}

	public long getScore() {
		return score;
	}

	public void setScore(long score) {
		this.score = score;
	}

	/**
	 * Build jumping action
	 * @return delayed jump sequence, do this after each jump
	 */
	private Action buildJumpAction() {
		// Side effects on every call: counts a jump, adds 50 points and may send achievements. The
		// 10000-score one is sent at most once. Call it only once per landing.
		jumps ++;
		score += 50;
		// Message 4 unlocks an achievement
		if (jumps == 50) eventHandler.setValue(4, 80);
		if (jumps == 100) eventHandler.setValue(4, 256);
		if (jumps == 200) eventHandler.setValue(4, 512);
		if (score >= 10000 && !scored) {
			eventHandler.setValue(4, 10000);
			scored = true;
		}

		if (scoreListener != null) scoreListener.onTick(score);

		// Delay before the next jump depends on how many jumps were made
		float speed = jumps <= 10 ? 1 : jumps <= 20 ? 0.8f : jumps <= 30 ? 0.7f : jumps <= 40 ? 0.6f :
				jumps <= 60 ? 0.5f : jumps <= 80 ? 0.55f : jumps <= 100 ? 0.45f :
				jumps <= 120 ? 0.35f : jumps <= 150 ? 0.25f : jumps <= 200 ? 0.15f : 0.05f;

		// Legs tuck after the delay, the launch comes 0.1 s later and the legs extend 0.6 s after
		// that. The delay falls from 1 s to 0.05 s past 200 jumps.
		return Actions.sequence(
			Actions.delay(speed),
			Actions.parallel(new TuckLegsAction(this)),
			Actions.sequence(Actions.delay(0.1f), new LaunchAction(this)),
			Actions.sequence(Actions.delay(0.6f), new ExtendLegsAction(this))
		);
	}

	/**
	 * Move frog based on parabola rule
	 */
	public void updateJump() {
		if (moving) {
			// Frame-time scale: 1 at 60 fps, 2 at 30 fps. For example, velocityY drops by 0.3 per
			// 60 Hz frame.
			float deltaSec = 60 * Gdx.graphics.getDeltaTime();

			velocityY -= (gravity * deltaSec);
			targetY += velocityY * deltaSec;
			targetX += driftX * deltaSec;

			// A new 0.05 s move is queued every frame, so the actor trails the target slightly.
			addAction(Actions.moveTo(targetX, targetY, 0.05f));
			if (targetY <= startY && !failed) {
				// Check if frog is on the platform based on distance from its sides to the edges of platform
				float distance1 = 20 + (getX() + getWidth() - platform.getX());
				float distance2 = platform.getX() + platform.getWidth() - 20 - getX();
				boolean onPlatform = distance1 >= 0 && distance2 >= 0;
				if (onPlatform && (distance1 <= 3 || distance2 <= 3)) {
					eventHandler.setValue(4, 43690);
				}

				// Apply bonus item
				if (!onPlatform) {
					// A stored bonus absorbs one missed landing instead of ending the run.
					if (bonus == 0) {
						failed = true;
						if (stateListener != null) stateListener.onValue(FrogState.FELL);
					} else {
						bonus --;
						if (lifebuoyListener != null) lifebuoyListener.onFinish();
						failed = false;
						onPlatform = true;
					}
				}

				if (!failed && onPlatform) {
					SoundManager.getInstance().playSlap();
					// Reset frog coordinates for the next jump
					targetY = startY;

					// The slide back takes 0.5 s, then 0.4 s past 20 jumps, 0.3 s past 50 and 0.2
					// s past 100.
					float duration = 0.5f;
					duration = jumps > 20 ? 0.4f : duration;
					duration = jumps > 50 ? 0.3f : duration;
					duration = jumps > 100 ? 0.2f : duration;
					if (hopListener != null) {
						// With gameOffset 0 this is simply x + startX.
						float dragX = (getX() + startX) * (1 - (MainGame.gameOffset / 1136));
						hopListener.onMove(dragX, duration, jumps, Interpolation.fade);
					}
					// buildJumpAction runs now, at landing, so the score and jumps update before
					// the slide finishes.
					addAction(Actions.sequence(
						Actions.moveTo(startX, startY, duration, Interpolation.fade),
						buildJumpAction()
					));

					platform.slideTo(duration);
					// Reset calculations
					targetX = startX;
					velocityY = 0;
					driftX = 0;
					moving = false;
					platform.draggable = false;
				}
			}
		}
	}


	/**
	 * Plays the shot sound, adds points for the code and shoots the tongue at the stage point (x,
	 * y). Returns false only for wasp codes, which also end the run.
	 */
	public boolean handleTouch(int code, float x, float y) {
		boolean safe = false;
		SoundManager.getInstance().playShot();
		// Add achieved scores
		if (code == TouchCodes.FLY) {
			score += 20;
		}
		if (code == TouchCodes.BIG_FLY) {
			score += 40;
		}
		if (code == TouchCodes.GOLDEN_FLY) {
			score += 500;
			eventHandler.setValue(4, 51882);
		}
		if (code == TouchCodes.ARMORED_FLY) {
			score += 60;
			armoredFlyCount ++;
			// Sent only on exactly the 20th armoured fly.
			if (armoredFlyCount == 20) eventHandler.setValue(4, 64250);
		}
		if (scoreListener != null) scoreListener.onTick(score);
		// Display tongue
		Vector2 touch = stageToLocalCoordinates(new Vector2(x, y));
		float x1 = tongue.getX();
		float y1 = tongue.getY();
		float y2 = touch.y;
		float x2 = touch.x;
		double length = Math.sqrt((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
		float direction = MathUtils.atan2((y2 - y1), (x2 - x1)) * MathUtils.radiansToDegrees;
		// Tongue should look like it moves instead just get longer, so after stretch it shrinks
		float scale = (float) (length / tongue.getWidth());
		// Rotate tongue to the computed direction
		tongue.clearActions();
		tongue.addAction(Actions.sequence(
			Actions.rotateTo(direction),
			Actions.scaleTo(scale, 1, 0.1f),
			Actions.scaleTo(1, 1, 0.1f),
			Actions.rotateTo(0)
		));

		if (code == TouchCodes.WASP) {
			failed = true;
			if (stateListener != null) stateListener.onValue(FrogState.WASP_HIT);
		} else if (code == TouchCodes.DARK_WASP) {
			failed = true;
			if (stateListener != null) stateListener.onValue(FrogState.DARK_WASP_HIT);
		} else {
			safe = true;
		}
		return safe;
	}

	public void setHopListener(MoveCallback hopListener) {
		this.hopListener =  hopListener;
	}

	public void setScoreListener(TimeCallback scoreListener) {
		this.scoreListener = scoreListener;
	}

	public int getAmmo() {
		return ammo;
	}

	/**
	 * Does nothing when already at maxAmmo. useAmmo likewise does nothing at zero.
	 */
	public void addAmmo() {
		if (ammo < maxAmmo) {
			ammo ++;
		}
	}

	public void useAmmo() {
		if (ammo > 0) ammo --;
	}

	public int getBonus() {
		return bonus;
	}

	/**
	 * Shares maxAmmo as its cap.
	 */
	public void addBonus() {
		if (bonus < maxAmmo) {
			bonus ++;
		}
	}


	public void setLifebuoyListener(SelectionListener lifebuoyListener) {
		this.lifebuoyListener = lifebuoyListener;
	}

	public void setStateListener(IntCallback stateListener) {
		this.stateListener = stateListener;
	}
}
