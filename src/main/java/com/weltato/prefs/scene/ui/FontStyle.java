/*
 * Pairs a BitmapFont with a Color in final fields. LabelActor lays its text out with the font and
 * tints it with the colour.
 */
package com.weltato.prefs.scene.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Font and colour of a LabelActor.
 */
public final class FontStyle {
    public final BitmapFont font;
    public final Color color;

    public FontStyle(BitmapFont font, Color color) {
        this.font = font;
        this.color = color;
    }
}
