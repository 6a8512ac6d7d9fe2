/*
 * Click handler for the second credits license link: it sends its license address to the platform
 * handler under message 8 and does not use the panel.
 */
package com.weltato.frog.actors;

import com.weltato.frog.EventHandler;

final class CcByNcLicenseListener implements ClickHandler {
	final CreditsPanel panel;
	final EventHandler callbacks;

	CcByNcLicenseListener(CreditsPanel panel, EventHandler callbacks) {
		this.panel = panel;
		this.callbacks = callbacks;
	}

	@Override
	public void onClick() {
		// Message 8 opens a link
		callbacks.setValue(8, "http://creativecommons.org/licenses/by-nc/3.0/legalcode");
	}
}
