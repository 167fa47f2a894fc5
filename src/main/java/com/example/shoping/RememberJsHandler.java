/*
 * Login-state handler bound to a MineWebFragment and that fragment's web view.
 */
package com.example.shoping;

import com.quarivia.probrem.LoginStateHandler;

class RememberJsHandler extends LoginStateHandler {

    RememberJsHandler(MineWebFragment frag) {
        super(frag, frag.webView);
    }
}
