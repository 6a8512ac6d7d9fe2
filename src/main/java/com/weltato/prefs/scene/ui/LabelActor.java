/*
 * A scene2d Actor that keeps its own copy of the text in a StringBuilder, plus a GlyphLayout built
 * from that copy. setText refreshes the copy, the layout and the actor's size together, while draw
 * lays the text out again with a tint on every frame. getLayout hands out that same GlyphLayout
 * object.
 */
package com.weltato.prefs.scene.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * Text in one font and colour. Setting the text lays it out at once, so the layout and the actor's
 * size are those of the current text.
 */
public final class LabelActor extends Actor {

    private final FontStyle style;
    private final StringBuilder text = new StringBuilder();
    private final GlyphLayout layout = new GlyphLayout();
    private final Color tint = new Color();

    public LabelActor(CharSequence text, FontStyle style) {
        this.style = style;
        setText(text);
    }

    public final void setText(CharSequence newText) {
        // The characters are copied, so later changes to the caller's sequence do not reach the
        // label.
        text.setLength(0);
        text.append(newText);
        layout.setText(style.font, text);
        setSize(layout.width, layout.height);
    }

    public final CharSequence getText() {
        return text;
    }

    public final GlyphLayout getLayout() {
        return layout;
    }

    /**
     * The text is drawn from the top left corner of the actor, tinted by the actor's alpha.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only alpha is scaled, and the RGB values come from the style. For example, a style alpha
        // of 1, an actor alpha of 0.5 and a parentAlpha of 0.8 give 0.4.
        tint.set(style.color).mul(1, 1, 1, getColor().a * parentAlpha);
        layout.setText(style.font, text, tint, 0, Align.left, false);
        style.font.draw(batch, layout, getX(), getY() + layout.height);
    }
}
