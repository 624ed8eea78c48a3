/*
 * Watches Box2D contacts for a touch between fixtures whose user data are the strings player and
 * enemy, and latches a flag that callers poll. The other contact callbacks do nothing.
 */
package handlers;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

public class CollisionContactListener implements ContactListener {
    private boolean playerCollided = false;

    /**
     * Only a contact between the fixtures named "player" and "enemy" counts; once seen it stays.
     */
    @Override
    public void beginContact(Contact contact) {
        Object a = contact.getFixtureA().getUserData();
        Object b = contact.getFixtureB().getUserData();
        // equals is called on the literals, so fixtures with null user data fail the test without
        // an exception, and the order of A and B does not matter.
        if (("player".equals(a) && "enemy".equals(b)) || ("enemy".equals(a) && "player".equals(b))) {
            playerCollided = true;
        }
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }

    public boolean getPlayerCollided() {
        return playerCollided;
    }
}
