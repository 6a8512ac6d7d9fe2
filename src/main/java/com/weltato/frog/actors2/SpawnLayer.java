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
 * Spawns a column of flies and shots, scrolls them left, forwards taps and events to the callback,
 * and shows a score popup at each tap.
 */
public final class SpawnLayer extends Group implements TapListener {

    private TapListener callback;
    Vector2 tapPoint;

    private Random random;
    private EntityPool pool;
    private int level;
    private LinkButton scoreLabel;

    private SelectionListener listener;

    public SpawnLayer(GameAssets assets, TapListener callback) {
        this.callback = callback;
        random = new Random();
        // 1136 is also the divisor used to scale gameOffset in the spawn and scroll maths.
        setSize(1136f, 0);
        pool = new EntityPool(assets);
        scoreLabel = new LinkButton("100", new FontStyle(assets.loadFont(), new Color(0xFF4935FF)));
        scoreLabel.addAction(alpha(0));
        scoreLabel.setTouchable(Touchable.disabled);
        addActor(scoreLabel);
        tapPoint = new Vector2();
    }

    public final void spawnAndScroll(float distance, float duration, Interpolation interpolation) {
        int cnt;
        float delta;
        float start;
        // Level 5 and up gives 4 rows at y 180, 290, 400, 510. Otherwise there are 3 rows at 190,
        // 350, 510.
        if (level >= 5) {
            delta = 110;
            start = 180;
            cnt = 4;
        } else {
            delta = 160;
            start = 190;
            cnt = 3;
        }



        for (int i = 0; i < cnt; i++) {
            if (i != 0) {
                start = start + delta;
            }
            FrogActor a;
            // For o in 0..99: 0-2 is a coin (3%), 3-69 a fly or power-up (67%), 70-95 a left shot
            // (26%), 96-99 a right shot (4%).
            float o = (random.nextInt(100));
            if (o < 70) {
                int r = random.nextInt(100);
                // Chance of a power-up grows with the level
                boolean isSpecial = r < 15 && level == 1 || r < 25 && level == 2 || r < 35 && level == 3 || r < 45 && level == 4 || r < 55 && level == 5 || r < 85 && level == 6 || r < 100 && level >= 7;
                if (o > 2) {
                    if (isSpecial) {
                        a = pool.obtainPowerUp();
                    } else {
                        a = pool.obtainBlock();
                    }
                } else {
                    a = pool.obtainCoin();
                }
                if (a instanceof SpecialFrog && listener != null) {
                    ((SpecialFrog)a).setSelectionListener(listener);
                }
            } else {
                if (o < 96) {
                    a = pool.obtainLeftShot();
                } else {
                    a = pool.obtainRightShot();
                }
            }
            // Pooled actors may have been caught before, so done is cleared or their misses would
            // go unreported.
            a.setDone(false);
            // X is the right edge minus gameOffset plus 0..19. Y is the row value moved by
            // -10..+9.
            a.setPosition(getWidth() - MainGame.gameOffset + random.nextInt(20), (start + random.nextInt(20)) - 10);
            a.setListener(this);
            // Steady drift per 0.05 s. With gameOffset 0 this is -10, i.e. 200 units/s left. With
            // gameOffset 1136 it is 0.
            a.addAction(forever(Actions.moveBy(-10 + 10 * MainGame.gameOffset / 1136f, 0, 0.05f)));

            int var;
            // The bob range by level: 80 by default, 100 at 2, 150 at 3, 200 at 4, 250 at 5 and
            // 280 from 6.
            switch (level) {
                default:
                    var = 80;
                    break;
                case 2:
                    var = 100;
                    break;
                case 3:
                    var = 150;
                    break;
                case 4:
                    var = 200;
                    break;
            }

            if (level >= 5) {
                var = 250;
            }
            if (level >= 6) {
                var = 280;
            }
            // Becomes a signed offset in [-range/2, range/2). Range 80 gives -40..39. The actor
            // moves down by var and back over 1 s.
            var = random.nextInt(var) - var /2;
            // Adds a further per-actor leftward drift of 0..199 units per second.
            float rnd = random.nextInt(200);
            a.addAction(forever(sequence(Actions.moveBy(0, -var, 0.5f), Actions.moveBy(0, var, 0.5f))));
            a.addAction(forever(Actions.moveBy(-rnd, 0, 1)));


            addActor(a);
        }


        Array<Actor> actors;
        // For example, gameOffset 0 and distance 400 give x = -200.
        float x = MainGame.gameOffset * distance / 1136 +(-distance/2);
        actors = new Array<Actor>();
        actors.addAll(getChildren());
        // Every FrogActor already present, plus the new ones, gets the same scroll of x over
        // duration.
        for (Actor actor : actors) {
            if (actor instanceof FrogActor) {
                actor.addAction(Actions.moveBy(x, 0, duration, interpolation));
            }
        }
    }

    @Override
    public final boolean removeActor(Actor actor, boolean unfocus) {
        // A removed FrogActor goes back to the pool, so it must not be reused after removal. The
        // score label is never recycled.
        boolean b = super.removeActor(actor, unfocus);
        if(actor instanceof  FrogActor) {
            pool.recycle((FrogActor)actor);
        }
        return b;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onTap(int e, float x, float y) {
        if (callback != null) {
            callback.onTap(e, x, y);
        }
        String s;
        // Popup text per slot. An armoured fly shows 60, a coin 500, a big fly 40, and slots not
        // listed show 20.
        switch (e) {
            case TouchCodes.ARMORED_FLY:
                s = "60";
                break;
            case TouchCodes.COIN:
                s = "500";
                break;
            case TouchCodes.BIG_FLY:
                s = "40";
                break;
            case TouchCodes.LEFT_SHOT:
                s = "";
                break;
            case TouchCodes.RIGHT_SHOT:
                s = "";
                break;
            default:
                s = "20";
                break;
        }
        scoreLabel.setText(s);
        tapPoint.x = x;
        tapPoint.y = y;
        // Taps arrive in stage coordinates. The reused vector is converted in place to layer-local
        // coordinates.
        tapPoint = stageToLocalCoordinates(tapPoint);
        scoreLabel.clearActions();
        // Resetting first cuts off any popup still running from an earlier tap.
        scoreLabel.setScale(1);
        scoreLabel.addAction(alpha(0));
        // Fades in over 0.05 s, jumps to 60 left and 20 below the tap, grows to 1.4 over 0.6 s,
        // fades out over 1.2 s, then shrinks to 0.3 over 1.2 s. The sequence totals 3.05 s.
        scoreLabel.addAction(sequence(alpha(1, 0.05f), moveTo(tapPoint.x - 60, tapPoint.y - 20), scaleTo(1.4f, 1.4f, 0.6f), alpha(0, 1.2f), scaleTo(0.3f, 0.3f, 1.2f)));
    }

    @Override
    public final void onEvent(int event) {
        // Events such as a missed fly go straight to the callback.
        if (callback != null) {
            callback.onEvent(event);
        }
    }
}
