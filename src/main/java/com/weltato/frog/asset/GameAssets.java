/*
 * Loads and hands out the game screen's graphics. The atlas opens when an instance is built, and
 * each region getter looks up a named region in it on every call. The background and the three
 * help images are separate textures: each load method disposes the texture it held before, loads a
 * fresh one with linear filtering and returns it, so at most one texture per field is live. The
 * font draws its glyphs from the atlas region "main", so it is usable only while the atlas is.
 */
package com.weltato.frog.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class GameAssets {

    private Texture backgroundTexture;
    /**
     * Built by the field initializer, so the pack and its page textures load as soon as the
     * constructor runs, which needs a running libGDX application.
     */
    private TextureAtlas atlas = new TextureAtlas("gfx/game.pack");

    /**
     * Stays null until loadFont runs; dispose skips it while it is null.
     */
    private BitmapFont font;

    private Texture help1Texture;
    private Texture help2Texture;
    private Texture help3Texture;

    public GameAssets() {
    }

    /**
     * The old texture is disposed before the new one loads, so any actor still drawing the texture
     * from an earlier call must be replaced. GameScreen.resume does this by removing its old
     * background image first.
     */
    public final Texture loadBackground() {
        if (backgroundTexture != null) {
            backgroundTexture.dispose();
        }

        backgroundTexture = new Texture(Gdx.files.internal("gfx/bg.png"));

        // Linear filtering for both minification and magnification smooths the texture when the
        // viewport scales it.
        backgroundTexture.setFilter(
                TextureFilter.Linear, TextureFilter.Linear
        );

        return backgroundTexture;
    }


    /**
     * Follows the same dispose-then-reload rule as loadBackground; loadHelp2 and loadHelp3 do the
     * same for their own files.
     */
    public final Texture loadHelp1() {
        if (help1Texture != null) {
            help1Texture.dispose();
        }

        help1Texture = new Texture(Gdx.files.internal("gfx/help1.png"));

        help1Texture.setFilter(
                TextureFilter.Linear, TextureFilter.Linear
        );

        return help1Texture;
    }


    public final Texture loadHelp2() {
        if (help2Texture != null) {
            help2Texture.dispose();
        }

        help2Texture = new Texture(Gdx.files.internal("gfx/help2.png"));

        help2Texture.setFilter(
                TextureFilter.Linear, TextureFilter.Linear
        );

        return help2Texture;
    }


    public final Texture loadHelp3() {
        if (help3Texture != null) {
            help3Texture.dispose();
        }

        help3Texture = new Texture(Gdx.files.internal("gfx/help3.png"));

        help3Texture.setFilter(
                TextureFilter.Linear, TextureFilter.Linear
        );

        return help3Texture;
    }


    /**
     * dispose does not touch the help textures, so whoever loaded them must call this to release
     * them.
     */
    public final void disposeHelp() {
        if (help1Texture != null) {
            help1Texture.dispose();
        }
        if (help2Texture != null) {
            help2Texture.dispose();
        }
        if (help3Texture != null) {
            help3Texture.dispose();
        }
    }


    /**
     * Every region getter below calls findRegion by name on each call. libGDX returns null when
     * the atlas has no region of that name, so a renamed pack entry shows up here as a null
     * region.
     */
    public final TextureRegion getFly() {
        return atlas.findRegion("fly");
    }

    public final TextureRegion getGoldenFly() {
        return atlas.findRegion("golden_fly");
    }
 
    public final TextureRegion getMenu() { 
        return atlas.findRegion("menu"); 
    } 
 
    public final TextureRegion getMenuButton() { 
        return atlas.findRegion("menu_but");
    } 
 
    public final TextureRegion getMenuButtonPressed() {
        return atlas.findRegion("menu_but_press");
    }

    public final TextureRegion getRestartButton() {
        return atlas.findRegion("restart_btn");
    }

    public final TextureRegion getRestartButtonPressed() {
        return atlas.findRegion("restart_btn_pres");
    }

    public final TextureRegion getFrog() {
        return atlas.findRegion("frog");
    }

    public final TextureRegion getWasp() {
        return atlas.findRegion("wasp");
    }

    public final TextureRegion getDarkWasp() {
        return atlas.findRegion("dark_wasp");
    }

    public final TextureRegion getWaterlily() {
        return atlas.findRegion("waterlily");
    }

    public final TextureRegion getWater() {
        return atlas.findRegion("water");
    }

    public final TextureRegion getWaterUp() {
        return atlas.findRegion("water_up");
    }

    public final TextureRegion getFlyWing() {
        return atlas.findRegion("fly_wing");
    }

    public final TextureRegion getWaspWing() { 
        return atlas.findRegion("wasp_wing"); 
    }


    public final TextureRegion getFloraOne() {
        return atlas.findRegion("flora_one");
    }

    public final TextureRegion getFloraTwo() {
        return atlas.findRegion("flora_two");
    }

    public final TextureRegion getFloraThree() {
        return atlas.findRegion("flora_three");
    }

    public final TextureRegion getFloraFour() {
        return atlas.findRegion("flora_four");
    }


    public final TextureRegion getFrogFrontLeg() {
        return atlas.findRegion("frog_front_leg");
    }

    public final TextureRegion getFrogBackLegTop() {
        return atlas.findRegion("frog_back_leg_top");
    }

    public final TextureRegion getFrogBackLegMiddle() {
        return atlas.findRegion("frog_back_leg_middle");
    }

    public final TextureRegion getFrogBackLegBottom() {
        return atlas.findRegion("frog_back_leg_bottom");
    }

    public final TextureRegion getFrogTongue() {
        return atlas.findRegion("frog_tongue");
    }


    public final TextureRegion getLifebuoy() {
        return atlas.findRegion("lifebuoy_ld");
    }


    public final TextureRegion getHelm() {
        return atlas.findRegion("helm");
    }


    public final TextureRegion getGoldenFlyWing() {
        return atlas.findRegion("golden_fly_wing");
    }


    public final TextureRegion getShield() {
        return atlas.findRegion("shield");
    }


    public final TextureRegion getBomb() {
        return atlas.findRegion("bomb");
    }


    public final TextureRegion getBombButton() {
        return atlas.findRegion("bomb_button");
    }


    public final TextureRegion getBombButtonPressed() {
        return atlas.findRegion("bomb_button_pressed");
    }


    public final TextureRegion getBang() {
        return atlas.findRegion("bang");
    }

    /**
     * Releases the atlas, the background and the font; the help textures are left to disposeHelp.
     */
    public final void dispose() {
        if (atlas != null) {
            atlas.dispose();
        }

        if (backgroundTexture != null) {
            backgroundTexture.dispose();
        }

        if (font != null) {
            font.dispose();
        }
    }

    /**
     * Each call builds a new font from the descriptor, unflipped and without integer positioning,
     * uses the atlas region main as its glyph page, and stores it in font for dispose.
     */
    public final BitmapFont loadFont() {
        font = new BitmapFont(
                new BitmapFontData(Gdx.files.internal("fonts/main.fnt"), false),
                atlas.findRegion("main"),
                false
        );
        return font;
    }
}
