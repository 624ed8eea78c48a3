/*
 * A body-bound sprite with no behaviour beyond BodySprite's drawing.
 */
package entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;

public class Flag extends BodySprite {

    public Flag(Body body, Texture texture) {
        super(body, texture);
    }
}
