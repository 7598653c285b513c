package com.fenbelio.infrastructure.util;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class IntentUtil {

    /**
     * An email with the given files attached, readable by the app that sends it.
     */
    public static Intent sendEmailWithAttachments(String subject, String text, ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
