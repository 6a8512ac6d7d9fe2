package com.weltato.frog.actors;

import com.weltato.frog.EventHandler;

/**
 * Sends the second sound's fixed address with message 8. The returned value is ignored.
 */
final class SecondSoundLinkListener implements ClickHandler {
	final CreditsPanel panel;
	final EventHandler callbacks;

	SecondSoundLinkListener(CreditsPanel panel, EventHandler callbacks) {
		this.panel = panel;
		this.callbacks = callbacks;
	}

	@Override
	public void onClick() {
		// Message 8 opens a link
		callbacks.setValue(8, "http://www.freesound.org/people/artist-two/sounds/223006/#");
	}
}
