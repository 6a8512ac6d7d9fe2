/*
 * Text label wrapped in a Group so it can be scaled, positioned and clicked as one button, with
 * its click handler run by ButtonPressListener.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.weltato.prefs.scene.ui.FontStyle;
import com.weltato.prefs.scene.ui.LabelActor;

public final class LinkButton extends Group {
	public LabelActor label;
	ClickHandler clickHandler;

	public LinkButton(String text, FontStyle style) {
		super();
		label = new LabelActor(text, style);
		this.setSize(label.getWidth(), label.getHeight());
		// Putting the origin at the label's centre makes the press scale shrink the button around
		// its middle.
		this.setOrigin(label.getLayout().width / 2, label.getLayout().height / 2);
		this.addActor(label);
	}

	public void addPressEffect() {
		this.addListener(new ButtonPressListener(this));
	}

	public void setText(String text) {
		label.setText(text);
		layout();
	}

	public void layout() {
		this.setSize(label.getLayout().width, label.getLayout().height);
		label.setSize(label.getLayout().width, label.getLayout().height);
		label.setPosition(getWidth() / 2 - label.getWidth() / 2, getHeight() / 2 - label.getHeight() / 2);
		// layout also moves the button so it is centred on x 568, half the 1136 width, at y 640;
		// calling setText therefore moves it there as well.
		this.setPosition(568 - getWidth() / 2, 640);
		this.setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public void setClickHandler(ClickHandler handler) {
		this.clickHandler = handler;
	}
}
