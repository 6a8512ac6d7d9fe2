/*
 * Holds the menu screen's graphics. An atlas and two fonts built from its regions are created the
 * moment an instance exists, and a background texture is loaded on demand. Region getters look up
 * named entries in the atlas on each call, and dispose releases the atlas, the background and both
 * fonts.
 */
package com.weltato.frog.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class MenuAssets {

    private Texture backgroundTexture;
    private TextureAtlas atlas = new TextureAtlas("gfx/menu_screen.pack");

    /**
     * Field initializers run in declaration order, so atlas is already assigned when this field
     * and mainFont read their glyph regions from it. Declaring either font above atlas would leave
     * atlas null at that point.
     */
    private BitmapFont menuBigFont
            = new BitmapFont(
            new BitmapFontData(Gdx.files.internal("fonts/menu_big.fnt"), false),
            atlas.findRegion("menu_big"),
            false
    );
    private BitmapFont mainFont
            = new BitmapFont(
            new BitmapFontData(Gdx.files.internal("fonts/main.fnt"), false),
            atlas.findRegion("main"),
            false
    );

    public MenuAssets() {
    }

    /**
     * Disposes the previously loaded background before loading the new one, so an actor still
     * showing the old texture must be replaced after a second call.
     */
    public final Texture loadBackground() {
        if (backgroundTexture != null) {
            backgroundTexture.dispose();
        }

        backgroundTexture = new Texture(Gdx.files.internal("gfx/bg2.png"));

        backgroundTexture.setFilter(
                TextureFilter.Linear, TextureFilter.Linear
        );

        return backgroundTexture;
    }


    public final TextureRegion getSettings() {
        return atlas.findRegion("settings");
    }

    public final TextureRegion getBack() {
        return atlas.findRegion("back");
    }

    public final TextureRegion getBackPressed() {
        return atlas.findRegion("back_press");
    }


    public final TextureRegion getSwitchOn() {
        return atlas.findRegion("switch_on");
    }


    public final TextureRegion getSwitchOff() {
        return atlas.findRegion("switch_off");
    }


    public final TextureRegion getCredits() {
        return atlas.findRegion("credits");
    }


    public final TextureRegion getCreditsButton() {
        return atlas.findRegion("credits_button");
    }


    public final TextureRegion getCreditsButtonPressed() {
        return atlas.findRegion("credits_button_pressed");
    }


    public final void dispose() {
        if (atlas != null) {
            atlas.dispose();
        }

        if (backgroundTexture != null) {
            backgroundTexture.dispose();
        }

        if (mainFont != null) {
            mainFont.dispose();
        }

        if (menuBigFont != null) {
            menuBigFont.dispose();
        }
    }

    /**
     * Returns the font built at construction; it stays the same instance until dispose.
     */
    public final BitmapFont getMainFont() {
        return mainFont;
    }

    public final BitmapFont getMenuBigFont() {
        return menuBigFont;
    }
}
