/*
 * Fits a fixed 1136 by 640 world to the screen and works out the leftover horizontal bar. It
 * shares half of that bar through MainGame.gameOffset and uses it to shift the camera.
 */
package com.weltato.frog.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.weltato.frog.MainGame;

public final class GameViewport extends FitViewport {
   private int screenWidth; 
   private int barWidth; 
   private float screenRatio; 
   private  float aspectRatio = 1136f / 640f;
	public GameViewport(float w, float h) {
		super(1136, 640);
	}
	
	@Override
	public final void update(final int w, final int h, boolean centerCamera) {
      final int worldWidth = (int)this.getWorldWidth();
	   this.screenRatio = ((float)w) / h;
	   this.screenWidth = (int)( h *  aspectRatio );
	   // horizontal space left over beyond the fixed world width at the current screen ratio
	   this.barWidth = (int)Math.abs(worldWidth - this.getWorldHeight() * this.screenRatio);
	   super.update(this.screenWidth, h, centerCamera);
	   // Example: a 1440 by 720 screen gives ratio 2 and a bar of 1280 minus 1136 = 144. That
	   // makes the offset 72 and the camera x (1136 + 144) / 2 = 640.
	   MainGame.gameOffset = this.barWidth * 0.5f;
	   if (centerCamera) {
		   this.getCamera().position.x = (this.getWorldWidth() + this.barWidth) * 0.5f;
	   }
	}
	
	@Override
	public final Vector2 unproject(final Vector2 oldCoords) {
	   return super.unproject(oldCoords);
	}
}
