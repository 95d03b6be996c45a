// Stand-in for the viterbi framework's TypeItem: a choice whose value (also its key and format,
// e.g. "mp3" or "44100") goes to the work and whose label (also its name) is shown.
package com.viterbi.common.entity;

import com.viterbi.common.entitys.SingleSelectedEntity;

public class TypeItem extends SingleSelectedEntity {
    public TypeItem(String value, String label) {
        super(value, label);
    }

    public String getValue() {
        return getKey();
    }

    public String getFormat() {
        return getKey();
    }

    public String getLabel() {
        return getName();
    }
}
