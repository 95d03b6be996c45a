/*
 * Shows the source file's sample rate, bitrate and extension as the starting output settings, and
 * lets the user replace each with a choice from a popup list. Each choice is a TypeItem whose
 * value is the raw text CoverActivity puts into the ffmpeg command and whose label is what the
 * view shows. The host must be CoverActivity, which provides the file path in initView and reads
 * getFormat, getRate and getBit when saving.
 */
package com.alvenex.audio.ui.mime.cover;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.alvenex.audio.common.AudioTypes;
import com.alvenex.audio.databinding.FraQualityBinding;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.entity.TypeItem;
import com.viterbi.common.ui.popup.OptionPopupWindow;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 音质信息
 */
public class QualityFragment extends BaseFragment<FraQualityBinding, ActivityViewModel> {
    /**
     * One popup window is shared by all three pickers.
     */
    private OptionPopupWindow pop;
    /**
     * Value is what ffmpeg gets, label what the view shows; for the starting items from the file
     * both are the same text.
     */
    private TypeItem formatEn;/*格式*/
    private TypeItem rateEn;/*采样率*/
    private TypeItem bitEn;/*比特率*/
    /**
     * Filled in initView after the try block, so the lists exist even when reading the file fails.
     */
    private List<TypeItem> rateL = new ArrayList<>();/*采样率*/
    private List<TypeItem> bitL = new ArrayList<>();/*比特率*/

    public static QualityFragment newInstance(){
        QualityFragment fra=new QualityFragment();
        return fra;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Each getter throws if initView failed before setting that field, for example when the file
     * cannot be read.
     */
    public String getBit(){
        return bitEn.getValue();
    }

    public String getFormat(){
        return formatEn.getValue();
    }

    public String getRate(){
        return rateEn.getValue();
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_quality;
    }

    @Override
    public void initView() {
        pop = new OptionPopupWindow(mContext);
        String path = ((CoverActivity) mContext).getAudioPath();
        try {
            MediaExtractor media = new MediaExtractor();
            media.setDataSource(path);
            // Assumes track 0 is audio; a first track without a sample rate starts at 44100, one
            // of the listed choices.
            MediaFormat mFormat = media.getTrackFormat(0);
            // Sample rate from the first track's format.
            int sampleRate = mFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? mFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100; //采样率
            binding.tvRate.setText(sampleRate + "");
            // The starting item has the plain number as both value and label, with no "Hz" unit.
            rateEn=new TypeItem(String.valueOf(sampleRate),String.valueOf(sampleRate));
            mFormat.getString(MediaFormat.KEY_COLOR_FORMAT);
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(path);
            // Metadata bitrate is in bits per second; 128000 is shown as "128kbs" and stored as
            // the "128" value that ffmpeg gets as "128k". A file without bitrate metadata starts at
            // 128k, one of the listed choices.
            String bitRate = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            // Integer.valueOf throws on non-numeric metadata; the catch then leaves bitEn and
            // formatEn unset while rateEn is already set.
            int rate = bitRate == null ? 128000 : Integer.valueOf(bitRate);// 比特率
            // Integer division truncates: 320999 gives "320kbs" and a value of "320".
            binding.tvBit.setText(rate / 1000 + "kbs");
            bitEn=new TypeItem(String.valueOf(rate / 1000),String.valueOf(rate / 1000));
            // Takes the text after the last dot, so a.flac gives flac; a path with no dot gets
            // lastIndexOf -1 and the whole path is shown.
            binding.tvFormat.setText(path.substring(path.lastIndexOf(".") + 1));
            // Value and label both come from the extension just shown, which CoverActivity matches
            // against its five format names.
            formatEn=new TypeItem(binding.tvFormat.getText().toString(),binding.tvFormat.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Values are Hz numbers passed straight to -ar; labels add the unit.
        rateL.add(new TypeItem("8000", "8000Hz"));
        rateL.add(new TypeItem("11025", "11025Hz"));
        rateL.add(new TypeItem("16000", "16000Hz"));
        rateL.add(new TypeItem("22050", "22050Hz"));
        rateL.add(new TypeItem("24000", "24000Hz"));
        rateL.add(new TypeItem("44100", "44100Hz"));
        rateL.add(new TypeItem("48000", "48000Hz"));
        // Values are kbit/s numbers that CoverActivity suffixes with "k" for -b:a.
        bitL.add(new TypeItem("32","32Kps"));
        bitL.add(new TypeItem("64","64Kps"));
        bitL.add(new TypeItem("96","96Kps"));
        bitL.add(new TypeItem("128","128Kps"));
        bitL.add(new TypeItem("192","192Kps"));
        bitL.add(new TypeItem("256","256Kps"));
        bitL.add(new TypeItem("320","320Kps"));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.con_format:
                // The current choice is passed as the selected item; the list comes from
                // AudioTypes.getTypes.
                pop.show(view, AudioTypes.getTypes(), formatEn, new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View itemView, int position, Object item) {
                        formatEn = (TypeItem) item;
                         // The format view shows the chosen item's value, not its label.
                         binding.tvFormat.setText(formatEn.getValue());
                    }
                });
                break;
            case R.id.con_rate:
                pop.show(view, rateL, rateEn, new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View itemView, int position, Object item) {
                        rateEn = (TypeItem) item;
                        // The label is shown while the value stays in rateEn for the ffmpeg
                        // command; the bitrate picker below works the same way.
                        binding.tvRate.setText(rateEn.getLabel());
                    }
                });
                break;
            case R.id.con_bit:
                pop.show(view, bitL, bitEn, new OnItemClickListener() {
                    @Override
                    public void baseOnClick(View itemView, int position, Object item) {
                        bitEn = (TypeItem) item;
                        binding.tvBit.setText(bitEn.getLabel());
                    }
                });
                break;
        }
    }
}
