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

	private Image body;
	private Image frame;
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
	long tick;

	/** Whether the high score achievement was already sent */
	private boolean scored;

	Image rightFoot;
	Image leftFoot;

	FrogFigure rightHand;
	FrogFigure leftHand;

	/** How many pickups were caught, 20 of them earn an achievement */
	private int pickupCount;

	private SelectionListener ballLostListener;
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
		// Children are added in draw order: tongue, left leg, left hand, body, right hand, then
		// right leg on top.
		this.eventHandler = eventHandler;
		this.assets = assets;
		// Tongue representation
		body = new Image(assets.getFrogTongue());
		body.setPosition(88, 67);
		body.setTouchable(Touchable.disabled);
		addActor(body);

		// Parts of frog which are on top of the tongue
		leftFoot = new Image(assets.getFrogFrontLeg());
		leftFoot.setPosition(62, 10);
		leftFoot.setOrigin(5, 56);
		leftFoot.setRotation(-10);
		addActor(leftFoot);

		leftHand = new FrogFigure(this);
		leftHand.setPosition(15, 5);
		addActor(leftHand);

		// Main body representation
		frame = new Image(assets.getFrog());
		addActor(frame);
		setSize(frame.getWidth(), frame.getHeight());

		// Link to the platform used in drag and drop
		this.platform = platform;

		rightHand = new FrogFigure(this);
		rightHand.setPosition(10, 0);
		rightHand.frontLeg.setRotation(-15);
		addActor(rightHand);

		rightFoot = new Image(assets.getFrogFrontLeg());
		rightFoot.setPosition(58, -5);
		rightFoot.setOrigin(5, 56);
		rightFoot.setRotation(-10);
		addActor(rightFoot);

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
		tick ++;
		score += 50;
		// Message 4 unlocks an achievement
		if (tick == 50) eventHandler.setValue(4, 80);
		if (tick == 100) eventHandler.setValue(4, 256);
		if (tick == 200) eventHandler.setValue(4, 512);
		if (score >= 10000 && !scored) {
			eventHandler.setValue(4, 10000);
			scored = true;
		}

		if (scoreListener != null) scoreListener.onTick(score);

		// Delay before the next jump depends on how many jumps were made
		float speed = tick <= 10 ? 1 : tick <= 20 ? 0.8f : tick <= 30 ? 0.7f : tick <= 40 ? 0.6f :
				tick <= 60 ? 0.5f : tick <= 80 ? 0.55f : tick <= 100 ? 0.45f :
				tick <= 120 ? 0.35f : tick <= 150 ? 0.25f : tick <= 200 ? 0.15f : 0.05f;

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
						if (ballLostListener != null) ballLostListener.onFinish();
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
					duration = tick > 20 ? 0.4f : duration;
					duration = tick > 50 ? 0.3f : duration;
					duration = tick > 100 ? 0.2f : duration;
					if (hopListener != null) {
						// With gameOffset 0 this is simply x + startX.
						float dragX = (getX() + startX) * (1 - (MainGame.gameOffset / 1136));
						hopListener.onMove(dragX, duration, tick, Interpolation.fade);
					}
					// buildJumpAction runs now, at landing, so the score and tick update before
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
		boolean miss = false;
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
			pickupCount ++;
			// Sent only on exactly the 20th pickup.
			if (pickupCount == 20) eventHandler.setValue(4, 64250);
		}
		if (scoreListener != null) scoreListener.onTick(score);
		// Display tongue
		Vector2 touch = stageToLocalCoordinates(new Vector2(x, y));
		float x1 = body.getX();
		float y1 = body.getY();
		float y2 = touch.y;
		float x2 = touch.x;
		double length = Math.sqrt((y2 - y1) * (y2 - y1) + (x2 - x1) * (x2 - x1));
		float direction = MathUtils.atan2((y2 - y1), (x2 - x1)) * MathUtils.radiansToDegrees;
		// Tongue should look like it moves instead just get longer, so after stretch it shrinks
		float scale = (float) (length / body.getWidth());
		// Rotate tongue to the computed direction
		body.clearActions();
		body.addAction(Actions.sequence(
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
			miss = true;
		}
		return miss;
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


	public void setBallLostListener(SelectionListener ballLostListener) {
		this.ballLostListener = ballLostListener;
	}

	public void setStateListener(IntCallback stateListener) {
		this.stateListener = stateListener;
	}
}
