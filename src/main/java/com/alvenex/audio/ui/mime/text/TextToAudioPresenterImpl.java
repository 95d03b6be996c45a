/*
 * Carries out the presenter calls against a remote speech service through the base class's api and
 * request, sending results back through TextToAudioView. fetchToken exchanges a key and secret for
 * an access token, passed on only when non-empty. downloadAudio builds a synthesis URL from text,
 * speed and voice, streams the response into a timestamped wav file, and reports its path or null.
 * recognizeSpeech reads a pcm file, Base64-encodes it into a request body, and returns the
 * recognized strings or null on failure. Each call shows the loading dialog first.
 */
package com.alvenex.audio.ui.mime.text;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.alvenex.audio.entitys.BaiDuAudioEntity;
import com.alvenex.audio.entitys.BaiDuTokenResponeEntity;
import com.alvenex.audio.entitys.BaiduRespone;
import com.alvenex.audio.utils.Base64Util;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBTimeUtils;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entity.ResponseThrowable;
import com.viterbi.common.network.BaseObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.ResponseBody;

public class TextToAudioPresenterImpl extends BasePresenter<TextToAudioView>
        implements TextToAudioPresenter {
    public TextToAudioPresenterImpl(TextToAudioView view) {
        super(view);
    }

    @Override
    public void recognizeSpeech(Context context, String token, String audioPath) {
        //语音识别
        view.showLoadingDialog();

        // Describes the audio as pcm at 16000 with one channel; the cuid is a new random UUID on
        // every call.
        BaiDuAudioEntity entity = new BaiDuAudioEntity();
        entity.setFormat("pcm");
        entity.setRate(16000);
        entity.setChannel(1);
        entity.setCuid(UUID.randomUUID().toString());
        entity.setToken(token);
        entity.setDev_pid(1537);
        try {
            // The raw file bytes are Base64-encoded into speech, while len holds the unencoded
            // byte count, e.g. a 32000-byte file gives len 32000.
            byte[] voicebyte = FileUtils.readFileByBytes(new File(audioPath));
            entity.setSpeech(Base64Util.encode(voicebyte));
            entity.setLen(voicebyte.length);
        }catch (IOException e){
            e.printStackTrace();
        }
         request(api.post("https://vop.baidu.com/server_api",
                entity), new BaseObserver() {
                    @Override
                    public void onFailure(ResponseThrowable responeThrowable) {
                        super.onFailure(responeThrowable);
                        // Failure passes null to getTextSuccess.
                        view.getTextSuccess(null);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The untyped response is turned back into JSON and parsed into
                        // BaiduRespone to reach its result list.
                        BaiduRespone result = gson.fromJson(gson.toJson(o), BaiduRespone.class);
                        view.getTextSuccess(result.getResult());
                    }
                });
    }

    @Override
    public void downloadAudio(Context context, String token, String tex, int spd, String per, boolean isSave) {
        //下载音频
        view.showLoadingDialog();

        // The text is URL-encoded twice; the token, a fresh random cuid, speed and voice key are
        // appended as they are.
        String url = "https://tsn.baidu.com/text2audio?tex="+Uri.encode(Uri.encode(tex)) +
                "&tok=" + token + "&aue=6&lan=zh&ctp=1&cuid=" + UUID.randomUUID() +
                "&spd=" + spd + "&per="+per;

        request(api.download(url), new BaseObserver<ResponseBody>() {
            @Override
            public void onFailure(ResponseThrowable responeThrowable) {
                // Failure is left to the base observer, and no downloadAudioSuccess call is made.
                super.onFailure(responeThrowable);
            }

            @Override
            public void onSuccess(ResponseBody body) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // Each download gets a new timestamped .wav name in the save directory.
                    String newPath = FileUtils.getSavePath(context) + "/文字转音频" + VTBTimeUtils.currentDateParserLong() + ".wav";
                    byte[] fileReader = new byte[8192];
                    File futureStudioIconFile = new File(newPath);
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(futureStudioIconFile);

                    // Copies in 8192-byte chunks until read returns -1 at the end of the body.
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(fileReader, 0, read);
                    }

                    // Flushed before the path is reported, so the file is fully written when the
                    // activity uses it.
                    outputStream.flush();
                    //直接转换成音频文件路径
                    view.downloadAudioSuccess(futureStudioIconFile.getPath(), isSave);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A write error reports a null path, which the activity shows as a failure
                    // toast.
                    view.downloadAudioSuccess(null, isSave);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An error while closing the streams is also reported as a null path.
                        view.downloadAudioSuccess(null, isSave);
                    }
                }
            }
        });
    }

    @Override
    public void fetchToken(String appId, String secretKey) {
        view.showLoadingDialog();
        // Client credentials grant; appId and secretKey are sent as client_id and client_secret in
        // the query.
        request(api.get("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials"
                + "&client_id=" + appId
                + "&client_secret=" + secretKey), new BaseObserver() {
            @Override
            public void onFailure(ResponseThrowable responeThrowable) {
                super.onFailure(responeThrowable);
            }

            @Override
            public void onSuccess(Object o) {
                BaiDuTokenResponeEntity result = gson.fromJson(gson.toJson(o),
                        BaiDuTokenResponeEntity.class);
                // An empty or missing access token leads to no callback, so the activity's token
                // stays unset.
                if(!StringUtils.isEmpty(result.getAccess_token())){
                    view.getTokenSuccess(result.getAccess_token());
                }
            }
        });
    }
}
