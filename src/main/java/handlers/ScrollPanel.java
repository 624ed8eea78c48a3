package handlers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

/**
 * A scroll pane over one row of pages, each as wide as the panel.
 */
public class ScrollPanel extends ScrollPane {
    private Table pages;

    public ScrollPanel() {
        super(new Table());
        pages = (Table) getActor();
    }

    public void addPage(Actor page) {
        pages.add(page).expandY().fillY().width(Value.percentWidth(1, this));
    }

    public void setPageSpacing(float pageSpacing) {
        pages.defaults().space(pageSpacing);
    }

    //Page widths follow the panel's width; getActor(), since ScrollPane sets the size before pages is assigned
    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        ((Table) getActor()).invalidate();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        //Once no drag or fling moves it, it settles on the nearest page
        if (!isPanning() && !isDragging() && !isFlinging()) {
            scrollToNearestPage();
        }
    }

    private void scrollToNearestPage() {
        float center = getScrollX() + getWidth() / 2;
        Actor nearest = null;
        for (Actor page : pages.getChildren()) {
            if (nearest == null || Math.abs(page.getX() + page.getWidth() / 2 - center)
                    < Math.abs(nearest.getX() + nearest.getWidth() / 2 - center)) {
                nearest = page;
            }
        }
        if (nearest != null) {
            setScrollX(nearest.getX());
        }
    }
}
