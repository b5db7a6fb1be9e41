/*
 * Lazily created singleton that opens a mail composer with an empty mailto: address, started from
 * Cocos2dxActivity._activity.
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.net.Uri;

public class SendEmail {
    private static SendEmail _SendEmail = null;

    public static SendEmail getInstance() {
        if (_SendEmail == null) {
            _SendEmail = new SendEmail();
        }
        return _SendEmail;
    }

    public void sendEmail() {
        Cocos2dxActivity._activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
    }
}
