// Stand-in for the viterbi framework's VtbShareUtils: opens the system share sheet for a file,
// exposed through the FileProvider of the given authority.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class VtbShareUtils {
    private VtbShareUtils() {
    }

    public static void shareFile(Context context, String authority, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(type != null ? type : "*/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, file.getName()));
    }
}
