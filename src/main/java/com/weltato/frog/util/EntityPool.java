package com.weltato.frog.util;

import com.badlogic.gdx.utils.Array;
import com.weltato.frog.actors2.FrogActor;
import com.weltato.frog.actors2.FrogSprite;
import com.weltato.frog.actors2.MenuFrog;
import com.weltato.frog.actors2.SpecialFrog;
import com.weltato.frog.actors2.StaticFrog;
import com.weltato.frog.actors2.TouchCodes;
import com.weltato.frog.asset.GameAssets;

/**
 * Keeps one free list per actor kind. Each obtain method takes a pooled actor if there is one,
 * otherwise it creates a new one with the assets from the constructor.
 */
public final class EntityPool {
	GameAssets world;
	private Array<FrogSprite> blocks;
	private Array<SpecialFrog> coins;
	private Array<MenuFrog> powerUps;
	private Array<StaticFrog> leftShots;
	private Array<StaticFrog> rightShots;
	
	public EntityPool(final GameAssets world2) {
		world = world2;
		blocks = new Array<FrogSprite>();
		coins = new Array<SpecialFrog>();
		powerUps = new Array<MenuFrog>();
		leftShots = new Array<StaticFrog>();
		rightShots = new Array<StaticFrog>();
	}
	
	public final void recycle(final FrogActor actor) {
		// The slot is a 1-based type code. A value below 1 or past the table size throws before
		// reset runs.
		final int ordinal = actor.getSlot();
		// The actor is cleared here, before it goes into a list, so later obtain calls hand it out
		// ready to use.
		actor.reset();
		switch (TypeIndexMap.ordinals[ordinal - 1]) {
		case 1: {
			coins.add((SpecialFrog) actor);
			break;
		}
		case 2: {
			powerUps.add((MenuFrog) actor);
			break;
		}
		case 3: {
			leftShots.add((StaticFrog) actor);
			break;
		}
		case 4: {
			rightShots.add((StaticFrog) actor);
			break;
		}
		// Covers BLOCK and any code that has no entry in the map (value 0). The actor must really
		// be a FrogSprite, or the cast throws.
		default: {
			blocks.add((FrogSprite) actor);
			break;
		}
		}
	}
	
	public final StaticFrog obtainLeftShot() {
		StaticFrog res;
		if (leftShots.size > 0) {
			res = leftShots.first();
			leftShots.removeValue(res, false);
		}
		else {
			// Wasp and dark wasp textures tell left shots from right shots. Otherwise both kinds
			// are built the same way.
			res = new StaticFrog(world.getWasp(), world.getWaspWing(), TouchCodes.LEFT_SHOT);
		}
		return res;
	}
	
	public final StaticFrog obtainRightShot() {
		StaticFrog res;
		if (rightShots.size > 0) {
			res = rightShots.first();
			rightShots.removeValue(res, false);
		}
		else {
			res = new StaticFrog(world.getDarkWasp(), world.getWaspWing(), TouchCodes.RIGHT_SHOT);
		}
		return res;
	}	

	public final FrogSprite obtainBlock() {
		FrogSprite res;
		if (blocks.size > 0) {
			res = blocks.first();
			blocks.removeValue(res, false);
		}
		else {
			res = new FrogSprite(world);
		}
		return res;
	}

	public final SpecialFrog obtainCoin() {
		SpecialFrog res;
		if (coins.size > 0) {
			res = coins.first();
			coins.removeValue(res, false);
		}
		else {
			res = new SpecialFrog(world);
		}
		return res;
	}
	
	public final MenuFrog obtainPowerUp() {
		MenuFrog res;
		if (powerUps.size > 0) {
			res = powerUps.first();
			powerUps.removeValue(res, false);
		}
		else {
			res = new MenuFrog(world);
		}
		return res;
	}
}
