package com.evsavel.partshelper.views.work.drag;

/**
 * Told when DragGridView starts and ends dragging a cell, so an enclosing scroll view can stop
 * scrolling meanwhile.
 */
public interface DragCallback {

    void startDrag(int position);

    void endDrag(int position);
}
