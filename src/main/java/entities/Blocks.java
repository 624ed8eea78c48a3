package entities;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;

public class Blocks extends BodySprite {
    //Id of the on-screen key that clears this block
    private int blockchar;

    public Blocks(Body body, Texture texture, int blockchar) {
        super(body, texture);
        this.blockchar = blockchar;
    }

    public int getBlockchar() {
        return blockchar;
    }
}
