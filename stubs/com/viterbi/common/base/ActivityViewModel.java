// Stand-in for the viterbi framework's ActivityViewModel: marker for a screen's presenter.
package com.viterbi.common.base;

public interface ActivityViewModel {
}
