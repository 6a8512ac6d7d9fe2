/*
 * Handles the clear-board button: it plays the bomb sound, flashes the bang image, removes every
 * spawned actor from the wave spawner, and awards points for them. It then updates the screen with
 * the new score, uses ammo and finishes.
 */
package com.weltato.frog.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.weltato.prefs.scene.ui.ButtonListener;
import com.weltato.frog.actors.FrogActor;
import com.weltato.frog.actors2.SpawnLayer;
import com.weltato.frog.util.SoundManager;

final class ClearBoardListener implements ButtonListener {
	/**
	 * Counts clicks over this listener's lifetime and is never reset, so the check below fires
	 * once, on exactly the tenth click.
	 */
	private int clickCount;
	final GameScreen screen;

	ClearBoardListener(final GameScreen gameScreen) {
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		SoundManager.getInstance().playBomb();
		// The image scales to 4 over 0.2 s while fading in and out in 0.1 s each, then snaps to
		// scale 0 so it stays hidden until the next click.
		this.screen.bangImage.addAction(Actions.parallel(Actions.scaleTo(4.0f, 4.0f, 0.2f), Actions.sequence(Actions.alpha(1.0f, 0.1f), Actions.alpha(0.0f, 0.1f), Actions.scaleTo(0.0f, 0.0f))));
		final FrogActor frog = this.screen.frog;
		// The score is read before any removal, so the bonus is added to the pre-clear score: 100
		// points with 3 cleared actors gives 130.
		final long score = this.screen.frog.getScore();
		final SpawnLayer spawner = this.screen.waveSpawner;
		// Spawned children are copied first because remove() changes the spawner's child list, which
		// would disturb iterating it directly. The spawner's popup label stays.
		final Array<Actor> buffer = new Array<Actor>();
		for (final Actor actor : spawner.getChildren()) {
			// Only the spawner's FrogActor children are cleared, which are a different class from
			// the player's FrogActor.
			if (actor instanceof com.weltato.frog.actors2.FrogActor) buffer.add(actor);
		}
		for (final Actor actor : buffer) {
			actor.remove();
		}
		// 10 points for every cleared actor
		frog.setScore(score + buffer.size * 10);
		// The score is set before onTick so the screen receives the value that already includes
		// the bonus.
		this.screen.onTick(this.screen.frog.getScore());
		this.screen.frog.useAmmo();
		this.screen.onFinish();
		++this.clickCount;
		if (this.clickCount == 10) {
			this.screen.game.getCallbacks().setValue(4, 60074);
		}
	}
}
