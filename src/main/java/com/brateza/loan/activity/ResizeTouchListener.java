/*
 * Lets the user drag down on one view to enlarge the avatar and the login layout together, then
 * animates both back on release. A down captures the starting sizes and touch point, a move
 * resizes by the vertical drag distance, and an up starts two collapse animations. State is shared
 * through activity fields that each later step reads.
 */
package com.brateza.loan.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brateza.loan.util.CollapseAnimator;

class ResizeTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    ResizeTouchListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int viewId = view.getId();
        int action = motionEvent.getAction();
        // Only the view with id 10000000 is handled; any other view gets false at once.
        if (viewId == 10000000) {
            // Set true at the start of every event; a long downward drag clears it below.
            activity.enabled = true;
            // While a collapse animation runs, the touch is passed on untouched.
            if (CollapseAnimator.animating) {
                return false;
            }
            // Action 0 is a press.
            if (action == 0) {
                // The avatar's original size is taken only on the first press, so later presses
                // restore that size rather than a stretched one.
                if (!activity.loadingMore) {
                    activity.savedWidth = activity.avatarView.getWidth();
                    activity.rowWidth = activity.avatarView.getHeight();
                    activity.loadingMore = true;
                }
                // The layout size is retaken on every press, and its height becomes the cap for
                // the drag.
                activity.rowSpacing = activity.loginLayout.getHeight();
                activity.rowMargin = activity.loginLayout.getWidth();
                activity.rowPadding = activity.rowSpacing;
                activity.touchX = motionEvent.getX();
                activity.touchY = motionEvent.getY();
                // The move and up branches use these params, so they rely on a press having come
                // first.
                activity.cardLayoutParams = (RelativeLayout.LayoutParams) activity.avatarView
                        .getLayoutParams();
                activity.cardLayoutParams.width = activity.savedWidth;
                activity.cardLayoutParams.height = activity.rowWidth;
                activity.avatarView.setLayoutParams(activity.cardLayoutParams);
                activity.linearLayoutParams = (LinearLayout.LayoutParams) activity.loginLayout
                        .getLayoutParams();
                activity.linearLayoutParams.width = activity.rowMargin;
                activity.linearLayoutParams.height = activity.rowSpacing;
                activity.loginLayout
                        .setLayoutParams(activity.linearLayoutParams);
            }
            // Action 2 is a move.
            if (action == 2) {
                // Dragging more than 20 pixels below the press point clears the enabled flag.
                if (motionEvent.getY() - activity.touchY > 20) {
                    activity.enabled = false;
                }
                // With savedWidth 100 and rowPadding 300, a drag of 150 gives 250 and resizes,
                // while a drag of 200 gives 300 and returns true without resizing.
                if (activity.savedWidth + motionEvent.getY() - activity.touchY >= activity.rowPadding) {
                    return true;
                }
                // The drag distance dy is added to the saved width and height, so dy 150 turns a
                // 100 by 80 avatar into 250 by 230.
                activity.cardLayoutParams.width = (int) (activity.savedWidth
                        + motionEvent.getY() - activity.touchY);
                activity.cardLayoutParams.height = (int) (activity.rowWidth
                        + motionEvent.getY() - activity.touchY);
                activity.avatarView.setLayoutParams(activity.cardLayoutParams);
                // Only the layout's height grows; its width keeps the captured value.
                activity.linearLayoutParams.height = (int) (activity.rowSpacing
                        + motionEvent.getY() - activity.touchY);
                activity.loginLayout
                        .setLayoutParams(activity.linearLayoutParams);
            }
            // Action 1 is a release.
            if (action == 1) {
                // Both views animate back to the sizes captured on press, each with a duration
                // argument of 3000.
                CollapseAnimator animator1 = new CollapseAnimator(
                        activity.avatarView, activity.cardLayoutParams,
                        activity.savedWidth, activity.rowWidth, 3000);
                animator1.start();
                CollapseAnimator animator2 = new CollapseAnimator(
                        activity.loginLayout, activity.linearLayoutParams,
                        activity.rowMargin, activity.rowSpacing, 3000);
                animator2.start();
                return false;
            }
        }
        return false;
    }
}
