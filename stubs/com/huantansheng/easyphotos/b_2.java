// Stand-in for EasyPhotos under the obfuscated name the app also calls (com.huantansheng.easyphotos.b_2):
// b_2.a(...) is EasyPhotos.a(...).
package com.huantansheng.easyphotos;

public final class b_2 extends EasyPhotos {
    private b_2() {
    }
}
