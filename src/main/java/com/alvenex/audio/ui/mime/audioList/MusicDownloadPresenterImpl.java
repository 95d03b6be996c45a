/*
 * Downloads a file through the API service and writes its body to the app's save folder as an .mp3
 * named after the chapter, then reports the saved path to the view. A loading dialog is shown
 * before the request. The success callback copies the response stream in 8 KB chunks and calls
 * downMusicSuccess with the file path. If writing or closing fails with an I/O error, it calls
 * downMusicSuccess with null for the same position.
 */
package com.alvenex.audio.ui.mime.audioList;

import android.content.Context;

import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.common.callback.ResponseCallback;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class MusicDownloadPresenterImpl extends BasePresenter<MusicDownloadView> implements MusicDownloadPresenter{

    public MusicDownloadPresenterImpl(MusicDownloadView v) {
        super(v);
    }

    @Override
    public void downloadMusic(Context mContext, String url, String chapter, int position) {
        view.showLoadingDialog();
        request(apiService.downloadFile(url), new ResponseCallback<ResponseBody>() {
            @Override
            public void onError(ApiException e) {
                // Errors go only to the base callback's handling, so downMusicSuccess is not
                // called on this path.
                super.onError(e);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                InputStream is = null;
                byte[] buf = new byte[8 * 1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // The chapter string becomes the file name as given, with the save folder in
                    // front and ".mp3" after it.
                    String name = FileUtils.getSavePath(mContext) + "/" + chapter + ".mp3";
                    // avoid overwriting an existing file by appending a timestamp
                    if (FileUtils.isPathExist(name)) {
                        // The timestamp is joined straight onto the chapter with no separator, so
                        // the file is chapter + time + ".mp3".
                        name = FileUtils.getSavePath(mContext) + "/" + chapter + VTBTimeUtils.currentDateParserLong()  +".mp3";
                    }
                    final File mp3 = new File(name);
                    is = responseBody.byteStream();
                    fos = new FileOutputStream(mp3);
                    // Reads until read returns -1 at end of stream, and writes only len bytes
                    // because the last read may fill just part of the buffer.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    view.downMusicSuccess(mp3.getPath(), position);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A null path tells the view that the download failed for this position.
                    view.downMusicSuccess(null, position);
                } finally {
                    // Each stream is closed only if it was opened, so a failure before the streams
                    // were created does not cause a null dereference here.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.downMusicSuccess(null, position);
                    }
                }
            }
        });
    }
}
