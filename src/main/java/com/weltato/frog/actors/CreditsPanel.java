/*
 * Builds the credits panel from the credits image with four text links and a close button on top.
 * Each link's click handler sends an address to the platform handler, and the close button slides
 * the whole panel off screen through PanelSlideOutCallback.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.frog.EventHandler;
import com.weltato.frog.asset.MenuAssets;
import com.weltato.prefs.scene.ui.FontStyle;
import com.weltato.prefs.scene.ui.ImageButton;

/**
 * Panel with game credits and links
 */
public final class CreditsPanel extends Group {

	/**
	 * Constructor
	 * @param assets Menu assets to access textures and fonts
	 * @param callbacks Platform dependent event handler
	 */
	public CreditsPanel(final MenuAssets assets, final EventHandler callbacks) {
		final Image creditsImage = new Image(assets.getCredits());
		// The panel takes its size from the credits image, so the child positions below are
		// relative to the image's lower-left corner.
		this.setSize(creditsImage.getWidth(), creditsImage.getHeight());

		// Sound links use the first colour and license links the second; both styles share the
		// main font.
		final FontStyle style1 = new FontStyle(assets.getMainFont(), new Color(0x68EDEDFF));
		final FontStyle style2 = new FontStyle(assets.getMainFont(), new Color(0x878CEDFF));

		final LinkButton firstSoundLink = new LinkButton("Link", style1);
		final LinkButton secondSoundLink = new LinkButton("Link", style1);
		final LinkButton linkLicense = new LinkButton("License", style2);
		final LinkButton linkLicenseNc = new LinkButton("License", style2);

		final ImageButton close = new ImageButton(new Image(assets.getBack()), new Image(assets.getBackPressed()));

		// LinkButton clicks are dispatched only by the listener added here, so without
		// addPressEffect the handlers set below would never run.
		firstSoundLink.addPressEffect();
		secondSoundLink.addPressEffect();
		linkLicense.addPressEffect();
		linkLicenseNc.addPressEffect();

		firstSoundLink.setPosition(40, 100);
		linkLicense.setPosition(180, 100);
		secondSoundLink.setPosition(40, 20);
		linkLicenseNc.setPosition(180, 20);

		close.setPosition(340, 80);
		// The image is added first so it draws beneath the links and the close button.
		this.addActor(creditsImage);
		this.addActor(firstSoundLink);
		this.addActor(secondSoundLink);
		this.addActor(linkLicense);
		this.addActor(linkLicenseNc);
		this.addActor(close);

		close.setClickHandler(new PanelSlideOutCallback(this));
		firstSoundLink.setClickHandler(new FirstSoundLinkListener(this, callbacks));
		secondSoundLink.setClickHandler(new SecondSoundLinkListener(this, callbacks));
		linkLicense.setClickHandler(new CcByLicenseListener(this, callbacks));
		linkLicenseNc.setClickHandler(new CcByNcLicenseListener(this, callbacks));
	}
}
