package com.weltato.frog.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Full-width bar filled with a single color
 */
public final class ColorBar extends Group {

	/**
	 * Constructor
	 * @param width Not used
	 * @param height Height of the bar
	 * @param color Color to draw as background
	 */
	public ColorBar(float width, float height, Color color) {
		// A 2x2 texture in one colour is stretched to the bar. RGBA4444 keeps 4 bits per channel,
		// so the colour is quantized.
		final Pixmap map = new Pixmap(2, 2, Pixmap.Format.RGBA4444);
		map.setColor(color);
		map.fill();

		final Texture texture = new Texture(map);
		// The pixmap is not needed once its pixels are in the texture.
		map.dispose();
		final Image image = new Image(texture);
		addActor(image);
		// Width is fixed to the 1136 viewport width, and the width argument is ignored.
		this.setSize(1136, height);
		image.setSize(1136, height);
	}
}
