/*
 * Downloads an audio file for a list entry and saves it as an .mp3 in the app's save directory.
 * downMusic shows a loading dialog, passes the GET request to the base presenter's consumer, and
 * on a response streams the body to disk. It then reports the saved path, or null on an I/O
 * failure, to the view with the same position.
 */
package com.alvenex.audio.ui.mime.audioList;

import android.content.Context;

import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class AudioListPresenter extends BaseCommonPresenter<AudioListContract.View> implements AudioListContract.Presenter {
    public AudioListPresenter(AudioListContract.View view) {
        super(view);
    }

    @Override
    public void downMusic(final Context context, String path, final String name, final int po) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody(path), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody result) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // For name "song" this is the save path plus /song.mp3, and if that file
                    // already exists it becomes song followed by the timestamp and .mp3.
                    String targetPath = FileUtils.getSavePath(context) + "/" + name + ".mp3";
                    // a timestamp keeps an existing file from being overwritten
                    if (FileUtils.isPathExist(targetPath)) {
                        targetPath = FileUtils.getSavePath(context) + "/" + name + VTBTimeUtils.currentDateParserLong() + ".mp3";
                    }
                    File file = new File(targetPath);
                    inputStream = result.byteStream();
                    outputStream = new FileOutputStream(file);
                    // An 8192-byte buffer; a read may fill only part of it, so only count bytes
                    // are written, and -1 marks the end of the stream.
                    byte data[] = new byte[4096 * 2];
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        outputStream.write(data, 0, count);
                    }

                    outputStream.flush();
                    view.downMusicSuccess(file.getPath(), po);
                } catch (IOException e) {
                    e.printStackTrace();
                    view.downMusicSuccess(null, po);
                } finally {
                    // Both streams are closed here whether or not copying succeeded, and a close
                    // failure is also reported to the view as a null path.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.downMusicSuccess(null, po);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }
}
