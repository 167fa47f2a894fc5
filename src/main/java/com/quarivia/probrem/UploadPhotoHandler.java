/*
 * Bridge handler for the member page's uploadHeadPic calls. It ignores the page's data and opens
 * PhotoActivity from the member fragment, which then runs the pick, crop and upload steps.
 */
package com.quarivia.probrem;

import android.content.Intent;

import com.quarivia.mywebwiew.BridgeCallback;
import com.quarivia.mywebwiew.BridgeHandler;

class UploadPhotoHandler implements BridgeHandler {
        final MemberFragment member;

        UploadPhotoHandler(MemberFragment memberFragment) {
            member = memberFragment;
        }

        @Override
        public void handle(String data, BridgeCallback callback) {
            member.startActivity(new Intent(member.getActivity(),PhotoActivity.class));
        }
    }
