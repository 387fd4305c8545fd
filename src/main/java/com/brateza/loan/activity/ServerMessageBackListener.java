/*
 * Back button on the server message screen; finishing the activity removes it from the back stack.
 */
package com.brateza.loan.activity;

import android.view.View;

class ServerMessageBackListener implements View.OnClickListener {

    final ServerMessageActivity activity;

    ServerMessageBackListener(ServerMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
