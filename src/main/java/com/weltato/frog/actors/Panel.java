/*
 * Empty Group subclass that adds no members or behaviour of its own.
 */
package com.weltato.frog.actors;

import com.badlogic.gdx.scenes.scene2d.Group;

public final class Panel extends Group {
}
