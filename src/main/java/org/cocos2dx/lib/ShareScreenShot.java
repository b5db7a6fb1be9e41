package org.cocos2dx.lib;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareScreenShot {
    private static ShareScreenShot _ShareScreenShot = null;

    public static ShareScreenShot getInstance() {
        if (_ShareScreenShot == null) {
            _ShareScreenShot = new ShareScreenShot();
        }
        return _ShareScreenShot;
    }

    public void androidShare(String path, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Builds a file: URI straight from the given path; type is not read.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        // A null title leaves the chooser with its default title.
        Cocos2dxActivity._activity.startActivity(Intent.createChooser(intent, null));
    }
}
