// Stand-in for the q.rorbin BadgeView library, written for this app: a plain badge that accepts the
// app's settings and number but shows nothing over its target.
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

public class QBadgeView extends View implements Badge {

    public QBadgeView(Context context) {
        super(context);
    }

    @Override
    public Badge bindTarget(View targetView) {
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        return this;
    }
}
