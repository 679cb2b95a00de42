// Stand-in for the q.rorbin BadgeView library, written for this app: the badge calls the app makes.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View targetView);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    /** 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNumber);
}
