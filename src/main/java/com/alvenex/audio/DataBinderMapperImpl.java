/*
 * Maps this module's layout resource ids and layout tag strings to their data-binding classes. A
 * resource id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number from 1 to 38,
 * which selects a switch case in getDataBinder. That case checks the root view's tag against the
 * string expected for the layout before it constructs the matching BindingImpl. getLayoutId goes
 * the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns bindable-property ids into names through InnerBrLookup. All tables are
 * static and filled once, so tag strings, local numbers and resource ids must stay consistent
 * across the places they appear.
 */
package com.alvenex.audio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvenex.audio.databinding.ActivityAccompanimentBindingImpl;
import com.alvenex.audio.databinding.ActivityAudioEditBindingImpl;
import com.alvenex.audio.databinding.ActivityAudioExtractBindingImpl;
import com.alvenex.audio.databinding.ActivityAudioListBindingImpl;
import com.alvenex.audio.databinding.ActivityAudioNoiseBindingImpl;
import com.alvenex.audio.databinding.ActivityAudioShowBindingImpl;
import com.alvenex.audio.databinding.ActivityAudioToTextBindingImpl;
import com.alvenex.audio.databinding.ActivityBlankBindingImpl;
import com.alvenex.audio.databinding.ActivityBlendBindingImpl;
import com.alvenex.audio.databinding.ActivityCoverBindingImpl;
import com.alvenex.audio.databinding.ActivityCroppingBindingImpl;
import com.alvenex.audio.databinding.ActivityEffectsBindingImpl;
import com.alvenex.audio.databinding.ActivityFadeInBindingImpl;
import com.alvenex.audio.databinding.ActivityLauncherBindingImpl;
import com.alvenex.audio.databinding.ActivityMainBindingImpl;
import com.alvenex.audio.databinding.ActivityRecordBindingImpl;
import com.alvenex.audio.databinding.ActivityRecorderBindingImpl;
import com.alvenex.audio.databinding.ActivitySplicingBindingImpl;
import com.alvenex.audio.databinding.ActivityStereoBindingImpl;
import com.alvenex.audio.databinding.ActivityTextAudioBindingImpl;
import com.alvenex.audio.databinding.ActivityVariableSpeedBindingImpl;
import com.alvenex.audio.databinding.ActivityVipBindingImpl;
import com.alvenex.audio.databinding.ActivityVipPayBindingImpl;
import com.alvenex.audio.databinding.ActivityVolumeAdjustBindingImpl;
import com.alvenex.audio.databinding.VbaActivityAudioExtract2BindingImpl;
import com.alvenex.audio.databinding.VbvActivityToAudioBindingImpl;
import com.alvenex.audio.databinding.FraAudioBindingImpl;
import com.alvenex.audio.databinding.FraBasicBindingImpl;
import com.alvenex.audio.databinding.FraListAudioBindingImpl;
import com.alvenex.audio.databinding.FraMainMyBindingImpl;
import com.alvenex.audio.databinding.FraMainOneBindingImpl;
import com.alvenex.audio.databinding.FraMainThreeBindingImpl;
import com.alvenex.audio.databinding.FraMainTwoBindingImpl;
import com.alvenex.audio.databinding.FraQualityBindingImpl;
import com.alvenex.audio.databinding.FraVideoBindingImpl;
import com.alvenex.audio.databinding.FragmentEffectBindingImpl;
import com.alvenex.audio.databinding.PopSettingEffectsBindingImpl;
import com.alvenex.audio.databinding.PopSettingEffectsFragmentBindingImpl;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers begin at 1, not 0, because getDataBinder treats a lookup result of 0 as a
   * layout it does not handle; a constant set to 0 would make its layout unreachable. Each number
   * must be unique and must have exactly one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYACCOMPANIMENT = 1;

  private static final int LAYOUT_ACTIVITYAUDIOEDIT = 2;

  private static final int LAYOUT_ACTIVITYAUDIOEXTRACT = 3;

  private static final int LAYOUT_ACTIVITYAUDIOLIST = 4;

  private static final int LAYOUT_ACTIVITYAUDIONOISE = 5;

  private static final int LAYOUT_ACTIVITYAUDIOTOTEXT = 6;

  private static final int LAYOUT_ACTIVITYBLANK = 7;

  private static final int LAYOUT_ACTIVITYBLEND = 8;

  private static final int LAYOUT_ACTIVITYCOVER = 9;

  private static final int LAYOUT_ACTIVITYCROPPING = 10;

  private static final int LAYOUT_ACTIVITYEFFECTS = 11;

  private static final int LAYOUT_ACTIVITYFADEIN = 12;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYRECORD = 15;

  private static final int LAYOUT_ACTIVITYRECORDER = 16;

  private static final int LAYOUT_ACTIVITYSPLICING = 17;

  private static final int LAYOUT_ACTIVITYSTEREO = 18;

  private static final int LAYOUT_ACTIVITYTEXTAUDIO = 19;

  private static final int LAYOUT_ACTIVITYVARIABLESPEED = 20;

  private static final int LAYOUT_ACTIVITYVOLUMEADJUST = 21;

  private static final int LAYOUT_FRAAUDIO = 22;

  private static final int LAYOUT_FRABASIC = 23;

  private static final int LAYOUT_FRALISTAUDIO = 24;

  private static final int LAYOUT_FRAMAINMY = 25;

  private static final int LAYOUT_FRAMAINONE = 26;

  private static final int LAYOUT_FRAMAINTHREE = 27;

  private static final int LAYOUT_FRAMAINTWO = 28;

  private static final int LAYOUT_FRAQUALITY = 29;

  private static final int LAYOUT_FRAVIDEO = 30;

  private static final int LAYOUT_FRAGMENTEFFECT = 31;

  private static final int LAYOUT_POPSETTINGEFFECTS = 32;

  private static final int LAYOUT_POPSETTINGEFFECTSFRAGMENT = 33;

  /**
   * Numbers 34 to 38 come after the pop-setting entries rather than in the alphabetical run above.
   * Only uniqueness matters, since the numbers are compared by value in the switch and are never
   * used as indexes.
   */
  private static final int LAYOUT_ACTIVITYAUDIOSHOW = 34;

  private static final int LAYOUT_ACTIVITYVIP = 35;

  private static final int LAYOUT_ACTIVITYVIPPAY = 36;

  private static final int LAYOUT_VBAACTIVITYAUDIOEXTRACT2 = 37;

  private static final int LAYOUT_VBVACTIVITYTOAUDIO = 38;

  /**
   * The capacity of 38 matches the number of LAYOUT_ constants. Adding a layout means adding a
   * constant, a put here, a case in getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once, when the class is first initialized. Each key is a resource id from the R class
    // of package com.wyny.muisesvtb, and each value is one of the local numbers above. If a layout
    // is missing here, getDataBinder returns null for it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accompaniment, LAYOUT_ACTIVITYACCOMPANIMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_edit, LAYOUT_ACTIVITYAUDIOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_extract, LAYOUT_ACTIVITYAUDIOEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_list, LAYOUT_ACTIVITYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_noise, LAYOUT_ACTIVITYAUDIONOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_to_text, LAYOUT_ACTIVITYAUDIOTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blank, LAYOUT_ACTIVITYBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blend, LAYOUT_ACTIVITYBLEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover, LAYOUT_ACTIVITYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cropping, LAYOUT_ACTIVITYCROPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_effects, LAYOUT_ACTIVITYEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fade_in, LAYOUT_ACTIVITYFADEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recorder, LAYOUT_ACTIVITYRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splicing, LAYOUT_ACTIVITYSPLICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stereo, LAYOUT_ACTIVITYSTEREO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_audio, LAYOUT_ACTIVITYTEXTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_variable_speed, LAYOUT_ACTIVITYVARIABLESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volume_adjust, LAYOUT_ACTIVITYVOLUMEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_audio, LAYOUT_FRAAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_basic, LAYOUT_FRABASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_list_audio, LAYOUT_FRALISTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_quality, LAYOUT_FRAQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_video, LAYOUT_FRAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_effect, LAYOUT_FRAGMENTEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_setting_effects, LAYOUT_POPSETTINGEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_setting_effects_fragment, LAYOUT_POPSETTINGEFFECTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_show, LAYOUT_ACTIVITYAUDIOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_pay, LAYOUT_ACTIVITYVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vba_activity_audio_extract2, LAYOUT_VBAACTIVITYAUDIOEXTRACT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbv_activity_to_audio, LAYOUT_VBVACTIVITYTOAUDIO);
  }

  /**
   * Returns three further mappers: one from the data-binding base adapters library and one each
   * from two other packages, so layouts declared outside this module are resolved by their own
   * mappers. A new list and new mapper objects are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a bindable-property id in InnerBrLookup. For example, 2 gives
   * "onClickListener" and 0 gives "_all". An id that was never registered yields null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for one inflated root view. A null result means layoutId is not one of the
   * layouts this mapper handles; otherwise the result is a new BindingImpl or an exception.
   * Example: layoutId = R.layout.activity_blend maps to local 8, which reaches case
   * LAYOUT_ACTIVITYBLEND, and that case accepts only the tag "layout/activity_blend_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unknown resource id yields 0
    // and skips the whole block, reaching the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. The check runs before the switch, so a
      // registered layout whose root has no tag fails with a RuntimeException rather than the
      // IllegalArgumentException of the cases.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, and the tag is already known to be non-null
      // here. A tag of a non-String type, or a String naming another layout, therefore reaches
      // that case's throw, with the tag's toString in the message.
      switch(localizedLayoutId) {
        // Every expected tag ends in "_0". The same literals are the keys of InnerLayoutIdLookup,
        // so changing one place without the other breaks either construction here or getLayoutId.
        case  LAYOUT_ACTIVITYACCOMPANIMENT: {
          if ("layout/activity_accompaniment_0".equals(tag)) {
            return new ActivityAccompanimentBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag does not match. For example, a root
          // tagged "layout/activity_main_0" passed together with R.layout.activity_accompaniment
          // throws here.
          throw new IllegalArgumentException("The tag for activity_accompaniment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOEDIT: {
          if ("layout/activity_audio_edit_0".equals(tag)) {
            return new ActivityAudioEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOEXTRACT: {
          if ("layout/activity_audio_extract_0".equals(tag)) {
            return new ActivityAudioExtractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_extract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOLIST: {
          if ("layout/activity_audio_list_0".equals(tag)) {
            return new ActivityAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIONOISE: {
          if ("layout/activity_audio_noise_0".equals(tag)) {
            return new ActivityAudioNoiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_noise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTOTEXT: {
          if ("layout/activity_audio_to_text_0".equals(tag)) {
            return new ActivityAudioToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_to_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLANK: {
          if ("layout/activity_blank_0".equals(tag)) {
            return new ActivityBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLEND: {
          if ("layout/activity_blend_0".equals(tag)) {
            return new ActivityBlendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVER: {
          if ("layout/activity_cover_0".equals(tag)) {
            return new ActivityCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPPING: {
          if ("layout/activity_cropping_0".equals(tag)) {
            return new ActivityCroppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cropping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEFFECTS: {
          if ("layout/activity_effects_0".equals(tag)) {
            return new ActivityEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFADEIN: {
          if ("layout/activity_fade_in_0".equals(tag)) {
            return new ActivityFadeInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fade_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDER: {
          if ("layout/activity_recorder_0".equals(tag)) {
            return new ActivityRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLICING: {
          if ("layout/activity_splicing_0".equals(tag)) {
            return new ActivitySplicingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splicing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEREO: {
          if ("layout/activity_stereo_0".equals(tag)) {
            return new ActivityStereoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stereo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTAUDIO: {
          if ("layout/activity_text_audio_0".equals(tag)) {
            return new ActivityTextAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVARIABLESPEED: {
          if ("layout/activity_variable_speed_0".equals(tag)) {
            return new ActivityVariableSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_variable_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLUMEADJUST: {
          if ("layout/activity_volume_adjust_0".equals(tag)) {
            return new ActivityVolumeAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volume_adjust is invalid. Received: " + tag);
        }
        // The cases from here through LAYOUT_POPSETTINGEFFECTSFRAGMENT cover the layouts whose
        // names start with fra_, fragment_ and pop_. They follow the same accept-or-throw pattern,
        // and each returns a fresh binding object on every call; nothing is cached between calls.
        case  LAYOUT_FRAAUDIO: {
          if ("layout/fra_audio_0".equals(tag)) {
            return new FraAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRABASIC: {
          if ("layout/fra_basic_0".equals(tag)) {
            return new FraBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRALISTAUDIO: {
          if ("layout/fra_list_audio_0".equals(tag)) {
            return new FraListAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_list_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAQUALITY: {
          if ("layout/fra_quality_0".equals(tag)) {
            return new FraQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAVIDEO: {
          if ("layout/fra_video_0".equals(tag)) {
            return new FraVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEFFECT: {
          if ("layout/fragment_effect_0".equals(tag)) {
            return new FragmentEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSETTINGEFFECTS: {
          if ("layout/pop_setting_effects_0".equals(tag)) {
            return new PopSettingEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_setting_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSETTINGEFFECTSFRAGMENT: {
          if ("layout/pop_setting_effects_fragment_0".equals(tag)) {
            return new PopSettingEffectsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_setting_effects_fragment is invalid. Received: " + tag);
        }
        // These last five cases match constants 34 to 38. The order of cases in the switch has no
        // effect on which one runs.
        case  LAYOUT_ACTIVITYAUDIOSHOW: {
          if ("layout/activity_audio_show_0".equals(tag)) {
            return new ActivityAudioShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPPAY: {
          if ("layout/activity_vip_pay_0".equals(tag)) {
            return new ActivityVipPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOEXTRACT2: {
          if ("layout/vba_activity_audio_extract2_0".equals(tag)) {
            return new VbaActivityAudioExtract2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_extract2 is invalid. Received: " + tag);
        }
        // This is the final case. A local number with no case drops out of the switch to the null
        // return, so each new layout needs its own case here.
        case  LAYOUT_VBVACTIVITYTOAUDIO: {
          if ("layout/vbv_activity_to_audio_0".equals(tag)) {
            return new VbvActivityToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_to_audio is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0 or a local number has no case, since every listed case
    // either returns or throws.
    return null;
  }

  /**
   * Converts a root-view tag back to its resource id; for example, "layout/fra_audio_0" gives
   * R.layout.fra_audio. A null tag and an unregistered tag both give 0, which in turn finds no
   * entry in INTERNAL_LAYOUT_ID_LOOKUP if passed to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check guards the unboxing. HashMap.get returns null for a missing key, and
    // returning that as an int would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts whose root is spread over several views. A null or empty array gives null at
   * once. For a registered layout only the first view's tag is read, and it must be non-null. The
   * switch has no cases, so a registered layout with a tagged first view also ends at the null
   * return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view variant: 0 means the layout id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Acts as a holder class, so its table is built when sKeys is first read on the first
   * getLayoutId call with a non-null tag, not when the outer class loads. Its keys are the same
   * tag strings checked in getDataBinder, and its values are the keys of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      sKeys.put("layout/activity_accompaniment_0", R.layout.activity_accompaniment);
      sKeys.put("layout/activity_audio_edit_0", R.layout.activity_audio_edit);
      sKeys.put("layout/activity_audio_extract_0", R.layout.activity_audio_extract);
      sKeys.put("layout/activity_audio_list_0", R.layout.activity_audio_list);
      sKeys.put("layout/activity_audio_noise_0", R.layout.activity_audio_noise);
      sKeys.put("layout/activity_audio_to_text_0", R.layout.activity_audio_to_text);
      sKeys.put("layout/activity_blank_0", R.layout.activity_blank);
      sKeys.put("layout/activity_blend_0", R.layout.activity_blend);
      sKeys.put("layout/activity_cover_0", R.layout.activity_cover);
      sKeys.put("layout/activity_cropping_0", R.layout.activity_cropping);
      sKeys.put("layout/activity_effects_0", R.layout.activity_effects);
      sKeys.put("layout/activity_fade_in_0", R.layout.activity_fade_in);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_recorder_0", R.layout.activity_recorder);
      sKeys.put("layout/activity_splicing_0", R.layout.activity_splicing);
      sKeys.put("layout/activity_stereo_0", R.layout.activity_stereo);
      sKeys.put("layout/activity_text_audio_0", R.layout.activity_text_audio);
      sKeys.put("layout/activity_variable_speed_0", R.layout.activity_variable_speed);
      sKeys.put("layout/activity_volume_adjust_0", R.layout.activity_volume_adjust);
      sKeys.put("layout/fra_audio_0", R.layout.fra_audio);
      sKeys.put("layout/fra_basic_0", R.layout.fra_basic);
      sKeys.put("layout/fra_list_audio_0", R.layout.fra_list_audio);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/fra_quality_0", R.layout.fra_quality);
      sKeys.put("layout/fra_video_0", R.layout.fra_video);
      sKeys.put("layout/fragment_effect_0", R.layout.fragment_effect);
      sKeys.put("layout/pop_setting_effects_0", R.layout.pop_setting_effects);
      sKeys.put("layout/pop_setting_effects_fragment_0", R.layout.pop_setting_effects_fragment);
      sKeys.put("layout/activity_audio_show_0", R.layout.activity_audio_show);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_vip_pay_0", R.layout.activity_vip_pay);
      sKeys.put("layout/vba_activity_audio_extract2_0", R.layout.vba_activity_audio_extract2);
      sKeys.put("layout/vbv_activity_to_audio_0", R.layout.vbv_activity_to_audio);
    }
  }

  /**
   * Also initialized lazily, on the first convertBrIdToString call. Ids 1 and 2 map to names that
   * differ only in the case of their first letter, so the names are distinct, case-sensitive
   * values.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, "_all", is put second. SparseArray keeps its keys sorted, so insertion order has no
      // effect on lookups.
      sKeys.put(1, "OnClickListener");
      sKeys.put(0, "_all");
      sKeys.put(2, "onClickListener");
    }
  }
}
