/*
 * Animates a body-bound sprite: the constructor cuts the texture's top row into frames, and each
 * update adds delta to the elapsed time and picks the looping frame that BodySprite.render then
 * draws.
 */
package entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

public class Enemy extends BodySprite {
    private Animation<TextureRegion> animation;
    private float stateTime = 0;

    /**
     * The texture is a strip of frames of frameWidth x frameHeight, looping at frameDuration.
     */
    public Enemy(Body body, Texture texture, float frameDuration, int frameWidth, int frameHeight) {
        super(body, texture);
        // split returns rows of frames and only row 0 is used, so any further rows in the texture
        // are ignored.
        animation = new Animation<TextureRegion>(frameDuration, TextureRegion.split(texture, frameWidth, frameHeight)[0]);
        animation.setPlayMode(Animation.PlayMode.LOOP);
        region = animation.getKeyFrame(stateTime);
    }

    @Override
    public void update(float delta) {
        stateTime += delta;
        region = animation.getKeyFrame(stateTime);
    }
}
