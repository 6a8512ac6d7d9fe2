/*
 * Click handler for the first credits sound link: it sends that sound's page address to the
 * platform handler under message 8.
 */
package com.weltato.frog.actors;

import com.weltato.frog.EventHandler;

final class FirstSoundLinkListener implements ClickHandler {
	final CreditsPanel panel;
	final EventHandler callbacks;

	FirstSoundLinkListener(CreditsPanel panel, EventHandler callbacks) {
		this.panel = panel;
		this.callbacks = callbacks;
	}

	@Override
	public void onClick() {
		// Message 8 opens a link
		callbacks.setValue(8, "http://www.freesound.org/people/artist-one/sounds/88020/");
	}
}
