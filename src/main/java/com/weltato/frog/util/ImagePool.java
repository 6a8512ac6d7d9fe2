/*
 * Reuses scene2d Image widgets: obtainImage pops the first pooled image or, if none is left, makes
 * one from base, so a reused image keeps its old region.
 */
package com.weltato.frog.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public final class ImagePool {

   private Array<Image> images = new Array<Image>();

   public final Image obtainImage(final TextureRegion base) {
      Image res;
      if (images.size > 0) {
         res = images.first();
         images.removeValue(res, false);
      } else {
         res = new Image(base);
      }
      return res;
   }
}
