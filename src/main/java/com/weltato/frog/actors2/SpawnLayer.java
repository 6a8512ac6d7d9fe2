/*
 * Spawns a column of flies and wasps at the right edge, sets each moving left with a random bob
 * and drift, and slides every frog by a shared scroll. Spawned actors report to this layer as
 * their TapListener. It forwards each tap and event to the outer callback and shows a score popup
 * at the tap point. Removing a frog hands it back to the pool, so actors are reused across waves.
 * setLevel and setListener should be called before spawnAndScroll, because each spawn reads the
 * level and the golden fly's listener.
 */
package com.weltato.frog.actors2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.weltato.frog.MainGame;
import com.weltato.frog.actors.LinkButton;
import com.weltato.frog.asset.GameAssets;
import com.weltato.frog.util.EntityPool;
import com.weltato.prefs.scene.ui.FontStyle;

import java.util.Random;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Spawns a column of flies and wasps, scrolls them left, forwards taps and events to the callback,
 * and shows a score popup at each tap.
 */
public final class SpawnLayer extends Group implements TapListener {

    private TapListener callback;
    /**
     * Reused for every popup, converted in place from stage to local coordinates.
     */
    Vector2 tapPoint;

    private Random random;
    private EntityPool pool;
    private int level;
    private LinkButton scoreLabel;

    private SelectionListener listener;

    public SpawnLayer(GameAssets assets, TapListener callback) {
        this.callback = callback;
        random = new Random();
        // Spawn x is measured from this width, so new actors start near x = 1136 - gameOffset.
        setSize(1136f, 0);
        pool = new EntityPool(assets);
        scoreLabel = new LinkButton("100", new FontStyle(assets.loadFont(), new Color(0xFF4935FF)));
        scoreLabel.addAction(alpha(0));
        // Starts invisible and ignores touches, so the popup never covers or catches a tap meant
        // for a frog.
        scoreLabel.setTouchable(Touchable.disabled);
        addActor(scoreLabel);
        tapPoint = new Vector2();
    }

    public final void spawnAndScroll(float distance, float duration, Interpolation interpolation) {
        int rows;
        float rowSpacing;
        float rowY;
        // Rows run upward from rowY. At level 5 and above there are 4 rows at 180, 290, 400 and
        // 510; below that there are 3 rows at 190, 350 and 510.
        if (level >= 5) {
            rowSpacing = 110;
            rowY = 180;
            rows = 4;
        } else {
            rowSpacing = 160;
            rowY = 190;
            rows = 3;
        }



        for (int i = 0; i < rows; i++) {
            if (i != 0) {
                rowY = rowY + rowSpacing;
            }
            FrogActor spawned;
            // For roll in 0..99: 0-2 is a golden fly (3%), 3-69 a fly or armoured fly (67%), 70-95
            // a wasp (26%), 96-99 a dark wasp (4%).
            float roll = (random.nextInt(100));
            if (roll < 70) {
                int armourRoll = random.nextInt(100);
                // Chance of an armoured fly grows with the level
                boolean isSpecial = armourRoll < 15 && level == 1 || armourRoll < 25 && level == 2 || armourRoll < 35 && level == 3 || armourRoll < 45 && level == 4 || armourRoll < 55 && level == 5 || armourRoll < 85 && level == 6 || armourRoll < 100 && level >= 7;
                if (roll > 2) {
                    if (isSpecial) {
                        spawned = pool.obtainArmoredFly();
                    } else {
                        spawned = pool.obtainFly();
                    }
                } else {
                    spawned = pool.obtainGoldenFly();
                }
                // Only passes the selection listener on when one is set; the golden fly's item
                // choice reaches it through this.
                if (spawned instanceof SpecialFrog && listener != null) {
                    ((SpecialFrog)spawned).setSelectionListener(listener);
                }
            } else {
                if (roll < 96) {
                    spawned = pool.obtainWasp();
                } else {
                    spawned = pool.obtainDarkWasp();
                }
            }
            // Pooled actors may still carry done from an earlier catch, so each spawn re-arms them
            // and clears the missed report flag.
            spawned.setDone(false);
            // x gets 0..19 of jitter and y lands within -10..+9 of the row.
            spawned.setPosition(getWidth() - MainGame.gameOffset + random.nextInt(20), (rowY + random.nextInt(20)) - 10);
            spawned.setListener(this);
            // Constant leftward scroll: with gameOffset 0 the actor moves 10 units every 0.05 s,
            // which is 200 units per second.
            spawned.addAction(forever(Actions.moveBy(-10 + 10 * MainGame.gameOffset / 1136f, 0, 0.05f)));

            int bob;
            // The default covers levels 0, 1 and anything not listed. The checks below then raise
            // level 5 to 250 and level 6 or more to 280.
            switch (level) {
                default:
                    bob = 80;
                    break;
                case 2:
                    bob = 100;
                    break;
                case 3:
                    bob = 150;
                    break;
                case 4:
                    bob = 200;
                    break;
            }

            if (level >= 5) {
                bob = 250;
            }
            if (level >= 6) {
                bob = 280;
            }
            // Becomes a signed offset in [-range/2, range/2). Range 80 gives -40..39. The actor
            // moves down by bob and back over 1 s.
            bob = random.nextInt(bob) - bob /2;
            float drift = random.nextInt(200);
            spawned.addAction(forever(sequence(Actions.moveBy(0, -bob, 0.5f), Actions.moveBy(0, bob, 0.5f))));
            // Adds an extra 0..199 units per second of leftward drift, on top of the base scroll.
            spawned.addAction(forever(Actions.moveBy(-drift, 0, 1)));


            addActor(spawned);
        }


        Array<Actor> actors;
        // Shared slide for this wave, for example -200 for distance 400 with gameOffset 0. It is
        // applied to every FrogActor child, both old and new.
        float x = MainGame.gameOffset * distance / 1136 +(-distance/2);
        actors = new Array<Actor>();
        actors.addAll(getChildren());
        for (Actor actor : actors) {
            // Only frogs slide; the score label stays where it is.
            if (actor instanceof FrogActor) {
                actor.addAction(Actions.moveBy(x, 0, duration, interpolation));
            }
        }
    }

    @Override
    public final boolean removeActor(Actor actor, boolean unfocus) {
        boolean removed = super.removeActor(actor, unfocus);
        if(actor instanceof  FrogActor) {
            pool.recycle((FrogActor)actor);
        }
        return removed;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onTap(int slot, float x, float y) {
        // The outer callback sees the tap before the popup is set up.
        if (callback != null) {
            callback.onTap(slot, x, y);
        }
        String popup;
        // Popup text per slot. An armoured fly shows 60, a golden fly 500, a big fly 40, and slots
        // not listed show 20.
        switch (slot) {
            case TouchCodes.ARMORED_FLY:
                popup = "60";
                break;
            case TouchCodes.GOLDEN_FLY:
                popup = "500";
                break;
            case TouchCodes.BIG_FLY:
                popup = "40";
                break;
            case TouchCodes.WASP:
                popup = "";
                break;
            case TouchCodes.DARK_WASP:
                popup = "";
                break;
            default:
                popup = "20";
                break;
        }
        scoreLabel.setText(popup);
        tapPoint.x = x;
        tapPoint.y = y;
        tapPoint = stageToLocalCoordinates(tapPoint);
        // Restarts the popup even if an earlier one is still animating. It fades in over 0.05 s,
        // jumps to 60 left of and 20 below the tap, grows to 1.4, fades out over 1.2 s, then
        // shrinks to 0.3.
        scoreLabel.clearActions();
        scoreLabel.setScale(1);
        scoreLabel.addAction(alpha(0));
        scoreLabel.addAction(sequence(alpha(1, 0.05f), moveTo(tapPoint.x - 60, tapPoint.y - 20), scaleTo(1.4f, 1.4f, 0.6f), alpha(0, 1.2f), scaleTo(0.3f, 0.3f, 1.2f)));
    }

    @Override
    public final void onEvent(int event) {
        // Passes events such as a missed fly straight through and shows no popup.
        if (callback != null) {
            callback.onEvent(event);
        }
    }
}
