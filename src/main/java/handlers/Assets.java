package handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.HashMap;

public class Assets {
    //Shared instance, made by the game at start
    public static Assets res;
    //Skin of the on-screen keyboard and the menus
    public static Skin gameStateSkin;
    private HashMap<String, Texture> textures = new HashMap<String, Texture>();

    /**
     * Loads ui/<key>.png the first time it is asked for and keeps it.
     */
    public Texture getTexture(String key) {
        if (!textures.containsKey(key)) {
            textures.put(key, new Texture(Gdx.files.internal("ui/" + key + ".png")));
        }
        return textures.get(key);
    }
}
