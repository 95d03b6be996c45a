// Stand-in for the viterbi framework's SingleSelectedEntity: one choice of a selection list, a key
// and the name shown for it.
package com.viterbi.common.entitys;

import java.io.Serializable;

public class SingleSelectedEntity implements Serializable {
    private final String key;
    private final String name;

    public SingleSelectedEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
