/*
 * Click handler for a credits license link: it passes the license address to the platform handler
 * under message 8 and keeps the panel without using it.
 */
package com.weltato.frog.actors;

import com.weltato.frog.EventHandler;

final class CcByLicenseListener implements ClickHandler {
	final CreditsPanel panel;
	final EventHandler callbacks;

	CcByLicenseListener(CreditsPanel panel, EventHandler callbacks) {
		this.panel = panel;
		this.callbacks = callbacks;
	}

	@Override
	public void onClick() {
		// Message 8 opens a link
		callbacks.setValue(8, "http://creativecommons.org/licenses/by/3.0/legalcode");
	}
}
