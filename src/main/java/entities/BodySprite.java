/*
 * Ties a texture region to a Box2D body and draws it with its centre on the body's position,
 * converting physics units to pixels at 100 per unit. Subclasses change region to animate and
 * override update, which does nothing here. render opens and closes the batch itself, so it must
 * not be called while the batch is already begun.
 */
package entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * A sprite on a Box2D body, drawn centred on the body's position at 100 px per unit.
 */
public class BodySprite {
    protected Body body;
    //What render draws
    protected TextureRegion region;

    public BodySprite(Body body, Texture texture) {
        this.body = body;
        region = new TextureRegion(texture);
    }

    public void update(float delta) {
    }

    public void render(SpriteBatch batch) {
        batch.begin();
        // Example: a body at (2.5, 1) with a 64x32 region draws its lower-left corner at (250 -
        // 32, 100 - 16) = (218, 84).
        batch.draw(region, body.getPosition().x * 100 - region.getRegionWidth() / 2f,
                body.getPosition().y * 100 - region.getRegionHeight() / 2f);
        batch.end();
    }

    public Body getBody() {
        return body;
    }

    public Vector2 getPosition() {
        return body.getPosition();
    }

    public void setPosition(float x, float y) {
        body.setTransform(x, y, body.getAngle());
    }
}
