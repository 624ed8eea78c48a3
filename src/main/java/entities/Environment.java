/*
 * A body-bound sprite that can also be drawn at any pixel position, stretched to a fixed tile
 * size, without reading its body.
 */
package entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;

public class Environment extends BodySprite {
    private int tileWidth, tileHeight;

    public Environment(Body body, Texture texture, int tileWidth, int tileHeight) {
        super(body, texture);
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    //Draws the texture at (x, y), tileWidth x tileHeight
    public void render(SpriteBatch batch, int x, int y) {
        batch.begin();
        // This overloads rather than overrides render, so the inherited render(batch) still draws
        // at the body's position.
        batch.draw(region, x, y, tileWidth, tileHeight);
        batch.end();
    }
}
