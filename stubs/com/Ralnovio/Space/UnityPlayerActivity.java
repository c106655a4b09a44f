/*
 * Stand-in for the game engine's player activity, which is not part of this project.
 * It only opens the game's window holding the game's surface view: no game runs here.
 */
package com.Ralnovio.Space;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's activity shows a UnityPlayer view; this shows only a bare SurfaceView.
        SurfaceView view = new SurfaceView(this);
        view.setId(R.id.unitySurfaceView);
        view.setContentDescription(getString(R.string.game_view_content_description));
        setContentView(view);
    }
}
