// Stand-in for the viterbi basecore PageType: the home pages whose state is told to EventBusManager.
package com.viterbi.basecore;

public enum PageType {
    ONE,
    THREE,
    MY
}
