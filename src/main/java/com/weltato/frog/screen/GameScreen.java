/*
 * Runs one round of the frog game on two stages that share a 1136 by 640 virtual viewport: the
 * game stage holds the scene and HUD, and the pause stage holds a translucent overlay with exit
 * and return buttons. The constructor builds the stages and assets, and init must run next to
 * create the actors that later callbacks use. The frog and the spawn layer report back through the
 * implemented callback interfaces, which drive the score label, the bomb and lifebuoy counters,
 * the spawn level and the scrolling. The flags updating, paused and gameOver are read and set by
 * GameStage, PauseStage and this class to freeze, pause or end play.
 */
package com.weltato.frog.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.weltato.frog.actors.ColorBar;
import com.weltato.frog.actors.DraggableImage;
import com.weltato.frog.actors.FrogActor;
import com.weltato.frog.actors.IntCallback;
import com.weltato.frog.actors.LilyPadStrip;
import com.weltato.frog.actors.LinkButton;
import com.weltato.frog.actors.MoveCallback;
import com.weltato.frog.actors.TimeCallback;
import com.weltato.frog.MainGame;
import com.weltato.frog.asset.GameAssets;
import com.weltato.frog.actors2.FrogSprite;
import com.weltato.frog.actors.FrogState;
import com.weltato.frog.actors2.SelectionListener;
import com.weltato.frog.actors2.SpawnLayer;
import com.weltato.frog.actors.Orientation;
import com.weltato.frog.actors2.StaticFrog;
import com.weltato.frog.actors2.TapListener;
import com.weltato.frog.actors2.TouchCodes;
import com.weltato.frog.util.GameViewport;
import com.weltato.frog.util.SoundManager;
import com.weltato.prefs.Settings;
import com.weltato.prefs.scene.ui.FontStyle;
import com.weltato.prefs.scene.ui.ImageButton;
import com.weltato.prefs.scene.ui.LabelActor;

public final class GameScreen extends BaseScreen
        implements IntCallback, MoveCallback, TimeCallback,
        SelectionListener, TapListener {

    /**
     * Package-private, like several fields below, so GameStage can switch screens through it and
     * reach the callbacks.
     */
    MainGame game;

    /**
     * gameStage takes input during play; pauseStage is drawn only while paused is true, on top of
     * the frozen game stage.
     */
    Stage gameStage;
    Stage pauseStage;

    GameAssets assets;

    private Image backgroundImage;
    private LilyPadStrip floraLayer;

    SpawnLayer waveSpawner;

    private DraggableImage lilyPad;
    FrogActor frog;

    private ImageButton bombButton;

    ImageButton restartButton;
    ImageButton menuButton;

    private LabelActor scoreLabel;
    private LabelActor bombCountLabel;
    private LabelActor lifebuoyCountLabel;

    private LinkButton messageLabel;
    private LinkButton exitButton;
    private LinkButton returnButton;

    private Image waterLeft;
    private Image waterRight;
    private Image bombIcon;
    private Image lifebuoyIcon;
    Image bangImage;
    private Image menuImage;

    private ColorBar flashOverlay;
    private ColorBar gameOverOverlay;
    private ColorBar pauseOverlay;

    /**
     * Only ever incremented, once per onEvent call; onEvent ends the round when it reaches 3.
     */
    private int missCount;
    int adCount;

    /**
     * updating false freezes gameStage actions during the tutorial, but the frog's jump update
     * still runs. paused stops both.
     */
    boolean updating = true;
    /**
     * Set by pause and toggled by the BACK and DEL handlers in GameStage and PauseStage.
     */
    boolean paused;
    /**
     * Becomes true once, in onValue, and stays true. It stops a second game over and disables both
     * pausing and the input switch in resume.
     */
    boolean gameOver;

    /**
     * Both stages get viewports of the same 1136 by 640 size so coordinates match between them,
     * and input starts on the game stage.
     */
    public GameScreen(MainGame mainGame) {
        game = mainGame;

        gameStage = new GameStage(this,
                new GameViewport(
                        1136,
                        640
                )
        );

        pauseStage = new PauseStage(this,
                new GameViewport(
                        1136,
                        640
                )
        );

        Gdx.input.setInputProcessor(gameStage);

        SoundManager.getInstance();

        assets = new GameAssets();
    }

    /**
     * addActor order sets draw order: background, red flash, flora, right water, lily pad, spawner,
     * frog, left water, then HUD. Anything added later draws above what came before.
     */
    @Override
    public final void init() {

        backgroundImage = new Image(assets.loadBackground());
        gameStage.addActor(backgroundImage);

        // A red bar 490 high placed at y 150 reaches the top edge, since 150 + 490 = 640. It
        // starts hidden at scale 0 and alpha 0; onEvent sets scale 1 and animates the alpha to
        // flash it.
        flashOverlay = new ColorBar(
                1136,
                490,
                new Color(Color.RED)
        );

        flashOverlay.setScale(0);
        flashOverlay.setY(150);
        flashOverlay.addAction(alpha(0));

        gameStage.addActor(flashOverlay);

        floraLayer = new LilyPadStrip(assets);
        gameStage.addActor(floraLayer);

        waveSpawner = new SpawnLayer(assets, this);

        lilyPad = new DraggableImage(assets.getWaterlily());
        frog = new FrogActor(assets, lilyPad, game.getCallbacks());

        // scaleBy adds to the current scale, so the water ends at 3 wide by 2 tall, scaled about
        // its centred origin. Each 10-second loop drifts it by (-10, -2) and rotates it -2
        // degrees, then undoes both, so the forever action sways in place without creeping. It is
        // not touchable, so taps reach the actors below it.
        waterLeft = new Image(assets.getWater());
        waterLeft.setTouchable(Touchable.disabled);
        waterLeft.scaleBy(2, 1);
        waterLeft.setOrigin(
                waterLeft.getWidth() / 2,
                waterLeft.getHeight() / 2
        );
        waterLeft.addAction(
                Actions.forever(
                        parallel(
                                sequence(
                                        Actions.moveBy(-10, -2, 5),
                                        Actions.moveBy(10, 2, 5)
                                ),
                                sequence(
                                        rotateBy(-2, 5),
                                        rotateBy(2, 5)
                                )
                        )
                )
        );

        // Same sway as waterLeft, using the upward water region.
        waterRight = new Image(assets.getWaterUp());
        waterRight.setTouchable(Touchable.disabled);
        waterRight.scaleBy(2, 1);
        waterRight.setOrigin(
                waterRight.getWidth() / 2,
                waterRight.getHeight() / 2
        );
        waterRight.addAction(
                Actions.forever(
                        parallel(
                                sequence(
                                        Actions.moveBy(-10, -2, 5),
                                        Actions.moveBy(10, 2, 5)
                                ),
                                sequence(
                                        rotateBy(-2, 5),
                                        rotateBy(2, 5)
                                )
                        )
                )
        );

        // waterRight sits higher and is added before the lily pad, so it draws behind the pad and
        // the frog; waterLeft is added after the frog and draws over them.
        waterLeft.setPosition(250, -20);
        waterRight.setPosition(250, 106);

        gameStage.addActor(waterRight);
        gameStage.addActor(lilyPad);
        gameStage.addActor(waveSpawner);
        gameStage.addActor(frog);
        gameStage.addActor(waterLeft);

        // The screen registers itself for all four frog callbacks: hop, score, lifebuoy and state.
        frog.setHopListener(this);
        frog.setScoreListener(this);
        frog.setLifebuoyListener(this);
        frog.setStateListener(this);

        bombIcon = new Image(assets.getBomb());
        lifebuoyIcon = new Image(assets.getLifebuoy());

        // Bottom-right HUD items are measured in from the right edge minus gameOffset: bomb count
        // 220, bomb 290, lifebuoy count 370, lifebuoy 440.
        bombIcon.setPosition(
                1136 - MainGame.gameOffset - 290,
                30
        );

        lifebuoyIcon.setPosition(
                1136 - MainGame.gameOffset - 440,
                30
        );

        bombIcon.setTouchable(Touchable.disabled);
        lifebuoyIcon.setTouchable(Touchable.disabled);

        gameStage.addActor(bombIcon);
        gameStage.addActor(lifebuoyIcon);

        // The font is loaded once here, and this one style is shared by every label and link
        // button on both stages.
        FontStyle darkGreen = new FontStyle(
                assets.loadFont(),
                new Color(0x004928FF)
        );

        scoreLabel = new LabelActor("0", darkGreen);

        bombCountLabel = new LabelActor("x" + 0, darkGreen);
        lifebuoyCountLabel = new LabelActor("x" + 0, darkGreen);

        messageLabel = new LinkButton("", darkGreen);

        scoreLabel.setPosition(MainGame.gameOffset + 20, 560);
        bombCountLabel.setPosition(
                1136 - MainGame.gameOffset - 220, 30
        );
        lifebuoyCountLabel.setPosition(
                1136 - MainGame.gameOffset - 370, 30
        );

        // 568 is half of 1136, so this x centres the label at its current width. y 640 parks it at
        // the top edge, and scale 0 hides it until onValue animates it in.
        messageLabel.setPosition(
                568 - messageLabel.getWidth() / 2, 640
        );
        messageLabel.setScale(0);

        scoreLabel.setTouchable(Touchable.disabled);
        bombCountLabel.setTouchable(Touchable.disabled);
        lifebuoyCountLabel.setTouchable(Touchable.disabled);
        messageLabel.setTouchable(Touchable.disabled);

        gameStage.addActor(scoreLabel);
        gameStage.addActor(bombCountLabel);
        gameStage.addActor(lifebuoyCountLabel);

        waveSpawner.setListener(this);

        // 568 and 320 are the centre of the 1136 by 640 viewport, so the bang is centred there
        // and, with its origin also centred, grows from the middle. It starts invisible at scale 0
        // and alpha 0.
        bangImage = new Image(assets.getBang());
        bangImage.setOrigin(bangImage.getWidth() / 2, bangImage.getHeight() / 2);
        bangImage.setPosition(
                568 - bangImage.getWidth() / 2,
                320 - bangImage.getHeight() / 2
        );

        bangImage.setScale(0);
        bangImage.addAction(alpha(0));

        bombButton = new ImageButton(
                new Image(assets.getBombButton()),
                new Image(assets.getBombButtonPressed())
        );

        // Parked just below the screen at y = -height. onFinish slides it up to y 10 while at
        // least one bomb is held and back down at zero.
        bombButton.setPosition(
                1136 - MainGame.gameOffset
                        - bombButton.getWidth() - 5, -bombButton.getHeight()
        );

        bombButton.setOrigin(
                bombButton.getWidth() / 2,
                bombButton.getHeight() / 2
        );
        bombButton.setClickHandler(new ClearBoardListener(this));

        gameStage.addActor(bombButton);
        gameStage.addActor(bangImage);

        // The restart and menu buttons sit at y 150, invisible and untouchable, until onValue
        // enables them and fades them in on game over.
        restartButton = new ImageButton(
                new Image(assets.getRestartButton()),
                new Image(assets.getRestartButtonPressed())
        );

        menuButton = new ImageButton(
                new Image(assets.getMenuButton()),
                new Image(assets.getMenuButtonPressed())
        );

        menuButton.setPosition(250, 150);
        restartButton.setPosition(750, 150);

        menuButton.setVisible(false);
        restartButton.setVisible(false);

        menuButton.setTouchable(Touchable.disabled);
        restartButton.setTouchable(Touchable.disabled);

        restartButton.setClickHandler(new AdCounterListener(this));
        menuButton.setClickHandler(new ShowAdListener(this));

        gameStage.addActor(restartButton);
        gameStage.addActor(menuButton);

        // The overlay is full-screen and added after the buttons, so once onValue shows it, it
        // covers them; onValue therefore brings the buttons and the message back to the front.
        gameOverOverlay = new ColorBar(
                1136,
                640,
                new Color(0xE5FFE8FF)
        );

        gameStage.addActor(gameOverOverlay);

        gameOverOverlay.setScale(0);
        gameOverOverlay.setTouchable(Touchable.disabled);
        gameOverOverlay.addAction(alpha(0));

        gameStage.addActor(messageLabel);

        SoundManager.getInstance().playMainTheme();

        // A translucent full-screen bar on the pause stage, added first so the menu image and the
        // buttons draw over it.
        pauseOverlay = new ColorBar(
                1136,
                640,
                new Color(0xE5FFE88A)
        );
        pauseStage.addActor(pauseOverlay);

        exitButton = new LinkButton("EXIT", darkGreen);
        returnButton = new LinkButton("Return", darkGreen);

        exitButton.addPressEffect();
        returnButton.addPressEffect();

        exitButton.setRotation(10);
        returnButton.setRotation(-6);

        exitButton.setPosition(450, 320);
        returnButton.setPosition(550, 220);
        exitButton.setClickHandler(new StateListener(this));
        returnButton.setClickHandler(new InputToggleListener(this));

        menuImage = new Image(assets.getMenu());
        menuImage.setPosition(370, 111);

        pauseStage.addActor(menuImage);
        pauseStage.addActor(exitButton);
        pauseStage.addActor(returnButton);

        // getBoolean returns true when no "first" value is stored. On that path three help images
        // and a transparent full-screen Actor are added last, so the Actor lies on top and
        // receives every touch, and updating is cleared to freeze game-stage actions.
        Settings settings = Settings.getInstance();
        boolean first = settings.getBoolean("first", true);

        if (first) {
            final Image helpImage1 = new Image(assets.loadHelp1());
            final Image helpImage2 = new Image(assets.loadHelp2());
            final Image helpImage3 = new Image(assets.loadHelp3());

            final Actor input = new Actor();

            input.setSize(
                    1136,
                    640
            );

            helpImage1.setPosition(
                    MainGame.gameOffset,
                    20
            );
            helpImage2.setPosition(
                    371 - MainGame.gameOffset,
                    142
            );
            helpImage3.setPosition(
                    827 - MainGame.gameOffset,
                    277
            );

            gameStage.addActor(helpImage1);
            gameStage.addActor(helpImage2);
            gameStage.addActor(helpImage3);
            gameStage.addActor(input);

            updating = false;

            input.addListener(
                    new TutorialDismissListener(
                            this,
                            helpImage1, helpImage2, helpImage3, input
                    )
            );

        } else {
            // Without the tutorial the buttons become visible at once but stay transparent and
            // untouchable, so onValue only has to fade them in and enable them.
            menuButton.setVisible(true);
            restartButton.setVisible(true);
            menuButton.addAction(alpha(0));
            restartButton.addAction(alpha(0));
        }
    }

    /**
     * assets.dispose covers the atlas, the background and the font; the help textures are released
     * only through disposeHelp.
     */
    @Override
    public final void dispose() {
        assets.dispose();
        SoundManager.getInstance().dispose();
    }

    /**
     * Rebuilds the flash overlay at its old depth, the pause overlay behind the pause menu, and
     * the background at the back of the game stage. pause already set paused unless the round is
     * over, so play comes back on the pause menu with input on the pause stage.
     */
    @Override
    public final void resume() {

        // The depth must be read before removal, since a removed actor no longer has a place in
        // the stage's drawing order.
        int depth = flashOverlay.getZIndex();
        if (flashOverlay != null) {
            flashOverlay.remove();
        }

        flashOverlay = new ColorBar(
                1136,
                490,
                new Color(Color.RED)
        );

        flashOverlay.setScale(0);
        flashOverlay.setY(150);
        flashOverlay.addAction(alpha(0));

        gameStage.addActor(flashOverlay);
        // Only an actor on the stage can take a depth.
        flashOverlay.setZIndex(depth);

        if (pauseOverlay != null) {
            pauseOverlay.remove();
        }

        pauseOverlay = new ColorBar(
                1136,
                640,
                new Color(0xE5FFE88A)
        );
        pauseStage.addActor(pauseOverlay);
        // toBack keeps the new overlay under the menu image and the exit and return buttons.
        pauseOverlay.toBack();

        // The old image is removed before loadBackground disposes the texture it was drawing.
        backgroundImage.remove();
        backgroundImage = new Image(assets.loadBackground());
        gameStage.addActor(backgroundImage);
        backgroundImage.toBack();

        if (!gameOver) {
            Gdx.input.setInputProcessor(pauseStage);
        }
    }

    @Override
    public final void pause() {
        // After game over, pausing is ignored so the result screen keeps animating.
        if (!gameOver) {
            paused = true;
        }
    }

    @Override
    public final void render(float deltaTime) {

        // The jump update runs before the stage acts, and only paused stops it.
        if (frog != null && !paused) {
            frog.updateJump();
        }

        if (gameStage != null) {
            if (!paused && updating) {
                gameStage.act(deltaTime);
            }
            
            // The game stage is drawn every frame, even while paused, so the pause stage is drawn
            // over a frozen scene.
            gameStage.draw();
        }

        if (paused && pauseStage != null) {
            pauseStage.act(deltaTime);
            pauseStage.draw();
        }
    }

    @Override
    public final void resize(int width, int height) {
        // Both viewports are updated so the two stages stay aligned.
        gameStage.getViewport().update(width, height);
        pauseStage.getViewport().update(width, height);
        super.resize(width, height);
    }

    @Override
    public final void onTap(int slot, float tapX, float tapY) {
        frog.handleTouch(slot, tapX, tapY);
    }

    @Override
    public final void onEvent(int toss) {
        // Each call counts a miss, even after game over. While playing it sounds the alarm and
        // flashes the red bar: clearActions restarts any flash already running, and the alpha
        // rises to 0.6 over 0.2 seconds with a bounce, then drops back to 0 in 0.1 seconds.
        missCount++;

        if (!gameOver) {
            SoundManager.getInstance().playAlarm();

            flashOverlay.setScale(1);
            flashOverlay.clearActions();
            flashOverlay.addAction(
                    sequence(
                            alpha(0.6f, 0.2f, Interpolation.bounce),
                            alpha(0, 0.1f)
                    )
            );
        }

        // The code passed in goes on to onValue, where it picks the message. For example, the
        // first and second calls only flash; the third reaches 3 and ends the round, and onValue's
        // gameOver check stops any later call.
        if (missCount >= 3) {
            onValue(toss);
        }
    }

    /**
     * Each threshold is a lower bound, so the level only climbs as jumps grows. Under 30 jumps
     * setLevel is not called, and the spawner keeps whatever level it had.
     */
    @Override
    public final void onMove(float distance, float duration,
                             long jumps, Interpolation interpolation) {

        // Thresholds are checked in ascending order, so the last match wins. For example, 250
        // jumps call setLevel 1 through 5 and end at level 5.
        if (jumps >= 30) {
            waveSpawner.setLevel(1);
        }

        if (jumps >= 60) {
            waveSpawner.setLevel(2);
        }

        if (jumps >= 100) {
            waveSpawner.setLevel(3);
        }

        if (jumps >= 150) {
            waveSpawner.setLevel(4);
        }

        if (jumps >= 200) {
            waveSpawner.setLevel(5);
        }

        if (jumps >= 300) {
            waveSpawner.setLevel(6);
        }

        if (jumps >= 400) {
            waveSpawner.setLevel(7);
        }

        if (jumps >= 500) {
            waveSpawner.setLevel(8);
        }

        if (jumps >= 600) {
            waveSpawner.setLevel(9);
        }

        if (jumps >= 700) {
            waveSpawner.setLevel(10);
        }

        // The spawner and the flora scroll by the same distance, duration and curve, so the two
        // layers move together.
        waveSpawner.spawnAndScroll(distance, duration, interpolation);
        floraLayer.scroll(distance, duration, interpolation);
    }

    @Override
    public final void onTick(long score) {
        // Score updates stop after game over because onValue turns the label into a summary. Until
        // then the label holds only the number, which onValue reads back with parseInt.
        if (!gameOver) {
            scoreLabel.setText(score + "");
        }
    }

    /**
     * BOMB adds ammo. LIFEBUOY and any other code add bonus. The counters are then refreshed.
     */
    @Override
    public final void onSelect(int code) {
        switch (code) {
            case Orientation.BOMB:
                frog.addAmmo();
                break;
            case Orientation.LIFEBUOY:
                frog.addBonus();
                break;
            default:
                frog.addBonus();
        }
        onFinish();
    }

    /**
     * Refreshes both counters and slides the bomb button in or out to match the bomb count.
     */
    @Override
    public final void onFinish() {
        int bombs = frog.getAmmo();
        bombCountLabel.setText("x" + bombs);
        lifebuoyCountLabel.setText("x" + frog.getBonus());
        // For example, with 2 bombs the button slides up to y 10 over 0.5 seconds; at 0 it slides
        // back to y -height, just below the screen. Its x stays the one set in init.
        if (bombs > 0) {
            bombButton.addAction(
                    moveTo(
                            1136 - MainGame.gameOffset
                                    - bombButton.getWidth() - 5, 10,
                            0.5f, Interpolation.pow2In
                    )
            );
        } else {
            bombButton.addAction(
                    moveTo(1136 - MainGame.gameOffset
                                    - bombButton.getWidth() - 5,
                            -bombButton.getHeight(),
                            0.5f, Interpolation.pow2Out
                    )
            );
        }

        // This setValue runs only on a refresh where bombs and lifebuoys are both exactly 3.
        if (bombs == 3 && frog.getBonus() == 3) {
            game.getCallbacks().setValue(4,
                    Integer.valueOf(65535)
            );
        }
    }

    @Override
    public final void onValue(int code) {

        // The gameOver guard makes this run once per round, although onEvent calls it again on
        // every miss after the third.
        if (!gameOver) {

            lilyPad.setTouchable(Touchable.disabled);
            gameOver = true;

            String message = "";
            // Fully qualified because the imported FrogActor is a different class from this
            // actors2 one.
            com.weltato.frog.actors2.FrogActor enemy = null;

            // default matches only codes that no case lists, even though it comes first. That path
            // raises the lily pad to z 30, moves it to (500, 100) and strips its listeners so it
            // stops reacting to input.
            switch (code) {
                default:
                    message = "You've fallen into the water!";
                    lilyPad.setZIndex(30);
                    lilyPad.addAction(Actions.moveTo(500, 100, 0.3f));
                    lilyPad.clearListeners();
                    break;
                case FrogState.MISSED:
                    message = "You have missed 3 flies!";
                    enemy = new FrogSprite(assets);
                    break;
                case FrogState.WASP_HIT:
                    message = "Wasp has been eaten!";
                    enemy = new StaticFrog(
                            assets.getWasp(), assets.getWaspWing(), TouchCodes.WASP
                    );
                    break;
                case FrogState.DARK_WASP_HIT:
                    message = "Dark Wasp has been eaten!";
                    enemy = new StaticFrog(
                            assets.getDarkWasp(), assets.getWaspWing(), TouchCodes.DARK_WASP
                    );
                    break;
            }

            // For the listed cases, the enemy actor is added and placed at (500, 350).
            if (enemy != null) {
                gameStage.addActor(enemy);
                enemy.setPosition(500, 350);
            }

            // The overlay fades in over 0.5 seconds and, once touchable, takes touches meant for
            // actors under it. The menu and restart buttons then fade in over 1 second and are
            // brought to the front above it.
            gameOverOverlay.setScale(1);
            gameOverOverlay.setTouchable(Touchable.enabled);
            gameOverOverlay.addAction(alpha(1, 0.5f));

            menuButton.setTouchable(Touchable.enabled);
            restartButton.setTouchable(Touchable.enabled);

            menuButton.addAction(alpha(1, 1f));
            restartButton.addAction(alpha(1, 1f));

            restartButton.toFront();
            menuButton.toFront();

            messageLabel.setText(message);

            // layout runs before the centring moveTo below reads the label's width and height.
            messageLabel.layout();
            messageLabel.toFront();

            // Three actions run together: the scale grows from 0 to 1 over 1.5 seconds, a forever
            // loop shrinks and regrows it by 0.1 every 3 seconds, and a bouncing move centres it
            // on (568, 320).
            messageLabel.addAction(Actions.scaleTo(1, 1, 1.5f, Interpolation.sineIn));
            messageLabel.addAction(
                    Actions.forever(
                            Actions.sequence(
                                    Actions.scaleBy(-0.1f, -0.1f, 1.5f, Interpolation.pow2In),
                                    Actions.scaleBy(0.1f, 0.1f, 1.5f, Interpolation.pow2Out)
                            )
                    )
            );
            messageLabel.addAction(moveTo(
                            568 - messageLabel.getWidth() / 2,
                            320 - messageLabel.getHeight() / 2,
                            1.5f, Interpolation.bounceOut
                    )
            );

            Settings settings = Settings.getInstance();

            // The stored best is read before it is updated, so the summary shows the previous
            // best; getInteger gives 0 when none is stored. For example, a best of 40 and a score
            // of 55 saves 55, but the label reads Highscore : 40.
            int highscore = settings.getInteger("best", 0);
            int score = Integer.parseInt(scoreLabel.getText().toString());

            if (score > highscore) {
                settings.setInteger("best", score);
                settings.save();
            }

            game.getCallbacks().setValue(2,
                    Integer.valueOf(Integer.parseInt(scoreLabel.getText().toString()))
            );

            scoreLabel.toFront();
            // The summary replaces the score text, and the move then centres it at y 500 using the
            // laid-out text width.
            scoreLabel.setText(
                    "Your score : " + scoreLabel.getText() + "\n"
                            + "\n\t\tHighscore : " + highscore
            );
            scoreLabel.addAction(moveTo(
                            568 - scoreLabel.getLayout().width / 2,
                            500, 0.5f
                    )
            );

            game.getCallbacks().setValue(5, Boolean.valueOf(true));
        }
    }
}
