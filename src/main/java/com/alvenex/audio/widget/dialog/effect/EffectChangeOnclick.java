/*
 * Callbacks through which the effect settings dialog reports the equalizer, sound-field,
 * environment or style choice.
 */
package com.alvenex.audio.widget.dialog.effect;

import java.util.List;

public interface EffectChangeOnclick {
    void eqChange(List<String> eqList);
    void soundFieldChange(int position);
    void environmentChange(String status);
    void styleChange(int position);
}
