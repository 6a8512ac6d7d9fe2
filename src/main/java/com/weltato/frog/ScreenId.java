/*
 * Names the screens that switchScreen shows; the tests use both MENU and GAME.
 */
package com.weltato.frog;

/**
 * Screens that MainGame.switchScreen can show. Their ids are 1-based: ordinal + 1.
 */
public enum ScreenId {
	MENU,
	GAME
}
