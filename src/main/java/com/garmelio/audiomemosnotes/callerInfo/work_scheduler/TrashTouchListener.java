/*
 * Handles touches on a floating overlay added through the window manager, with all position and
 * view state reached through PhoneStateReceiver accessors. ACTION_DOWN records the raw start
 * point, ACTION_MOVE shifts the overlay's layout y by each raw-Y step and shows the trash target,
 * and ACTION_UP compares screen positions to decide whether the overlay was dropped on the trash.
 * A drop on the trash hides the overlay layouts, shows the backup view and removes the trash view;
 * any other release just hides the trash. The dragged flag, reset on each down, decides whether
 * the release also counts as a click.
 */
package com.garmelio.audiomemosnotes.callerInfo.work_scheduler;

import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.garmelio.audiomemosnotes.activities.MyApplication;

public final class TrashTouchListener implements View.OnTouchListener {

     /**
      * Reused buffer for the trash view's screen rectangle; it is overwritten on every ACTION_UP
      * before it is tested, so its starting contents do not matter.
      */
     public final Rect trashBounds;
     /**
      * Set once the finger moves more than 20 pixels from the down point; while it stays false,
      * ACTION_UP also performs a click.
      */
     public boolean dragged;
    public final PhoneStateReceiver receiver;

         public TrashTouchListener(PhoneStateReceiver receiver,Rect trashBounds) {
            this.receiver=receiver;
            this.trashBounds = trashBounds;
            this.dragged=false;

        }

        // Drags the caller overlay vertically; dropping it onto the trash area dismisses the overlay.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                        // Raw coordinates are screen-based, so they stay comparable while the
                        // overlay window moves under the finger.
                        PhoneStateReceiver.setInitialTouchX(receiver, event.getRawX());
                        PhoneStateReceiver.setLastY(receiver, event.getRawY());

                        PhoneStateReceiver.setInitialTouchY(receiver, event.getRawY());

                        PhoneStateReceiver.clearDraggingDown(receiver);

                        dragged = false;


                    return true;

                case MotionEvent.ACTION_MOVE:

                    // Straight-line distance from the down point: moving 12 right and 16 down
                    // gives 20, which is not over the limit and stays a tap, while 15 and 20 gives
                    // 25 and marks a drag.
                    float bx = event.getRawX() - PhoneStateReceiver.getInitialTouchX(receiver);
                    float by = event.getRawY() - PhoneStateReceiver.getInitialTouchY(receiver);
                    double distance = Math.sqrt(bx * bx + by * by);

                    if (distance > 20) {
                        dragged = true;
                    }

                        // The step is measured from the previous event, not from the start, so
                        // each move adds only its own change; a last Y of 300 and a new raw Y of
                        // 310 shifts params.y by 10.
                        float dy = event.getRawY() - PhoneStateReceiver.getLastY(receiver);
                        PhoneStateReceiver.setLastY(receiver, event.getRawY());

                        WindowManager.LayoutParams params = PhoneStateReceiver.getParams(receiver);
                        // Only y is updated, so the overlay moves vertically and keeps its x
                        // position.
                        params.y += dy;
                        PhoneStateReceiver.windowManager.updateViewLayout(PhoneStateReceiver.getMainTouchAbleView(receiver), PhoneStateReceiver.getParams(receiver));
                        PhoneStateReceiver.setLastY(receiver, event.getRawY());
                        PhoneStateReceiver.trash_area.setVisibility(View.VISIBLE);

                    return true;

                case MotionEvent.ACTION_UP:

                    // When the overlay is no longer attached to a window, the release is consumed
                    // without any hit test.
                    if (PhoneStateReceiver.getMainTouchAbleView(receiver).getWindowToken() == null)
                        return true;
                    // Screen rectangle of the trash view, built from its on-screen origin plus its
                    // current width and height.
                    int[] location3 = new int[2];
                    PhoneStateReceiver.trash_area.getLocationOnScreen(location3);
                    int x1 = location3[0];
                    int y1 = location3[1];
                    int x2 = location3[0] + PhoneStateReceiver.trash_area.getWidth();
                    int y2 = location3[1] + PhoneStateReceiver.trash_area.getHeight();
                    trashBounds.set(x1, y1, x2, y2);
                    int[] location = new int[2];
                    PhoneStateReceiver.getMainTouchAbleView(receiver).getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    int right = location[0] + PhoneStateReceiver.getMainTouchAbleView(receiver).getWidth();
                    int bottom = location[1] + PhoneStateReceiver.getMainTouchAbleView(receiver).getHeight();

                    Rect viewBounds = new Rect(left, top, right, bottom);
                    // When either vertical layout is hidden, the drop is judged by the finger
                    // point alone; when both are visible, any overlap between the overlay's
                    // rectangle and the trash counts. Example: with the trash at
                    // (400,1800)-(600,2000), a release at (500,1900) lies inside it.
                    if (PhoneStateReceiver.getLlVertical(receiver).getVisibility() != View.VISIBLE || PhoneStateReceiver.getLayoutVerticalSubView(receiver).getVisibility() != View.VISIBLE) {
                        if (trashBounds.contains((int)event.getRawX(),(int)event.getRawY())) {
                            Log.e("999", "if called");
                            PhoneStateReceiver.getLlHorizontal(receiver).setVisibility(View.GONE);
                            PhoneStateReceiver.getLlVertical(receiver).setVisibility(View.GONE);
                            PhoneStateReceiver.getLayoutVerticalSubView(receiver).setVisibility(View.GONE);
                            MyApplication.d = false;
                            PhoneStateReceiver.getMarginLayout(receiver).setVisibility(View.GONE);
                            PhoneStateReceiver.getLayoutBackupView(receiver).setVisibility(View.VISIBLE);
                            try {
                                // WindowManager throws IllegalArgumentException when the view is
                                // not attached, so a trash view that was already removed does not
                                // break the drop.
                                PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.trash_area);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                        } else {
                            Log.e("999", "else called");

                            PhoneStateReceiver.trash_area.setVisibility(View.GONE);
                        }
                    } else {
                        if (Rect.intersects(trashBounds, viewBounds)) {
                            Log.e("999", "if called (X or Y in trash)");
                            PhoneStateReceiver.getLlHorizontal(receiver).setVisibility(View.GONE);
                            PhoneStateReceiver.getLlVertical(receiver).setVisibility(View.GONE);
                            PhoneStateReceiver.getLayoutVerticalSubView(receiver).setVisibility(View.GONE);
                            PhoneStateReceiver.getMarginLayout(receiver).setVisibility(View.GONE);
                            MyApplication.d = false;
                            PhoneStateReceiver.getLayoutBackupView(receiver).setVisibility(View.VISIBLE);
                            try {
                                PhoneStateReceiver.windowManager.removeView(PhoneStateReceiver.trash_area);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                        } else {
                            Log.e("999", "else called");
                            PhoneStateReceiver.trash_area.setVisibility(View.GONE);
                        }

                    }
                    // A click is passed on only when the touch never passed the drag limit, so a
                    // drag release does not also trigger the view's click action.
                    if (!dragged) {
                        v.performClick();
                    }

                    return true;

                case MotionEvent.ACTION_CANCEL:
                    // A cancelled drag never reaches ACTION_UP, so the trash target is hidden here.
                    PhoneStateReceiver.trash_area.setVisibility(View.GONE);
                    return true;
            }
            // Other actions are not consumed and leave the trash
            // visibility unchanged.
            return false;
        }
    }
