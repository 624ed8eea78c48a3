/*
 * A body-bound sprite that adds nothing to BodySprite's drawing and positioning.
 */
package entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;

public class Player extends BodySprite {

    public Player(Body body, Texture texture) {
        super(body, texture);
    }
}
