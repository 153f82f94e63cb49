/*
 * Keeps the last reported state, so repeated offsets inside one state cause no callback. Since it
 * starts as IDLE, a first offset in the middle reports nothing.
 */
package com.selrario.app.view;

import android.support.design.widget.AppBarLayout;

/**
 * Turns AppBarLayout offsets into state changes: fully open, fully collapsed or in between. Each
 * state is reported once, when it is entered.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum BarState {
        EXPANDED, COLLAPSED, IDLE
    }

    private BarState currentState = BarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        BarState state;
        // Tested first, so a bar with no scroll range counts as expanded at offset 0; offsets grow
        // negative as the bar collapses, hence the abs below.
        if (verticalOffset == 0) {
            state = BarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = BarState.COLLAPSED;
        } else {
            state = BarState.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, BarState state);
}
