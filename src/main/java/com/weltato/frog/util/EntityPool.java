/*
 * Keeps one free list per actor kind so flies, golden flies, armored flies, wasps and dark wasps
 * can be reused instead of rebuilt. Each obtain method takes the first pooled actor of its kind
 * off its list. When that list is empty, it builds a new one from the shared GameAssets instead.
 * recycle resets an actor and files it by looking its slot code up in TypeIndexMap, so an actor
 * must carry the code of the class it was built as, or the cast fails. Recycling the same actor
 * twice adds it to its list twice.
 */
package com.weltato.frog.util;

import com.badlogic.gdx.utils.Array;
import com.weltato.frog.actors2.FrogActor;
import com.weltato.frog.actors2.FrogSprite;
import com.weltato.frog.actors2.MenuFrog;
import com.weltato.frog.actors2.SpecialFrog;
import com.weltato.frog.actors2.StaticFrog;
import com.weltato.frog.actors2.TouchCodes;
import com.weltato.frog.asset.GameAssets;

public final class EntityPool {
	GameAssets assets;
	private Array<FrogSprite> flies;
	private Array<SpecialFrog> goldenFlies;
	private Array<MenuFrog> armoredFlies;
	private Array<StaticFrog> wasps;
	private Array<StaticFrog> darkWasps;
	
	public EntityPool(final GameAssets assets) {
		this.assets = assets;
		flies = new Array<FrogSprite>();
		goldenFlies = new Array<SpecialFrog>();
		armoredFlies = new Array<MenuFrog>();
		wasps = new Array<StaticFrog>();
		darkWasps = new Array<StaticFrog>();
	}
	
	public final void recycle(final FrogActor actor) {
		// The slot code is shifted down by one to index the map, so codes start at 1. For a WASP
		// actor the lookup gives 3, and the actor lands in wasps.
		final int ordinal = actor.getSlot();
		// Resetting on the way in lets the obtain methods hand out pooled actors as they are.
		actor.reset();
		switch (TypeIndexMap.ordinals[ordinal - 1]) {
		case 1: {
			goldenFlies.add((SpecialFrog) actor);
			break;
		}
		case 2: {
			armoredFlies.add((MenuFrog) actor);
			break;
		}
		case 3: {
			wasps.add((StaticFrog) actor);
			break;
		}
		case 4: {
			darkWasps.add((StaticFrog) actor);
			break;
		}
		// Covers FLY and any code that has no entry in the map (value 0). The actor must really
		// be a FrogSprite, or the cast throws.
		default: {
			flies.add((FrogSprite) actor);
			break;
		}
		}
	}
	
	public final StaticFrog obtainWasp() {
		StaticFrog res;
		if (wasps.size > 0) {
			res = wasps.first();
			wasps.removeValue(res, false);
		}
		else {
			// Only their textures tell wasps from dark wasps. Otherwise both kinds are built the
			// same way.
			res = new StaticFrog(assets.getWasp(), assets.getWaspWing(), TouchCodes.WASP);
		}
		return res;
	}
	
	public final StaticFrog obtainDarkWasp() {
		StaticFrog res;
		if (darkWasps.size > 0) {
			res = darkWasps.first();
			darkWasps.removeValue(res, false);
		}
		else {
			res = new StaticFrog(assets.getDarkWasp(), assets.getWaspWing(), TouchCodes.DARK_WASP);
		}
		return res;
	}	

	public final FrogSprite obtainFly() {
		FrogSprite res;
		if (flies.size > 0) {
			res = flies.first();
			flies.removeValue(res, false);
		}
		else {
			res = new FrogSprite(assets);
		}
		return res;
	}

	public final SpecialFrog obtainGoldenFly() {
		SpecialFrog res;
		if (goldenFlies.size > 0) {
			res = goldenFlies.first();
			goldenFlies.removeValue(res, false);
		}
		else {
			res = new SpecialFrog(assets);
		}
		return res;
	}
	
	public final MenuFrog obtainArmoredFly() {
		MenuFrog res;
		if (armoredFlies.size > 0) {
			res = armoredFlies.first();
			armoredFlies.removeValue(res, false);
		}
		else {
			res = new MenuFrog(assets);
		}
		return res;
	}
}
