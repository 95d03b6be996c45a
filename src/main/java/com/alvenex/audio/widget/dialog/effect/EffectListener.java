/*
 * Callbacks the effect fragment uses to report each preset selection by mode.
 */
package com.alvenex.audio.widget.dialog.effect;

import java.util.List;

public interface EffectListener {
    void eqChange(List<String> floats);
    void styleChange(int position);
    void soundFieldChange(int position);
    void environmentChange(String position);
}
