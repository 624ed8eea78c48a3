/*
 * A skinned text button that also carries the integer id of its on-screen key, fixed at
 * construction.
 */
package entities;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class KeyboardButton extends TextButton {
    //Id of the on-screen key, 0..26
    private int id;

    public KeyboardButton(String text, Skin skin, String styleName, int id) {
        super(text, skin, styleName);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
